/*
 * Runs the quiz-challenge tab. It shows how many attempts and revives the user has left, and it
 * starts the quiz or training screens. The user can share to earn attempts, and can open copper,
 * silver and gold treasure boxes, usually after watching an ad. Server calls go through OkGo with
 * the device code and token from Const, are parsed with Gson, and fill ButterKnife-bound views or
 * fields. For a box, clickBox records which one was tapped and Const.nextPlay picks the ad
 * network. The shared isClickClose flag carries the reward decision from the show call to that
 * network's close callback, which calls userOpenBox, then shows the coin popup and reloads the box
 * counts.
 */
package com.valvira.ryjy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.AnswerActivity;
import com.valvira.ryjy.activities.AnswerTrainingActivity;
import com.valvira.ryjy.activities.App;
import com.valvira.ryjy.base.BaseFragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.models.ClassId;
import com.valvira.ryjy.models.GameBoxAmountBean;
import com.valvira.ryjy.models.GameShowDigBoxBean;
import com.valvira.ryjy.models.RestartAnswer;
import com.valvira.ryjy.utils.CheckNetwork;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.GetDebrisPopupWindow;
import com.valvira.ryjy.view.SharePopupWindow;
import com.valvira.ryjy.view.TreasureBoxPopupWindow;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.Locale;

/**
 * Also acts as its own RewardVideoADListener, so every callback of the reward ad created in
 * initView arrives in the onAD... methods near the end of this class.
 */
public class PassFragment extends BaseFragment implements RewardVideoADListener {

    private static final String TAG = "PassFragment";

    /**
     * Button that opens the share popup; a share that reports success then calls
     * getRewardAfterShare.
     */
    @BindView(R.id.get_answer_counts)
    TextView getAnswerCounts;

    /**
     * Shows restart_num from getAnswerCounts, padded to two digits.
     */
    @BindView(R.id.relive_only_left)
    TextView reliveOnlyLeft;


    /**
     * Stays false until getAnswerCounts sees at least one daily or extra attempt; the start_answer
     * click checks it before opening AnswerActivity.
     */
    private boolean isCanPass;

    /**
     * Passed to SocializeUtils' safe show and close helpers when a share starts and ends.
     */
    private ProgressDialog dialog;


    /**
     * Shows the sum of daily and extra attempts, padded to two digits.
     */
    @BindView(R.id.answer_only_left)
    TextView answerOnlyLeft;

    @BindView(R.id.answer_counts)
    LinearLayout answerCounts;

    @BindView(R.id.view_img_rules)
    ImageView viewRules;

    @BindView(R.id.start_answer)
    ImageView startAnswer;

    @BindView(R.id.answer_box_ll)
    LinearLayout answerBoxLl;

    @BindView(R.id.answer_pass_rule)
    ImageView answerPassRule;

    @BindView(R.id.answer_train)
    ImageView answerTrain;

    /**
     * Reward ad created in initView with this fragment as listener; loadAD reloads it, and
     * onADLoad marks adLoaded.
     */
    RewardVideoAD rewardPassVideoAD;


    /**
     * 激励视频广告是否加载完成
     */
    private boolean adLoaded;



    /**
     * 激励视频相关
     */

    private boolean videoCached;

    /**
     * Created in onCreate, which runs before onResume, so the loader exists when onResume calls
     * loadAd; both the reward and the full-screen loads go through it.
     */
    private TTAdNative mPassTTAdNative;

    //全屏视频广告
    private TTFullScreenVideoAd mttPassFullVideoAd;

    /**
     * Holds the last reward ad loaded by loadAd; showVideo_csj clears it after showing, so each
     * loaded ad is shown at most once until onResume loads another.
     */
    private TTRewardVideoAd mttPassRewardVideoAd;

    /**
     * Makes the "downloading" log appear once per active download; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Which box was tapped: 0 copper, 1 silver, 2 gold. It is sent as the level to openBox and
     * must be set before any ad is shown, because the close callbacks read it later.
     */
    private int clickBox;


    /**
     * Gate read by the reward and GDT close callbacks: true means "do not open a box on close".
     * The show methods set it true, a verified reward clears it, and opening a box sets it true
     * again so one ad opens at most one box.
     */
    private boolean isClickClose;




