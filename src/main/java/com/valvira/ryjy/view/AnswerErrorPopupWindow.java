/*
 * Binds the tip, quit and continue views of pop_answer_error to public fields and otherwise only
 * resets background alpha when dismissed.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:答错/超时弹窗，“退出答题”和“继续答题”的事件由调用方设置
 */
public class AnswerErrorPopupWindow extends BasePopupWindow {

    public TextView answer_pop_tip;
    public TextView quit_answer;
    public TextView go_on_answer;

    public AnswerErrorPopupWindow(final Activity context) {
        super(context);
        // PopupWindow holds a single dismiss listener; replacing it would skip this reset to 1f.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_answer_error;
    }

    @Override
    public void initView(Activity context) {
        // Fields are null before initView runs.
        answer_pop_tip = view.findViewById(R.id.answer_pop_tip);
        quit_answer = view.findViewById(R.id.quit_answer);
        go_on_answer = view.findViewById(R.id.go_on_answer);
    }
}
