/*
 * Shows a popup with a close icon, an action button and a banner container that holds a native
 * express ad. Both controls close the popup and switch MainActivity to page index 1. initView
 * creates the ad helper, show loads an ad into the container and closePop destroys it. Dismissing
 * the popup in any way restores the activity background alpha to fully opaque.
 */
package com.valvira.ryjy.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;
import com.valvira.ryjy.MainActivity;
import com.valvira.ryjy.R;
import com.valvira.ryjy.view.BasePopupWindow;

public class SkinChangePopupWindow extends BasePopupWindow {
    private String TAG = "SkinChangePopupWindow";
    public ImageView homeRewardClose;
    public TextView homeLuckyBtn;
    FrameLayout mExpressContainer;
    CSJNativeExpressAd nativeExpressAd;

    public SkinChangePopupWindow(final Activity context) {
        super(context);
        this.context = context;
        // The listener runs on every dismissal, so the alpha is reset to 1f whether the popup
        // closes through closePop or some other route.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    @Override
    public void initView(Activity activity) {
        homeRewardClose = view.findViewById(R.id.home_reward_close);
        homeLuckyBtn = view.findViewById(R.id.home_lucky_btn);
        mExpressContainer = view.findViewById(R.id.banner_container);
        // The helper is bound to the banner container here, and show and closePop both use it.
        nativeExpressAd = new CSJNativeExpressAd(mExpressContainer, activity);

        homeRewardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing first also destroys the ad through the overridden closePop. The page
                // switch then goes through MainActivity's static instance.
                closePop();
                MainActivity.mainActivity.setCurItem(1);
            }
        });

        homeLuckyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePop();
                MainActivity.mainActivity.setCurItem(1);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Loading starts after the popup is shown. The ad view is added to the container later,
        // once rendering succeeds.
        nativeExpressAd.loadExpressAd("945978585");
    }

    @Override
    public void closePop() {
        super.closePop();
        // The null check keeps closePop from failing if initView never created the helper.
        if (nativeExpressAd != null) {
            nativeExpressAd.ondestory();
        }
    }

    @Override
    public int popLayout() {
        return R.layout.pop_skin_change;
    }
}
