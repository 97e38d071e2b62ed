/*
 * Runs a quiz-practice screen: it fetches a batch of questions from the server, shows one question
 * with three or four choices at a time, marks the tapped choice right or wrong, and steps through
 * the batch with the next button, fetching a fresh batch once the end is passed. On every third
 * step, and only while Const.isPlay is set, it alternates between showing an ad picked by
 * Const.nextPlay and just preloading a reward video. Ads come through TTAdNative full-screen and
 * reward video, RewardVideoAD and KSRewardVideoUtils. Their close callbacks report the view
 * through OtherUtil.recordUserPalyVideo and raise the play counters kept in Const. The network
 * callback and the click handler share the question state (resultBeanList, index, answer_A to
 * answer_D).
 */
package com.valvira.ryjy.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.GameAnswerTrainBean;
import com.valvira.ryjy.utils.LogUtil;
import com.valvira.ryjy.utils.OtherUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements RewardVideoADListener so the callbacks of the RewardVideoAD created in onCreate
 * arrive as methods of this activity (onADLoad through onError below).
 */
public class AnswerTrainingActivity extends AppCompatActivity implements RewardVideoADListener {
    private final static String TAG = "AnswerTrainingActivity";
    TextView answerLeftGateCopy;
    RelativeLayout titleAnswer;
    TextView questionOrder;
    TextView questionContent;
    ImageView answerAError;
    ImageView answerAOk;
    RelativeLayout answerAL;
    TextView answerA;
    ImageView answerBError;
    ImageView answerBOk;
    RelativeLayout answerBL;
    TextView answerB;
    ImageView answerCError;
    ImageView answerCOk;
    RelativeLayout answerCL;
    TextView answerC;
    ImageView answerDError;
    ImageView answerDOk;
    RelativeLayout answerDL;
    TextView answerD;
    TextView answerNext;
    /**
     * The question currently shown, taken from resultBeanList at index by showQuestionAndChoice.
     */
    private GameAnswerTrainBean.DataBean resultBean;
    /**
     * Choices of the current question in display order, so entry 0 fills row A, entry 1 row B, and
     * so on; showCorrectAnswer scans it to highlight the right row.
     */
    private List<GameAnswerTrainBean.DataBean.AnswerListBean> answerListBeanList;
    /**
     * The choice entries bound to rows A to D; onClick passes the matching one to
     * showCorrectAnswer.
     */
    private GameAnswerTrainBean.DataBean.AnswerListBean answer_A;
    private GameAnswerTrainBean.DataBean.AnswerListBean answer_B;
    private GameAnswerTrainBean.DataBean.AnswerListBean answer_C;
    private GameAnswerTrainBean.DataBean.AnswerListBean answer_D;
    /**
     * The whole batch from the last successful answerTraining call; null until that call succeeds.
     */
    private List<GameAnswerTrainBean.DataBean> resultBeanList;
    private Context context;
    private boolean isShowCorrectorAnswer;
    private Animation animation_left;
    private Animation animation_right;
    /**
     * Position in resultBeanList of the question on screen; onClick raises it per next tap and
     * resets it to 0 once it runs past the last entry.
     */
    private int index=0;
    /**
     * Flips on each third step so that the ad steps alternate between showing an ad and only
     * preloading the reward video.
     */
    private boolean isPlayVideo;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    ImageView answerLeftGate;
    RelativeLayout questionBg;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Keeps the download-in-progress log to one line per download; reset when the download
     * listener reports idle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set when an ad is clicked or its download finishes, cleared when a full-screen or reward ad
     * closes.
     */
    private boolean isLoadAds;
    private boolean isInstall;

    /**
     * Set by onVideoCached once the RewardVideoAD video is on the device.
     */
    private boolean videoCached;//视频是否加载完成
    /**
     * Set by onADLoad; showVideo_gdt refuses to show until it is true.
     */
    private boolean adLoaded;//广告是否加载完成
    RewardVideoAD rewardVideoAD;