    private View view;
    private TTAdDislike mTTAdDislike;
    /**
     * Released in onDestroy when non-null.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Share content filled by getShareDocument and read by share(); until that response arrives,
     * type is 0 and share() posts nothing.
     */
    private String title1;
    private String des;
    private String img;
    private String url;
    private int type;
    /**
     * Box counts from getUserBox; each box click needs its count above zero.
     */
    private int level_copper, level_silver, level_gold;

    @BindView(R.id.copper_box_do)
    TextView copper_box_do;

    @BindView(R.id.silver_box_do)
    TextView silver_box_do;

    @BindView(R.id.gold_box_do)
    TextView gold_box_do;

    @BindView(R.id.copper_box_amount)
    TextView copper_box_amount;

    @BindView(R.id.silver_box_amout)
    TextView silver_box_amout;
    @BindView(R.id.gold_box_amount)
    TextView gold_box_amount;
    /**
     * 宝箱弹窗
     */
    private TreasureBoxPopupWindow treasureBoxPopupWindow;
    /**
     * Its showBoxRequest flag decides whether onResume reloads the boxes; onPause clears it.
     */
    private App app;
    /**
     * A fresh instance is created before each box-opening request.
     */
    private GetDebrisPopupWindow getDebrisPopupWindow;

    /**
     * 分享弹窗
     */
    private SharePopupWindow sharePopupWindow;

    /**
     * 获得分享文档请求后的id
     */
    private int task_id;
    /**
     * Application context taken in onCreate; the toasts here use it.
     */
    private Context context;
    private int level;


    private int number;
    private Thread thread;
    Unbinder unbinder;
    /**
     * Set when an installed callback fires and reset when a reward ad closes.
     */
    private boolean isInstall;
    /**
     * Set by ad click or download-finished callbacks and reset when any reward or full-screen ad
     * closes.
     */
    private boolean isLoadAds;
    /**
     * Start time for the full-screen watch check; seeded at the tap and replaced in onAdShow.
     */
    Long oldFullTime;

    /**
     * Inflates and binds the layout, then starts loading the reward ad right away so adLoaded can
     * already be true when showVideo_gdt checks it.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "initView");

        view = inflater.inflate(R.layout.fragment_pass, container, false);
        // Binding must come before any bound view is touched; onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);

        treasureBoxPopupWindow = new TreasureBoxPopupWindow(getActivity());

        // The ad flags are reset each time the view is rebuilt, so state from an earlier view does
        // not carry over.
        adLoaded = false;
        videoCached = false;
        isClickClose = false;

        rewardPassVideoAD = new RewardVideoAD(getActivity(), Const.GDT_REWARD_VIDEO, this);

        // Loads with default LoadAdParams.
        rewardPassVideoAD.setLoadAdParams(new LoadAdParams());

        loadAD();


        return view;

    }


    /**
     * Loads box counts and the current share document; attempt counts are loaded in onResume
     * instead, so they refresh on every return to the tab.
     */
    @Override
    protected void initData() {
        Log.e(TAG, "initData");

        getUserBox();
        getShareDocument();

    }

    /**
     * Only logs when the tab becomes visible; no data is reloaded here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e(TAG, "isVisibleToUser:" + isVisibleToUser);

        }

    }

    /**
     * Order matters: the ad loader and share popup made here are needed by onResume and by the
     * share button, and getClassId starts its request before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context stays valid for toasts sent from late callbacks.
        context = (getActivity()).getApplicationContext();
        getClassId();
        mPassTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        app = (App) getActivity().getApplication();
        sharePopupWindow = new SharePopupWindow(getActivity());
        isClickClose = false;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * On every resume it refreshes attempt counts and preloads a vertical reward ad that replaces
     * any unused one. Boxes are reloaded only when the App flag is set, because onPause clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAnswerCounts();
        Log.e(TAG, "onResume==========");
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);
        if (app.isShowBoxRequest()) {
            getUserBox();
        }

    }

    public void loadAD() {
        rewardPassVideoAD.loadAD();
    }


    /**
     * Clearing the flag here means the next onResume skips getUserBox unless something sets the
     * flag again in between.
     */
    @Override
    public void onPause() {
        super.onPause();

        app.setShowBoxRequest(false);

    }


