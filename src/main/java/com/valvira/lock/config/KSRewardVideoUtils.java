/*
 * Holds one reward-video ad from the KsAdSDK library in a lazily created shared instance.
 * requestRewardAd starts an asynchronous load that stores the first returned ad, and
 * showRewardVideoAd later plays that ad if it is still enabled. A show that comes before the load
 * callback arrives, or after a failed load, returns false. Of the playback events, only page
 * dismissal reaches the caller's listener, as onClose; the others are just logged.
 */
package com.valvira.lock.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valvira.ryjy.constants.Const;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * 快手--激励视频广告加载
 */
public class KSRewardVideoUtils {

    public static KSRewardVideoUtils ksRewardVideoUtils;
    private KsRewardVideoAd mRewardVideoAd;
    private boolean mIsShowPortrait = true;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static KSRewardVideoUtils getInstance() {
        if (ksRewardVideoUtils == null) {
            ksRewardVideoUtils = new KSRewardVideoUtils();
        }
        return ksRewardVideoUtils;
    }

    /**
     * 加载激励视频广告
     */
    public void requestRewardAd(Context context) {
        // Drops any earlier ad, so a show made before this load finishes returns false instead of
        // replaying a stale ad.
        mRewardVideoAd = null;
        mIsShowPortrait = true;

        KsScene scene = new KsScene.Builder(Const.KS_REWARD_VIDEO).build();

        // The load runs asynchronously: mRewardVideoAd stays null until onRewardVideoAdLoad runs,
        // and stays null if onError runs instead.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                //请求广告失败
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // 加载完毕
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; a null or empty list leaves the field null.
                    mRewardVideoAd = list.get(0);
                }
            }
        });
    }


    /**
     * 直接展示播放广告，没有可播放的广告时返回 false
     */
    public boolean showRewardVideoAd(Activity activity, AdVideoListener listener) {
        // An ad that was loaded but is no longer enabled is treated the same as no ad.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            Log.e("ksad","暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return false;
        }

        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {
                //广告点击
                Log.e("ksad","激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                //广告关闭
                Log.e("ksad","激励视频广告关闭");
                // Closing the ad page is the only event passed to the caller's listener.
                listener.onClose();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                //广告播放出错
                Log.e("ksad","激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                //广告播放完成
                Log.e("ksad","激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                //广告播放开始
                Log.e("ksad","激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                //广告奖励验证
                Log.e("ksad","激励视频广告获取激励");
            }
        });


        mRewardVideoAd.showRewardVideoAd(activity, null);
        return true;
    }
}
