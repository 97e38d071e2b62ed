/*
 * ViewGroup that pins each child to one of six anchor spots (center, four corners, bottom center),
 * chosen by its CustomLayoutParams position and offset by its margins. onMeasure sizes the
 * children with their margins. For any dimension that is not EXACTLY, it wraps to the largest
 * child plus margins. onLayout then places each child independently instead of stacking them, so
 * children can overlap. The layout-params overrides keep every child's params a
 * CustomLayoutParams, which the casts in both passes rely on.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能:自定义布局类
 */
public class CustomLayout extends ViewGroup {
    private static final String TAG = "CustomLayout";

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used when children are inflated from XML, so their attributes become CustomLayoutParams.
        return new CustomLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new CustomLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill both dimensions.
        return new CustomLayoutParams(CustomLayoutParams.MATCH_PARENT, CustomLayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes the framework convert them through
        // generateLayoutParams(LayoutParams), so the casts below succeed.
        return p instanceof CustomLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        //通知所有的子View对自身进行measure
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            //指定子ViewGroup以及它的子View的长宽，测量过后结果保存在View的内部变量当中
            measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // For AT_MOST or UNSPECIFIED, the width becomes the widest child plus its horizontal
        // margins. For example, children of 100+10+10 and 80+0+0 give 120, and zero children give
        // 0.
        if (widthMeasureMode != MeasureSpec.EXACTLY) {
            widthMeasureSize = 0;
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                int childLength = v.getMeasuredWidth() + ((CustomLayoutParams) v.getLayoutParams()).leftMargin + ((CustomLayoutParams) v.getLayoutParams()).rightMargin;
                if (childLength > widthMeasureSize) {
                    widthMeasureSize = childLength;
                }
            }
        }
        // Height follows the same rule using the top and bottom margins.
        if (heightMeasureMode != MeasureSpec.EXACTLY) {
            heightMeasureSize = 0;
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                int childLength = v.getMeasuredHeight() + ((CustomLayoutParams) v.getLayoutParams()).topMargin + ((CustomLayoutParams) v.getLayoutParams()).bottomMargin;
                if (childLength > heightMeasureSize) {
                    heightMeasureSize = childLength;
                }
            }
        }

        //将测量的结果通知给父类
        setMeasuredDimension(widthMeasureSize, heightMeasureSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // 未知的position沿用上一次的坐标（首个子View为l、t）
        int layoutLeft = l;
        int layoutTop = t;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            int viewMeasureWidth = v.getMeasuredWidth();
            int viewMeasureHeight = v.getMeasuredHeight();
            //position: 0居中，1左上，2右上，3左下，4右下，5底部居中
            switch (((CustomLayoutParams) v.getLayoutParams()).position) {
                case 0:
                    // Centers horizontally, then shifts right by leftMargin and left by
                    // rightMargin. For example, width 1080, child 200 and leftMargin 20 give
                    // 440+20=460. Vertically it shifts down by topMargin and up by bottomMargin.
                    layoutLeft = (getWidth() - viewMeasureWidth) / 2 - ((CustomLayoutParams) v.getLayoutParams()).rightMargin + ((CustomLayoutParams) v.getLayoutParams()).leftMargin;
                    layoutTop = (getHeight() - viewMeasureHeight) / 2 + ((CustomLayoutParams) v.getLayoutParams()).topMargin - ((CustomLayoutParams) v.getLayoutParams()).bottomMargin;
                    break;
                case 1:
                    // Coordinates are relative to this layout, so 0 is its own left or top edge.
                    layoutLeft = 0 + ((CustomLayoutParams) v.getLayoutParams()).leftMargin;
                    layoutTop = 0 + ((CustomLayoutParams) v.getLayoutParams()).topMargin;
                    break;
                case 2:
                    layoutLeft = getWidth() - viewMeasureWidth - ((CustomLayoutParams) v.getLayoutParams()).rightMargin;
                    layoutTop = 0 + ((CustomLayoutParams) v.getLayoutParams()).topMargin;
                    break;
                case 3:
                    layoutLeft = 0 + ((CustomLayoutParams) v.getLayoutParams()).leftMargin;
                    layoutTop = getHeight() - viewMeasureHeight - ((CustomLayoutParams) v.getLayoutParams()).bottomMargin;
                    break;
                case 4:
                    layoutLeft = getWidth() - viewMeasureWidth - ((CustomLayoutParams) v.getLayoutParams()).rightMargin;
                    layoutTop = getHeight() - viewMeasureHeight - ((CustomLayoutParams) v.getLayoutParams()).bottomMargin;
                    break;
                case 5:
                    layoutLeft = (getWidth() - viewMeasureWidth) / 2 - ((CustomLayoutParams) v.getLayoutParams()).rightMargin + ((CustomLayoutParams) v.getLayoutParams()).leftMargin;
                    layoutTop = getHeight() - viewMeasureHeight - ((CustomLayoutParams) v.getLayoutParams()).bottomMargin;
                    break;
                default:
                    break;
            }
            //指定子View左上右下的坐标关系
            v.layout(layoutLeft, layoutTop, layoutLeft + viewMeasureWidth, layoutTop + viewMeasureHeight);
        }
    }
}