    /**
     * Frees the native express ad when one is held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }

    }


    /**
     * 获取分类id
     */
    private void getClassId() {

        // Tagging with this fragment lets onDestroyView cancel the request.
        OkGo.<String>get("https://api.quizapp.example/api/getQuestionCate").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body().toString();
                Log.e(TAG, "获取分类id data:" + data);

                ClassId classId = new Gson().fromJson(data, ClassId.class);
                if (classId.getCode() == 1) {

                    for (ClassId.ResultBean resultBean : classId.getResult()) {
                        int classID = resultBean.getId();
                        String className = resultBean.getName();
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, response.code() + "获取分类id失败:" + response.body());
            }
        });
    }

    /**
     * Reads restart_num for revives and restart_num_day plus extra_restart_num for attempts; other
     * statuses leave the views and isCanPass unchanged.
     */
    private void getAnswerCounts() {
        OkGo.<String>get("https://api.quizapp.example/api/getUserRestartNumber").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "获取答题次数 data:" + data);

                        RestartAnswer restartAnswer = new Gson().fromJson(data, RestartAnswer.class);

                        if (restartAnswer.getStatus() == 1) {

                            RestartAnswer.DataBean rdata = restartAnswer.getData();

                            int reliveCounts = rdata.getRestart_num();

                            // Two-digit display: 12 shows as "12", 5 shows as "05".
                            if (reliveCounts > 9) {
                                reliveOnlyLeft.setText(reliveCounts + "");
                            } else {
                                reliveOnlyLeft.setText("0" + reliveCounts);
                            }

                            // Example: 0 daily plus 2 extra gives 2, so isCanPass becomes true and
                            // the view shows "02"; 0 plus 0 gives false and "00".
                            int passCounts = rdata.getRestart_num_day() + rdata.getExtra_restart_num();
                            if (passCounts < 1) {
                                isCanPass = false;
                            } else {
                                isCanPass = true;
                            }

                            if (passCounts > 9) {
                                answerOnlyLeft.setText(passCounts + "");
                            } else {
                                answerOnlyLeft.setText("0" + passCounts);
                            }


                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "获取答题次数失败:" + response.body());
                    }


                });
    }

    /**
     * 获取当前最新分享文档
     */
    private void getShareDocument() {
        // Fetches the current share document and keeps its type, title, description, image, link
        // and task id for share().
        OkGo.<String>get("https://api.quizapp.example/api/shareDoc").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, " 获取分享文档data:" + data);

                        ShareDocBean shareDoc = new Gson().fromJson(data, ShareDocBean.class);
                        // Fields change only on status 1, so a failed or rejected request leaves
                        // the previous document in place.
                        if (shareDoc.getStatus() == 1) {
                            type = shareDoc.getData().getType();
                            title1 = shareDoc.getData().getTitle();
                            des = shareDoc.getData().getDescribe();
                            img = shareDoc.getData().getImg();
                            url = shareDoc.getData().getUrl();
                            task_id = shareDoc.getData().getId();
                            Log.e(TAG, "TASK_ID:" + task_id);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "获取分享文档请求失败:" + response.body());
                    }
                });
    }

    //分享内容，图片为网络链接
    private void share(SHARE_MEDIA media) {
        Log.e(TAG, "share type:" + type);

        if (this.type == 1) {
            // The image address is the fixed download host followed by the img path from the
            // server.
            String toUrl = "http://down.quizapp.example/" + img;
            UMImage umImage = new UMImage(getActivity(), toUrl);
            umImage.setThumb(new UMImage(getActivity(), R.drawable.icon));//设置缩略图
            new ShareAction(getActivity()).withMedia(umImage).setPlatform(media).setCallback(shareListener).share();
        } else if (this.type == 2) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title1);
            web.setThumb(new UMImage(getActivity(), R.drawable.icon));
            web.setDescription(des);
            new ShareAction(getActivity()).withMedia(web).setPlatform(media).setCallback(shareListener).share();
        }

    }

    /**
     * Only onResult leads to a reward request; error and cancel just close the dialog and log.
     */
    private UMShareListener shareListener = new com.umeng.socialize.UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("PassFragment", "onResult=========================");

            SocializeUtils.safeCloseDialog(dialog);
            // Runs only after the platform reports success, so a cancelled share earns nothing.
            getRewardAfterShare();
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("PassFragment", "onError=========================");

        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("PassFragment", "onCancel=========================");
        }
    };

    /**
     * Forwards the result to UMShareAPI so the share SDK gets the reply from the QQ or WeChat
     * client and can fire shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "=========================");


    }


    /**
     * Cancels every request tagged with this fragment before unbinding the views their callbacks
     * write to; getRewardAfterShare is not tagged, so it is not cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);  //取消当前界面的所有网络请求
        unbinder.unbind();
    }

    /**
     * Each action runs only when isFastClick() returns true.
     */
    @OnClick({R.id.answer_train, R.id.start_answer, R.id.answer_pass_rule, R.id.view_img_rules, R.id.copper_box_do, R.id.silver_box_do,
            R.id.gold_box_do, R.id.get_answer_counts})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.get_answer_counts:
                if (isFastClick()) {
                    // Only API level 26 gets the toast; every other version opens the share popup.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        showToast("目前该系统暂不支持分享哦！");
                    } else {
                        showSharePop();
                    }
                }
                break;

            case R.id.answer_train:
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), AnswerTrainingActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.answer_pass_rule:
                if (isFastClick()) {
                    lookRules();
                }
                break;

            case R.id.view_img_rules:
                if (isFastClick()) {
                    lookRules();
                }
                break;

            // Box click, the same for all three boxes: with a positive count, clickBox is set,
            // then either an ad is shown (Const.isPlay) or the box is opened at once. Example:
            // level_copper 2 with isPlay false sends openBox with level 0 straight away.
            case R.id.copper_box_do:
                if (isFastClick()) {
                    isClickClose = false;
                    if (level_copper > 0) {
                        clickBox = 0;
                        // When ads are on, the box opens from the chosen ad's close callback
                        // instead of here.
                        if (Const.isPlay) {
                            showVoidoOrFull();
                        } else {
                            // Setting the gate true first means a later reward or GDT close
                            // callback will not open a second box.
                            isClickClose = true;
                            getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());
                            userOpenBox(clickBox);
                        }


                    } else {
                        Toast.makeText(context, "您暂时没有该宝箱哦，可以答题获得哦", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.silver_box_do:

                if (isFastClick()) {
                    isClickClose = false;

                    if (level_silver > 0) {
                        clickBox = 1;
                        if (Const.isPlay) {
                            showVoidoOrFull();
                        } else {
                            isClickClose = true;
                            getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());
                            userOpenBox(clickBox);
                        }


                    } else {
                        Toast.makeText(context, "您暂时没有该宝箱哦，可以答题获得哦", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.gold_box_do:
                if (isFastClick()) {
                    isClickClose = false;
                    if (level_gold > 0) {
                        clickBox = 2;
                        if (Const.isPlay) {
                            showVoidoOrFull();
                        } else {
                            isClickClose = true;
                            getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());
                            userOpenBox(clickBox);
                        }

                    } else {
                        Toast.makeText(context, "您暂时没有该宝箱哦，可以答题获得哦", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Starts the quiz only while isCanPass is true; it is refreshed on every onResume.
            case R.id.start_answer:
                if (isFastClick()) {
                    if (isCanPass) {
                        Intent intent = new Intent(getActivity(), AnswerActivity.class);
                        startActivity(intent);

                    } else {
                        showToast("您今日的闯关次数已用完... ");
                    }
                }

                break;
            default:
                break;

        }

    }

    /**
     * Shows the popup and attaches fresh listeners to its three buttons each time. Each button
     * checks that the needed client is installed; the popup closes only when a share actually
     * starts, and stays open after the "not installed" toast.
     */
    private void showSharePop() {
        sharePopupWindow.show();
        sharePopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQClientAvailable(getContext())) {
                    share(SHARE_MEDIA.QQ);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });
        sharePopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PackageUtils.isWeixinAvilible(getContext())) {
                    share(SHARE_MEDIA.WEIXIN);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });
        // Moments sharing also goes through the WeChat client, so the same install check applies.
        sharePopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(getContext())) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
    }

    /**
     * 获取用户宝箱
     */
    private void getUserBox() {
        OkGo.<String>get("https://api.quizapp.example/api/getUserBox").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("apply", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "获取用户宝箱列表:" + data);
                        Gson gson = new Gson();
                        // Only a body that begins with exactly the text {"status":1 is parsed; any
                        // other body, even valid JSON whose status field comes later, is ignored
                        // with no toast.
                        if (data.startsWith("{\"status\":1")) {
                            GameBoxAmountBean gameBoxAmountBean = gson.fromJson(data, GameBoxAmountBean.class);
                            if (gameBoxAmountBean.getStatus() == 1) {
                                // Entries 0, 1 and 2 are taken as copper, silver and gold, so the
                                // list must hold at least three entries in that order.
                                level_copper = gameBoxAmountBean.getData().get(0).getAmount();
                                level_silver = gameBoxAmountBean.getData().get(1).getAmount();
                                level_gold = gameBoxAmountBean.getData().get(2).getAmount();
                                Log.e(TAG, "level_copper:" + level_copper + "   level_silver:" + level_silver + " level_gold:" + level_gold);

                                // A positive count gives orange text and the open-box background;
                                // zero gives gray text and the other background. The label text is
                                // the same in both branches.
                                if (level_copper > 0) {
                                    copper_box_amount.setTextColor(getResources().getColor(R.color.orang_ffb));
                                    copper_box_amount.setText("x" + level_copper);
                                    copper_box_do.setBackgroundResource(R.drawable.answer_open_box);
                                    copper_box_do.setText("开启");
                                } else {
                                    copper_box_amount.setTextColor(getResources().getColor(R.color.gray_99));
                                    copper_box_amount.setText("x" + level_copper);
                                    copper_box_do.setBackgroundResource(R.drawable.answer_open_time);
                                    copper_box_do.setText("开启");
                                }

                                if (level_silver > 0) {
                                    silver_box_amout.setTextColor(getResources().getColor(R.color.orang_ffb));
                                    silver_box_amout.setText("x" + level_silver);
                                    silver_box_do.setBackgroundResource(R.drawable.answer_open_box);
                                    silver_box_do.setText("开启");
                                } else {
                                    silver_box_amout.setTextColor(getResources().getColor(R.color.gray_99));
                                    silver_box_amout.setText("x" + level_silver);
                                    silver_box_do.setBackgroundResource(R.drawable.answer_open_time);
                                    silver_box_do.setText("开启");
                                }

                                if (level_gold > 0) {
                                    gold_box_amount.setTextColor(getResources().getColor(R.color.orang_ffb));
                                    gold_box_amount.setText("x" + level_gold);
                                    gold_box_do.setBackgroundResource(R.drawable.answer_open_box);
                                    gold_box_do.setText("开启");
                                } else {
                                    gold_box_amount.setTextColor(getResources().getColor(R.color.gray_99));
                                    gold_box_amount.setText("x" + level_gold);
                                    gold_box_do.setBackgroundResource(R.drawable.answer_open_time);
                                    gold_box_do.setText("开启");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, response.code() + " 获取用户宝箱列表失败:" + response.body(), Toast.LENGTH_LONG).show();
                        Log.e(TAG, response.code() + " 获取用户宝箱列表失败:" + response.body());
                    }
                });
    }

    /**
     * 打开宝箱
     */
    private void userOpenBox(int level) {
        OkGo.<String>get("https://api.quizapp.example/api/openBox").tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("level", level)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();

                        Log.e(TAG, "打开宝箱:" + data);

                        GameShowDigBoxBean digBoxBean = new Gson().fromJson(data, GameShowDigBoxBean.class);

                        if (digBoxBean.getStatus() == 1) {
                            GameShowDigBoxBean.DataBean box_info = digBoxBean.getData();
                            showTreasureBox(box_info.getGold_coin());
                            // The reload updates the counts, so the click guards see the box that
                            // was just used up.
                            getUserBox();
                        } else {
                            showToast(digBoxBean.getMessage());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, response.code() + " 打开宝箱失败:" + response.body(), Toast.LENGTH_LONG).show();
                        Log.e(TAG, response.code() + " 打开宝箱失败:" + response.body());

                    }
                });
    }


    /**
     * Shows the coin popup 500 ms later by posting on the root view. The text and the three
     * listeners are set again on every call, and dismissing restores the background alpha to 1.
     */
    private void showTreasureBox(final int money) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                treasureBoxPopupWindow.pop_getGold.setText("（获得王者币：" + money + "）");
                treasureBoxPopupWindow.show();
                treasureBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        treasureBoxPopupWindow.backgroundAlpha(getActivity(), 1f);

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

                        treasureBoxPopupWindow.dismiss();

                    }
                });


            }
        }, 500);

    }

    /**
     * 分享后获取奖励
     */
    private void getRewardAfterShare() {
        OkGo.<String>get("https://api.quizapp.example/api/updateUserRestart")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("apply", 1)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "分享后获取奖励:" + data);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + " 分享后获取奖励失败:" + response.body());
                    }
                });
    }


    /**
     * Requests a reward video for the given code id and orientation, sending Const.USERID and a
     * 1080x1920 size. On load, the ad replaces mttPassRewardVideoAd and gets the listeners that
     * decide box opening.
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("" + Const.USERID)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        // onError does nothing, so after a failed load the field keeps whatever it held before;
        // showVideo_csj then toasts when it is null.
        mPassTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                mttPassRewardVideoAd = ad;
                mttPassRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd bar click");

                    }

                    // Resets the download flags, then opens the box only if the gate is still
                    // clear after verification. Example: verified and not skipped leaves it false,
                    // so openBox is called with clickBox; skipped leaves it true, so nothing
                    // happens.
                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd close");
                        isLoadAds = false;
                        isInstall = false;
                        if (isClickClose) {  //跳过或未通过奖励校验时不开宝箱
                            return;
                        }
                        // Closing the gate before the request keeps a repeated close callback from
                        // opening a second box.
                        isClickClose = true;

                        getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());
                        userOpenBox(clickBox);
                    }

                    // A completed reward video is recorded with the server and counted in both
                    // play counters, which are then saved through the fragment's editor.
                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
                        Const.playCount++;
                        Const.cur_playCount++;
                        OtherUtil.savePlayCount(getEditor());


                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }


                    // The gate follows the verify result: true clears it so the close can open a
                    // box, false sets it.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode + " name2:" + errorMsg);
                        // Runs between show and close, so it overrides the true set in
                        // showVideo_csj.
                        isClickClose = !rewardVerify;
                    }

                    // A skip closes the gate even if verification came first, so the close
                    // callback opens nothing.
                    @Override
                    public void onSkippedVideo() {

                        isClickClose = true;
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                    }
                });


                // Tracks an app download started from the ad; the callbacks only log and set
                // isLoadAds or isInstall.
                mttPassRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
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
                        if (!isLoadAds) {
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                        if (!isInstall) {
                            isInstall = true;
                        }

                    }
                });

            }
        });

    }

    /**
     * 穿山甲播放激励广告
     */
    private void showVideo_csj() {
        if (CheckNetwork.isNetworkConnected(getContext())) {
            if (mttPassRewardVideoAd != null) {
                isClickClose = true;
                mttPassRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttPassRewardVideoAd = null;
            } else {
                showToast("请先加载广告");
            }
        } else {
            showToast("当前没有网络");
        }
    }

    /**
     * Loads a vertical full-screen video; once it is cached, onFullScreenVideoCached shows it at
     * once, so one tap goes from load to display.
     */
    private void loadFullScreenAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //请求广告
        mPassTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                mttPassFullVideoAd = ad;
                mttPassFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        oldFullTime = System.currentTimeMillis();  //观看时长从展示起算，不含加载
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        if (!isLoadAds) {
                            isLoadAds = true;
                        }

                    }

                    // Reward depends on watch time measured from onAdShow: shown and closed 20 s
                    // later gives 20000 > 15000, so the box opens; closed after 10 s gives the
                    // "not fully watched" toast. Exactly 15 s does not pass.
                    @Override
                    public void onAdClose() {
                        isLoadAds = false;
                        int offTime = (int) (System.currentTimeMillis() - oldFullTime);

                        if (offTime > 15 * 1000) {
                            getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());
                            userOpenBox(clickBox);

                        } else {

                            ToastUtil.showShortToastCenter(context, "未观看完整视频无法获得奖励");

                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "全屏广告完成");

                    }

                    // A skip after more than 15 s still records a play; an earlier skip is only
                    // logged.
                    @Override
                    public void onSkippedVideo() {

                        int offTime = (int) (System.currentTimeMillis() - oldFullTime);

                        if (offTime > 15 * 1000) {
                            OtherUtil.recordUserPalyVideo(1, 1, "CSJ");
                        } else {
                            Log.e(TAG, "跳过全屏广告");
                        }

                    }
                });

            }

            // Showing straight from the cached callback is what finishes the chain that
            // showVoidoOrFull started.
            @Override
            public void onFullScreenVideoCached() {
                showFullAds();
            }
        });
    }

    /**
     * Nulls the field after showing, so each loaded full-screen ad is displayed only once.
     */
    private void showFullAds() {
        if (mttPassFullVideoAd != null) {
            //视频缓存完成后展示
            mttPassFullVideoAd.showFullScreenVideoAd(getActivity());
            mttPassFullVideoAd = null;

        } else {
            Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 点击播放广告
     */
    private void showVoidoOrFull() {
        OtherUtil.isOtherDay(getSp());
        Log.e("Const.playCount", "" + Const.playCount);
        Log.e("Const.cur_playCount", "" + Const.cur_playCount);


        if (Const.nextPlay == 1) {
            // Seeds the start time at the tap; onAdShow replaces it when the ad actually appears.
            oldFullTime = System.currentTimeMillis();
            loadFullScreenAd("YOUR_FULLSCREEN_CODE_ID", TTAdConstant.VERTICAL);
        } else if (Const.nextPlay == 2) {
            showVideo_csj();
        } else if (Const.nextPlay == 3) {
            showVideo_gdt();
        } else if (Const.nextPlay == 4) {
            showVideo_ks();
        } else if (Const.nextPlay == 5) {
            OtherUtil.ToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        }

    }


    /**
     * 快手播放激励广告
     */
    private void showVideo_ks() {
        KSRewardVideoUtils.getInstance().showRewardVideoAd(getActivity(), new AdVideoListener() {
            @Override
            public void onClose() {
                Log.e(TAG, "onClose");

                getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());

                isClickClose = true;
                userOpenBox(clickBox);
                OtherUtil.recordUserPalyVideo(2, 1, "KS");
                Const.cur_playCount++;
            }

            @Override
            public void OnPlaying() {

            }

            @Override
            public void OnPlayComplete() {
            }


            @Override
            public void onDownload() {

            }

            @Override
            public void onDownloadComplete() {
            }
        });
    }

    /**
     * Maps a channel name to a show method: "YLH" to GDT, "CSJ" to the TT reward video; any other
     * name shows nothing.
     */
    private void choosePlayAD(String channel) {

        if (channel.equals("YLH")) {
            showVideo_gdt();
        } else if (channel.equals("CSJ")) {
            showVideo_csj();
        }
    }

    /**
     * 轮番播放
     */
    private void play1V1AD() {

        if (Const.cur_playCount % 2 == 0) {

            choosePlayAD(Const.topChan);
        } else {

            choosePlayAD(Const.secondChan);
        }
    }


    /**
     * Marks the GDT ad ready; showVideo_gdt will not show anything until this has run.
     */
    @Override
    public void onADLoad() {
        adLoaded = true;
        Log.e(TAG, "load ad success ! expireTime = " + new Date(rewardPassVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    /**
     * Arrives before onADClose when the reward is earned; clearing the gate lets the close
     * callback open the box.
     */
    @Override
    public void onReward() {

        isClickClose = false;
        Log.i(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
        if (!isLoadAds) {
            isLoadAds = true;
        }


    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");

    }

    /**
     * Opens the box only if onReward cleared the gate since showVideo_gdt set it, then closes the
     * gate again. The play record and the cur_playCount increment happen on every close, rewarded
     * or not.
     */
    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        isLoadAds = false;
        if (!isClickClose) {  //关闭前有 onReward 才开宝箱
            getDebrisPopupWindow = new GetDebrisPopupWindow(getActivity());

            isClickClose = true;

            userOpenBox(clickBox);
        }
        OtherUtil.recordUserPalyVideo(2, 1, "YLH");
        Const.cur_playCount++;
    }

    /**
     * Only logs; adLoaded keeps its last value.
     */
    @Override
    public void onError(AdError error) {

        Log.e(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 优量汇播放激励广告
     */
    private void showVideo_gdt() {

        loadAD();

        if (adLoaded) {
            if (!rewardPassVideoAD.hasShown()) {
                long delta = 1000;
                //广告展示检查1s，过期广告不展示
                long showTime = SystemClock.elapsedRealtime();
                // Example: with expire timestamp E, the ad is shown only while the
                // elapsed-realtime clock reads below E - 1000, so there is at least a second to
                // spare.
                boolean isValid = showTime < rewardPassVideoAD.getExpireTimestamp() - delta;
                if (isValid) {
                    // Closes the gate before showing so that only an onReward can clear it.
                    isClickClose = true;
                    rewardPassVideoAD.showAD();
                } else {
                    Toast.makeText(context, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the rules text in a dialog whose OK button just dismisses it.
     */
    private void lookRules() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.pass_rules)
                .setPositiveButton(R.string.pass_rules_ok, null)
                .show();
    }

}
