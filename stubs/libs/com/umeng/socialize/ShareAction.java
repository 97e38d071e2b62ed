// Stands in for ShareAction of Umeng share (友盟分享).
// A plain stand-in that lets the app run: no platform app is opened, so the media is not kept; share()
// reports onStart, then onResult for the chosen platform, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sharing always succeeds here, so onError and onCancel never come, whereas Umeng sends them
     * on failure or when the user cancels.
     */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onResult(p);
            }
        });
    }
}
