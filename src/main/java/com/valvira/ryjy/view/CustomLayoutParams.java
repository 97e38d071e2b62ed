/*
 * Layout params with margins plus one position value read from XML; params built in code or copied
 * from other params keep position 0.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.valvira.ryjy.R;

/**
 * 功能:CustomLayout子View的布局参数，position取自app:layout_position（0居中，1左上，2右上，3左下，4右下，5底部居中）
 */
public class CustomLayoutParams extends ViewGroup.MarginLayoutParams {

    public int position = 0;

    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.CustomLayoutParams);
        // A missing attribute gives 0; recycle returns the TypedArray to its pool and must come
        // after reading.
        position = a.getInt(R.styleable.CustomLayoutParams_layout_position, 0);
        a.recycle();
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
