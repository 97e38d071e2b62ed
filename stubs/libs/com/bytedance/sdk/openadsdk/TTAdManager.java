// Stands in for TTAdManager of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: it makes the loaders; there are no permissions to ask for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
