// Stands in for TTNativeExpressAd, an express (template) or banner ad of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: render() delivers a small TextView saying "广告" on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    // 落地页类广告: the stand-in ads download nothing
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Context context;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int intervalTime) {
        // one ad per slot here, so there is nothing to slide through
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // not a download ad: no download events
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        // the plain view has no dislike button that could open it
    }

    public int getInteractionType() {
        // Fixed at 3 in this stub, unlike the SDK, which gives each ad its own type; it never
        // equals INTERACTION_TYPE_DOWNLOAD (4).
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    /** Reports the rendered view (sizes in dp, as the slot asked for) through onRenderSuccess. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                TextView view = new TextView(context);
                view.setText("广告");
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
