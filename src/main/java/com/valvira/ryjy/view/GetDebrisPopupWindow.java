/*
 * Popup with the pop_get_debris layout that hosts a native express ad in its banner_container.
 * initView creates the CSJNativeExpressAd around that container, and show() displays the popup and
 * then requests an ad. closePop() dismisses the popup and then calls the ad's ondestory. Callers
 * fill the public text and image views.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;

/**
 * 功能:获得碎片弹窗
 */
public class GetDebrisPopupWindow extends BasePopupWindow {
    public String TAG = "GetDebrisPopupWindow";
    public ImageView click_get;
    public TextView get_gold_name;
    public ImageView get_debris_type;
    public ImageView close_gold;
    public ImageView adGif;
    public ImageView adGif2;
    Activity context;
    Bitmap bitmap = null;
    FrameLayout mExpressContainer;

    /**
     * Has no initializer, so the instance created in initView during super() survives; show() and
     * closePop() both use it.
     */
    CSJNativeExpressAd nativeExpressAd;


    public GetDebrisPopupWindow(Activity context) {
        super(context);

    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() on every call, including when the popup was already showing.
        nativeExpressAd.loadExpressAd("YOUR_AD_SLOT_ID");
    }

    @Override
    public void initView(final Activity context) {
        click_get = view.findViewById(R.id.click_get);
        get_gold_name = view.findViewById(R.id.get_gold_name);
        get_debris_type = view.findViewById(R.id.get_debris_type);
        close_gold = view.findViewById(R.id.close_gold);
        adGif = view.findViewById(R.id.adGif);
        adGif2 = view.findViewById(R.id.adGif2);


        mExpressContainer = view.findViewById(R.id.banner_container);
        nativeExpressAd = new CSJNativeExpressAd(mExpressContainer, context);

    }

    @Override
    public void closePop() {
        super.closePop();
        // The popup is dismissed first and only then is the ad torn down.
        if (nativeExpressAd != null) {
            nativeExpressAd.ondestory();
        }
    }

    @Override
    public int popLayout() {
        return R.layout.pop_get_debris;
    }
}
