/*
 * Application startup: sets up the HTTP client and the ad SDK, copies channel values into Const,
 * and records the device id. It then runs new-user setup. The box-refresh flag lives here so
 * screens can share it.
 */
package com.valvira.ryjy.activities;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.utils.MobileInfoUtil;
import com.valvira.ryjy.utils.OtherUtil;

/**
 * 应用入口: 初始化网络和广告SDK,读取渠道,注册用户
 */
public class App extends Application {
    //答题后回到闯关页时是否刷新宝箱
    private boolean showBoxRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        TTAdManagerHolder.init(this);

        // Only a three-part channel overrides the Const defaults; any other length leaves them
        // untouched.
        String[] channel = OtherUtil.getChannel(this);
        if (channel.length == 3) {
            Const.UMENG_CHANNEL = channel[0];
            Const.LOAD_VIDEO = channel[1];
            Const.GDT_REWARD_VIDEO = channel[2];
        }
        // Set before initNewUser runs.
        Const.device = MobileInfoUtil.getAndroidId(this);
        OtherUtil.initNewUser(this);
    }

    public boolean isShowBoxRequest() {
        return showBoxRequest;
    }

    public void setShowBoxRequest(boolean showBoxRequest) {
        this.showBoxRequest = showBoxRequest;
    }
}
