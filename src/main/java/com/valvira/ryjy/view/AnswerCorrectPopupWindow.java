/*
 * Binds the tip, reward, quit and continue views of pop_answer_correct to public fields; the
 * reward field is a BabushkaText, so the caller adds pieces and then calls display.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:闯关成功弹窗，奖励文字由调用方用answer_get_reward拼出
 */
public class AnswerCorrectPopupWindow extends BasePopupWindow {

    public TextView answer_pop_tip;
    public BabushkaText answer_get_reward;
    public TextView quit_answer;
    public TextView go_on_answer;

    public AnswerCorrectPopupWindow(final Activity context) {
        super(context);
        // Calls backgroundAlpha with 1f on any dismissal; a later setOnDismissListener call would
        // replace this.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public int popLayout() {
        return R.layout.pop_answer_correct;
    }

    @Override
    public void initView(Activity context) {
        answer_pop_tip = view.findViewById(R.id.answer_pop_tip);
        // The view with this id must be a BabushkaText, or the assignment fails with
        // ClassCastException.
        answer_get_reward = view.findViewById(R.id.answer_get_reward);
        quit_answer = view.findViewById(R.id.quit_answer);
        go_on_answer = view.findViewById(R.id.go_on_answer);
    }
}
