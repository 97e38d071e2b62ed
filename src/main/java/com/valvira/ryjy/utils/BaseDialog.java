/*
 * Dialog base whose window drops the title and the default frame, so the layout's own background
 * shows.
 */
package com.valvira.ryjy.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 无标题、透明背景的对话框基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must run before any content is added; subclasses call setContentView only after super
        // returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setWindowAnimations(int style) {
        getWindow().setWindowAnimations(style);
    }
}
