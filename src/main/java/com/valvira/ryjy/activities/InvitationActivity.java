/*
 * Shows a user's invite progress against three reward tiers and lets them claim the tiers they
 * have reached. onCreate sets the layout, binds views, colors part of the rule text, starts the
 * invite-list fetch and loads a banner ad. A successful response replaces invivationBean, and
 * drawTheProgress fills the three bars and tier buttons from it. The same bean is handed to
 * InvitationRecordActivity through Const.resultBean and read by getReward. Before the fetch
 * completes, both see the freshly constructed placeholder bean.
 */
package com.valvira.ryjy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvira.lock.config.CSJBanner;
import com.valvira.ryjy.R;
import com.valvira.ryjy.base.Base2Activity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.models.InvivationBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class InvitationActivity extends Base2Activity {
    private static final String TAG = "InvitationActivity";
    private Context context;
    ImageView btnBack;
    TextView name;

    ImageView invitationBtn;

    RelativeLayout livenessR1;
    ProgressBar progressbar1;
    TextView progressbar1Text;
    TextView invitationBtnCu;
    ProgressBar progressbar2;
    TextView progressbar2Text;
    TextView invitationBtnAg;
    ProgressBar progressbar3;
    TextView progressbar3Text;
    TextView invitationBtnAu;
    TextView invitationRule2;

    /**
     * This is initialized in onCreate so that opening the record screen never passes a null
     * reference, even before data arrives.
     */
    InvivationBean invivationBean;//获取邀请记录

    FrameLayout bannerContainer;
    private CSJBanner csjBanner;

    /**
     * Set true once any tier is reached; getReward then also checks the tapped tier.
     */
    boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        context = this;
        invivationBean = new InvivationBean();
        SpannableString ss = new SpannableString(getResources().getString(R.string.invitation_rule2));
        //设置字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // Characters from offset 66 to the end are colored red. The string resource must be at
        // least 66 characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(colorSpan, 66, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        invitationRule2.setText(ss);

        setAndroidNativeLightStatusBar( true);
        getData();

        //穿山甲广告
        csjBanner = new CSJBanner(bannerContainer, this);
        // The banner loads into bannerContainer, which ButterKnife.bind above must already have
        // assigned.
        csjBanner.loadExpressAd("YOUR_CSJ_AD_SLOT_ID");
    }

    private void getData() {
        OkGo.<String>get("https://api.appvendor.example/api/getUserInviteList")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, response.code() + "邀请记录:" + response.body());
                        Gson gson = new Gson();
                        // The parsed bean replaces the field whatever its status, so later taps
                        // see this response even when status is not 1.
                        invivationBean = gson.fromJson(response.body(), InvivationBean.class);
                        if (invivationBean.getStatus() == 1) {
                            Log.e(TAG, invivationBean.getData() + "");
                            drawTheProgress(invivationBean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    //进度条
    private void drawTheProgress(InvivationBean invivationBean) {
        InvivationBean.DataBeanX dataBeanX = invivationBean.getData();
        // The same count is measured against all three tiers.
        int reachedUsers = dataBeanX.getInvalid_user();//当前初级达标人数
        progressbar1Text.setText(reachedUsers + "/" + dataBeanX.getLevel_1().getWant_num());//初级
        progressbar2Text.setText(reachedUsers + "/" + dataBeanX.getLevel_2().getWant_num());//中级
        progressbar3Text.setText(reachedUsers + "/" + dataBeanX.getLevel_3().getWant_num());//高级

        // Float division keeps the fraction. For example, 3 users against want_num 5 gives
        // (int)(0.6 * 100) = 60, while integer division would give 0. A want_num of 0 yields
        // Infinity or NaN, which casts to Integer.MAX_VALUE or 0.
        progressbar1.setProgress((int) (reachedUsers / (float) dataBeanX.getLevel_1().getWant_num() * 100));//初级
        progressbar2.setProgress((int) (reachedUsers / (float) dataBeanX.getLevel_2().getWant_num() * 100));//中级
        progressbar3.setProgress((int) (reachedUsers / (float) dataBeanX.getLevel_3().getWant_num() * 100));//高级

        // A reached tier becomes clickable and gets the selected background. An unreached tier
        // only gets the normal background, and its clickable state is left as it was.
        if (reachedUsers >= dataBeanX.getLevel_1().getWant_num()) {
            invitationBtnCu.setClickable(true);
            isClick = true;
            invitationBtnCu.setBackgroundResource(R.drawable.invite_sel);
        } else {
            invitationBtnCu.setBackgroundResource(R.drawable.invite_nor);
        }
        if (reachedUsers >= dataBeanX.getLevel_2().getWant_num()) {
            invitationBtnAg.setClickable(true);
            isClick = true;
            invitationBtnAg.setBackgroundResource(R.drawable.invite_sel);
        } else {
            invitationBtnAg.setBackgroundResource(R.drawable.invite_nor);
        }
        if (reachedUsers >= dataBeanX.getLevel_3().getWant_num()) {
            invitationBtnAu.setClickable(true);
            isClick = true;
            invitationBtnAu.setBackgroundResource(R.drawable.invite_sel);
        } else {
            invitationBtnAu.setBackgroundResource(R.drawable.invite_nor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveness_sweep_back:
                // The back view finishes the screen only when isFastClick() allows the tap.
                if(isFastClick()){
                    finish();
                }
                break;
            case R.id.invitation_btn:
                if (isFastClick()) {
                    // The bean is passed through a static field rather than the Intent, so the
                    // record screen reads whatever this screen last stored.
                    Const.resultBean = invivationBean;
                    startActivity(new Intent(this, InvitationRecordActivity.class));
                }
                break;
            // The three tier buttons map to levels 1, 2 and 3, and getReward uses those values to
            // index its levels array.
            case R.id.invitation_btn_Cu://初级
                getReward(1);
                break;
            case R.id.invitation_btn_Ag://中级
                getReward(2);
                break;
            case R.id.invitation_btn_Au://高级
                getReward(3);
                break;
        }
    }

    /**
     * 达到第i档(1初级 2中级 3高级)的人数时向服务器领取该档奖励, 显示回答的消息
     */
    private void getReward(int i) {
        // Nothing happens until some tier has been reached. After that, the tapped tier is checked
        // again. For example, 6 users with tiers 5/10/20 makes an Ag tap return early, while a Cu
        // tap sends level=1.
        if (isClick) {
            InvivationBean.DataBeanX dataBeanX = invivationBean.getData();
            InvivationBean.DataBeanX.LevelBean[] levels = {dataBeanX.getLevel_1(), dataBeanX.getLevel_2(), dataBeanX.getLevel_3()};
            if (dataBeanX.getInvalid_user() < levels[i - 1].getWant_num()) {
                return;
            }
            OkGo.<String>get("https://api.appvendor.example/api/getInviteReward")
                    .tag(this)
                    .params("device_code", Const.device)
                    .params("access_token", Const.token)
                    .params("level", i)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e(TAG, "领取邀请奖励:" + response.body());
                            // The server's message is shown for every parsed reply, so both
                            // granted and refused claims are reported by this toast.
                            showToast(new Gson().fromJson(response.body(), BaseBean.class).getMessage());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            showToast("系统繁忙，请稍等......");
                        }
                    });
        }
    }

    @Override
    protected int setStatusBarColor() {

        return R.color.white;
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }
}
