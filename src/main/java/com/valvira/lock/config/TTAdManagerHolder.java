/*
 * Static access to the ad SDK: init configures it with this app's id and display name, and get
 * returns its manager for creating ad loaders.
 */
package com.valvira.lock.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valvira.ryjy.BuildConfig;
import com.valvira.ryjy.R;

/**
 * 穿山甲SDK初始化和管理
 */
public class TTAdManagerHolder {

    /**
     * Must run before get() is used; App.onCreate calls it.
     */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(BuildConfig.APPLICATION_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }

    /**
     * Returns the SDK's global manager; this class keeps no state of its own.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
