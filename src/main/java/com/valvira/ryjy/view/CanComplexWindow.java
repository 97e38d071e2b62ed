/*
 * Popup with the pop_can_complex layout that closes when any part of its content is tapped and
 * restores the activity window to full opacity on close.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valvira.ryjy.R;

/**
 * 功能:不能合成弹窗需求
 */
public class CanComplexWindow extends BasePopupWindow {

    private ImageView debris_sure;

    public CanComplexWindow(final Activity context) {
        super(context);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context,1f);
            }
        });



        // The root view fills the whole popup window, so this listener catches a tap anywhere in
        // it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_can_complex;
    }

    @Override
    public void initView(final Activity context) {
        debris_sure = view.findViewById(R.id.debris_sure);
    }
}
