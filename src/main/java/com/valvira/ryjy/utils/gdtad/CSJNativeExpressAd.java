/*
 * Wraps the ad SDK's native express ad for a single container view. loadExpressAd requests one ad,
 * and the load callback keeps it and starts rendering. The rendered view then replaces whatever is
 * in the container. Only one ad is held at a time: a newly loaded ad destroys the previous one,
 * and ondestory destroys the current one. The container is cleared at the start of each load and
 * on load errors, so a failed request leaves it empty.
 */
package com.valvira.ryjy.utils.gdtad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.view.DislikeDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CSJNativeExpressAd {
    private String TAG = "NativeExpressAd";
    /**
     * Set just before render() is called and used to log how many milliseconds rendering took
     * until success or failure.
     */
    private long startTime = 0;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    /**
     * Lives on the helper rather than on each ad, so the download-in-progress message is logged
     * once per helper instance.
     */
    private boolean mHasShowDownloadActive = false;
    private FrameLayout mAdContainer;
    private Activity context;

    public CSJNativeExpressAd(FrameLayout frameLayout, Activity context) {
        this.mAdContainer = frameLayout;
        this.context = context;
    }

    /**
     * 加载express广告
     */
    public void loadExpressAd(String codeId) {
        if (mAdContainer != null) {
            // Clears an ad left from an earlier load before the new request goes out.
            mAdContainer.removeAllViews();
        }
        // A fresh TTAdNative is created from the shared manager on every load, using the activity
        // passed to the constructor.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);

        // The ad count of 1 is why the load callback only ever uses ads.get(0).
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(290, 0)
                .setImageAcceptedSize(290, 220)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("NativeAd", "load error : " + errorCode + ", " + errorMsg);
                mAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    // A null or empty result leaves the container as it was cleared at the start
                    // of the load, and any previously held ad stays in mTTAd.
                    return;
                }
                if (mTTAd != null) {
                    // Destroying the old ad before overwriting the field keeps at most one live ad
                    // per helper.
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners are attached before render so that onRenderSuccess is already in place
                // to put the view into the container.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();//渲染广告
            }
        });
    }

    /**
     * 设置广告的交互
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("NativeAd", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("NativeAd", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The elapsed time runs from the render() call made in the load callback.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.e("NativeAd", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.e("NativeAd", "渲染成功");
                if (mAdContainer != null) {
                    // Clearing before adding keeps repeated renders from stacking several ad views
                    // in the container.
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }
            }
        });
        // Passing false makes bindDislike attach nothing, so no custom dislike dialog is set on
        // these ads.
        bindDislike(ad, false);
        // 只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("NativeAd", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Download progress callbacks can arrive many times, and the flag limits the log
                // to the first one.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("NativeAd", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("NativeAd", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("NativeAd", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("NativeAd", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("NativeAd", "点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Only the true branch does anything. It builds a DislikeDialog from the ad's filter
        // words, and it returns early without attaching one when there are none.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    Log.e("NativeAd", "点击 " + filterWord.getName());
                    // Choosing a reason removes the ad view from the container but does not
                    // destroy the ad itself.
                    mAdContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
    }

    /**
     * Destroys the most recently loaded ad; earlier ones were destroyed when a new one replaced them.
     */
    public void ondestory() {
        // Does nothing when no ad has loaded yet, for example after a load error or an empty
        // result.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
