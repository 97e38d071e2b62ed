// Stands in for TTAdSdk of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: it needs no account, so init only hands back the one manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return adManager;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
