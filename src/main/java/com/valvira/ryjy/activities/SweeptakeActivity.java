/*
 * Runs a nine-slot lucky-draw screen. The turntable request supplies the remaining draw count and
 * an eight-entry prize table, which set the NineLuckPan's clickability, slot images and
 * preselected winning index. When the pan's spin animation ends, the server is asked for the real
 * prize, and the turntable is reloaded afterwards. A separate share flow fetches share content at
 * creation, lets the user pick a target app, and then reports the share to the server. Each resume
 * refreshes today's activity value and rebinds listeners. OkGo callbacks write into fields that
 * these methods share.
 */
package com.valvira.ryjy.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.Base2Activity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.LivenessValueBean;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.models.TurntableListBean;
import com.valvira.ryjy.models.TurntablePrizeBean;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils.Utils;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.NineLuckPan;
import com.valvira.ryjy.view.SharePopupWindow;
import com.valvira.ryjy.view.SweepsNoPrizePopupWindow;
import com.valvira.ryjy.view.SweepstakePopupWindow;
import com.valvira.ryjy.view.TreasureBoxPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.List;

public class SweeptakeActivity extends Base2Activity {

    private static final String TAG = "SweeptakeActivity" ;
    /**
     * These views are assigned by the generated binding when ButterKnife.bind runs in onCreate.
     * They stay null before that and are set back to null by unbind.
     */
    ImageView sweepstakeBack;
    NineLuckPan luckpan;
    ImageView sweepstakeValueImg;
    TextView sweepstakeValue;
    ImageView sweepstakeShareImg;
    TextView sweepstakeShare;
    TextView sweepstake_new_count_value;

    //      抽奖成功后的 popwindow（恭喜获得 王者币）
    private SweepstakePopupWindow sweepstakePopupWindow;
    /**
     * Set to this activity in onCreate. Anonymous listeners use it for app checks and toasts, and
     * it is cast back to Activity to reset the popup background alpha.
     */
    private Context context;

    private SharePopupWindow sharePopupWindow;
    private TreasureBoxPopupWindow treasureBoxPopupWindow;
    private SweepsNoPrizePopupWindow sweepsNoPrizePopupWindow;

    /**
     * type and the string fields below are filled by getShareDocument and read by share. Until
     * that request succeeds, type stays 0, so share sends nothing.
     */
    private int type, task_id;
    private String url, title1, title2, img, des;
    /**
     * Shown when a share starts and closed on result, error or cancel, through the SocializeUtils
     * safe helpers.
     */
    private ProgressDialog dialog;

