// Stands in for TTRewardVideoAd, a reward video of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: a shown video reports show at once, then after PLAY_TIME_MS
// video complete, reward verified and close, in that order, on the main thread. PLAY_TIME_MS is also the
// play time of the full-screen video and of the Kuaishou and GDT reward video stand-ins.
// A test may call skipNext(): the next shown video is then skipped, as the SDK reports a user's skip
// (skipped, then close, with no complete and no reward).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    /** How long a stand-in video plays before it completes and closes (longer than the app's 15 s rule). */
    public static final long PLAY_TIME_MS = 16000;

    private static boolean skipNext;

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** The next video shown is skipped by the user. */
    public static void skipNext() {
        skipNext = true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // not a download ad: no download events
    }

    /**
     * The activity and scene arguments are ignored, no video activity opens, and every event comes
     * from main-thread timers instead of real playback.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final RewardAdInteractionListener l = listener;
        final boolean skip = skipNext;
        skipNext = false;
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
                if (skip) {
                    l.onSkippedVideo();
                    l.onAdClose();
                    return;
                }
                l.onVideoComplete();
                // no reward amount or name was set on the slot; no error
                l.onRewardVerify(true, 0, "", 0, "");
                l.onAdClose();
            }
        }, PLAY_TIME_MS);
    }
}
