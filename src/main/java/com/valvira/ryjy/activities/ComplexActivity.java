/*
 * Exchange screen for one award. onCreate reads the award's id, name and image path from the
 * intent and shows them. onClick checks four contact fields before posting them with the device
 * code and token. A body beginning with status 1 counts as success and returns RESULT_OK to the
 * caller; any other body is parsed as BaseBean for its message.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.Base2Activity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.BaseBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 兑换物品: 显示物品图片和名字, 填写游戏昵称、QQ、微信、手机号后提交兑换
 */
public class ComplexActivity extends Base2Activity {
    private static final String TAG = "ComplexActivity";
    /**
     * View fields that onCreate and onClick read; they must be set before those methods run.
     */
    ImageView complexSkin;
    TextView skinName;
    EditText gameName;
    EditText gameQq;
    EditText gameWechat;
    EditText gameMobile;
    LinearLayout complexLl;
    TextView addUserInfo;
    /**
     * Sent as award_id in the exchange request; it is 0 when the intent carries no such extra.
     */
    private int award_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complex);
        // Runs after setContentView, so the layout it binds against already exists.
        ButterKnife.bind(this);
        String img = getIntent().getStringExtra("img");
        award_id = getIntent().getIntExtra("award_id", 0);
        skinName.setText(getIntent().getStringExtra("name"));
        // 图片地址和商城列表的一样: 固定域名加上物品的img路径
        Glide.with(this).load("http://files.app.example/" + img)
                .placeholder(R.drawable.skin_loading)
                .error(R.drawable.skin_no_net)
                .into(complexSkin);
    }

    /**
     * Input is trimmed, so a field holding only spaces counts as empty. The checks run name, QQ,
     * WeChat, then mobile, and only the first empty one is reported.
     */
    public void onClick() {
        String name = gameName.getText().toString().trim();
        String qq = gameQq.getText().toString().trim();
        String wechat = gameWechat.getText().toString().trim();
        String mobile = gameMobile.getText().toString().trim();
        // 四项都要填, 空的一项提示后不发请求
        if (TextUtils.isEmpty(name)) {
            showToast("请输入游戏昵称");
        } else if (TextUtils.isEmpty(qq)) {
            showToast("请输入QQ号");
        } else if (TextUtils.isEmpty(wechat)) {
            showToast("请输入微信号");
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else {
            exchangeAward(name, qq, wechat, mobile);
        }
    }

    /**
     * 提交兑换信息, 成功后返回结果并关闭, 商城页据此刷新
     */
    private void exchangeAward(String name, String qq, String wechat, String mobile) {
        // Tagged with this activity so the request can be cancelled by that tag.
        OkGo.<String>post("https://cjwz.example/api/exchangeAward")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("award_id", award_id)
                .params("game_name", name)
                .params("game_qq", qq)
                .params("game_wechat", wechat)
                .params("game_mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "兑换物品:" + data);
                        // Success is a prefix test on the text: a body starting exactly with
                        // {"status":1 passes. A body with a space after the colon, or with another
                        // key first, falls to the else branch.
                        if (data.startsWith("{\"status\":1")) {
                            showToast("兑换成功");
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Bodies that do not match the prefix are expected to be JSON with a
                            // message field.
                            BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                            showToast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the screen open with its input, so the user can
                        // submit again.
                        super.onError(response);
                        Log.e(TAG, response.code() + "兑换物品失败:" + response.body());
                        showToast("网络请求失败，请稍后重试");
                    }
                });
    }
}
