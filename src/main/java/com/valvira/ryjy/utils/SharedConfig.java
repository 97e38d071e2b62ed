/*
 * Lazily creates one shared wrapper over a private preferences file named config and writes string
 * values to it.
 */
package com.valvira.ryjy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储
 */
public class SharedConfig {
    private static SharedConfig instance;
    private final SharedPreferences sp;

    private SharedConfig(Context context) {
        // Keeps the application context, so the singleton does not hold the caller's Activity.
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static synchronized SharedConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SharedConfig(context);
        }
        return instance;
    }

    public void writeData(String key, String value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        sp.edit().putString(key, value).apply();
    }
}
