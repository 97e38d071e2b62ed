/*
 * Shows a horizontal menu of reward categories fetched from the server and, under it, a vertical
 * list of cards for the chosen category. A card whose owned count reaches its needed count opens
 * ComplexActivity, and any other card offers a coin reward. onCreateView requests the menu, the
 * menu reply builds the menu adapter and loads cards for its first entry, and each menu click
 * stores the chosen id in Const.CURPOSITION before reloading the cards. The coins come from
 * digBoxforGame, reached either directly or after a rewarded or full-screen video picked by
 * Const.nextPlay. The isClickClose flag is shared by the TTRewardVideoAd and RewardVideoAD paths:
 * it is set to true before an ad shows, cleared only by a granted reward, and each of those close
 * callbacks pays out only when it is false.
 */
package com.valvira.ryjy.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.ComplexActivity;
import com.valvira.ryjy.adpters.SkinAdapter;
import com.valvira.ryjy.adpters.SkinCardAdapter;
import com.valvira.ryjy.adpters.SkinMenuAdapter;
import com.valvira.ryjy.base.Base2Fragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.DigDebrisBean;
import com.valvira.ryjy.models.ShowSkinBean;
import com.valvira.ryjy.models.SkinMenuBean;
import com.valvira.ryjy.utils.CheckNetwork;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.SkinChangePopupWindow;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.TreasureBoxPopupWindow;
import com.blankj.utilcode.util.SPUtils;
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
import com.lzy.okgo.request.GetRequest;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the RewardVideoAD listener, so the callbacks after loadAd receive that ad's
 * events, and the video handlers in this class decide when digBoxforGame runs.
 */
public class ShowSkinFragment extends Base2Fragment implements RewardVideoADListener {
    private static final String TAG = "ShowSkinFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView after the network
     * requests are cancelled.
     */
    Unbinder unbinder;
    FrameLayout bannerContainer;
    View view;
    RecyclerView skinMenuRecycle;
    SkinAdapter skinAdapter;
    RecyclerView cardRecycler;
    List<SkinMenuBean.DataBean> menuinfo;
    SkinMenuAdapter skinMenuAdapter;
    SkinChangePopupWindow skinChangePopupWindow;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> arrayList =  new ArrayList<String>();
    private ArrayList<String> list =  new ArrayList<String>();
    SkinCardAdapter cardAdapter;
    /**
     * Holds the last parsed card-list reply; every getCardData success that is not a status 0
     * reply replaces it.
     */
    ShowSkinBean gameShowSkinBean;
    private TreasureBoxPopupWindow treasureBoxPopupWindow;
    /**
     * Menu entries from the last menu reply. initMenuData and its click listener index it by
     * adapter position, so it must stay in step with the list given to SkinMenuAdapter.
     */
    List<SkinMenuBean.DataBean> curThreeTittleInfo;
    private TTAdNative mSkinTTAdNative;
    /**
     * Lets onDownloadActive log only once per download phase; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Filled by loadAd and set to null once shown, so showVideo_csj shows each loaded ad at most
     * once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;
    /**
     * Set by onFullScreenVideoAdLoad and cleared by showFullAds after showing.
     */
    private TTFullScreenVideoAd mSkinttFullVideoAd;
    /**
     * True means the next reward-video close grants nothing. showVideo_csj and showVideo_gdt set
     * it before showing, and only onRewardVerify with a passed check or onReward clear it.
     */
    private boolean isClickClose;
    RewardVideoAD rewardVideoAD;
    /**
     * adLoaded is set by onADLoad and never reset here, so showVideo_gdt also checks hasShown and
     * the expiry time before showing.
     */
    private boolean adLoaded, videoCached;
    /**
     * Start time in ms of the current full-screen ad, compared with the close or skip time against
     * 15000 ms. It is a Long, so it must hold a value before those callbacks unbox it.
     */
    Long oldFullTime;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getViews(inflater, R.layout.fragment_skin, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Built from the application context; both loadAd and loadFullScreenAd load through it.
        mSkinTTAdNative = TTAdManagerHolder.get().createAdNative(mContext.getApplicationContext());
        // Passing the fragment as listener routes this ad's load, reward and close events to the
        // RewardVideoADListener methods below.
        rewardVideoAD = new RewardVideoAD(getActivity(), Const.GDT_REWARD_VIDEO, ShowSkinFragment.this);
        // Stores the creation time under key oldTime in the private myTime preferences; commit
        // writes synchronously before the menu request starts.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("myTime", Context.MODE_PRIVATE).edit();
        editor.putLong("oldTime", System.currentTimeMillis());
        editor.commit();
        skinChangePopupWindow = new SkinChangePopupWindow(getActivity());
        treasureBoxPopupWindow = new TreasureBoxPopupWindow(getActivity());
        // The menu and card lists are built only after this request succeeds, so the screen stays
        // empty until then.
        initTabNetWork();
        return view;
    }
    /**
     * Sets up cardRecycler vertically with a SkinAdapter given a null list, after the same
     * preference write and OtherUtil.getRegDevice call as initMenuData.
     */
    private void initApplySkin() {
        SPUtils.getInstance().put("FIRST","2");
        OtherUtil.getRegDevice(mContext, "40001");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardRecycler.setLayoutManager(layoutManager);
        skinAdapter = new SkinAdapter(mContext, null);
        cardRecycler.setAdapter(skinAdapter);
    }


