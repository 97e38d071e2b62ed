/*
 * Binds a BabushkaText reward line and a claim button from pop_answer_pass; the caller composes
 * the reward pieces.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:五关全部通过弹窗，点“领取”由调用方处理
 */
public class AnswerPassPopupWindow extends BasePopupWindow {

    public BabushkaText answer_pass_reward;
    public TextView answer_pass_get;

    public AnswerPassPopupWindow(final Activity context) {
        super(context);
        // Calls backgroundAlpha(context, 1f) whenever the window closes, by any route.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_answer_pass;
    }

    @Override
    public void initView(Activity context) {
        // answer_pass_reward must be a BabushkaText in the layout, or the cast fails.
        answer_pass_reward = view.findViewById(R.id.answer_pass_reward);
        answer_pass_get = view.findViewById(R.id.answer_pass_get);
    }
}
