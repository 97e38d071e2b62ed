// Stands in for TTAdDislike of the Pangle / 穿山甲 (CSJ) ad SDK.
// A plain stand-in that lets the app run: the app only declares a field of this type.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
}
