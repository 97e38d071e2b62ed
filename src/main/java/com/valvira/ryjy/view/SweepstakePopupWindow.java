/*
 * A sweepstake prize popup built directly on PopupWindow rather than BasePopupWindow, so it
 * inflates its own layout and sets itself up. The constructor inflates the layout and finds the
 * views and the ad container. show loads the native express ad and, if the popup is not already
 * visible, sizes the window full screen, dims the activity and displays it. dismiss undoes the
 * dimming and destroys the ad.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;
import com.valvira.ryjy.R;

public class SweepstakePopupWindow extends PopupWindow {
    public View view;
    public BabushkaText sweeps_get_reward;
    public ImageView sweepstake_get;

    public ImageView adGif;
    public ImageView adGif2;

    Activity context;
    public String TAG="SweepstakePopupWindow";
    public ImageView sweeps_pop_icon;
    public TextView sweeps_pop_tip;

    public SweepstakePopupWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout width and height are not applied;
        // the popup size set in initPopWindow governs.
        view = inflater.inflate(R.layout.pop_sweepstake_prize, null);
        initView();

    }

    private void initView() {
        sweeps_pop_icon = view.findViewById(R.id.sweeps_pop_icon);
        sweeps_pop_tip = view.findViewById(R.id.sweeps_pop_tip);
        sweeps_get_reward = view.findViewById(R.id.sweeps_get_reward);
        sweepstake_get = view.findViewById(R.id.sweepstake_get);
        adGif = view.findViewById(R.id.adGif);
        adGif2 = view.findViewById(R.id.adGif2);
        mExpressContainer = view.findViewById(R.id.banner_container);
        nativeExpressAd  = new CSJNativeExpressAd(mExpressContainer,context);

    }

    FrameLayout mExpressContainer;
    CSJNativeExpressAd nativeExpressAd;
    public void show() {
        // The ad is loaded on every call, even when the popup is already showing and the rest of
        // the method does nothing.
        nativeExpressAd.loadExpressAd("945978585");

        if (!isShowing()) {
            initPopWindow();
        }

    }

    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Lowers the whole activity window to alpha 0.5 while the popup is up; dismiss sets it
        // back to 1.
        backgroundAlpha(context, 0.5f);

        showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Changes the activity's window attributes, not the popup's, and adds FLAG_DIM_BEHIND on each
     * call without clearing it.
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Any dismissal of this popup destroys its ad and brings the activity window back to full
     * opacity. A later show creates no new ad object and calls the same instance again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(context, 1f);
        if (nativeExpressAd != null){
            nativeExpressAd.ondestory();
        }
    }
}
