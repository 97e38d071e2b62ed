/*
 * Adds a switch that, when off, makes the pager neither intercept nor consume touches, leaving
 * them to its children.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 功能:可关闭左右滑动的ViewPager，setScroll(false)后只能用setCurrentItem翻页
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when scrolling is off, ViewPager's handler is never called, so no drag
        // starts.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not consume the event.
        return isScroll && super.onTouchEvent(ev);
    }
}
