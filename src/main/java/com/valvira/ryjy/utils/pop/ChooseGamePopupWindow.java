/*
 * Supplies its layout id and binds four views of that layout to public fields; apart from
 * restoring background alpha on dismiss it adds no behaviour of its own.
 */
package com.valvira.ryjy.utils.pop;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.view.BasePopupWindow;

/**
 * 功能:兑换CDK时选择游戏的弹窗，选中效果和确认事件由调用方设置
 */
public class ChooseGamePopupWindow extends BasePopupWindow {

    public TextView cdk_wz_choose;
    public TextView cdk_hp_choose;
    public TextView cdk_sure;
    public ImageView pop_close;

    public ChooseGamePopupWindow(final Activity context) {
        super(context);
        // PopupWindow keeps a single dismiss listener, so a caller that sets its own replaces this
        // reset of alpha to 1f.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_choose_game;
    }

    @Override
    public void initView(Activity context) {
        // These fields stay null until initView has run.
        cdk_wz_choose = view.findViewById(R.id.cdk_wz_choose);
        cdk_hp_choose = view.findViewById(R.id.cdk_hp_choose);
        cdk_sure = view.findViewById(R.id.cdk_sure);
        pop_close = view.findViewById(R.id.pop_close);
    }
}
