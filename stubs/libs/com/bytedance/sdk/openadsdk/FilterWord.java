// Stands in for FilterWord of the Pangle / 穿山甲 (CSJ) ad SDK: one "not interested" reason.
// A plain stand-in that lets the app run: the stand-in ads give no reasons, so none is made; only the name the
// app reads.
package com.bytedance.sdk.openadsdk;

public abstract class FilterWord {

    public abstract String getName();
}
