// Stands in for TTAdConstant of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: the constants the app reads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
