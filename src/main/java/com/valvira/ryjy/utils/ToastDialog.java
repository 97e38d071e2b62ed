/*
 * Builds a dialog that shows a message, an optional action button and a countdown circle, and it
 * loads a native express ad into its frame as soon as it is constructed. Callers configure it
 * through chained setters, each of which returns the dialog. They receive clicks through
 * OnListener, where the button maps to onBtnClick and the circle to onClose. The circle counts
 * down three seconds before it turns into a close icon, and dismissing the dialog destroys the ad.
 */
package com.valvira.ryjy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvira.ryjy.utils.gdtad.CSJNativeExpressAd;
import com.valvira.ryjy.R;

public class ToastDialog extends BaseDialog implements View.OnClickListener {

    private TextView textView;
    private TextView textBtn;
    private TextView mCircleTextView;
    private OnListener mListener;
    private CSJNativeExpressAd nativeExpressAd;

    public ToastDialog(Context context, Activity activity) {
        super(context);
        setContentView(R.layout.dialog_toast);
        setWindowAnimations(R.style.IOSAnimStyle);
        textView = findViewById(R.id.toast_text);
        textBtn = findViewById(R.id.toast_btn);
        mCircleTextView = findViewById(R.id.toast_circle);

        // A three-second timer with one-second ticks. The remaining milliseconds are shown as
        // whole seconds.
        CountDownTimer timer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on each tick so the close circle cannot fire onClose before the
                // countdown ends.
                mCircleTextView.setEnabled(false);// 设置按钮不可点击
                // Integer division truncates, so 2600 ms remaining shows as 2.
                long sec = millisUntilFinished / 1000;//转换毫秒为秒
                mCircleTextView.setText(String.valueOf(sec));//按钮上显示描述
            }

            @Override
            public void onFinish() {
                // Clearing the number leaves the close image as the circle's only content once it
                // becomes clickable.
                mCircleTextView.setText(null);// 按钮文字置空
                mCircleTextView.setEnabled(true);// 按钮可点击
                mCircleTextView.setBackgroundResource(R.mipmap.close);
            }
        };
        timer.start();

        mCircleTextView.setOnClickListener(this);
        textBtn.setOnClickListener(this);

        FrameLayout mExpressContainer = findViewById(R.id.dialog_frame);
        // The ad helper is kept so that dismiss destroys the loaded ad.
        nativeExpressAd = new CSJNativeExpressAd(mExpressContainer, activity);
        // The ad loads in the constructor, so every new ToastDialog sends its own request even if
        // it is never shown.
        nativeExpressAd.loadExpressAd("945978585");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The ad is destroyed after the base dismissal, on every dismiss of this dialog.
        nativeExpressAd.ondestory();
    }

    public ToastDialog setContent(String string) {
        textView.setText(string);
        return this;
    }

    /**
     * The int goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE
     * rather than a yes/no flag.
     */
    public ToastDialog setBtnAble(int isClick) {
        textBtn.setVisibility(isClick);
        return this;
    }

    public ToastDialog setBtnText(String string) {
        textBtn.setText(string);
        return this;
    }

    public ToastDialog setListener(OnListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks on both the button and the circle do nothing. This class
        // never dismisses itself on click, so closing is left to the listener.
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.toast_btn:
                    mListener.onBtnClick();
                    break;
                case R.id.toast_circle:
                    mListener.onClose();
                    break;
            }
        }
    }

    public interface OnListener {
        void onBtnClick();

        void onClose();
    }
}
