/*
 * Binds the version-update popup's views from the pop_update layout and exposes them as public
 * fields that the caller fills in and shows or hides.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:版本更新弹窗。强制更新只显示soon_update；可选更新由调用方隐藏soon_update、显示update_ll
 * （choose_update/igno_update）。关闭后恢复透明度由调用方的OnDismissListener负责。
 */
public class UpdatePopupWindow extends BasePopupWindow {

    public TextView soon_update;
    public LinearLayout update_ll;
    public TextView choose_update;
    public TextView igno_update;
    public TextView update_explain;

    /**
     * @param context 必须是Activity
     */
    public UpdatePopupWindow(Context context) {
        // The cast throws ClassCastException when the context is not an Activity, before any view
        // is bound.
        super((Activity) context);
    }

    @Override
    public int popLayout() {
        return R.layout.pop_update;
    }

    @Override
    public void initView(Activity context) {
        // Each field stays null until initView runs, since this is the only place they are
        // assigned.
        soon_update = view.findViewById(R.id.soon_update);
        update_ll = view.findViewById(R.id.update_ll);
        choose_update = view.findViewById(R.id.choose_update);
        igno_update = view.findViewById(R.id.igno_update);
        update_explain = view.findViewById(R.id.update_explain);
    }
}