    /**
     * Drawable ids handed to the pan. Indexes 0 to 7 are the prize slots matched from the server
     * table, and index 8 is the centre image, switched by whether any draws remain.
     */
    private int[] imgs = new int[9];
    /**
     * Remaining draws reported by the turntable request. It decides whether the pan accepts
     * clicks.
     */
    private int canTake = 0;
    private int liveness = 0;
    private int[] mImgs = {R.drawable.lucky_1, R.drawable.lucky_2, R.drawable.lucky_3, R.drawable.lucky_4,
            R.drawable.lucky_6, R.drawable.lucky_10, R.drawable.lucky_5, R.drawable.lucky_7,
            R.drawable.sweepstake_click};
    int allMount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        setContentView(R.layout.activity_sweeptake);
        ButterKnife.bind(this);
        //设置透明状态栏
        Utils.setStatusBar(this, false, false);
        context = this;
        // Share content is requested before any share button can be used. Its fields are only
        // valid once this response has arrived.
        getShareDocument();
        treasureBoxPopupWindow = new TreasureBoxPopupWindow(this);
        sharePopupWindow= new SharePopupWindow(this);
        // The turntable is also reloaded from getLivenessToday on each resume when the activity
        // value is positive, so on first display it can load twice.
        showListOnTurntable(); //显示大转盘上的物品排列顺序
    }

    /**
     * 获取分享文档
     */
    private void getShareDocument() {

        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://api.sweepstake.example/api/shareDoc")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("apply", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        Log.e(TAG, "getShareDocument:"+json);
                        // Only bodies that begin with a status of 1 are parsed. Any other body
                        // leaves all share fields as they were.
                        if(json.startsWith("{\"status\":1")){
                            Gson gson = new Gson();
                            ShareDocBean shareDocBean = gson.fromJson(json, ShareDocBean.class);
                            if(shareDocBean.getStatus()==1){
                                type = shareDocBean.getData().getType();
                                title1 = shareDocBean.getData().getTitle();
                                des = shareDocBean.getData().getDescribe();
                                img = shareDocBean.getData().getImg();
                                url = shareDocBean.getData().getUrl();
                                task_id = shareDocBean.getData().getId();
                                Log.e(TAG, "TASK_ID:"+task_id);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code()+"获取分享文档请求失败:"+response.body());
                    }
                });
    }

    /**
     * 分享
     * @param platform
     */
    private void share(SHARE_MEDIA platform) {
        // type 1 shares a network image whose path from the server is appended to a fixed host.
        // type 2 shares a web link with title, description and the app logo as its thumbnail. Any
        // other value does nothing.
        if (type==1) {
            UMImage image = new UMImage(this, "http://down.sweepstake.example/" + img);//网络图片
            image.setThumb(new UMImage(this, R.drawable.logo));
            //分享
            new ShareAction(this).withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }
        else if (type==2) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title1);//标题
            web.setThumb(new UMImage(this, R.drawable.logo));  //缩略图
            web.setDescription(des);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Pairs with the dialog field: it opens on start, and every ending path (result, error,
     * cancel) closes it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult=========================");
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e(TAG, "onError=========================");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e(TAG, "onCancel=========================");
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can deliver its share callbacks after the
        // target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "=========================");
    }

    /**
     * 显示分享弹窗
     */
    private void showSharePop() {
        // Click listeners are reattached on every show, replacing the previous ones. Each button
        // checks that its target app is installed, starts the share, asks the server for activity
        // points, and closes the popup. The points request is sent as soon as the share starts,
        // not after shareListener reports a result.
        sharePopupWindow.show();
        sharePopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the app is missing, only a toast appears and the popup stays open.
                if (PackageUtils.isQQClientAvailable(context)) {
                    SweeptakeActivity.this.share(SHARE_MEDIA.QQ);
                    getLivenessByShare();
                    sharePopupWindow.dismiss();
                }else
                    showToast("您还没有安装QQ，不能分享哦");
            }
        });
        sharePopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isWeixinAvilible(context)) {
                    SweeptakeActivity.this.share(SHARE_MEDIA.WEIXIN);
                    getLivenessByShare();
                    sharePopupWindow.dismiss();
                } else
                    showToast("您还没有安装微信，不能分享哦");
            }
        });
        sharePopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isWeixinAvilible(context)) {
                    SweeptakeActivity.this.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    getLivenessByShare();
                    sharePopupWindow.dismiss();
                } else
                    showToast("您还没有安装微信，不能分享朋友圈哦");
            }
        });
    }

    /**
     * 分享后添加活跃值
     */
    private void getLivenessByShare() {
        // Reports a share to the server so it can add activity points. The response is only
        // logged, and no view is refreshed here, so the new value shows on the next
        // getLivenessToday.
        OkGo.<String>get("https://api.sweepstake.example/api/addUserLivelyToShare")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("channel",Const.UMENG_CHANNEL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        Log.e(TAG, "分享获得活跃值:"+json);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code()+"分享获得活跃值:"+response.body());
                    }
                });

    }

    /**
     * 获取用户当天活跃值
     */
    private void getLivenessToday() {
        OkGo.<String>get("https://api.sweepstake.example/api/getUserLivelyAll")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // RESULT_OK is set on every successful response before any parsing, so the
                        // caller receives OK even when the body's status is not 1.
                        Intent intent = new Intent();
                        intent.putExtra("result","ok");
                        setResult(RESULT_OK,intent);
                        String json = response.body().toString();
                        Log.e(TAG, "检查用户是否参与抽奖:"+json);
                        if(json.startsWith("{\"status\":1")){
                            Gson gson = new Gson();
                            LivenessValueBean livenessValueBean = gson.fromJson(json, LivenessValueBean.class);
                            if(livenessValueBean.getStatus()==1){
                                LivenessValueBean.DataBean data = livenessValueBean.getData();
                                // Shows today's total activity value from the parsed data.
                                sweepstakeValue.setText("今日活跃:" + data.getAll_lively());
                                // The turntable is reloaded only for a positive value. With 0, the
                                // pan keeps its current state.
                                if (data.getAll_lively()>0) {
                                    showListOnTurntable(); //显示大转盘上的物品排列顺序
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code()+"获取用户当天活跃值:"+response.body());
                    }
                });
    }



    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Runs on every resume, which covers returning from a share or another screen.
        getLivenessToday();
        // Setting this listener on the share view replaces the one the generated binding
        // installed. Share clicks therefore go here rather than to onClick.
        sweepstakeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "0000000000000000000000000000");
                // The click is dropped whenever isFastClick returns false.
                if (!isFastClick()) {
                    return;
                }
                // On API level 26 exactly, a toast replaces the share popup. Every other level
                // opens the popup.
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                    ToastUtil.showShortToast(context,"目前该系统暂不支持分享哦！");
                }else {
                    showSharePop();
                }
            }
        });
        // The pan's own index and prize text are ignored. The prize comes from the server request
        // made once the animation has finished.
        luckpan.setOnLuckPanAnimEndListener(new NineLuckPan.OnLuckPanAnimEndListener() {
            @Override
            public void onAnimEnd(int index, String prizeStr) {
                startSweepstake(); //回调在这里
            }
        });
    }

    /**
     * Loads the remaining draw count and the prize table, and applies them to the pan. Draw count
     * and centre image are applied on every status-1 response, but slot images and the winning
     * index only when the table has exactly eight entries.
     */
    private void showListOnTurntable() {
        OkGo.<String>get("https://api.sweepstake.example/api/getTurnTables")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("user_id", Const.USERID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        Log.e(TAG, "检查用户是否参与抽奖:"+json);
                        if(json.startsWith("{\"status\":1")){
                            Gson gson = new Gson();
                            TurntableListBean turntableListBean = gson.fromJson(json, TurntableListBean.class);
                            if(turntableListBean.getStatus()==1){
                                TurntableListBean.DataBean data = turntableListBean.getData();

                                // Must be read before the size check, so the draw count and centre
                                // image update even when the table is unusable.
                                canTake = data.getTurnTables().getUser_lave_num();
                                // For example, with 2 draws left the pan accepts clicks, the
                                // centre shows the click image and the label is formatted with 2.
                                // With 0 the pan is disabled and the centre shows the unavailable
                                // image.
                                if (canTake>0) {
                                    luckpan.setCanClick(true);
                                    imgs[8] = R.drawable.sweepstake_click;
                                } else{
                                    luckpan.setCanClick(false);
                                    imgs[8] = R.drawable.sweepstake_no;
                                }
                                // The string resource takes the count as its format argument.
                                sweepstake_new_count_value.setText(getString(R.string.sweepstake_can_click,canTake));


                                //**********************对表格数据进行操作***************************//
                                List<TurntableListBean.DataBean.TurnTablesBean.TableBean> table = data.getTurnTables().getTable();
                                //数据具备八个 才可以进行九宫格操作
                                if (table.size()==8) {
                                    for (int i = 0; i < 8; i++) {
                                        // The pan is told the index of every entry whose select is
                                        // 1, in order. With several selected, the last one is
                                        // passed last. With none, no index is set by this load.
                                        if (table.get(i).getSelect()==1) {
                                            luckpan.setmLuckNum(i); //设置中奖位置
                                        }
                                        // Each slot name is compared with a fixed set of prize
                                        // names. A name that matches none keeps that slot's
                                        // previous id, which is 0 on the first load.
                                        if (table.get(i).getName().equals("王者币1000")) {
                                            imgs[i] = R.drawable.lucky_1;
                                        }else if (table.get(i).getName().equals("王者币2000")) {
                                            imgs[i] = R.drawable.lucky_2;
                                        }else if (table.get(i).getName().equals("王者币5000")) {
                                            imgs[i] = R.drawable.lucky_3;
                                        }else if (table.get(i).getName().equals("王者币10000")) {
                                            imgs[i] = R.drawable.lucky_4;
                                        }else if (table.get(i).getName().equals("大量王者币")) {
                                            imgs[i] = R.drawable.lucky_5;
                                        }else if (table.get(i).getName().equals("少量王者币")) {
                                            imgs[i] = R.drawable.lucky_6;
                                        }else if (table.get(i).getName().equals("微量王者币")) {
                                            imgs[i] = R.drawable.lucky_7;
                                        }else if (table.get(i).getName().equals("谢谢参与")) {
                                            imgs[i] = R.drawable.lucky_8;
                                        }
                                    }
                                    for (int i = 0; i < imgs.length; i++) {
                                        Log.e(TAG, "imgs:"+imgs[i]);
                                    }
                                    Log.e(TAG, "imgs:"+imgs.length);
                                    //设置奖项内容
                                    luckpan.setmImgs(imgs);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code()+"显示大转盘上物品的排列顺序:"+response.body());
                    }
                });
    }

    /**
     * 开始抽奖
     */
    private void startSweepstake() {
        // Asks the server for the prize once the spin has ended. A status of 1 opens the reward
        // popup with the gold amount. Any other status resets the pan, reloads the turntable and
        // shows a thank-you toast.
        OkGo.<String>get("https://api.sweepstake.example/api/getTurnTablesSelect")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("user_id", Const.USERID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        Log.e(TAG, "检查用户是否参与抽奖:" + json);
                        // Unlike the other parsers, this accepts any status value, so non-1
                        // results still reach the else branch below.
                        if (json.startsWith("{\"status\":")) {
                            Gson gson = new Gson();
                            TurntablePrizeBean turntablePrizeBean = gson.fromJson(json, TurntablePrizeBean.class);
                            if (turntablePrizeBean.getStatus() == 1) {
                                TurntablePrizeBean.DataBean data = turntablePrizeBean.getData();
                                showTreasureBox(data.getPrizes().getGold_coin());
                            } else{
                                // This is the same reset and reload as on reward popup dismissal,
                                // so the remaining count and table are refreshed after every draw.
                                luckpan.setmTransparent(true);
                                showListOnTurntable();
                                showToast("谢谢参与~");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "开始抽奖:" + response.body());
                    }
                });
    }

    /**
     * 显示大转盘抽奖结果 PopupWindow
     */
    private void showTreasureBox(int gold) {
        // Shows the gold amount from the prize response.
        treasureBoxPopupWindow.pop_getGold.setText("（获得王者币："+gold+"）");
        treasureBoxPopupWindow.show();
        // The dismiss listener is replaced on every call, so each popup performs a single reset:
        // transparent pan, turntable reload, and full background opacity.
        treasureBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                luckpan.setmTransparent(true);
                showListOnTurntable();
                // Sets the activity background alpha back to 1 through the popup's helper.
                treasureBoxPopupWindow.backgroundAlpha((Activity) context, 1f);
            }
        });
        treasureBoxPopupWindow.close_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the popup's own closePop, while the other button calls dismiss
                // directly.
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

    /**
     * The generated binding wires this to both the back and share views. Only back is handled, by
     * finishing the activity, and onResume replaces the share view's listener anyway.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sweepstake_back:
                finish();
                break;
        }
    }
}
