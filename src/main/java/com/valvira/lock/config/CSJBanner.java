/*
 * Loads one banner-style express ad for a code id and shows it in a FrameLayout the caller
 * supplies. loadExpressAd clears the container and requests the ad through the SDK manager. When
 * the ad loads, it gets an interaction listener and then render is called. The rendered view
 * reaches the container only from onRenderSuccess. Load errors empty the container, while render
 * failures are only logged.
 */
package com.valvira.lock.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

/**
 * 穿山甲banner模板广告: 渲染成功后放进容器
 */
public class CSJBanner {
    private static final String TAG = "CSJBanner";
    /**
     * Owned by the caller; each load and each successful render starts by clearing it, so it holds
     * at most one ad view.
     */
    private FrameLayout mAdContainer;
    private Activity context;
    /**
     * Latest loaded ad; overwritten on each successful load.
     */
    private TTNativeExpressAd mTTAd;

    public CSJBanner(FrameLayout frameLayout, Activity context) {
        this.mAdContainer = frameLayout;
        this.context = context;
    }

    /**
     * Asynchronous: returns at once, and the container stays empty until the SDK reports a
     * rendered view.
     */
    public void loadExpressAd(String codeId) {
        mAdContainer.removeAllViews();
        // Asks for a single ad with an accepted express size of 600 by 90, a 20:3 strip.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        // Depends on TTAdManagerHolder.init having run first, as App.onCreate does.
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load error : " + code + ", " + message);
                mAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the container as it was cleared above.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the count of 1 set on the slot.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing again drops any view an earlier load added, so overlapping
                        // loads do not stack banners.
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(view);
                    }
                });
                // render is what later fires onRenderSuccess or onRenderFail on the listener set
                // above.
                mTTAd.render();
            }
        });
    }
}
