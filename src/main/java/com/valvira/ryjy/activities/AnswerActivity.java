/*
 * Runs a five-grade quiz screen: it requests a grade's three questions from the server, shows them
 * one at a time with three or four choices, and runs a 20-second countdown on a background thread
 * that posts ticks to a main-thread handler. Each correct answer advances question_order; after
 * the third one the grade's reward popup appears, or the final pass popup on grade 5. A wrong
 * answer or a timeout offers revival when proceed_num and allow_proceed are both positive, and
 * otherwise an invite-and-share popup. Continuing or reviving may first require an ad from the
 * network chosen by Const.nextPlay. The ad callbacks then use the shared flags isGoOn, isRelive
 * and isClickClose to request the next grade, call the revive endpoint, or reopen the popup.
 */
package com.valvira.ryjy.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.deserialize.AllResult;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.models.GameAnswerBean;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.AnswerCorrectPopupWindow;
import com.valvira.ryjy.view.AnswerErrorPopupWindow;
import com.valvira.ryjy.view.AnswerInviteFriendsPopupWindow;
import com.valvira.ryjy.view.AnswerPassPopupWindow;
import com.valvira.ryjy.view.BabushkaText;
import com.valvira.ryjy.view.DislikeDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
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
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is itself the RewardVideoADListener, so the callbacks of the rewardVideoAD created
 * in onCreate arrive on the methods near the end of this class.
 */
public class AnswerActivity extends AppCompatActivity implements RewardVideoADListener{

