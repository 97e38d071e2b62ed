/*
 * Popup with the pop_complex layout that exposes its card text and image views for callers to
 * fill. It closes from complex_colse and restores full activity opacity on dismiss.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:合成弹窗需求
 */
public class ComplexPopupWindow extends BasePopupWindow {

    /**
     * Public so callers can set card text and images after construction; none has an initializer,
     * which keeps the values initView stored during super().
     */
    public TextView goods_card_explain;
    public TextView goods_card_number;
    public ImageView goods_card;
    public ImageView complex_soon;
    public ImageView complex_colse;

    public ComplexPopupWindow(final Activity context) {
        super(context);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context,1f);
            }
        });

        // complex_colse is already assigned here because the base constructor ran initView before
        // this body continues.
        complex_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_complex;
    }

    @Override
    public void initView(Activity context) {
        goods_card_explain = view.findViewById(R.id.goods_card_explain);
        goods_card_number = view.findViewById(R.id.goods_card_number);
        goods_card = view.findViewById(R.id.goods_card);
        complex_soon = view.findViewById(R.id.complex_soon);
        complex_colse = view.findViewById(R.id.complex_colse);

    }


}
