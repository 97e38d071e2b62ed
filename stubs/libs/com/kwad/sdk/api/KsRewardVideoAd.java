// Stands in for KsRewardVideoAd, a reward video of the Kuaishou (快手) ad SDK.
// A plain stand-in that lets the app run: a shown video reports play start at once, then after
// TTRewardVideoAd.PLAY_TIME_MS (the one play time of all the video stand-ins) play end, reward verified and
// page dismissed, in that order, on the main thread. It can be shown again once dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean playing;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    /** False while this ad is on screen. */
    public boolean isAdEnable() {
        return !playing;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity and config are ignored, no video activity opens, and every event comes from
     * main-thread timers.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        playing = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onVideoPlayStart();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onVideoPlayEnd();
                l.onRewardVerify();
                playing = false;
                l.onPageDismiss();
            }
        }, TTRewardVideoAd.PLAY_TIME_MS);
    }
}
