// Stands in for RewardVideoADListener of the GDT / 优量汇 ad SDK (com.qq.e), the form with a no-argument onReward.
// A plain stand-in that lets the app run.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
