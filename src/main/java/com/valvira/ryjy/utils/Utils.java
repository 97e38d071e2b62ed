/*
 * Sets status bar colour and icon tone for an Activity's window; each method changes only the
 * window it is given.
 */
package com.valvira.ryjy.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class Utils {

    /**
     * @param useThemeColor 为true时状态栏用主题的colorPrimaryDark,否则透明
     * @param withoutColor  为true时不改状态栏颜色
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean withoutColor) {
        if (withoutColor) {
            // withoutColor wins: nothing changes even if useThemeColor is true.
            return;
        }
        Window window = activity.getWindow();
        // This flag is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = Color.TRANSPARENT;
        if (useThemeColor) {
            TypedValue value = new TypedValue();
            // If the theme lacks colorPrimaryDark, value.data stays 0, which equals
            // Color.TRANSPARENT.
            activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
            color = value.data;
        }
        window.setStatusBarColor(color);
    }

    //dark为true时状态栏文字和图标为深色
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Existing visibility flags are kept; only the light-status-bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBackground(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a resource id, resolved through ContextCompat rather than used as a colour
        // value.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
