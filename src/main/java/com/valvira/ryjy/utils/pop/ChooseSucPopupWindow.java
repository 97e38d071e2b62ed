/*
 * Binds the close, address, code and copy views of pop_choose_suc to public fields for the caller
 * to fill and wire; its only own behaviour is the dismiss handler.
 */
package com.valvira.ryjy.utils.pop;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.view.BasePopupWindow;

/**
 * 功能:CDK兑换成功弹窗，显示兑换地址和CDK码，复制事件由调用方设置
 */
public class ChooseSucPopupWindow extends BasePopupWindow {

    public ImageView pop_close;
    public TextView cdk_addr;
    public TextView cdk_num;
    public TextView cdk_copy;

    public ChooseSucPopupWindow(final Activity context) {
        super(context);
        // Runs on every dismissal, whatever closed the window; setting another dismiss listener
        // later would drop this reset.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_choose_suc;
    }

    @Override
    public void initView(Activity context) {
        // Null until initView runs.
        pop_close = view.findViewById(R.id.pop_close);
        cdk_addr = view.findViewById(R.id.cdk_addr);
        cdk_num = view.findViewById(R.id.cdk_num);
        cdk_copy = view.findViewById(R.id.cdk_copy);
    }
}
