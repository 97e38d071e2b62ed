// Stands in for RewardVideoAD of the GDT / 优量汇 ad SDK (com.qq.e), with the three-argument constructor.
// A plain stand-in that lets the app run: a load succeeds on the main thread (load, then cached) and stays
// valid for VALID_MS; a shown video reports show and expose at once, then after TTRewardVideoAd.PLAY_TIME_MS
// (the one play time of all the video stand-ins) video complete, reward and close, in that order.
// A test may call closeNextEarly(): the next shown video is then closed by the user before its reward
// (close only, with no complete and no reward).
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.comm.constants.LoadAdParams;

public class RewardVideoAD {
    /** How long a loaded ad may be shown, counted on SystemClock.elapsedRealtime() as the app checks it. */
    private static final long VALID_MS = 30 * 60 * 1000;

    private static boolean closeNextEarly;

    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** The next video shown is closed before its reward. */
    public static void closeNextEarly() {
        closeNextEarly = true;
    }

    public void setLoadAdParams(LoadAdParams params) {
        // the app sets no parameters
    }

    /**
     * A load never fails here, so onError never comes, whereas the SDK reports a failed load, such
     * as no fill, through onError.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // the newly loaded ad replaces the previous one
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        final boolean early = closeNextEarly;
        closeNextEarly = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (early) {
                    listener.onADClose();
                    return;
                }
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        }, TTRewardVideoAd.PLAY_TIME_MS);
    }
}
