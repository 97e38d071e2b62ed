/*
 * Shows a list of award items fetched from a server and gates each one behind a score check: items
 * the user can afford open ComplexActivity, and otherwise a popup offers a coin reward. The reward
 * path either calls the coin endpoint directly or, when Const.isPlay is set, plays an ad chosen by
 * Const.nextPlay. In the ad case the coin endpoint is called from that ad's close callback once
 * its reward rule is met. Ads are preloaded on each resume, and the rewarded-video paths share
 * isClickClose, which is set to true just before showing and cleared by the provider's reward
 * signal.
 */
package com.valvira.ryjy.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.App;
import com.valvira.ryjy.activities.ComplexActivity;
import com.valvira.ryjy.adpters.NewsAdapter;
import com.valvira.ryjy.base.Base2Fragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.DigDebrisBean;
import com.valvira.ryjy.models.ShowSkinBean;
import com.valvira.ryjy.utils.CheckNetwork;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.SkinChangePopupWindow;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.TreasureBoxPopupWindow;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements one rewarded-video SDK's listener directly, so the callbacks from onADLoad to onError
 * all act on the rewardVideoAD field.
 */
public class SkinFragment extends Base2Fragment implements RewardVideoADListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PAGE_SIZE = 5;
    private static final String TAG = "SkinFragment";
    private String cate;
    private int index;

    private App app;
    private NewsAdapter newsAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private int mPage;
    private int currentPage = 2;
    private int page = 1;
    private int fragmentIndex = 1;

    private boolean isInitCache = false;

    private TTAdNative mSkinTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean mHasShowDownloadActive = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mSkinttFullVideoAd;
    RewardVideoAD rewardVideoAD;
    /**
     * adLoaded gates showVideo_gdt. isClickClose decides in each close callback whether the coin
     * request is sent; true means no reward.
     */
    private boolean adLoaded, videoCached, isClickClose;

    private boolean isFirst;
    private TreasureBoxPopupWindow treasureBoxPopupWindow;
    SkinChangePopupWindow skinChangePopupWindow;
    /**
     * Start time in milliseconds of the current full-screen ad. It is set when the ad is requested
     * and again when it is shown, and it is used to measure watch time on close and skip.
     */
    Long oldFullTime;

    /**
     * The arguments are read in onCreateView: param1 becomes cate, and param2 becomes index, which
     * is sent as the type filter of the award list request.
     */
    public static SkinFragment newInstance(String param1, int param2) {
        SkinFragment fragment = new SkinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_tab, container, false);

        // Without arguments, index stays 0, so the list request is sent with type 0.
        if (getArguments() != null) {
            cate = getArguments().getString(ARG_PARAM1);
            index = getArguments().getInt(ARG_PARAM2);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Both popups and both ad loaders are created before initData because the adapter
        // callbacks and onResume use them. They are rebuilt each time the view is recreated.
        skinChangePopupWindow = new SkinChangePopupWindow(getActivity());
        treasureBoxPopupWindow = new TreasureBoxPopupWindow(getActivity());
        mSkinTTAdNative = TTAdManagerHolder.get().createAdNative(mContext.getApplicationContext());
        rewardVideoAD = new RewardVideoAD(getActivity(), Const.GDT_REWARD_VIDEO, this);

        initData();
        return rootView;
    }

    /**
     * Builds a fresh empty adapter and layout, then requests the award list. This runs on every
     * view creation and again after ComplexActivity returns, so the list is replaced rather than
     * appended.
     */
    protected void initData() {
        Log.e(TAG, "initData mPage" + mPage);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newsAdapter = new NewsAdapter(null);

        newsAdapter.openLoadAnimation(2);
        newsAdapter.isFirstOnly(false);
        recyclerView.setAdapter(newsAdapter);

        refreshLayout.setEnabled(false);                                // 禁用下拉刷新
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);// 设置刷新动画的颜色
        newsAdapter.setComplexListerner(new NewsAdapter.ComplexListerner() {
            @Override
            public void showPosition(int basis, int userScored, int complexPosition, String url, String title) {
                // An item opens only when the user has a positive score at least equal to its
                // basis. Basis 100 with score 120 opens it, while basis 0 with score 0 shows the
                // coin popup because the score must be above zero.
                if (userScored > 0 && userScored >= basis) {
                    goToComplexActivity(url, title, complexPosition);
                } else {
                    goldPop();

                }
            }
        });
        showCardList();
    }

    /**
     * Shows the coin popup and reassigns its button listener on each call, so only one handler is
     * active even after repeated opens.
     */
    private void goldPop() {
        skinChangePopupWindow.show();
        skinChangePopupWindow.homeLuckyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With Const.isPlay set, the coin comes after an ad; otherwise the coin request is
                // sent at once. The popup closes in both cases.
                if (Const.isPlay) {
                    showVoidoOrFull();
                } else {
                    digBoxforGame();
                }
                skinChangePopupWindow.closePop();
            }
        });
    }

    private void goToComplexActivity(String url, String title, int complexPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("img", url);
        bundle.putString("name", title);
        bundle.putInt("award_id", complexPosition);
        Intent intent = new Intent(getActivity(), ComplexActivity.class);
        intent.putExtras(bundle);
        // Request code 600 is matched in onActivityResult to reload the list once the detail
        // screen returns.
        startActivityForResult(intent, 600);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult");
        // Any result for this code reloads, whatever the resultCode, so a cancelled return also
        // rebuilds the list.
        if (requestCode == 600) {
            isFirst = false;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume:" + fragmentTitle + "    index:" + fragmentIndex);
        // Preloads one ad from each of two SDKs on every resume, so an ad is usually ready when
        // the popup is used. The first ad's reference is cleared after each show, which makes this
        // reload necessary.
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);
        loadAD();
    }

    private void showCardList() {
        // The request carries the device and token from Const, a fixed menu id of 2, and the index
        // argument as type.
        OkGo.<String>get("https://api.skinapp.example/api/awardList").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("menu_id", 2)
                .params("type", index)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Log.e(TAG, "获取物品列表:" + result);
                        // A body beginning with a zero status is treated as empty and returns
                        // before parsing, so no bean is built for it.
                        if (result.startsWith("{\"status\":0")) {
                            showToast("暂无信息");
                            return;
                        }

                        ShowSkinBean showSkinBean = new Gson().fromJson(result, ShowSkinBean.class);
                        // Only status 1 with a non-null data list replaces the adapter contents;
                        // any other status leaves the previous list shown.
                        if (showSkinBean.getStatus() == 1) {
                            List<ShowSkinBean.DataBean> dataBeans = showSkinBean.getData();
                            if (dataBeans != null) {
                                currentPage = 2;
                                newsAdapter.setNewData(dataBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + " 获取物品列表失败:" + response.body());
                    }

                    // In first-cache-then-request mode the cached body arrives here. It is
                    // ignored, so the list is filled only from the network response.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error, clearing any footer and calling
                        // setRefreshing, which does nothing here.
                        newsAdapter.removeAllFooterView();
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests in this class use this fragment as their tag, so this cancels any list or
        // coin request still running.
        OkGo.getInstance().cancelTag(this);  //取消当前界面的所有网络请求
    }

    /**
     * Asks the server for a coin reward and shows the amount in the treasure popup; every ad path
     * and the no-ad path end here. Only status 1 shows the popup, while other statuses and errors
     * are only logged.
     */
    private void digBoxforGame() {
        OkGo.<String>get("https://api.skinapp.example/api/getGoldCoin").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Log.e(TAG, "发送挖宝请求:" + result);
                        DigDebrisBean digDebrisBean = new Gson().fromJson(result, DigDebrisBean.class);
                        if (digDebrisBean.getStatus() == 1) {
                            showTreasureBox(digDebrisBean.getData().getGold_coin());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "发送挖宝请求失败:" + response.body());
                    }
                });
    }

    private void showTreasureBox(int gold_coin) {
        treasureBoxPopupWindow.pop_getGold.setText("（获得王者币：" + gold_coin + "）");
        treasureBoxPopupWindow.show();
        // Restores the activity background alpha to 1 whenever the popup is dismissed, whether by
        // a button or otherwise.
        treasureBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                treasureBoxPopupWindow.backgroundAlpha(getActivity(), 1f);
            }
        });


        // Both buttons end the popup, one through closePop and one through dismiss. Their
        // listeners are reassigned on each call.
        treasureBoxPopupWindow.close_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                treasureBoxPopupWindow.closePop();
            }
        });
        treasureBoxPopupWindow.dig_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                treasureBoxPopupWindow.dismiss();
            }
        });
    }

    private void showVideo_csj() {
        // Checks connectivity first. With no network or no loaded ad, only a toast is shown and no
        // reward follows.
        boolean isConnected = CheckNetwork.isNetworkConnected(getContext());
        if (isConnected) {
            if (mttRewardVideoAd != null) {
                //step6:在获取到广告后展示
                isClickClose = true;
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // The reference is dropped after showing so the same ad is never shown twice. The
                // next one comes from loadAd on the following resume.
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a rewarded video for the given code id. Once it loads, the ad is stored in
     * mttRewardVideoAd with its listeners attached; showVideo_csj can only show what this has
     * stored.
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.USERID + "")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        //step5:请求广告
        mSkinTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load code:" + code);
                Log.e(TAG, "load error:" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                // A later load replaces any stored ad that has not yet been shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd close curAction:");
                        // Every close is recorded, but the coin is requested only when a
                        // successful reward check has cleared isClickClose.
                        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
                        if (!isClickClose) {  //跳过或未通过奖励校验时不发奖励
                            digBoxforGame();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        // Completion raises both play counters and saves them; cur_playCount also
                        // chooses the channel in play1V1AD.
                        Const.playCount++;
                        Const.cur_playCount++;
                        OtherUtil.savePlayCount(getEditor());
                        Log.e(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    //视频播放完成后，奖励校验回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String
                            rewardName, int errorCode, String errorMsg) {

                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode + " name2:" + errorMsg);
                        // A verified reward clears the flag and a failed one sets it, so the close
                        // callback sends the coin only after rewardVerify is true.
                        isClickClose = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                        // A skip sets the flag, so the value seen on close depends on whether skip
                        // or verify came last.
                        isClickClose = true;
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The flag makes the download-active message log once per download, until
                        // onIdle resets it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    //下载暂停，因为网络条件/用户操作，下载中断。
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载暂停，点击下载区域继续");
                    }

                    //下载失败，此时会传入最终下载中应用的进度，开发者在activity中需保存好百分比。
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载失败，点击下载区域重新下载");
                    }

                    //下载完成，此时会传入文件的总字节数，开发者在activity中注意保存。
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "下载完成，点击下载区域重新下载");
                    }

                    //安装完成
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }

        });

    }

    @Override
    public void onADLoad() {
        // Only this callback sets adLoaded, which showVideo_gdt requires before it shows anything.
        adLoaded = true;
        Log.e(TAG, "load ad success ! " + "expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.e(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.e(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.e(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        // Clearing the flag here is what lets onADClose send the coin, since showVideo_gdt set it
        // to true just before showing.
        isClickClose = false;
        Log.e(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        Log.e(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.e(TAG, "onVideoComplete");
    }

    /**
     * Recording and the cur_playCount increment happen on every close, unlike the coin, which
     * depends on the reward flag.
     */
    @Override
    public void onADClose() {
        if (!isClickClose) {  //关闭时还没有 onReward 就不发奖励
            digBoxforGame();
        }
        OtherUtil.recordUserPalyVideo(2, 1, "YLH");
        Const.cur_playCount++;
    }

    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());

        // Only this exact error message produces a toast; every error is logged.
        if (adError.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");

        }

        Log.e(TAG, msg);
    }

    private void showVideo_gdt() {
        Log.e(TAG, "showVideo_gdt adLoaded:" + adLoaded);
        // Shows only an ad that is loaded, not yet shown, and at least one second before its
        // expiry timestamp. With expiry 50000 and a clock of 48500 it shows; at 49500 nothing
        // happens and no message is given.
        if (adLoaded && !rewardVideoAD.hasShown()) {
            long delta = 1000;//建议给广告过期时间加一个buffer delta，这样体验更好，不至于倒计时没结束广告就过期了
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {//广告在过期时间内才进行展示
                isClickClose = true;
                rewardVideoAD.showAD();
            }
        }
    }

    /**
     * Starts loading the listener-based ad; the result arrives in onADLoad or onError.
     */
    public void loadAD() {
        rewardVideoAD.loadAD();
    }

    /**
     * Requests a full-screen video and shows it as soon as its video is cached, so this path needs
     * no separate show call.
     */
    private void loadFullScreenAd(String codeId, int orientation) {
        Log.e(TAG, "1111111111111");
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500f, 500f)
                .setOrientation(orientation)
                .build();

        //step5:请求广告
        mSkinTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "FullVideoAd onError  code:" + code + ":::message:" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mSkinttFullVideoAd = ad;
                mSkinttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        oldFullTime = System.currentTimeMillis();  //观看时长从展示起算，不含加载
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "FullVideoAd close  :");

                        // Watch time runs from onAdShow to close. Shown at 0 and closed at 16000
                        // ms gives 16000, which is above 15000, so the coin is requested; closing
                        // at 10000 ms only shows a toast.
                        int time = (int) (System.currentTimeMillis() - oldFullTime);
                        if (time > 15000) {
                            digBoxforGame();
                        } else {
                            ToastUtil.showShortToastCenter(mContext, "未观看完整视频无法获得奖励");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "全屏广告完成");
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip after more than 15 seconds records the view, but whether the coin
                        // is sent is still decided in onAdClose.
                        int time = (int) (System.currentTimeMillis() - oldFullTime);
                        if (time > 15000) {
                            OtherUtil.recordUserPalyVideo(1, 1, "CSJ");
                        }
                        Log.e(TAG, "跳过全屏广告");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Showing on cache means the ad plays as soon as it is stored, with no user
                // action.
                showFullAds();
            }
        });
    }

    private void showFullAds() {
        if (mSkinttFullVideoAd != null) {

            mSkinttFullVideoAd.showFullScreenVideoAd(getActivity());
            // Clearing the reference after showing prevents the same ad object from playing again.
            mSkinttFullVideoAd = null;
        } else {
            Toast.makeText(mContext, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the ad source from Const.nextPlay: 1 is full-screen, 2 and 3 are the two preloaded
     * rewarded videos, 4 is the KSRewardVideoUtils helper, and 5 shows a message that today's
     * rewards are used up. Any other value does nothing.
     */
    private void showVoidoOrFull() {
        // Runs first so that any per-day state it handles is updated before nextPlay is read.
        OtherUtil.isOtherDay(getSp());
        Log.e("Const.playCount", Const.playCount + "");
        Log.e("Const.cur_playCount", Const.cur_playCount + "");
        if (Const.nextPlay == 1) {
            // Setting the start time here gives onAdClose a value even before onAdShow resets it.
            oldFullTime = System.currentTimeMillis();
            loadFullScreenAd("YOUR_FULLSCREEN_CODE_ID", TTAdConstant.VERTICAL);
        } else if (Const.nextPlay == 2) {
            showVideo_csj();
        } else if (Const.nextPlay == 3) {
            showVideo_gdt();
        } else if (Const.nextPlay == 4) {
            showVideo_ks();
        } else if (Const.nextPlay == 5) {
            OtherUtil.ToastDialog(mContext, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        }
    }

    /**
     * The close callback always requests the coin, records the view and raises cur_playCount; this
     * path has no reward check.
     */
    private void showVideo_ks() {
        KSRewardVideoUtils.getInstance().showRewardVideoAd(getActivity(), new AdVideoListener() {
            @Override
            public void onDownload() {

            }

            @Override
            public void onDownloadComplete() {

            }

            @Override
            public void OnPlayComplete() {

            }

            @Override
            public void OnPlaying() {

            }

            @Override
            public void onClose() {
                Log.e(TAG, "onClose");
                digBoxforGame();
                OtherUtil.recordUserPalyVideo(2, 1, "KS");
                Const.cur_playCount++;
            }
        });
    }

    /**
     * Only the channel names YLH and CSJ show an ad; any other name does nothing.
     */
    private void choosePlayAD(String channel) {
        if (channel.equals("YLH")) {
            showVideo_gdt();
        } else if (channel.equals("CSJ")) {
            showVideo_csj();
        }
    }

    /**
     * Alternates channels by the parity of cur_playCount: 4 plays topChan and 5 plays secondChan.
     */
    private void play1V1AD() {
        if (Const.cur_playCount % 2 == 0) {
            choosePlayAD(Const.topChan);
        } else {
            choosePlayAD(Const.secondChan);
        }
    }

    /**
     * Called from the list request's onFinish. It has no body, and pull-to-refresh is disabled in
     * initData, so nothing changes.
     */
    public void setRefreshing(boolean refreshing) {
    }
}
