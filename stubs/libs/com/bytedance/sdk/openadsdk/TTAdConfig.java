// Stands in for TTAdConfig of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: the stand-in SDK needs no account, so the app id and name are not kept.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
