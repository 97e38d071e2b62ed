/*
 * Shows one task, passed in as a serialized TaskListBean.DataBean, and lets the user sign in by
 * watching a reward video, share, or claim the task's reward. initView draws the background, icon,
 * tip and progress from that bean. After a sign-in or reward request, taskAnswer reloads the task
 * list, swaps in the entry with the same show value and redraws. Two reward-video SDKs are wired
 * in: a TTRewardVideoAd requested on every onResume and played from the sign button, and a
 * RewardVideoAD loaded in onCreate whose callbacks this class receives. Share content comes from a
 * request started in onCreate and is kept in fields that share() reads later.
 */
package com.valvira.ryjy.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.models.TaskListBean;
import com.valvira.ryjy.utils.CheckNetwork;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.SharePopupWindow;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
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
 * Implements RewardVideoADListener so the RewardVideoAD built in onCreate reports its load, show,
 * reward, click and close events to the on* methods near the end of the class.
 */
public class TaskInfoActivity extends BaseActivity implements RewardVideoADListener {
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    private String TAG = "TaskInfoActivity";
    private SharePopupWindow sharePopupWindow;
    ImageView taskBack;
    TextView name;
    TextView taskTip;
    LinearLayout LLreward;
    RelativeLayout livenessR1;
    TextView text2;

    ImageView taskIcon;
    TextView taksInfo;
    Button taskBtnInvitation;
    Button taskBtnLookProgress;
    ImageView taskLock;
    Button taskBtnSign;
    Button taskBtnShare;
    LinearLayout taskFrame1;
    LinearLayout taskFrame2;
    LinearLayout taskFour;
    ProgressBar progressbar1;
    ProgressBar taskProgress;
    TextView taskProgressText;
    TextView taskIntroduce;
    LinearLayout taskItemBg;
    ImageView taskRewardImg;
    TextView taskProgress1Text;
    ProgressBar taskProgress2;
    TextView taskProgress2Text;
    ProgressBar taskProgress3;
    TextView taskProgress3Text;
    Button taskRewardGet;
    private Context context;
    private ProgressDialog commonDialog;

    int typeId;
    /**
     * Value drawn on taskProgress. It survives across initView calls, so a branch there that does
     * not assign it keeps the previous value. The ad-close and share handlers also set it, but the
     * bar only shows the change when initView runs again.
     */
    private int progress = 0;
    RewardVideoAD rewardVideoAD;
    /**
     * Guards the TT ad's onAdClose so that initData runs once. onAdClose and onSkippedVideo set it
     * to true, and only the RewardVideoAD onReward callback sets it back to false.
     */
    private boolean isClickClose = false;
    TaskListBean.DataBean resultBean;

    /**
     * Ten task backgrounds, indexed by show minus one, so show must lie between 1 and 10.
     */
    private int[] ids = new int[]{R.drawable.task_item_bg_1, R.drawable.task_item_bg_2, R.drawable.task_item_bg_3,
            R.drawable.task_item_bg_4, R.drawable.task_item_bg_5, R.drawable.task_item_bg_6, R.drawable.task_item_bg_7,
            R.drawable.task_item_bg_8, R.drawable.task_item_bg_9, R.drawable.task_item_bg_10};

