// Stands in for TTFullScreenVideoAd, a full-screen video of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: a shown video reports show at once, then after
// TTRewardVideoAd.PLAY_TIME_MS video complete and close, in that order, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
                l.onAdClose();
            }
        }, TTRewardVideoAd.PLAY_TIME_MS);
    }
}
