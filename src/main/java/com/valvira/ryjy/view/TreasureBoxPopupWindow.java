/*
 * A treasure-box popup with dig and close images and a gold text view above a native express ad.
 * initView stores the activity, builds the ad and loads it right away, and show loads it again
 * after the base show, so an ad load happens in both steps. closePop destroys the ad, with a null
 * check for when initView has not run.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;

/**
 * Treasure-box popup whose ad class comes from the utils.gdtad package, not the one in
 * com.valvira.lock.config.
 */
public class TreasureBoxPopupWindow extends BasePopupWindow {
    public ImageView dig_box;
    public ImageView close_box;
    public TextView pop_getGold;

    Activity context;
    private static final String TAG = "TreasureBoxPopupWindow";
    FrameLayout mExpressContainer;
    CSJNativeExpressAd nativeExpressAd;


    @Override
    public int popLayout() {
        return R.layout.dig_box;
    }

    @Override
    public void initView(Activity context) {
        this.context=context;
        dig_box = view.findViewById(R.id.dig_box);
        // This class attaches no click listeners to the dig and close images; they are exposed
        // only as public fields.
        close_box = view.findViewById(R.id.close_box);
        pop_getGold = view.findViewById(R.id.pop_getGold);
        mExpressContainer = view.findViewById(R.id.banner_container);
        nativeExpressAd  = new CSJNativeExpressAd(mExpressContainer,context);
        nativeExpressAd.loadExpressAd("945978585");
    }

    @Override
    public void show() {
        super.show();
        nativeExpressAd.loadExpressAd("945978585");
    }

    public TreasureBoxPopupWindow(Activity context) {
        super(context);

    }

    @Override
    public void closePop() {
        super.closePop();
        if (nativeExpressAd != null){
            nativeExpressAd.ondestory();
        }
    }
}
