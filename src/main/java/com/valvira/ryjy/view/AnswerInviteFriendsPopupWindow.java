/*
 * Binds seven views of pop_answer_invite_friends to public fields: tip, quit and invite buttons,
 * the answer_share container and three share icons. Whether answer_share starts hidden is set by
 * the layout, and every click is wired by the caller.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.R;

/**
 * 功能:复活次数用完后的弹窗，“邀请好友”后由调用方显示分享选项answer_share
 */
public class AnswerInviteFriendsPopupWindow extends BasePopupWindow {

    public TextView answer_pop_tip;
    public TextView quit_answer;
    public TextView answer_invite;
    public LinearLayout answer_share;
    public ImageView answer_qq;
    public ImageView answer_wechat;
    public ImageView answer_friend_link;

    public AnswerInviteFriendsPopupWindow(final Activity context) {
        super(context);
        // Resets background alpha with 1f on any dismissal; setting another dismiss listener would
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
        return R.layout.pop_answer_invite_friends;
    }

    @Override
    public void initView(Activity context) {
        answer_pop_tip = view.findViewById(R.id.answer_pop_tip);
        quit_answer = view.findViewById(R.id.quit_answer);
        answer_invite = view.findViewById(R.id.answer_invite);
        // answer_share is a LinearLayout, so the caller can toggle its visibility as one group.
        answer_share = view.findViewById(R.id.answer_share);
        answer_qq = view.findViewById(R.id.answer_qq);
        answer_wechat = view.findViewById(R.id.answer_wechat);
        answer_friend_link = view.findViewById(R.id.answer_friend_link);
    }
}