    @Override
    protected int setStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinfo);
        context = this;
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // The extra must be present, because the log line and initView dereference resultBean
        // straight away.
        resultBean = (TaskListBean.DataBean) getIntent().getSerializableExtra("resultBean");
        sharePopupWindow = new SharePopupWindow(this);
        Log.e(TAG, "resultBean.getShow()" + resultBean.getShow());
        initView();
        // The request is asynchronous, so share() does nothing until the response has filled in
        // type and the other share fields.
        getShareDocument();
        videoCached = false;
        //创建激励视频广告对象
        rewardVideoAD = new RewardVideoAD(this, Const.GDT_REWARD_VIDEO, this);
        // Loading starts here, but the ad is only shown from showVideo_gdt, which checks adLoaded,
        // set in onADLoad.
        rewardVideoAD.loadAD();

    }

    private void initView() {
        // getDrawable throws ArrayIndexOutOfBoundsException for a show outside 1 to 10.
        taskItemBg.setBackground(context.getResources().getDrawable(ids[resultBean.getShow() - 1]));
        //未开锁的设置
        if (resultBean.getTask_status() == 0) {
            // Only a status of 0 with show from 4 to 9 shows the lock. Nothing in initView hides
            // it again.
            if (resultBean.getShow() > 3 && resultBean.getShow() <= 9) {
                taskLock.setVisibility(View.VISIBLE);
            }
        }
        //未完成任务的进度条设置
        if (resultBean.getTask_status() != 0) {
            if (resultBean.getShow() == 2 && resultBean.getTask_status() == 2) {
                progress = 1;
            } else {
                progress = resultBean.getProgress();
            }
        }
        taksInfo.setText(resultBean.getName());
        if (resultBean.getTask_status() == 3) {
            progress = resultBean.getDemand_num();
        }
        if (progress == 1 && resultBean.getTask_status() == 2) {
            progress = resultBean.getDemand_num();
        }
        if (resultBean.getTask_status() == 3) {
            taskRewardGet.setBackground(context.getResources().getDrawable(R.drawable.task_btn_geted));
        }
        // For show 3 and up, the raw server progress wins over the earlier adjustments unless the
        // reward is claimed. Example with demand 5, server progress 1 and status 2: at show 2,
        // progress goes 1 then 5, and 5/5 is drawn. At show 4, progress goes 1, then 5, then back
        // to 1, and 1/5 is drawn.
        if (resultBean.getShow() >= 3) {
            if (resultBean.getTask_status() != 3) {
                progress = resultBean.getProgress();
            }
        }

        // The bar's max is the demanded count, so a progress above it is clamped by ProgressBar,
        // while the text still prints the raw value.
        taskProgress.setMax(resultBean.getDemand_num());
        taskProgress.setProgress(progress);
        taskProgressText.setText(progress + "/" + resultBean.getDemand_num());
        taskIntroduce.setText(resultBean.getDescribe());
        //任务类别 1签到 2分享 3激活 4邀请好友
        switch (resultBean.getCate()) {
            case 1://签到
                //设置图标
                taskIcon.setBackground(context.getResources().getDrawable(R.drawable.task_icon_sign));
                taskFrame2.setVisibility(View.VISIBLE);
                taskBtnSign.setVisibility(View.VISIBLE);


                taskTip.setText("");
                break;
            case 2://分享
                //设置标题
                taskTip.setText(getString(R.string.task2));
                //设置图标
                taskIcon.setBackground(context.getResources().getDrawable(R.drawable.task_share));
                taskFrame2.setVisibility(View.VISIBLE);
                //设置奖励图标
                taskRewardImg.setBackground(context.getResources().getDrawable(R.drawable.home_gold));
                //设置按钮
                taskBtnShare.setVisibility(View.VISIBLE);
                break;
            case 3://激活
                taskTip.setText(getString(R.string.task489));
                //设置图标
                taskIcon.setBackground(context.getResources().getDrawable(R.drawable.task_activite));
                taskFrame2.setVisibility(View.VISIBLE);
                taskFour.setVisibility(View.VISIBLE);

                break;
            case 4://邀请好友
                taskTip.setVisibility(View.GONE);
                //设置图标
                taskIcon.setBackground(context.getResources().getDrawable(R.drawable.task_share));
                taskFrame2.setVisibility(View.VISIBLE);
                //设置奖励图标
                if (resultBean.getShow() == 3||resultBean.getShow()==10) {

                    if (resultBean.getType() == 3) {
                        taskRewardImg.setBackground(context.getResources().getDrawable(R.drawable.home_gold));
                    }else {
                        taskRewardImg.setBackground(context.getResources().getDrawable(R.drawable.home_gold));
                    }

                }

                break;
        }
    }

    /**
     * Dispatches on the clicked view's id. Back and share act only when isFastClick() returns
     * true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_back:
                if (isFastClick()) {
                    finish();
                }
                break;
            case R.id.task_btn_lookProgress:
                context.startActivity(new Intent(context, InvitationActivity.class));
                break;
            case R.id.task_btn_share://点击分享
                //Android 8.0 上不支持分享
                if (isFastClick()) {
                    // The test is equality, so only API level 26 gets this toast. API 27 and later
                    // go on to the share popup.
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
                        showToast("目前该系统暂不支持分享哦！");
                    } else {
                        showSharePop();
                    }
                }


                break;
            // Opens the same popup as the share button, but without the isFastClick or API-level
            // checks.
            case R.id.task_btn_invitation:
                showSharePop();
                break;
            case R.id.task_reward_get://奖励领取
                //当其等于3时显示已领取
                if (resultBean.getTask_status() == 3) {
                    ToastUtil.showShortToast(context, "已领取奖励");

                } else {
                    getReward();
                }
                break;
            case R.id.task_btn_sign://签到按钮
                // Status 3 means already signed, statuses 1 and 2 play the TT reward video, and
                // any other status, such as 0, is told to finish the earlier tasks first.
                if (resultBean.getTask_status() == 3) {
                    ToastUtil.showShortToast(context, "已签到");
                    return;
                } else if (resultBean.getTask_status() == 1 || resultBean.getTask_status() == 2) {
                    showVideo_csj();
                } else {
                    ToastUtil.showShortToast(context, "请完成前面任务，才可以签到!");
                }
                break;
        }
    }

    /**
     * Plays the loaded TT ad only when there is a network connection and an ad has arrived.
     * Otherwise it shows a toast and changes nothing.
     */
    private void showVideo_csj() {
        Log.e(TAG, "showVideo");
        if (CheckNetwork.isNetworkConnected(context)) {

            if (mttRewardVideoAd != null) {
                //step5:在获取到广告后展示
                mttRewardVideoAd.showRewardVideoAd(TaskInfoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Clearing the reference means each loaded ad is shown once. The next ad comes
                // from loadAd, which onResume calls each time the activity resumes.
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(context, "加载广告中，等稍后", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean mHasShowDownloadActive = false;

    /**
     * Requests a TTRewardVideoAd for codeId in the given orientation and, once it arrives,
     * installs the interaction and download listeners that drive sign-in and play counting.
     */
    private void loadAd(String codeId, int orientation) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.USERID + "")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load failures are ignored, so mttRewardVideoAd stays as it was and a tap on sign
            // shows the loading toast while it is null.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                // Each successful load replaces any ad loaded earlier that has not been shown yet.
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
                        Log.e(TAG, "rewardVideoAd close");
                        // Resetting these lets the download and install events of the next ad be
                        // recorded again.
                        isLoadAds = false;
                        isInstall = false;
                        // Only the first close without a skip refreshes the task. A skip sets
                        // isClickClose first, so closing a skipped video does not call initData.
                        if (!isClickClose) {
                            isClickClose = true;
                            //激活任务特殊处理，直接跳过了手动更改进度
                            if (resultBean.getTask_status() == 3) {
                                progress = resultBean.getDemand_num();
                            }
                            initData();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        // Each full view increments both global play counters and saves them
                        // through the shared editor.
                        recordUserPalyVideo(2, "激励广告");
                        // 记录一下播放次数
                        Const.playCount++;
                        Const.cur_playCount++;
                        OtherUtil.savePlayCount(getEditor());
                        Log.e(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + errorCode + " name2:" + errorMsg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                        // Marks the video as skipped so that the following onAdClose does not sign
                        // in.
                        isClickClose = true;
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Idle resets the flag so that the next active download logs its message
                        // once again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // onDownloadActive can fire repeatedly during a download, and the flag
                        // limits the log to the first call.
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
                        // isLoadAds keeps code 3 to one record per ad until onAdClose clears it.
                        if (!isLoadAds) {
                            recordUserPalyVideo(3, "激励广告");
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");

                        // isInstall keeps code 4 to one record per ad until onAdClose clears it.
                        if (!isInstall) {
                            isInstall = true;
                            recordUserPalyVideo(4, "激励广告");
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }
        });
    }

    /**
     * Each call sets new click listeners on the popup's three targets, replacing those from the
     * previous call.
     */
    private void showSharePop() {
        sharePopupWindow.show();
        sharePopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The share is started, the reward step runs and the popup closes right away,
                // without waiting for shareListener to report the outcome.
                if (PackageUtils.isQQClientAvailable(context)) {
                    share(SHARE_MEDIA.QQ);
                    //点击分享后领取奖励
                    getRewardAfterShare();
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });
        sharePopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(context)) {
                    share(SHARE_MEDIA.WEIXIN);
                    //点击分享后领取奖励
                    getRewardAfterShare();
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }

            }
        });
        sharePopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(context)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    //点击分享后领取奖励
                    getRewardAfterShare();
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
    }

    /**
     * Sends the sign-in request with the device code and token, then leaves the reply to
     * taskAnswer. The type field logged here is the share type, not a task type.
     */
    protected void initData() {
        Log.e(TAG + "type", "" + type);
        //看完签到视频后向服务器签到, 显示新的进度
        OkGo.<String>get("https://api.sample-game.example/api/userSignIn")
                .tag(context)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(taskAnswer());
    }

    /**
     * 签到、领奖的回答: 显示消息, 再取任务列表用其中的本任务刷新页面
     */
    private StringCallback taskAnswer() {
        // Shared by initData and getReward. Both request replies are parsed with Gson, so a body
        // that does not match BaseBean or TaskListBean fails inside the callback.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "任务:" + response.body());
                // The message is shown before the list reload, whatever the server returned as
                // status.
                showToast(new Gson().fromJson(response.body(), BaseBean.class).getMessage());
                OkGo.<String>get("https://api.sample-game.example/api/getTaskList")
                        .tag(context)
                        .params("device_code", Const.device)
                        .params("access_token", Const.token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                TaskListBean taskListBean = new Gson().fromJson(response.body(), TaskListBean.class);
                                for (TaskListBean.DataBean dataBean : taskListBean.getData()) {
                                    // Tasks are matched by show, not by id. If several entries
                                    // share the show value, initView runs for each, and the last
                                    // match is kept in resultBean.
                                    if (dataBean.getShow() == resultBean.getShow()) {
                                        resultBean = dataBean;
                                        initView();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络请求失败，请稍后重试");
            }
        };
    }

    int type;
    private String title2;
    private String url;
    private String img;
    private String des;

    /**
     * Uses the fields filled in by getShareDocument: type 1 shares an image built from img, and
     * type 2 shares a web page from url, title2 and des.
     */
    private void share(SHARE_MEDIA platform) {
        // type stays 0 until the share document arrives with status 1, and any type besides 1 or 2
        // leaves this method without sharing.
        if (type == 1) {
            UMImage image = new UMImage(context, "http://downloads.example/" + img);
            image.setThumb(new UMImage(context, R.drawable.icon));
            new ShareAction(TaskInfoActivity.this).withMedia(image).setPlatform(platform).setCallback(shareListener).share();
        } else if (type == 2) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title2);
            web.setThumb(new UMImage(context, R.drawable.icon));
            web.setDescription(des);
            new ShareAction(TaskInfoActivity.this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();

        }

    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(commonDialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult=========================");
            SocializeUtils.safeCloseDialog(commonDialog);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(commonDialog);
            Log.e(TAG, "onError=========================");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(commonDialog);
            Log.e(TAG, "onCancel=========================");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result of the target app's activity to fire shareListener.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "=========================");
    }

    private void getLivenessByShare() {
        OkGo.<String>get("https://api.sample-game.example/api/addUserLivelyToShare")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("channel", Const.UMENG_CHANNEL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "分享获得活跃值:" + response.body());
                    }
                });
    }

    /**
     * Reports liveness for the share and, only for Const.currItem below 3 with a claimed task,
     * sets progress to the demand. The bar does not change until initView runs.
     */
    private void getRewardAfterShare() {
        getLivenessByShare();
        if (Const.currItem < 3) {
            if (resultBean.getTask_status() == 3) {
                progress = resultBean.getDemand_num();
            }
        }
    }

    //向服务器领取本任务的奖励, 领到后任务标为已领取
    private void getReward() {
        // The task is identified to the server by its show value. taskAnswer then refreshes
        // resultBean, so a claimed task shows the claimed button.
        OkGo.<String>get("https://api.sample-game.example/api/getTaskReward")
                .tag(context)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("show", resultBean.getShow())
                .execute(taskAnswer());
    }

    //获取分享文档
    private void getShareDocument() {
        OkGo.<String>get("https://share-api.example/api/shareDoc")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, " 获取分享文档data:" + body);
                        // A body that is not valid JSON for ShareDocBean throws inside the callback,
                        // and a missing data object fails at getData().
                        ShareDocBean shareDoc = new Gson().fromJson(body, ShareDocBean.class);
                        // Any status other than 1 leaves the share fields as they were.
                        if (shareDoc.getStatus() == 1) {
                            type = shareDoc.getData().getType();
                            title2 = shareDoc.getData().getTitle();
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

    private int task_id;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume keeps a fresh ad ready after the previous one was shown and
        // cleared.
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private boolean adLoaded;
    private boolean videoCached;

    /**
     * 广告加载成功，可在此回调后进行广告展示
     */
    @Override
    public void onADLoad() {
        adLoaded = true;
        // The expiry timestamp is logged as a Date. showVideo_gdt compares the same value with
        // SystemClock.elapsedRealtime().
        String msg = "load ad success ! " + "expireTime = " + new Date(rewardVideoAD.getExpireTimestamp());
        Log.e(TAG, msg);

    }

    /**
     * 视频素材缓存成功，可在此回调后进行广告展示
     */
    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");

    }

    /**
     * 激励视频广告页面展示
     */
    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");

    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    /**
     * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
     */
    @Override
    public void onReward() {
        // Clearing isClickClose here lets a later TT ad close call initData again.
        isClickClose = false;
        Log.i(TAG, "onReward");

    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
        // Records the click as code 3 once, until onADClose clears isLoadAds.
        if (!isLoadAds) {
            recordUserPalyVideo(3, "YLH");
            isLoadAds = true;
        }
    }

    /**
     * 激励视频播放完毕
     */
    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");

    }

    /**
     * 激励视频广告被关闭
     */
    @Override
    public void onADClose() {
        // Unlike the TT onAdClose, this path has no isClickClose guard, so every close signs in
        // through initData.
        Log.e(TAG, "rewardVideoAd close");
        isLoadAds = false;
        isInstall = false;
        //激活任务特殊处理，直接跳过了手动更改进度
        if (resultBean.getTask_status() == 3) {
            progress = resultBean.getDemand_num();
        }

        // The sign button is made non-clickable before the refresh starts. Nothing shown here
        // turns it back on.
        taskBtnSign.setClickable(false);
        initData();

        // This call goes to OtherUtil's static method with three arguments, not to the
        // two-argument method in this class.
        OtherUtil.recordUserPalyVideo(2, 1, "YLH");
        Const.cur_playCount++;
    }

    /**
     * 广告流程出错
     */
    @Override
    public void onError(AdError adError) {
        // The SDK's error code and message are shown to the user in a long toast as well as
        // logged.
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        Log.e(TAG, msg);
    }

    /**
     * 广告加载
     */
    public void loadAD() {
        rewardVideoAD.loadAD();
    }

    /**
     * 展示激励视频广告
     */
    private void showVideo_gdt() {
        // loadAD starts a new request, but adLoaded still reflects an earlier onADLoad, so the
        // show decision rests on the previous load.
        loadAD();
        if (adLoaded) {
            if (!rewardVideoAD.hasShown()) {
                //检查广告是否过期 过期后展示会得到一个错误，错误信息为：App outdated! expire date: X, now: X
                long delta = 1000;//给广告过期时间加个buffer,单位ms
                //广告展示检查1s,过期时间预留1s
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVideoAD.showAD();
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


    private boolean isInstall;
    //渠道广告统计
    private void recordUserPalyVideo(int type, String channel) {
    }

    private boolean isLoadAds;


}
