/*
 * A share popup on top of BasePopupWindow that shows share icons above a native express ad.
 * initView looks up its views from the inherited view and builds the ad around the banner
 * container. show then loads the ad, so initView must have run first or nativeExpressAd is still
 * null there. Closing through closePop destroys the ad, and any dismissal restores the activity
 * window to full opacity.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;
import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;

public class SharePopupWindow extends BasePopupWindow {
    public RelativeLayout answer_share;
    public ImageView answer_qq;
    public ImageView answer_wechat;
    public ImageView answer_friend_link;
    public ImageView answer_share_close;
    public Activity context;

    FrameLayout mExpressContainer;

    CSJNativeExpressAd nativeExpressAd;


    @Override
    public void closePop() {
        super.closePop();
        if (nativeExpressAd != null){
            nativeExpressAd.ondestory();
        }
    }
    @Override
    public int popLayout() {
        return R.layout.pop_share;
    }

    public SharePopupWindow(Activity context) {
        super(context);
        this.context = context;
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               // Restores the activity window to alpha 1 whenever the popup goes away, whether by
               // a tap, the close button or a dismiss call from outside.
               backgroundAlpha(context,1f);
            }
        });
        // A tap anywhere on the root view dismisses the popup, so the whole backdrop acts as a
        // close area.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }
    @Override
    public void show() {
        super.show();
        nativeExpressAd.loadExpressAd("945978585");
    }

    @Override
    public void initView(Activity context) {
        answer_share = view.findViewById(R.id.answer_share);
        answer_qq = view.findViewById(R.id.answer_qq);
        answer_wechat = view.findViewById(R.id.answer_wechat);
        answer_friend_link = view.findViewById(R.id.answer_friend_link);
        answer_share_close = view.findViewById(R.id.answer_share_close);
        answer_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only skin flag 2 swaps the panel background; every other value keeps the layout's own
        // background.
        if (Const.SKIN_FLAG_APPLY==2){
            answer_share.setBackground(context.getResources().getDrawable(R.drawable.share_bg_hpjy));

        }
        mExpressContainer = view.findViewById(R.id.banner_container);
        nativeExpressAd  = new CSJNativeExpressAd(mExpressContainer,context);
    }

}