    private void initTabNetWork(){
        // Tagged with the fragment so cancelTag in onDestroyView drops it along with the other
        // requests.
        OkGo.<String>get("https://cjwz.example/api/awardMenu")
                .tag(this)
                .params("device_code",Const.device)
                .params("access_token",Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "initTabNetWork:"+response.body());
                        // The body must begin with exactly {"status":1, with status as the first
                        // key and no spaces; any other body leaves the menu unbuilt with no
                        // message shown.
                        if (response.body().startsWith("{\"status\":1")){
                            SkinMenuBean menuInfoBean = new Gson().fromJson(response.body(), SkinMenuBean.class);
                            menuinfo = new ArrayList<>();
                            curThreeTittleInfo = new ArrayList<>();

                            // Replaces the empty list made just above. The data list needs at
                            // least one entry, since get(0) is read here and again in
                            // initMenuData.
                            curThreeTittleInfo = menuInfoBean.getData();
                            Const.CURPOSITION = curThreeTittleInfo.get(0).getId();
                            Log.e(TAG, "getMenuInfo CURPOSITION:" + Const.CURPOSITION);
                            initMenuData();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs; the menu stays empty and no retry is made.
                        super.onError(response);
                        Log.e(TAG, response.code() + "initRewardPool请求失败:" + response.body());

                    }
                });
    }

    /**
     * Builds the menu from curThreeTittleInfo, selects its first entry, wires the click handling,
     * then loads that entry's cards.
     */
    private void initMenuData() {
        SPUtils.getInstance().put("FIRST","2");
        OtherUtil.getRegDevice(mContext, "40001");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        skinMenuRecycle.setLayoutManager(manager);
        skinMenuAdapter = new SkinMenuAdapter(mContext,curThreeTittleInfo);
        skinMenuRecycle.setAdapter(skinMenuAdapter);
        // Marks the first entry as selected, matching the CURPOSITION set on the next line.
        skinMenuAdapter.isClicks.set(0, true);
        Const.CURPOSITION = curThreeTittleInfo.get(0).getId();
        skinMenuAdapter.setOnItemClickLitener(new SkinMenuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "position:" + position);
                // The id, not the position, is what getCardData sends as type.
                Const.CURPOSITION = curThreeTittleInfo.get(position).getId();
                Log.e(TAG, "Const.CURPOSITION:" + Const.CURPOSITION);

                getCardData();
                // Scrolling runs only for more than two entries. With 6 entries, positions 2 and 3
                // are centred, 0 and 1 scroll to 0, and 4 and 5 scroll to 5. With 3 entries no
                // position passes the first test, so 0 and 1 go to the start and 2 to the end.
                int allSize = curThreeTittleInfo.size();
                if (allSize > 2){
                    if (position > 1 && position < allSize-2){
                        moveToCenter(view);
                    }else {
                        if (position>=0 && position<2){
                            skinMenuRecycle.smoothScrollToPosition(0);
                        }else {
                            skinMenuRecycle.smoothScrollToPosition(allSize-1);
                        }

                    }
                }
            }
        });
        // Loads the cards for the first menu entry right after the menu is built.
        getCardData();

    }
    /**
     * Requests the cards for Const.CURPOSITION, sent as type with menu_id fixed at 2, and rebuilds
     * the card list from the reply.
     */
    private void getCardData() {
        OkGo.<String>get("https://cjwz.example/api/awardList")
                .tag(this)
                .params("device_code",Const.device)
                .params("access_token",Const.token)
                .params("menu_id",2)
                .params("type",Const.CURPOSITION)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//缓存数据，同时获取新数据回来刷新
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "获取物品列表:" + data);
                        // A status 0 reply shows a toast and clears the list by rebuilding it with
                        // null.
                        if (data.startsWith("{\"status\":0")){
                            showToast("暂无信息");
                            initCardData(null);
                        }else {
                            Gson gson = new Gson();
                            gameShowSkinBean = gson.fromJson(data, ShowSkinBean.class);
                            // Any other status, or status 1 with null data, leaves the current
                            // cards in place.
                            if (gameShowSkinBean.getStatus() == 1){
                                List<ShowSkinBean.DataBean> dataBeans = gameShowSkinBean.getData();
                                if (dataBeans != null){
                                    initCardData(dataBeans);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs; the cards from the previous reply stay shown.
                        super.onError(response);
                        Log.e(TAG, response.code() + " 获取物品列表失败:" + response.body());
                    }

                    // FIRST_CACHE_THEN_REQUEST delivers a stored reply here before the network
                    // one. This body is empty, so cached cards are never shown and the list
                    // changes only in onSuccess.
                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Makes a new layout manager and adapter on every call instead of updating the old adapter, so
     * the list starts again from its first item after each reload.
     */
    private void initCardData(List<ShowSkinBean.DataBean> dataBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardRecycler.setLayoutManager(layoutManager);
        cardAdapter = new SkinCardAdapter(dataBeans);
        cardRecycler.setAdapter(cardAdapter);
        cardAdapter.setComplexListerner(new SkinCardAdapter.ComplexListerner() {
            @Override
            public void showPosition(int need, int have, int id, String img, String name) {
                // have must be positive and at least need. need 3 with have 3 opens
                // ComplexActivity, have 2 shows the coin popup, and need 0 with have 0 also shows
                // the popup because have is not positive.
                if (have > 0 && have >= need) {
                    // Request code 600 makes onActivityResult reload the cards when
                    // ComplexActivity returns.
                    startActivityForResult(new Intent(getActivity(), ComplexActivity.class).putExtra("img", img).putExtra("name", name).putExtra("award_id", id), 600);
                    return;
                }
                // Any card the user cannot yet claim offers the coin reward instead.
                goldPop();

            }
        });

    }



    /**
     * Shows the reward popup and sets its button listener on every call, replacing the listener
     * from the previous call.
     */
    private void goldPop(){
        skinChangePopupWindow.show();
        skinChangePopupWindow.homeLuckyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Const.isPlay chooses between earning the coins through a video and requesting
                // them at once.
                if (Const.isPlay){
                    showVoidoOrFull();
                }else{
                    digBoxforGame();
                }

                // The popup closes right after the choice; the ad or request goes on without it.
                skinChangePopupWindow.closePop();

            }
        });
    }





    /**
     * Scrolls the menu so the clicked item's centre lands on the screen centre. For a 1080 px
     * screen (centre 540), an item at x 700 with width 200 gives 700 - 540 + 100 = 260, so the
     * list moves 260 px and the item centre goes from 800 to 540.
     */
    private void moveToCenter(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int buttonWidth = view.getWidth();
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Uses the full display width and the view's screen position, so the centre is the
        // screen's, not the RecyclerView's.
        int screenWidth = outMetrics.widthPixels;
        int screenCenter = screenWidth / 2;
        int scrollDistance = location[0] - screenCenter + buttonWidth / 2;
        // 平滑滚动 RecyclerView
        skinMenuRecycle.smoothScrollBy(scrollDistance, 0);

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads both reward ads on each resume, since showVideo_csj discards its ad after one
        // show and the next one must be loaded.
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);
        loadAD();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the cards reload however ComplexActivity was left.
        if (requestCode == 600) {
            getCardData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding so the pending request callbacks are dropped with the view.
        OkGo.getInstance().cancelTag(this);  //取消当前界面的所有网络请求
        unbinder.unbind();
    }
    /**
     * Requests the coin reward and shows its amount in the treasure-box popup. Every ad close
     * callback that grants a reward calls it, and so does goldPop when Const.isPlay is false.
     */
    private void digBoxforGame() {
        OkGo.<String>get("https://cjwz.example/api/getGoldCoin")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "发送挖宝请求:" + data);
                        Gson gson = new Gson();
                        DigDebrisBean diggingBean = gson.fromJson(data, DigDebrisBean.class);
                        // Replies with any other status are dropped without a message.
                        if (diggingBean.getStatus() == 1){
                            showTreasureBox(diggingBean.getData().getGold_coin());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "发送挖宝请求失败:" + response.body());

                    }
                });
    }

    /**
     * Writes the coin amount into the popup, shows it, and sets its dismiss and button listeners
     * anew on each call.
     */
    private void showTreasureBox(int gold_coin) {
        treasureBoxPopupWindow.pop_getGold.setText("（获得王者币："+gold_coin+"）");
        treasureBoxPopupWindow.show();
        treasureBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha to 1.0 whenever the popup is dismissed.
                treasureBoxPopupWindow.backgroundAlpha(getActivity(), 1.0f);
            }
        });

        treasureBoxPopupWindow.close_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                treasureBoxPopupWindow.closePop();
            }
        });
        treasureBoxPopupWindow.dig_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses directly, which also runs the dismiss listener set above.
                treasureBoxPopupWindow.dismiss();
            }
        });



    }
    /**
     * 展示广告
     */
    private void showVideo_csj() {

        // Shows the loaded TTRewardVideoAd. Without a network it shows a toast and nothing else;
        // with no loaded ad it shows a loading toast.
        if (CheckNetwork.isNetworkConnected(getContext())) {

            if (mttRewardVideoAd != null) {
                //step5:在获取到广告后展示
                isClickClose = true;
                // The flag is raised first so that a close without a passed onRewardVerify gives
                // nothing.
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Dropped after one show; the next ad comes from loadAd on the next onResume.
                mttRewardVideoAd = null;

            } else {
                Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
        }



    }
    /**
     * 加载广告
     */
    private void loadAd(String codeId, int orientation) {

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.USERID + "")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mSkinTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load failures are only logged; mttRewardVideoAd keeps its old value, which may be
            // null.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load code:" + code);
                Log.e(TAG, "load error:" + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");

                // Stores the ad for showVideo_csj; a later load replaces it even if it was never
                // shown.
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
                        // The play is recorded on every close, while the reward depends on
                        // isClickClose as left by onRewardVerify and onSkippedVideo.
                        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
                        if (!isClickClose) {  //跳过或未通过奖励校验时不发奖励
                            digBoxforGame();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        // Counts rise only when the video plays to the end and are saved through
                        // OtherUtil.savePlayCount. The RewardVideoAD and KS paths raise
                        // cur_playCount on close instead.
                        Const.playCount++;
                        Const.cur_playCount ++;
                        OtherUtil.savePlayCount(getEditor());
                        Log.e(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode + " name2:" + errorMsg);
                        // A failed check keeps the reward blocked, and a passed one clears the
                        // flag set in showVideo_csj.
                        isClickClose = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                        // A skip blocks the reward even after a passed check, as long as it comes
                        // before the close.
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
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

//==========广点通开始=======

    @Override
    public void onADLoad() {
        // Marks the RewardVideoAD as ready for showVideo_gdt; the expiry timestamp is only logged
        // here.
        this.adLoaded = true;
        Log.e(TAG, "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        this.videoCached = true;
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
        // Clears the flag set in showVideo_gdt so onADClose grants the coins.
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

    @Override
    public void onADClose() {
        // Pays out only if onReward ran after showVideo_gdt raised the flag. The play is recorded
        // and cur_playCount raised on every close, rewarded or not.
        if (!isClickClose) {  //关闭时还没有 onReward 就不发奖励
            digBoxforGame();
        }
        OtherUtil.recordUserPalyVideo(2, 1, "YLH");
        Const.cur_playCount ++;
    }

    @Override
    public void onError(AdError adError) {

        String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // Only this exact message produces a toast; every error is logged.
        if (adError.getErrorMsg().equals("网络不可用")){
            showToast("无网络可用，请检查网络是否连接");
        }
        Log.e(TAG, str);
    }
    private void showVideo_gdt() {
        Log.e(TAG, "showVideo_gdt adLoaded:" + adLoaded);
        // Shows nothing, with no message, unless the ad is loaded and not yet shown.
        if (adLoaded && !rewardVideoAD.hasShown()) {
            // 广告未过期时才展示（当前时间需小于 getExpireTimestamp() 返回的过期时刻）
            long delta = 1000;//给广告过期时间留出的余量，单位ms
            // Requires at least delta ms before the expiry value. With an expiry of 50000 and a
            // current 49500, 49500 < 49000 is false, so the ad is not shown.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                // Raised before showing so the close grants coins only after onReward.
                isClickClose = true;
                rewardVideoAD.showAD();
            }
        }
    }

    public void loadAD() {
        // Called from onResume so a fresh RewardVideoAD is requested each time the fragment
        // returns.
        rewardVideoAD.loadAD();
    }


    /**
     * Loads a TTFullScreenVideoAd for codeId and shows it as soon as its video is cached, so this
     * path loads on demand instead of ahead of time.
     */
    private void loadFullScreenAd(String codeId, int orientation) {
        Log.e(TAG, "1111111111111");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)

                .setExpressViewAcceptedSize(500, 500)                    //期望模板广告view的size,单位dp
                .setOrientation(orientation)//横竖屏可以在代码中直接设置
                .build();
        mSkinTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "FullVideoAd onError " + " code:" + code + ":::message:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                // Playback starts here, not in onFullScreenVideoAdLoad, so the video is cached
                // before it is shown.
                showFullAds();

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mSkinttFullVideoAd = ad;
                mSkinttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Restarting the clock at show time keeps load time out of the watched
                        // duration.
                        oldFullTime = System.currentTimeMillis();  //观看时长从展示起算，不含加载
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Shown at 1,000,000 and closed at 1,020,000 gives 20000 ms, above 15000,
                        // so digBoxforGame runs. A close at exactly 15000 ms only shows the toast.
                        Log.e(TAG, "FullVideoAd close  :");
                        // 观看超过15秒才发放奖励
                        if ((int) (System.currentTimeMillis() - oldFullTime) > 15000) {
                            digBoxforGame();
                        }else {
                            ToastUtil.showShortToastCenter(mContext, "未观看完整视频无法获得奖励");
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "全屏广告完成");

                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip records the play only past the same 15000 ms mark; the reward is
                        // still decided in onAdClose.
                        if ((int) (System.currentTimeMillis() - oldFullTime) > 15000) {
                            OtherUtil.recordUserPalyVideo(1, 1, "CSJ");
                        }
                        Log.e(TAG, "跳过全屏广告");
                    }

                });

            }


        });

    }


    /**
     * Shows the cached full-screen ad once and clears it; a null ad gives the loading toast.
     */
    private void showFullAds() {
        if (mSkinttFullVideoAd != null) {
            mSkinttFullVideoAd.showFullScreenVideoAd(getActivity());
            mSkinttFullVideoAd = null;
        } else {
            Toast.makeText(mContext, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs OtherUtil.isOtherDay with the shared preferences before reading Const.nextPlay. Then 1
     * loads a full-screen ad, 2 shows the TT reward video, 3 the RewardVideoAD, 4 the KS video,
     * and 5 a dialog saying today's rewards are used up; any other value does nothing.
     */
    private void showVoidoOrFull() {
        OtherUtil.isOtherDay(getSp());
        Log.e("Const.playCount", "" + Const.playCount);
        Log.e("Const.cur_playCount", "" + Const.cur_playCount);
        if (Const.nextPlay == 1) {

            // Set before loading so oldFullTime is not null when a close or skip callback reads
            // it; onAdShow then overwrites it with the show time.
            oldFullTime = System.currentTimeMillis();
            loadFullScreenAd("YOUR_FULL_VIDEO_CODE_ID", TTAdConstant.VERTICAL);
        } else if (Const.nextPlay == 2) {
            showVideo_csj();
        } else if (Const.nextPlay == 3) {
            showVideo_gdt();
        } else if(Const.nextPlay == 4) {
            showVideo_ks();
        }else if(Const.nextPlay == 5) {
            OtherUtil.ToastDialog(mContext, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        }
    }
    //==========快手视频=======
    private void showVideo_ks() {
        // Every close grants the coins, records the play and raises cur_playCount; this listener
        // has no skip or verify callback to check.
        KSRewardVideoUtils.getInstance().showRewardVideoAd(getActivity(), new AdVideoListener() {
            @Override
            public void onDownload() {
            }

            @Override
            public void onDownloadComplete() {
            }

            @Override
            public void OnPlaying() {
            }

            @Override
            public void OnPlayComplete() {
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
     * Maps a channel name to a show method; names other than YLH and CSJ show nothing. equals is
     * called on channel, so it must not be null.
     */
    private void choosePlayAD(String channel) {
        if (channel.equals("YLH")) {
            showVideo_gdt();
        } else if (channel.equals("CSJ")) {
            showVideo_csj();
        }
    }

    private void play1V1AD() {
        // Alternates channels by the parity of cur_playCount. A count of 4 picks Const.topChan,
        // and after one counted close it is 5, which picks Const.secondChan.
        if (Const.cur_playCount % 2 == 0) {
            choosePlayAD(Const.topChan);
        }else {
            choosePlayAD(Const.secondChan);
        }
    }

//==========广点通结束=======
}
