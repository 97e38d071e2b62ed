// Stands in for FilterWord of the Pangle / 穿山甲 (CSJ) ad SDK: one "not interested" reason.
// A plain stand-in that lets the app run.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