    /**
     * Time of the last next tap accepted by isFastClick; starts at 0 so the first tap always
     * passes.
     */
    private long lastClick = 0;
    /**
     * Start time for the full-screen watch-time check in onAdClose.
     */
    Long oldFullTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the layout is drawn under the transparent status bar
        // from the first frame.
        setStatusBar();//设置状态栏背景透明
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_answer_training);
        ButterKnife.bind(this);
        context = this;
        sp = getSharedPreferences("myTime", Context.MODE_PRIVATE);
        editor = sp.edit();
        animation_left = AnimationUtils.loadAnimation(context, R.anim.answer_enter_from_left);
        animation_right = AnimationUtils.loadAnimation(context, R.anim.answer_enter_from_right);
        isPlayVideo = false;
        // Starts the question fetch; the first question appears asynchronously in the success
        // callback, with index still 0.
        answerTraining();//请求网络
        // Moves focus to the view whose click finishes the activity; the same call follows every
        // choice tap and ad close below.
        answerLeftGateCopy.requestFocus();
        // Ad loader used by both loadAd and loadFullScreenAd; they fail if called before this
        // line.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        videoCached = false;
        adLoaded = false;
        videoCached = false;
        // Passes this activity as the listener and starts the first load, so adLoaded can already
        // be true when the first ad step is reached.
        rewardVideoAD = new RewardVideoAD(this, Const.GDT_REWARD_VIDEO, this);
        rewardVideoAD.loadAD();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preloads a reward video on every resume, including the return from a shown ad, so that
        // showVideo_csj normally has an ad ready.
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending question request tagged with this activity, so its callback does not
        // touch views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 设置状态栏背景透明
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets content extend under the status bar while keeping insets stable; applied only
            // from API 21, where setStatusBarColor exists.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Dispatches taps by view id: rows A to D reveal the answer, the next button advances, and the
     * back control closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answer_a_l:
                showCorrectAnswer(answer_A, answerAL, answerAError, answerAOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_b_l:
                showCorrectAnswer(answer_B, answerBL, answerBError, answerBOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_c_l:
                showCorrectAnswer(answer_C, answerCL, answerCError, answerCOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_d_l:
                showCorrectAnswer(answer_D, answerDL, answerDError, answerDOk);
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_next:
                // Ignores a next tap within 1000 ms of the last accepted one, so a double tap
                // cannot skip a question.
                if (isFastClick()==false)break;
                // Resets the flags, clears the texts and re-enables the rows before index moves;
                // showQuestionAndChoice below then fills in the new question.
                hideAllFlag();
                clearQuestionAndAnswer();
                showNextQuestion();
                index++;

                // With a batch of 10, index reaching 3 shows an ad and sets isPlayVideo, 6 only
                // preloads and clears it, and 9 shows again. Because index resets when a batch
                // ends, this count restarts with each new batch.
                if(index%3==0){
                    if(!isPlayVideo){
                        isPlayVideo=true;
                        if(Const.isPlay){
                            showVoidoOrFull();
                        }else {
                            answerLeftGateCopy.requestFocus();
                        }

                    }else {
                        isPlayVideo=false;
                        if(Const.isPlay){
                            loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);
                        }else {
                            answerLeftGateCopy.requestFocus();
                        }

                    }
                }
                // Past the last question, or with no batch yet, index goes back to 0 and a new
                // batch is requested; the new first question appears when that request succeeds.
                if (resultBeanList == null || index > resultBeanList.size() - 1) {
                    index = 0;
                    answerTraining();//请求网络
                } else {
                    showQuestionAndChoice();
                }
                answerLeftGateCopy.requestFocus();
                break;
            case R.id.answer_left_gate_copy:
                finish();
                break;
        }
    }
    /**
     * Returns true and records the time only for accepted taps. Example: taps at 0, 600 and 1100
     * ms after an accepted tap at 0 give the 600 ms tap false and the 1100 ms tap true, because
     * 1100 - 0 > 1000.
     */
    public boolean isFastClick() {
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        } else {
            lastClick = System.currentTimeMillis();
        }
        return true;
    }
    /**
     * Marks the tapped row and disables all rows, so only one answer counts per question until
     * showNextQuestion re-enables them.
     */
    private void showCorrectAnswer(GameAnswerTrainBean.DataBean.AnswerListBean answer,
                                   RelativeLayout answerL, ImageView answerError, ImageView answerOk) {
        isEnableAllChoice(false);
        // A correct value of 0 marks a wrong pick. The row turns to the error background, and
        // every choice whose correct value is 1 is then shown with the ok background.
        if (answer.getCorrect() == 0) {
            answerL.setBackground(getResources().getDrawable(R.drawable.answer_error_bk));
            answerError.setVisibility(View.VISIBLE);
            // Only lists of exactly 4 or 3 choices get the right answer highlighted; any other
            // size just shows the error mark.
            if(answerListBeanList.size()==4){
                for (int i = 0; i < 4; i++) {
                    if (answerListBeanList.get(i).getCorrect() == 1) {
                        if (i == 0) {
                            answerAL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        } else if (i == 1) {
                            answerBL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        } else if (i == 2) {
                            answerCL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        } else if (i == 3) {
                            answerDL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        }
                    }
                }
            }
            if(answerListBeanList.size()==3){
                for (int i = 0; i < 3; i++) {
                    if (answerListBeanList.get(i).getCorrect() == 1) {
                        if (i == 0) {
                            answerAL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        } else if (i == 1) {
                            answerBL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        } else if (i == 2) {
                            answerCL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
                        }
                    }
                }
            }

        } else {
            // Any correct value other than 0 is treated as a right pick.
            answerL.setBackground(getResources().getDrawable(R.drawable.answer_ok_bg));
            answerOk.setVisibility(View.VISIBLE);
        }
    }

    private void clearQuestionAndAnswer() {
        questionContent.setText("");
        answerA.setText("");
        answerB.setText("");
        answerC.setText("");
        answerD.setText("");
    }

    /**
     * Clears every tick and cross and sets all four rows to the plain color; showNextQuestion then
     * replaces that color with the choice background.
     */
    private void hideAllFlag() {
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

    /**
     * Replays the slide-in animations, left for rows A and C and right for rows B and D, and
     * re-enables the rows that showCorrectAnswer disabled.
     */
    private void showNextQuestion() {
        answerAL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerAL.startAnimation(animation_left);
        answerAL.postInvalidate();

        answerBL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerBL.startAnimation(animation_right);
        answerBL.postInvalidate();

        answerCL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerCL.startAnimation(animation_left);
        answerCL.postInvalidate();

        answerDL.setBackground(getResources().getDrawable(R.drawable.answer_choice_bg));
        answerDL.startAnimation(animation_right);
        answerDL.postInvalidate();
        isEnableAllChoice(true);

    }

    /**
     * Sets all four choice rows to the same enabled state.
     */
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

    /**
     * 请求答案训练数据
     */
    private void answerTraining() {
        // GET with the device code and token from Const, tagged with this activity so that
        // onDestroy can cancel it.
        OkGo.<String>get("https://api.example/api/replyProblemDrill")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        LogUtil.e(TAG, "请求答题训练 data:" + data);
                        // Only status 1 replaces the batch and shows a question; any other status
                        // leaves the old list and screen as they are.
                        GameAnswerTrainBean bean = new Gson().fromJson(data, GameAnswerTrainBean.class);
                        if (bean.getStatus() == 1) {
                            resultBeanList = bean.getData();
                            // Shows the entry at the current index, which is 0 after a reset in
                            // onClick.
                            showQuestionAndChoice();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + " 请求答题训练失败:" + response.body());
                    }
                });
    }

    private void showQuestionAndChoice() {
        // Needs a non-null resultBeanList and an index inside it; onClick checks both before
        // calling.
        resultBean = resultBeanList.get(index);
        questionContent.setText(resultBean.getQuestion());
        answerListBeanList = resultBean.getAnswer_list();
        // Four choices fill rows A to D and make row D visible again in case the previous question
        // hid it.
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

            // INVISIBLE rather than GONE keeps the space of row D, so rows A to C stay where they
            // are.
            answerDL.setVisibility(View.INVISIBLE);
        } else {
            answerA.setText("");
            answerB.setText("");
            answerC.setText("");
            answerD.setText("");
        }
    }



    /**
     * 头条全屏视频广告 orientation
     */
    private void loadFullScreenAd(String codeId, int orientation) {
        // Builds a vertical full-screen slot of 1080 by 1920. Once cached, the ad shows itself, so
        // this method loads and displays in one step.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept until showFullAds displays it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Resets oldFullTime here, so loading time does not count toward the 15000
                        // ms check in onAdClose.
                        oldFullTime = System.currentTimeMillis();  //观看时长从展示起算，不含加载
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (!isLoadAds) {
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onAdClose() {
                        isLoadAds = false;
                        answerLeftGateCopy.requestFocus();
                        // oldFullTime is set just before the load and again when the ad shows; only
                        // a close more than 15000 ms after that is recorded as watched, so for
                        // example a close after 9000 ms is logged as a skip.
                        int diff_time=(int) (System.currentTimeMillis() - oldFullTime) ;
                        if(diff_time>15000){
                            OtherUtil.recordUserPalyVideo(1, 1,"CSJ");
                        }else {
                            Log.e(TAG,"跳过全屏广告");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG,"全屏广告完成");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG,"跳过全屏广告");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Shows the ad as soon as its video is cached; no separate show call is needed for
                // the full-screen path.
                showFullAds();
            }
        });
    }

    /**
     * 头条全屏
     */
    private void showFullAds() {
        // Each loaded ad is shown once; the field is cleared after showing, so another show needs
        // another load.
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(this);
            mttFullVideoAd = null;
        } else {
            Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * 头条加载视频广告 orientation
     */
    private void loadAd(String codeId, int orientation) {
        // Reward slot that also carries the user account from Const as the user id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userAccount)//用户id,必传参数
                .setMediaExtra("media_extra")//附加参数，可选
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有更好的体验。
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                // Stores the ad for showVideo_csj; a later load replaces any ad not yet shown.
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
                        // On close, resets the click and install flags and records a reward play
                        // with the tag CSJ. Unlike the other reward paths, it raises both
                        // playCount and cur_playCount.
                        isLoadAds = false;
                        isInstall = false;
                        answerLeftGateCopy.requestFocus();
                        Log.e(TAG, "rewardVideoAd close");
                        OtherUtil.recordUserPalyVideo(2, 1,"CSJ");
                        Const.playCount++;
                        Const.cur_playCount++;
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode +" name2:"+errorMsg );
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                    }
                });
                // Logs the progress of an app download started from the ad.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs the active state once per download; onIdle clears the flag for the
                        // next one.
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
                        // Counts a finished download like a click on the ad.
                        if (!isLoadAds) {
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                        // Set when the downloaded app is installed; reset when a reward ad closes.
                        if (!isInstall) {
                            isInstall = true;
                        }

                    }
                });

            }
        });
    }

    /**
     * 头条视频广告
     */
    private void showVideo_csj() {
        // Shows the most recently loaded reward video and clears it; with nothing loaded, it only
        // shows a toast.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(AnswerTrainingActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 广点通广告
     */
    @Override
    public void onADLoad() {
        // Marks the RewardVideoAD as ready for showVideo_gdt and logs when it expires.
        this.adLoaded = true;
        Log.e(TAG, "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        // Records that the video itself is cached; the show path checks only adLoaded.
        this.videoCached = true;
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
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
        // Counts a click on the RewardVideoAD the same way as a full-screen click.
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
        // Records the play with the tag YLH; only cur_playCount is raised here, not playCount.
        OtherUtil.recordUserPalyVideo(2, 1,"YLH");
        Log.i(TAG, "onADClose");
        isLoadAds = false;
        isInstall = false;
        answerLeftGateCopy.requestFocus();
        Const.cur_playCount++;

    }

    @Override
    public void onError(AdError adError) {
        Log.e(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }
    private void showVideo_gdt() {
        // Starts a new load before showing, while the checks below still use the state left by the
        // earlier load.
        rewardVideoAD.loadAD();
        if (this.adLoaded) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 1000;
                //业务方要判断广告是否过期，用于提示用户重新拉取，expireTime 为广告的过期的绝对时间，非相对时间。
                boolean isTimeValid = SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta);
                if (isTimeValid) {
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

    /**
     * Picks the ad path by Const.nextPlay: 1 full-screen, 2 TTAdNative reward, 3 RewardVideoAD, 4
     * KSRewardVideoUtils, 5 a notice dialog; any other value shows nothing.
     */
    private void showVoidoOrFull() {
        Log.e("Const.playCount",""+Const.playCount);
        Log.e("Const.cur_playCount",""+Const.cur_playCount);
        if (Const.nextPlay==1) {
            // Sets the timer before the load as well, so onAdClose always has a start time even if
            // onAdShow never runs.
            oldFullTime=System.currentTimeMillis();
            loadFullScreenAd("945978565", TTAdConstant.VERTICAL);
        } else if (Const.nextPlay==2) {
            showVideo_csj();
        } else if (Const.nextPlay==3) {
            showVideo_gdt();
        } else if(Const.nextPlay==4){
            showVideo_ks();
        }else if(Const.nextPlay==5){
            OtherUtil.ToastDialog(context, this, "今日奖励已全部发放完毕，请明日再来");
        }
    }

    /**
     * 激励视频
     */
    private void showVideo_ks() {
      // Hands showing to the shared KSRewardVideoUtils instance; only the close callback acts
      // here.
      KSRewardVideoUtils.getInstance().showRewardVideoAd(AnswerTrainingActivity.this, new AdVideoListener() {
          @Override
          public void onClose() {
              Log.e(TAG,"onClose");
              answerLeftGateCopy.requestFocus();
              OtherUtil.recordUserPalyVideo(2, 1, "KS");
              // Records the play with the tag KS and raises only cur_playCount, as the
              // RewardVideoAD path does.
              Const.cur_playCount++;
          }

          @Override
          public void OnPlayComplete() {

          }

          @Override
          public void onDownload() {

          }

          @Override
          public void OnPlaying() {

          }

          @Override
          public void onDownloadComplete() {

          }
      });
    }

    /**
     * Maps a channel tag to a show method: YLH to showVideo_gdt and CSJ to showVideo_csj; any
     * other tag shows nothing.
     */
    private void choosePlayAD(String channel) {
        if (channel.equals("YLH")) {
            showVideo_gdt();
         } else if (channel.equals("CSJ")) {
            showVideo_csj();
        }
    }

    private void play1V1AD(){
        // Alternates channels by play count: an even cur_playCount such as 4 uses Const.topChan.
        // After that ad closes the count becomes 5, so the next call uses Const.secondChan.
        if((Const.cur_playCount % 2)==0){
            choosePlayAD(Const.topChan);
        }else {
            choosePlayAD(Const.secondChan);
        }
    }
}