    private static final String TAG = "AnswerActivity";
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title_answer)
    RelativeLayout titleAnswer;
    @BindView(R.id.answer_left_gate)
    ImageView answerLeftGate;
    @BindView(R.id.answer_left_gate_copy)
    TextView answerLeftGateCopy;
    @BindView(R.id.answer_rule)
    TextView answerRule;
    @BindView(R.id.answer_count_down)
    TextView answerCountDown;
    @BindView(R.id.revive_count)
    TextView reviveCount;
    @BindView(R.id.question_order)
    TextView questionOrder;
    @BindView(R.id.question_content)
    TextView questionContent;
    /**
     * Each choice A to D has four views: an error mark, a text view, an ok mark and a clickable
     * container row. onClick dispatches on the container ids, and showCorrectAnswer receives the
     * matching group.
     */
    @BindView(R.id.answer_a_error)
    ImageView answerAError;
    @BindView(R.id.answer_a)
    TextView answerA;
    @BindView(R.id.answer_a_o_k)
    ImageView answerAOk;
    @BindView(R.id.answer_a_l)
    RelativeLayout answerAL;
    @BindView(R.id.answer_b_error)
    ImageView answerBError;
    @BindView(R.id.answer_b)
    TextView answerB;
    @BindView(R.id.answer_b_o_k)
    ImageView answerBOk;
    @BindView(R.id.answer_b_l)
    RelativeLayout answerBL;
    @BindView(R.id.answer_c_error)
    ImageView answerCError;
    @BindView(R.id.answer_c)
    TextView answerC;
    @BindView(R.id.answer_c_o_k)
    ImageView answerCOk;
    @BindView(R.id.answer_c_l)
    RelativeLayout answerCL;
    @BindView(R.id.answer_d_error)
    ImageView answerDError;
    @BindView(R.id.answer_d)
    TextView answerD;
    @BindView(R.id.answer_d_o_k)
    ImageView answerDOk;
    @BindView(R.id.answer_d_l)
    RelativeLayout answerDL;
    @BindView(R.id.answer_explain)
    TextView answerExplain;
    @BindView(R.id.answer_ok)
    TextView answerOk;
    /**
     * The Application instance; onResume calls setShowBoxRequest(true) on it each time the screen
     * comes back.
     */
    private App app;
    /**
     * A progress dialog that shareListener opens when a share starts and closes on result, error
     * or cancel.
     */
    private ProgressDialog dialog;
    /**
     * A single non-cancelable builder reused for the exit confirmation; each show() builds a fresh
     * dialog from it.
     */
    private AlertDialog.Builder alertDialog;

    /**
     * The current level, from 1 to 5. It is sent with every question and reward request and
     * incremented only when the player continues after passing a grade.
     */
    private int grade;
    /**
     * The 1-based position of the current question within the grade. showCorrectAnswer increments
     * it on each right answer, so reaching 4 means all three questions were answered; the continue
     * and revive paths set it back to 1.
     */
    private int question_order = 1;
    private int cate = 0;
    /**
     * A token returned by the replyProblem response. It is echoed back when requesting the next
     * grade, reviving and claiming rewards, and is an empty string on the very first request.
     */
    private String symbol_question;
    private Context context;
    /**
     * Guards the single application of an ad reward. It is set false when the player taps a popup
     * button, and set true just before a reward ad is shown. Reward callbacks (onRewardVerify,
     * onReward) clear it again, and the first close that finds it false applies the pending action
     * and sets it true, so repeated callbacks cannot apply the action twice.
     */
    private boolean isClickClose;
    private boolean isFirst = true;

    /**
     * Slide-in animations loaded once in onCreate and replayed on the choice rows for every new
     * question.
     */
    private Animation animation_left;
    private Animation animation_right;

    /**
     * The questions of the current grade as returned by the server; indexes 0 to 2 are displayed
     * in turn.
     */
    private List<GameAnswerBean.DataBean.QuestionBean> questionBeanList;
    /**
     * The remaining revival count shown in reviveCount. Revival is offered only while both this
     * and allow_proceed are greater than zero.
     */
    private int proceed_num;
    private int allow_proceed;
    /**
     * Reward rows indexed by grade minus one. showContinuePop and showPassPop read up to index 4,
     * so the server list needs five entries for grade 5.
     */
    private List<GameAnswerBean.DataBean.RewardBean> rewardBeanList;
    private GameAnswerBean.DataBean.QuestionBean questionBean;
    private List<GameAnswerBean.DataBean.QuestionBean.AnswerListBean> answerListBeanList;
    /**
     * The choice beans of the question on screen. They stay null until the first questions arrive,
     * and showCorrectAnswer ignores clicks on a null bean.
     */
    private GameAnswerBean.DataBean.QuestionBean.AnswerListBean answer_A;
    private GameAnswerBean.DataBean.QuestionBean.AnswerListBean answer_B;
    private GameAnswerBean.DataBean.QuestionBean.AnswerListBean answer_C;
    private GameAnswerBean.DataBean.QuestionBean.AnswerListBean answer_D;
    /**
     * The countdown thread; a new one is started for every successful question response.
     */
    private Thread thread;
    private AnswerErrorPopupWindow answerErrorPopupWindow;
    private AnswerInviteFriendsPopupWindow answerInviteFriendsPopupWindow;
    private AnswerCorrectPopupWindow answerCorrectPopupWindow;
    private AnswerPassPopupWindow answerPassPopupWindow;
    /**
     * Pending-action flags set when the player taps continue or revive. They are consumed by
     * whichever ad-close handler or direct path performs the action, and showPopAgain reads them
     * to decide which popup to reopen.
     */
    private boolean isGoOn;
    private boolean isRelive;
    /**
     * Share content filled by getShareDocument. Type 1 shares an image and type 2 a web page;
     * while the document has not loaded, type stays 0 and share() does nothing.
     */
    private int type;
    private String title;
    private String des;
    private String img;
    private String url;
    private int task_id;
    /**
     * Set by ad download, install and click callbacks, and cleared on every ad close.
     */
    private boolean isInstall;
    private boolean isLoadAds;
    /**
     * Created in onCreate from the application context; it loads the banner, the rewarded video
     * and the full-screen video.
     */
    private TTAdNative mTTAdNative;
    /**
     * The container that hosts the rendered banner view; loadExpressAd and the error and dislike
     * paths empty it.
     */
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;//banner广告
    /**
     * Becomes true on the first onDownloadActive so the download-progress message is logged once.
     * The reward ad's onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    private TTFullScreenVideoAd mttFullVideoAd;//全屏视频广告
    private TTRewardVideoAd mttRewardVideoAd;//激励视频广告
    /**
     * The time the banner render started, used only to log how long rendering took.
     */
    private long startTime = 0L;
    /**
     * A millisecond timestamp taken when the full-screen ad appears. Close and skip handlers
     * compare the time elapsed since then against 15000 ms.
     */
    Long oldFullTime;

    /**
     * The "myTime" preferences. The editor stays open for the activity's lifetime and is passed to
     * OtherUtil.savePlayCount after each completed video.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * The rewarded video ad, created in onCreate with this activity as listener; showVideo_gdt
     * calls loadAD on it again before each show.
     */
    RewardVideoAD rewardVideoAD;
    /**
     * Set by onADLoad and onVideoCached. adLoaded decides whether showVideo_gdt may show the ad.
     */
    private boolean adLoaded;
    private boolean videoCached;

    /**
     * Builds the screen, the preferences, animations, dialogs, popups and ad loaders. It then
     * fetches the share document and the grade-1 questions, and starts loading the rewarded video.
     * Both network requests are asynchronous, so question data and share fields arrive later
     * through their callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_answer);
        // Binding must follow setContentView so every @BindView id resolves to an inflated view.
        ButterKnife.bind(this);
        context = this;
        sp = getSharedPreferences("myTime", Context.MODE_PRIVATE);
        editor = sp.edit();
        animation_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.answer_enter_from_left);
        animation_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.answer_enter_from_right);
        dialog = new ProgressDialog(this);
        alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        // Uses the application context so the ad loader does not hold the activity itself.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        this.app = (App) getApplication();
        isClickClose = false;
        isFirst = true;
        grade = 1;
        // The share document is fetched early so title, image and url are ready by the time a
        // wrong answer opens the invite popup.
        getShareDocument();
        mExpressContainer = this.findViewById(R.id.banner_container);
        // 让左上角的返回控件获取焦点
        answerLeftGateCopy.requestFocus();
        answerErrorPopupWindow = new AnswerErrorPopupWindow(this);
        answerInviteFriendsPopupWindow = new AnswerInviteFriendsPopupWindow(this);
        answerCorrectPopupWindow = new AnswerCorrectPopupWindow(this);
        // The first request uses grade 1, an empty symbol and revive 0. The countdown does not
        // start until the response arrives.
        startAnswerTheQuestion(grade, cate, "", 0);
        adLoaded = false;
        videoCached = false;
        isClickClose = false;
        // The rewarded video is loaded here once; the outcome arrives through onADLoad or onError,
        // which set or leave adLoaded.
        rewardVideoAD = new RewardVideoAD(this, Const.GDT_REWARD_VIDEO, this);
        rewardVideoAD.loadAD();
    }
    //加载banner
    private void loadExpressAd(String codeId){
        // Any previous banner is removed first, so each onResume starts with an empty container.
        // The new view is added only after a successful render in bindAdListener.
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
        // The display width in pixels becomes the express view width; the height is passed as 0.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied, so no stale banner remains visible.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early and keeps whatever banner was already
                // shown.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The previous express ad is destroyed before the field is replaced, so only one
                // banner ad is held at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                //设置slide时间间隔
                mTTAd.setSlideIntervalTime(10000);
                // Listeners are attached before render() so the render success or failure
                // callbacks cannot be missed.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                //调用render开始渲染广告
                mTTAd.render();
            }
        });
    }

    /**
     * Puts the banner into the container once it renders and logs the render time in either case.
     * The bindDislike call passes false, so no custom dislike dialog is attached. A download
     * listener is added only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds from the render() call to the failure.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                // The rendered view replaces anything already in the container, so at most one
                // banner shows.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告绑定下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // This listener only flips mHasShowDownloadActive; the other download stages take no
        // action.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢处理，仅在自定义样式时生效
     * @param ad 模板广告
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad,boolean customStyle) {
        // Only the custom-style path builds a dialog, and it needs at least one filter word; with
        // none it returns without attaching anything.
        if (customStyle) {
            //使用自定制样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            // Picking any reason in the dialog empties the banner container.
            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (mExpressContainer != null) {
                        mExpressContainer.removeAllViews();
                    }
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Both the banner and the rewarded video are reloaded on every resume. Returning from an
        // ad or share screen therefore brings fresh ads, and this replaces the reward ad that
        // showVideo_csj clears after showing it.
        super.onResume();
        loadExpressAd("YOUR_BANNER_CODE_ID");
        // The loaded ad lands in mttRewardVideoAd, and showVideo_csj checks it for null before
        // showing.
        loadAd(Const.LOAD_VIDEO,TTAdConstant.VERTICAL);
        app.setShowBoxRequest(true);
    }
    //加载激励视频广告
    private void loadAd(String codeId, int orientation) {
        // Requests a portrait 1080x1920 rewarded video tagged with the user id. On success it
        // stores the ad and attaches interaction and download listeners. A load error is ignored,
        // so mttRewardVideoAd keeps its previous value, possibly null.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080,1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(String.valueOf(Const.USERID))//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation)//设置横竖屏
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //加载成功
                Log.e(TAG, "rewardVideoAd loaded");
                // The stored ad is shown once by showVideo_csj, which then clears it.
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

                    // Reward handling on close works like this. showVideo_csj sets isClickClose
                    // true before showing, and onRewardVerify sets it to the opposite of the
                    // verify result. For example, after tapping continue on grade 2 and watching a
                    // verified ad, the flag is false at close, so grade 3 is requested. An
                    // unverified or skipped ad leaves the flag true and reopens the previous popup
                    // instead.
                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd close");
                        isLoadAds = false;
                        isInstall = false;
                        if (!isClickClose) {
                            isClickClose = true;
                            // The continue path moves to the next grade and restarts at its first
                            // question.
                            if (isGoOn) {
                                isGoOn = false;
                                grade++;
                                question_order = 1;
                                startAnswerTheQuestion(grade, cate, symbol_question, 0);
                            }
                            // relive() is asynchronous, so question_order is already 1 before the
                            // revive response arrives and reloads the same grade.
                            if (isRelive) {
                                isRelive = false;
                                relive(symbol_question);
                                question_order = 1;
                            }
                        } else {  //跳过或未通过奖励校验
                            showPopAgain();
                        }
                    }

                    @Override
                    //视频播放完成回调
                    public void onVideoComplete() {
                        // Each completed video counts toward the total and session play counters,
                        // which are persisted through the shared editor. cur_playCount's parity is
                        // what play1V1AD uses to alternate channels.
                        Log.e(TAG, "rewardVideoAd complete");
                        //记录用户次数
                        OtherUtil.recordUserPalyVideo(2,1,"CSJ");
                        Const.playCount++;
                        Const.cur_playCount++;
                        OtherUtil.savePlayCount(editor);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode + " name2:" + errorMsg);
                        // A verified reward clears the flag so the following onAdClose applies the
                        // pending action; a failed verification keeps it true.
                        isClickClose = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting here lets the "downloading" message be logged again on a later
                        // download.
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
                        // Set only once per ad; onAdClose clears it again.
                        if(!isLoadAds){
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                        if(!isInstall){
                            isInstall = true;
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
    //全屏视频
    private void loadFullScreenAd(String codeId, final int orientation) {
        // 创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080,1920)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)//设置横竖屏
                .build();
        //请求广告，缓存完成后展示
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // The full-screen ad is shown as soon as it is cached, through onFullScreenVideoCached
            // and showFullAds. It has no verify callback, so the reward depends on watch time: a
            // close or skip more than 15000 ms after onAdShow applies the pending action. Any load
            // error reopens the popup so the player can retry or quit.
            @Override
            public void onError(int code, String message) {
                showPopAgain();
            }
            //视频广告加载成功
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Only the newest loaded ad is kept; showFullAds clears the field after showing
                // it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                    //关闭广告
                    @Override
                    public void onAdClose() {
                        // The time check runs against oldFullTime, which onAdShow set. For
                        // example, shown at t and closed at t+16000 gives 16000 > 15000, so the
                        // action applies; closed at t+10000 shows the toast and reopens the popup.
                        isLoadAds = false;
                        isInstall = false;
                        if ((int) (System.currentTimeMillis() - oldFullTime) > 15000) {
                            // If both the skip and the close pass the 15-second check, only the
                            // first one applies the action, because this sets isClickClose true.
                            if (!isClickClose) {
                                isClickClose = true;
                                if (isGoOn) {
                                    isGoOn = false;
                                    grade++;
                                    question_order = 1;
                                    startAnswerTheQuestion(grade, cate, symbol_question, 0);
                                }
                                if (isRelive) {
                                    isRelive = false;
                                    relive(symbol_question);
                                    question_order = 1;
                                }
                            }
                        }else{
                            ToastUtil.showShortToastCenter(context,"未观看完整视频无法获得奖励");
                            showPopAgain();
                        }

                    }
                    //播放完毕
                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "全屏广告完成");
                    }
                    //跳过
                    @Override
                    public void onSkippedVideo() {
                        // A skip after more than 15 seconds records the play and applies the
                        // action. A skip before that finishes the whole activity, whereas an early
                        // close only reopens the popup.
                        if ((int) (System.currentTimeMillis() - oldFullTime) > 15000) {
                            //记录用户次数
                            OtherUtil.recordUserPalyVideo(1,1,"CSJ");
                            if (!isClickClose) {
                                isClickClose = true;
                                if (isGoOn) {
                                    isGoOn = false;
                                    grade++;
                                    question_order = 1;
                                    startAnswerTheQuestion(grade, cate, symbol_question, 0);
                                }
                                if (isRelive) {
                                    isRelive = false;
                                    relive(symbol_question);
                                    question_order = 1;
                                }
                            }
                        }else{
                            finish();
                        }
                        Log.e(TAG, "跳过全屏广告");
                    }
                });
            }
            // Showing is triggered by caching, not by the load callback, so the video does not
            // start until it is playable.
            @Override
            public void onFullScreenVideoCached() {
                //视频缓存成功，展示广告
                showFullAds();
            }
        });
    }
    //播放视频
    private void showFullAds() {
        //展示广告
        if (mttFullVideoAd != null) {
            // The ad object is cleared right after showing so the same ad cannot be shown twice;
            // the else path only informs the player.
            mttFullVideoAd.showFullScreenVideoAd(this);
            mttFullVideoAd = null;
        }else{
            Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets the share SDK finish its flow. After that the activity
        // finishes, so returning from any started activity ends the quiz.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        finish();
    }

    // 更换题目后，清空原先的题目和答案
    private void clearQuestionAndAnswer() {
        questionContent.setText("");
        answerA.setText("");
        answerB.setText("");
        answerC.setText("");
        answerD.setText("");
    }

    // 隐藏对/错标记,还原对/错背景
    private void hideAllFlag() {
        // Resets every mark and row background. It uses a plain colour, which also replaces the
        // error drawable set by showCorrectAnswer.
        answerAError.setVisibility(View.GONE);
        answerAOk.setVisibility(View.GONE);
        answerAL.setBackgroundColor(getResources().getColor(R.color.white_f5));

        answerBError.setVisibility(View.GONE);
        answerBOk.setVisibility(View.GONE);
        answerBL.setBackgroundColor(getResources().getColor(R.color.white_f5));

        answerCError.setVisibility(View.GONE);
        answerCOk.setVisibility(View.GONE);
        answerCL.setBackgroundColor(getResources().getColor(R.color.white_f5));

        answerDError.setVisibility(View.GONE);
        answerDOk.setVisibility(View.GONE);
        answerDL.setBackgroundColor(getResources().getColor(R.color.white_f5));
    }

    // 启用或禁用所有选项，防止弹出弹窗后单击其他选项。
    private void isEnableAllChoice(boolean isEnable) {
        if (isEnable) {
            answerAL.setEnabled(true);
            answerBL.setEnabled(true);
            answerCL.setEnabled(true);
            answerDL.setEnabled(true);
        } else {
            answerAL.setEnabled(false);
            answerBL.setEnabled(false);
            answerCL.setEnabled(false);
            answerDL.setEnabled(false);
        }
    }

    public void onClick(View view) {
        // Each choice row hands its bean and its three views to showCorrectAnswer, and focus then
        // returns to the back control.
        switch (view.getId()) {
            case R.id.answer_a_l:
                showCorrectAnswer(answer_A,answerAL,answerAError,answerAOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_b_l:
                showCorrectAnswer(answer_B,answerBL,answerBError,answerBOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_c_l:
                showCorrectAnswer(answer_C,answerCL,answerCError,answerCOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_d_l:
                showCorrectAnswer(answer_D,answerDL,answerDError,answerDOk);
                answerLeftGateCopy.requestFocus();
                break;
            // The countdown flag is true only while a question is being timed. Before the first
            // response arrives, or once a popup has stopped the timer, back exits without asking.
            case R.id.answer_left_gate_copy:
                // 答题中点击关闭
                if (answerQuestionDownTime != null && answerQuestionDownTime.isFlag()) {
                    alertDialog.setTitle("温馨提示：");
                    alertDialog.setMessage("您正在答题，确定退出？");
                    alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // The negative button only closes the dialog, leaving the running countdown
                    // untouched.
                    alertDialog.show();
                }else{
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A correct value of 0 means a wrong choice: choices are disabled, the timer stops, the row is
     * marked, and the revive or invite popup opens. Otherwise the timer resets to 20 and the next
     * question shows. When question_order becomes 4, the grade is finished and the continue popup
     * (grades 1 to 4) or the pass popup (grade 5) follows. A null bean is ignored.
     */
    private void showCorrectAnswer(GameAnswerBean.DataBean.QuestionBean.AnswerListBean answer, RelativeLayout answerLayout, ImageView answerError ,ImageView answerOk) {
        //判断答案的对错
            if (answer != null) {
                if (answer.getCorrect() == 0) {
                    isEnableAllChoice(false);
                    // Stopping only ends the loop at its next check, so the thread may still post
                    // the tick it is sleeping on.
                    answerQuestionDownTime.setFlag(false);
                    answerLayout.setBackground(getResources().getDrawable(R.drawable.answer_error_bk));
                    answerError.setVisibility(View.VISIBLE);
                    // 试错次数大于0时可选择复活，这时弹出复活提示。=0时无法复活；直接弹出邀请好友框。
                    if (proceed_num > 0 && allow_proceed > 0) {
                        // Both counters must be positive. For example, proceed_num 2 with
                        // allow_proceed 0 still leads to the invite popup.
                        showAnswerErrorPop();
                    } else {
                        showInviteFriendsPop();
                    }
                }else {
                    // The counter is incremented before showNextQuestion, so a right answer to
                    // question 1 makes it 2 and shows list index 1.
                    question_order++;
                    answerQuestionDownTime.setTime(20);  // 每答对一道重置时间
                    // On the third right answer question_order becomes 4. showNextQuestion has no
                    // branch for 4, so the third question stays on screen behind the popup.
                    showNextQuestion();
                    if (question_order == 4) {
                        answerQuestionDownTime.setFlag(false);
                        if (grade != 5) {
                            isEnableAllChoice(true);
                            showCurrentReward();
                            // Reset before the popup so whichever continue path runs starts the
                            // next grade at question 1.
                            question_order = 1;
                            showContinuePop();
                        }else{
                            showPassPop();
                        }
                    }


                }

            }

    }

    /**
     * Builds a new pass popup each time and shows grade 5's silver and gold counts from index 4.
     * The claim button starts the reward request and finishes the activity at once, without
     * waiting for the response.
     */
    private void showPassPop() {
        answerPassPopupWindow = new AnswerPassPopupWindow(this);
        answerPassPopupWindow.show();
        // Level_2 is displayed as the silver count and level_3 as the gold count; grade 5 shows no
        // copper.
        int silver_box5 = rewardBeanList.get(4).getLevel_2();
        int gold_box5 = rewardBeanList.get(4).getLevel_3();
        // The styled text is cleared before pieces are added, so reopening never duplicates
        // counts.
        answerPassPopupWindow.answer_pass_reward.reset();
        answerPassPopupWindow.answer_pass_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                .textColor(getResources().getColor(R.color.white_ee))
                .build());
        answerPassPopupWindow.answer_pass_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box5)
                .textColor(Color.parseColor("#ff6f44"))
                .style(Typeface.BOLD)
                .build());
        answerPassPopupWindow.answer_pass_reward.addPiece(new BabushkaText.Piece.Builder("金宝箱:")
                .textColor(getResources().getColor(R.color.white_ee))
                .build());
        answerPassPopupWindow.answer_pass_reward.addPiece(new BabushkaText.Piece.Builder("x" + gold_box5)
                .textColor(Color.parseColor("#ff6f44"))
                .style(Typeface.BOLD)
                .build());
        answerPassPopupWindow.answer_pass_reward.display();
        // 点击领取按钮
        answerPassPopupWindow.answer_pass_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用领取礼包接口。
                getRewardAfterPass();
                finish();
            }
        });
    }

    /**
     * Replays the slide-in on all four rows and shows question index question_order minus one. The
     * heading is built from the grade as a Chinese numeral plus the position; a grade outside 1 to
     * 5 leaves the heading unchanged.
     */
    private void showNextQuestion() {
        // 答对当前题，显示动画
        answerAL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerAL.startAnimation(animation_left);
        answerAL.postInvalidate();
        answerBL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerBL.startAnimation(animation_right);
        answerBL.postInvalidate();
        answerCL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerDL.startAnimation(animation_right);
        answerCL.startAnimation(animation_left);
        answerCL.postInvalidate();
        answerDL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerDL.postInvalidate();

        // 答对恢复正常状态，可以进行点击
        isEnableAllChoice(true);
        // The heading arguments are the numeral and the position; for example, grade 2 at position
        // 3 passes the numeral for two and 3.
        if (question_order == 1) {
            clearQuestionAndAnswer();
            // This runs after the drawable backgrounds set above, so the rows end with the plain
            // colour applied by hideAllFlag.
            hideAllFlag();
            showQuestionAndChoice(0);
            if (grade == 1) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "一", 1));
            } else if (grade == 2) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "二", 1));
            } else if (grade == 3) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "三", 1));
            } else if (grade == 4) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "四", 1));
            } else if (grade == 5) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "五", 1));
            }


        } else if (question_order == 2) {
            clearQuestionAndAnswer();
            hideAllFlag();
            showQuestionAndChoice(1);
            if (grade == 1) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "一", 2));
            } else if (grade == 2) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "二", 2));
            } else if (grade == 3) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "三", 2));
            } else if (grade == 4) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "四", 2));
            } else if (grade == 5) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "五", 2));
            }

        } else if (question_order == 3) {
            clearQuestionAndAnswer();
            hideAllFlag();
            // Cleared when the last question of a grade appears, so a reward earned later in this
            // grade can be applied.
            isClickClose = false;
            showQuestionAndChoice(2);
            if (grade == 1) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "一", 3));
            } else if (grade == 2) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "二", 3));
            } else if (grade == 3) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "三", 3));
            } else if (grade == 4) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "四", 3));
            } else if (grade == 5) {
                questionOrder.setText(getResources().getString(R.string.answer_gate, "五", 3));
            }

        }

    }

    // 显示当前关卡获得的奖励。
    private void showCurrentReward() {
        // Every grade from 1 to 5 just reveals answerOk; no branch shows grade-specific content.
        if (grade == 1) {
            answerOk.setVisibility(View.VISIBLE);

        } else if (grade == 2) {
            answerOk.setVisibility(View.VISIBLE);

        } else if (grade == 3) {
            answerOk.setVisibility(View.VISIBLE);

        } else if (grade == 4) {
            answerOk.setVisibility(View.VISIBLE);

        } else if (grade == 5) {
            answerOk.setVisibility(View.VISIBLE);

        }
    }

    private void showAnswerErrorPop() {
        // The timer is stopped before the popup so no timeout popup stacks on top of it.
        answerQuestionDownTime.setFlag(false);
        // Reset here so the reward callbacks of a later ad can clear and then apply the revive.
        isClickClose = false;
        answerErrorPopupWindow.show();
        // answer_pop的内容赋值
        answerErrorPopupWindow.answer_pop_tip.setText("回答错误");
        // 点击“退出答题”，弹窗消失，关闭答题页面。
        answerErrorPopupWindow.quit_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerErrorPopupWindow.dismiss();
                finish();
            }
        });
        // 点击“继续答题” 弹窗消失，播放广告后复活或直接复活。
        answerErrorPopupWindow.go_on_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before any ad shows, so the close handlers and showPopAgain know a revive is
                // pending.
                isRelive = true;
                isClickClose = false;
                answerErrorPopupWindow.dismiss();
                // With ads enabled, the revive happens later in an ad callback; otherwise it is
                // performed right here.
                if (Const.isPlay) {
                    showVoidoOrFull();
                } else {
                    if (isRelive) {
                        isRelive = false;
                        relive(symbol_question);
                        // Set right after the asynchronous relive call returns, before the server
                        // answers.
                        question_order = 1;
                    }
                }
                Log.e(TAG, "复活:symbol_question:" + symbol_question + "   grade:" + grade);
            }
        });

    }


    // 弹出 闯关成功 窗口
    private void showContinuePop() {
        // The reward row is grade minus one in rewardBeanList. Grades 1 and 2 show copper and
        // silver (level_1 and level_2), grades 3 and 4 add gold (level_3), and grade 5 shows
        // silver and gold only.
        answerQuestionDownTime.setFlag(false);
        // The timer is stopped before the popup so the grade's last question cannot time out
        // behind it.
        answerCorrectPopupWindow.show();
        // answer_pop的内容赋值
        if (grade == 1) {
            answerCorrectPopupWindow.answer_pop_tip.setText(getResources().getString(R.string.pass_grade, "一"));
            int copper_box1 = rewardBeanList.get(0).getLevel_1();
            int silver_box1 = rewardBeanList.get(0).getLevel_2();
            answerCorrectPopupWindow.answer_get_reward.reset();
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("铜宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + copper_box1)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box1)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());

            answerCorrectPopupWindow.answer_get_reward.display();
        } else if (grade == 2) {
            answerCorrectPopupWindow.answer_pop_tip.setText(getResources().getString(R.string.pass_grade, "二"));
            int copper_box2 = rewardBeanList.get(1).getLevel_1();
            int silver_box2 = rewardBeanList.get(1).getLevel_2();
            answerCorrectPopupWindow.answer_get_reward.reset();
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("铜宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + copper_box2)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box2)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.display();
        } else if (grade == 3) {
            answerCorrectPopupWindow.answer_pop_tip.setText(getResources().getString(R.string.pass_grade, "三"));
            int copper_box3 = rewardBeanList.get(2).getLevel_1();
            int silver_box3 = rewardBeanList.get(2).getLevel_2();
            int gold_box3 = rewardBeanList.get(2).getLevel_3();
            answerCorrectPopupWindow.answer_get_reward.reset();
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("铜宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + copper_box3)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box3)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("金宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + gold_box3)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.display();
        } else if (grade == 4) {
            answerCorrectPopupWindow.answer_pop_tip.setText(getResources().getString(R.string.pass_grade, "四"));
            int copper_box4 = rewardBeanList.get(3).getLevel_1();
            int silver_box4 = rewardBeanList.get(3).getLevel_2();
            int gold_box4 = rewardBeanList.get(3).getLevel_3();
            answerCorrectPopupWindow.answer_get_reward.reset();
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("铜宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + copper_box4)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box4)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("金宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + gold_box4)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.display();
        } else if (grade == 5) {
            answerCorrectPopupWindow.answer_pop_tip.setText(getResources().getString(R.string.pass_grade, "五"));
            int silver_box5 = rewardBeanList.get(4).getLevel_2();
            int gold_box5 = rewardBeanList.get(4).getLevel_3();
            answerCorrectPopupWindow.answer_get_reward.reset();
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("银宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + silver_box5)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("金宝箱:")
                    .textColor(getResources().getColor(R.color.white_ee))
                    .build());
            answerCorrectPopupWindow.answer_get_reward.addPiece(new BabushkaText.Piece.Builder("x" + gold_box5)
                    .textColor(Color.parseColor("#ff6f44"))
                    .style(Typeface.BOLD)
                    .build());
            answerCorrectPopupWindow.answer_get_reward.display();
        }
        // 点击“退出答题” 弹窗消失，领取奖励并关闭页面
        answerCorrectPopupWindow.quit_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quitting after a passed grade still claims that grade's reward before closing.
                answerCorrectPopupWindow.dismiss();
                // 调用领取礼包接口。
                getRewardAfterPass();
                finish();
            }
        });
        // 点击“继续闯关”后播放广告或直接请求下一关题目，并清空当前题目。
        answerCorrectPopupWindow.go_on_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad so that its close handler or showPopAgain knows a grade
                // advance is pending.
                isGoOn = true;
                isClickClose = false;
                answerCorrectPopupWindow.dismiss();
                // Without ads the next grade is requested immediately; with ads, one of the close
                // callbacks requests it.
                if (Const.isPlay) {
                    showVoidoOrFull();
                } else {
                    if (isGoOn) {
                        isGoOn = false;
                        grade++;
                        question_order = 1;
                        startAnswerTheQuestion(grade, cate, symbol_question, 0);
                    }
                }

                // The question area is cleared at once, even while an ad plays; the next grade's
                // response fills it again.
                clearQuestionAndAnswer();
                hideAllFlag();
                Log.e(TAG, "继续闯关:symbol_question:" + symbol_question);
            }
        });
    }

    /**
     * Shows the out-of-revivals popup. Invite reveals the share buttons, except on API level 26
     * where only a toast appears. clickShare binds the share buttons on each call.
     */
    private void showInviteFriendsPop() {
        answerInviteFriendsPopupWindow.show();

        // answer_pop的内容赋值
        answerInviteFriendsPopupWindow.answer_pop_tip.setText("回答错误");

        // 点击“退出答题” 弹窗页面消失，关闭答题页面。
        answerInviteFriendsPopupWindow.quit_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerInviteFriendsPopupWindow.dismiss();
                finish();
            }
        });

        // 点击“邀请好友”显示分享选项
        answerInviteFriendsPopupWindow.answer_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is for exact equality, so only API 26 is excluded; 27 and later share
                // normally.
                if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    showToast("目前该系统暂不支持分享哦！");
                } else {
                    // 分享相关选项显示
                    answerInviteFriendsPopupWindow.answer_share.setVisibility(View.VISIBLE);
                }
            }
        });
        clickShare();
    }

    /**
     * Walks every installed package and returns true on the first one named with QQ's package
     * name. A null list, or no match, returns false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clickShare() {

        // QQ sharing leaves the activity open, and onActivityResult finishes it later. The WeChat
        // options finish right after starting the share.
        answerInviteFriendsPopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQClientAvailable(getApplicationContext())) {
                    share(SHARE_MEDIA.QQ);
                    answerInviteFriendsPopupWindow.dismiss();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });

        answerInviteFriendsPopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(getApplicationContext())) {
                    share(SHARE_MEDIA.WEIXIN);
                    answerInviteFriendsPopupWindow.dismiss();
                    // finish() runs right after share() starts, without waiting for
                    // shareListener's result.
                    finish();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });

        answerInviteFriendsPopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(getApplicationContext())) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    answerInviteFriendsPopupWindow.dismiss();
                    finish();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 1 shares an image built from the server's img path with the app icon as thumbnail, and
     * type 2 shares a web link with title, description and icon. Any other type, including 0
     * before the share document loads, shares nothing.
     */
    private void share(SHARE_MEDIA platform) {
        if (type == 1) {
            UMImage image = new UMImage(this, "http://down.quizapp.example/" + img);
            UMImage thumb = new UMImage(this, R.drawable.icon);
            image.setThumb(thumb);
            new ShareAction(this).withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener).share();
        } else if (type == 2) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(new UMImage(this, R.drawable.icon));
            web.setDescription(des);
            new ShareAction(AnswerActivity.this).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * Ties the progress dialog to the share lifecycle. The safe helpers are used because the
     * dialog may already be closed or the activity gone.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };


    /**
     * A countdown runnable whose fields are volatile because the main thread writes them while the
     * countdown thread reads them. setFlag(true) must come before the thread starts, or run exits
     * at once.
     */
    private class AnswerQuestionDownTime implements Runnable {
        private volatile boolean flag;
        private volatile int time;

        public AnswerQuestionDownTime(int time) {
            this.time = time;
        }

        public void run() {
            // Decrements before sleeping, so a start of 20 posts 19 after about one second and
            // posts 0 about 20 seconds in, which ends the loop.
            while (flag && time > 0) {
                time--;
                try {
                    Log.e(TAG, Thread.currentThread().getName() + ":" + time);
                    Thread.sleep(1000);
                    Message message = Message.obtain();
                    // The what value 4 is the only case the handler acts on.
                    message.what = 4;
                    message.arg1 = time;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    // An interrupt only logs the stack trace; the loop continues while the flag is
                    // set and time is positive.
                    e.printStackTrace();
                }
            }
        }

        public int getTime() {
            return time;
        }

        /**
         * Used to restart a running countdown. For example, with 7 seconds left, a correct answer
         * sets 20, and the next tick shows 19.
         */
        public void setTime(int time) {
            this.time = time;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Null until the first successful question response, then replaced by each later one.
     */
    private AnswerQuestionDownTime answerQuestionDownTime;

    private void showTimeOutPop() {
        // Skipped when the activity is finishing, which covers a last tick that arrives after the
        // screen was closed.
        if (!this.isFinishing()) {

            // 试错次数大于0时可选择复活，这时弹出复活提示。=0时无法复活；直接弹出邀请好友框。
            if (proceed_num > 0 && allow_proceed > 0) {
                // The other popup is dismissed first so only one outcome popup is visible after a
                // timeout.
                if (answerInviteFriendsPopupWindow != null && answerInviteFriendsPopupWindow.isShowing()) {
                    answerInviteFriendsPopupWindow.dismiss();
                }
                answerErrorPopupWindow.show();
                answerErrorPopupWindow.answer_pop_tip.setText("答题超时");
                answerErrorPopupWindow.quit_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answerErrorPopupWindow.dismiss();
                        finish();
                    }
                });
                answerErrorPopupWindow.go_on_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRelive = true;
                        isClickClose = false;
                        answerErrorPopupWindow.dismiss();
                        if (Const.isPlay) {
                            showVoidoOrFull();
                        } else {
                            if (isRelive) {
                                isRelive = false;
                                relive(symbol_question);
                                question_order = 1;
                            }
                        }
                    }
                });
            } else {
                // The same revive-or-invite rule as for a wrong answer, with the invite branch
                // reusing the same share wiring.
                if (answerErrorPopupWindow != null && answerErrorPopupWindow.isShowing()) {
                    answerErrorPopupWindow.dismiss();
                }
                answerInviteFriendsPopupWindow.show();

                // answer_pop的内容赋值
                answerInviteFriendsPopupWindow.answer_pop_tip.setText("答题超时");

                // 点击“退出答题” 弹窗页面消失，关闭答题页面。
                answerInviteFriendsPopupWindow.quit_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answerInviteFriendsPopupWindow.dismiss();
                        finish();
                    }
                });

                // 点击“邀请好友”显示分享选项
                answerInviteFriendsPopupWindow.answer_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                            showToast("目前该系统暂不支持分享哦！");
                        } else {
                            // 分享相关选项显示
                            answerInviteFriendsPopupWindow.answer_share.setVisibility(View.VISIBLE);
                        }
                    }
                });
                clickShare();
            }
        }
    }

    //在handler中处理倒计时的方法
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // 更新UI使用
            // 改变显示时间
            switch (msg.what) {
                case 4: // 答题倒计时
                    // Pads to two digits: 15 shows "15" and 9 shows "09".
                    if (msg.arg1 > 9) {
                        answerCountDown.setText(msg.arg1 + "");
                    } else {
                        answerCountDown.setText("0" + msg.arg1);
                    }

                    // The zero tick is the timeout; the popup opens on the main thread where this
                    // handler runs.
                    if (msg.arg1 == 0) {
                        showTimeOutPop();
                    }
                    break;
            }

        }

    };

    private long lastClick = 0;

    /**
     * Returns false when called within 1000 ms of the last accepted click; otherwise it records
     * the time and returns true. For example, calls at 0, 500 and 1200 ms after a first accepted
     * click give false, then true.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * Fills the question and choices from list index 0 to 2 and animates the rows in. Four answers
     * fill all rows, three hide row D, and any other count blanks the texts.
     */
    private void showQuestionAndChoice(int index) {
        questionBean = questionBeanList.get(index);
        questionContent.setText(questionBean.getQuestion());
        answerListBeanList = questionBean.getAnswer_list();
        // Each branch assigns its own beans, so clicks compare against the question currently
        // displayed.
        if (answerListBeanList.size() == 4) {
            answer_A = answerListBeanList.get(0);
            answerA.setText(answer_A.getAnswer());
            answerAL.startAnimation(animation_left);
            answer_B = answerListBeanList.get(1);
            answerB.setText(answer_B.getAnswer());
            answerBL.startAnimation(animation_right);
            answer_C = answerListBeanList.get(2);
            answerC.setText(answer_C.getAnswer());
            answerCL.startAnimation(animation_left);
            // Row D is made visible again because a previous three-answer question may have hidden
            // it.
            answerDL.setVisibility(View.VISIBLE);
            answer_D = answerListBeanList.get(3);
            answerD.setText(answer_D.getAnswer());
            answerDL.startAnimation(animation_right);
        } else if (answerListBeanList.size() == 3) {
            answer_A = answerListBeanList.get(0);
            answerA.setText(answer_A.getAnswer());
            answerAL.startAnimation(animation_left);
            answer_B = answerListBeanList.get(1);
            answerB.setText(answer_B.getAnswer());
            answerBL.startAnimation(animation_right);
            answer_C = answerListBeanList.get(2);
            answerC.setText(answer_C.getAnswer());
            answerCL.startAnimation(animation_left);
            // INVISIBLE keeps row D's space so the layout does not shift between questions.
            answerDL.setVisibility(View.INVISIBLE);
        } else {
            // Only the texts are cleared here; the previous answer beans stay assigned.
            answerA.setText("");
            answerB.setText("");
            answerC.setText("");
            answerD.setText("");
        }
    }

    /**
     * Claims the reward for the current grade and symbol. Success is only logged; failure shows a
     * toast.
     */
    private void getRewardAfterPass() {
        OkGo.<String>get("https://api.quizapp.example/api/getUserReward")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("grade", grade)
                .params("symbol", symbol_question)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "获取过关奖励 data:" + data);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("领取奖励失败");
                        Log.e(TAG, response.code() + "获取过关奖励失败:" + response.body());
                    }
                });

    }

    /**
     * Calls the revive endpoint with the current symbol. On success it resets the choice UI and
     * requests the same grade with revive set to the grade. Any body not starting with status 1
     * shows a toast and finishes the activity; a network error only shows a toast.
     */
    private void relive(String symbol) {
        OkGo.<String>get("https://api.quizapp.example/api/proceed")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("symbol", symbol)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "复活 data:" + data);
                        Gson gson = new Gson();

                        // This prefix test is exact, so a body with leading whitespace or another
                        // first field falls to the else branch and closes the screen.
                        if (data.startsWith("{\"status\":1")) {
                            AllResult proceed = gson.fromJson(data, AllResult.class);
                            int proceedStatus = proceed.getStatus();
                            if (proceedStatus == 1) {
                                Log.e(TAG, "复活成功  " + ",grade:" + grade + "  symbol_question:" + symbol_question);

                                clearQuestionAndAnswer();
                                hideAllFlag();
                                isEnableAllChoice(true);
                                // Revive requests send the grade as the revive value. For example,
                                // reviving at grade 3 sends grade 3 and revive 3, while normal
                                // requests send 0.
                                startAnswerTheQuestion(grade, cate, symbol_question, grade);
                            } else {
                                showToast("复活失败" + proceed.getMessage());
                            }
                        } else {
                            // A non-success body ends the quiz, unlike a network error, which
                            // leaves the screen open.
                            showToast("复活失败");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("复活失败");
                        Log.e(TAG, response.code() + "复活失败:" + response.body());
                    }
                });
    }

    /**
     * The grade and cate parameters shadow the fields, so the callback labels the heading with the
     * grade passed in. The countdown starts before the body is parsed, so a non-success status
     * starts it and then stops it at once. A network error starts no countdown.
     */
    private void startAnswerTheQuestion(int grade, int cate, String symbol, int relive) {

        OkGo.<String>get("https://api.quizapp.example/api/replyProblem")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("grade", grade)
                .params("apply", Const.SKIN_FLAG_APPLY)
                .params("symbol", symbol)
                .params("revive", relive)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each response gets its own 20-second countdown; earlier timers were
                        // already stopped by the popup that led here.
                        answerQuestionDownTime = new AnswerQuestionDownTime(20);
                        answerQuestionDownTime.setFlag(true);
                        thread = new Thread(answerQuestionDownTime);
                        thread.start();
                        String data = response.body().toString();
                        Log.e(TAG, "请求答题 data:" + data);
                        Gson gson = new Gson();
                        GameAnswerBean gameAnswer = gson.fromJson(data, GameAnswerBean.class);
                        // Status 1 stores the symbol, questions, revive counters and rewards, then
                        // shows question index 0. The heading uses the field question_order, which
                        // the continue and revive paths have already reset to 1.
                        if (gameAnswer.getStatus() == 1) {
                            GameAnswerBean.DataBean gameAnswerData = gameAnswer.getData();
                            symbol_question = gameAnswerData.getSymbol();
                            questionBeanList = gameAnswerData.getQuestion();
                            proceed_num = gameAnswerData.getProceed_num();
                            allow_proceed = gameAnswerData.getAllow_proceed();
                            rewardBeanList = gameAnswerData.getReward();
                            reviveCount.setText(getResources().getString(R.string.revive_count, proceed_num));
                            if (grade == 1) {
                                questionOrder.setText(getResources().getString(R.string.answer_gate, "一", question_order));
                            } else if (grade == 2) {
                                questionOrder.setText(getResources().getString(R.string.answer_gate, "二", question_order));
                            } else if (grade == 3) {
                                questionOrder.setText(getResources().getString(R.string.answer_gate, "三", question_order));
                            } else if (grade == 4) {
                                questionOrder.setText(getResources().getString(R.string.answer_gate, "四", question_order));
                            } else if (grade == 5) {
                                // Only grade 5 clears the explanation text.
                                answerExplain.setText("");
                                questionOrder.setText(getResources().getString(R.string.answer_gate, "五", question_order));
                            }
                            showQuestionAndChoice(0);

                        } else {
                            // The timer is stopped and the server message is shown. The screen
                            // keeps its previous content.
                            answerQuestionDownTime.setFlag(false);
                            Toast.makeText(context, gameAnswer.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, response.code() + "请求答题失败:" + response.body(), Toast.LENGTH_LONG).show();
                        Log.e(TAG, response.code() + "请求答题失败:" + response.body());
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner ad is released, and the countdown flag is cleared so its loop ends after the
        // current sleep. A tick already in flight is handled by showTimeOutPop's isFinishing
        // check.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (answerQuestionDownTime != null) {
            answerQuestionDownTime.setFlag(false);
        }
    }

    /**
     * Fills the share fields when the response status is 1; otherwise, or on a network error, they
     * keep their defaults.
     */
    private void getShareDocument() {
        OkGo.<String>get("https://api.quizapp.example/api/shareDoc")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, " 获取分享文档data:" + data);
                        Gson gson = new Gson();
                        ShareDocBean shareDoc = gson.fromJson(data, ShareDocBean.class);
                        if (shareDoc.getStatus() == 1) {
                            type = shareDoc.getData().getType();
                            title = shareDoc.getData().getTitle();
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
    //根据配置选择要播放的广告类型
    private void showVoidoOrFull() {
        Log.e("Const.playCount",""+Const.playCount);
        Log.e("Const.cur_playCount",""+Const.cur_playCount);
        // Const.nextPlay picks the ad network: 1 full-screen, 2 CSJ reward, 3 GDT, 4 KS, and 5
        // shows the daily-limit dialog. Any other value shows nothing.
        if (Const.nextPlay == 1) {
            //全屏
            oldFullTime = System.currentTimeMillis();
            // oldFullTime is also set here, at request time; onAdShow later resets it so the
            // 15-second rule counts from display.
            loadFullScreenAd("YOUR_FULL_SCREEN_CODE_ID",TTAdConstant.VERTICAL);
        } else if (Const.nextPlay == 2) {
            //穿山甲激励视频
            showVideo_csj();
        } else if (Const.nextPlay == 3) {
            //广点通
            showVideo_gdt();
        }else if (Const.nextPlay == 4){
            //快手
            showVideo_ks();
        }else if (Const.nextPlay == 5){
            OtherUtil.ToastDialog(context,this,"今日奖励已全部发放完毕，请明日再来");
        }
    }
    //快手
    private void showVideo_ks() {
        // The close handler acts only while isClickClose is still false from the popup tap. The
        // first close applies the pending action and counts the play, and any later close does
        // nothing.
        KSRewardVideoUtils.getInstance().showRewardVideoAd(this, new AdVideoListener() {
            @Override
            public void onClose() {
                Log.e(TAG, "onClose");
                isLoadAds = false;
                isInstall = false;
                // Marked as applied before the action runs, so a second close cannot request
                // another grade or revive.
                if (!isClickClose) {
                    isClickClose = true;
                    if (isGoOn) {
                        isGoOn = false;
                        grade++;
                        question_order = 1;
                        startAnswerTheQuestion(grade, cate, symbol_question, 0);
                    }
                    if (isRelive) {
                        isRelive = false;
                        relive(symbol_question);
                        question_order = 1;
                    }
                    //记录用户次数
                    OtherUtil.recordUserPalyVideo(2,1,"KS");
                    Const.cur_playCount++;
                }
            }

            @Override
            public void OnPlayComplete() {

            }

            @Override
            public void OnPlaying() {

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
     * Maps a channel name to a show method: "YLH" to GDT and "CSJ" to CSJ; any other name shows
     * nothing.
     */
    private void choosePlayAD(String channel) {
        if (channel.equals("YLH")){
            showVideo_gdt();
        }else if (channel.equals("CSJ")){
            showVideo_csj();
        }
    }
    private void play1V1AD() {
        // Alternates channels by play count: an even count such as 4 uses Const.topChan, and an
        // odd count such as 3 uses Const.secondChan.
        if (Const.cur_playCount % 2 == 0){
            choosePlayAD(Const.topChan);
        }else{
            choosePlayAD(Const.secondChan);
        }
    }
    //广点通激励视频回调
    @Override
    public void onADLoad() {
        // showVideo_gdt reads this flag; it stays true after the first successful load.
        adLoaded = true;
        Log.e(TAG, "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()) );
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

    @Override
    public void onReward() {
        // Marks the reward as earned, so the following onADClose applies the pending action.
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

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        isLoadAds = false;
        isInstall = false;
        // The same single-application guard as the other ad networks, but without a reward
        // callback the close reopens the popup instead.
        if (!isClickClose) {
            isClickClose = true;
            if (isGoOn) {
                isGoOn = false;
                grade++;
                question_order = 1;
                startAnswerTheQuestion(grade, cate, symbol_question, 0);
            }
            if (isRelive) {
                isRelive = false;
                relive(symbol_question);
                question_order = 1;
            }
            //记录用户次数
            OtherUtil.recordUserPalyVideo(2,1, "YLH");
            Const.cur_playCount++;
        } else {  //关闭时还没有 onReward
            showPopAgain();
        }
    }



    /**
     * Errors are only logged; adLoaded keeps its previous value, so a later show may still use an
     * earlier loaded ad.
     */
    @Override
    public void onError(AdError error) {
        Log.e(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reloads the ad and then decides from the state of earlier loads. It shows only an ad that
     * was loaded, not yet shown, and more than one second from expiry; every refusal toasts and
     * reopens the popup.
     */
    private void showVideo_gdt() {
        // The result of this load arrives later through onADLoad; the checks below do not wait for
        // it.
        rewardVideoAD.loadAD();
        if (adLoaded) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 1000;// 过期前预留1秒
                // For example, with expiry at 100000 ms, now 98500 passes because 98500 < 99000,
                // while now 99500 counts as expired.
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta) {
                    // Set true before showing so only onReward can clear it and allow the close to
                    // apply the action.
                    isClickClose = true;
                    rewardVideoAD.showAD();
                } else {
                    Toast.makeText(context, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                    showPopAgain();
                }
            } else {
                Toast.makeText(context, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                showPopAgain();
            }
        } else {
            Toast.makeText(context, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
            showPopAgain();
        }
    }
    //穿山甲激励视频
    private void showVideo_csj() {
        // The stored ad is shown once and cleared; the next onResume loads a replacement.
        if (mttRewardVideoAd != null) {
            isClickClose = true;
            mttRewardVideoAd.showRewardVideoAd(AnswerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");
            mttRewardVideoAd = null;

        }else{
            showToast("请先加载广告");
            showPopAgain();
        }
    }

    //广告没能播放时，重新弹出点击前的窗口，可以再点一次或退出答题
    private void showPopAgain() {
        // isGoOn is checked first. When neither flag is set, nothing reopens.
        if (isGoOn) {
            answerCorrectPopupWindow.show();
        } else if (isRelive) {
            answerErrorPopupWindow.show();
        }
    }

    /**
     * On Lollipop and later, content is laid out behind the status bar. The bar is coloured green
     * on API 26 and transparent on other versions.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                getWindow().setStatusBarColor(Color.GREEN);
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }
}
