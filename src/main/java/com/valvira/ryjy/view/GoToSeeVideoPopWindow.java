/*
 * Popup with the pop_gotovideo layout that exposes three image buttons. pop_goto dismisses it, and
 * dismissal restores the activity window to full opacity.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valvira.ryjy.R;

public class GoToSeeVideoPopWindow extends BasePopupWindow {

    public ImageView pop_goto;
    public ImageView pop_toans;
    public ImageView pop_todig;

    public GoToSeeVideoPopWindow(final Activity context) {
        super(context);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_gotovideo;
    }

    @Override
    public void initView(final Activity context) {
        // pop_todig and pop_toans get no listeners here; callers attach them through the public
        // fields.
        pop_todig = view.findViewById(R.id.pop_todig);
        pop_toans = view.findViewById(R.id.pop_toans);
        pop_goto = view.findViewById(R.id.pop_goto);
        pop_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
