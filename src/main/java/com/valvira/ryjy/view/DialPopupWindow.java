/*
 * Popup with the dial_pop layout that exposes phone_dial and two buttons to callers. custom_cancel
 * dismisses it, and a caller that sets its own listener on custom_dial replaces the one set here.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:拨打电话弹窗
 */
public class DialPopupWindow extends BasePopupWindow{
    public DialPopupWindow(Activity context) {
        super(context);
    }

    /**
     * Public and without initializers, so the views found by initView during super() stay
     * assigned.
     */
    public TextView phone_dial;
    public TextView custom_cancel;
    public TextView custom_dial;

    @Override
    public void initView(Activity context) {
        phone_dial = view.findViewById(R.id.phone_dial);
        custom_cancel = view.findViewById(R.id.custom_cancel);
        custom_dial = view.findViewById(R.id.custom_dial);

        custom_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        custom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.dial_pop;
    }
}
