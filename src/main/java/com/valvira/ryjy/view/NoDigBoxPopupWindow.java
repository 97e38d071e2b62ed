/*
 * Shows the no-dig-box popup, exposing its close and dig-again buttons and hosting a native
 * express ad in its banner container. initView looks up these views and builds the ad around the
 * container, show loads the ad after the base popup appears, and closePop destroys it after the
 * base close.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;

public class NoDigBoxPopupWindow extends BasePopupWindow{
 
    public ImageView close,dig_again;

    FrameLayout mExpressContainer;

    CSJNativeExpressAd nativeExpressAd;

    public NoDigBoxPopupWindow(Activity activity) {
      super(activity);
    }

    @Override
    public void initView(Activity activity) {
        dig_again=view.findViewById(R.id.dig_again);
        close=view.findViewById(R.id.close);
        mExpressContainer=view.findViewById(R.id.banner_container);
        // The ad renders into the container found just above, so this must follow that lookup.
        nativeExpressAd=new CSJNativeExpressAd(mExpressContainer,activity);
    }


    @Override
    public void show() {
        super.show();
        /**
         * 这里加载广告，传入广告的ID
         */
        nativeExpressAd.loadExpressAd("YOUR_AD_SLOT_ID");
    }
    @Override
    public void closePop() {
        super.closePop();
        /**
         * 这里销毁广告
         */
        if (nativeExpressAd!=null){
            nativeExpressAd.ondestory();
        }
    }
    @Override
    public int popLayout() {
        return R.layout.no_dig_box;
    }
}
