/*
 * Wrappers around findViewById that return null for a null view or activity. The result is cast to
 * the caller's expected View type.
 */
package com.valvira.lock.utils;

import android.app.Activity;
import android.view.View;

public  class ViewUtils {

    public static <T extends View> T get(View view, int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    public static <T extends View> T get(Activity activity, int id) {
        if (activity == null) {
            return null;
        }
        return activity.findViewById(id);
    }
}
