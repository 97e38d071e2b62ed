/*
 * Reads the charging state, charge level and scale from the sticky battery-changed broadcast. Each
 * call queries that broadcast afresh through one shared helper. Level divided by scale gives the
 * charge fraction, for example 45 of 100.
 */
package com.valvira.lock.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电池状态
 */
public class PowerUtil {
    //是否正在充电
    public static boolean isCharging(Context context) {
        int status = getBatteryStatus(context, BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
    }

    //获取当前电量
    public static int getLevel(Context context) {
        // Falls back to 0 when no value is available, while the other two readings fall back to
        // -1.
        return getBatteryStatus(context, BatteryManager.EXTRA_LEVEL, 0);
    }

    //最大电量
    public static int getScale(Context context) {
        return getBatteryStatus(context, BatteryManager.EXTRA_SCALE, -1);
    }


    private static int getBatteryStatus(Context context, String key, int defaultValue) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver returns the current sticky intent without keeping a
        // registration, so there is nothing to unregister.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus == null) return defaultValue;
        return batteryStatus.getIntExtra(key, defaultValue);
    }
}
