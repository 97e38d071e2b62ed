/*
 * A no-prize popup for the sweepstake that shows an image and two animated ad slots above a native
 * express ad. initView builds the ad around the banner container and show loads it on every call,
 * so initView must already have run; closePop destroys the ad.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;
import com.valvira.ryjy.R;

public class SweepsNoPrizePopupWindow extends BasePopupWindow{
    public ImageView sweep_no_prize;
    public ImageView adGif;
    public ImageView adGif2;
    Activity context;
    public String TAG="SweepsNoPrizePopupWindow";
    FrameLayout mExpressContainer;
    CSJNativeExpressAd nativeExpressAd;
    public SweepsNoPrizePopupWindow(Activity context) {
        super(context);

    }


    @Override
    public void show() {
        super.show();
        nativeExpressAd.loadExpressAd("945978585");
    }

    @Override
    public int popLayout() {
        return R.layout.pop_sweep_no_prize;
    }

    @Override
    public void initView(Activity context) {
        sweep_no_prize = view.findViewById(R.id.sweep_no_prize);
        adGif = view.findViewById(R.id.adGif);
        adGif2 = view.findViewById(R.id.adGif2);
        mExpressContainer = view.findViewById(R.id.banner_container);
        nativeExpressAd  = new CSJNativeExpressAd(mExpressContainer,context);


    }
    @Override
    public void closePop() {
        super.closePop();
        // The null check covers closePop running before initView has created the ad.
        if (nativeExpressAd != null){
            nativeExpressAd.ondestory();
        }
    }

}
