/*
 * Draws a square 3x3 board and moves a highlight around its outer ring with a main-thread Handler.
 * A centre tap, accepted only while canClick is true and no run is active, computes the steps to
 * the winning cell after three full laps; mStep then advances one cell per post and calls the
 * listener at the end. mRect is one shared rectangle that cellRect refills before each draw or hit
 * test.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 功能:九宫格抽奖盘。外圈8格按顺时针编号0-7（从左上角起），中间格8为抽奖按钮；
 * 可点击时点中间格开始转动，高亮格绕圈后停在setmLuckNum的格子上，再回调onAnimEnd。
 */
public class NineLuckPan extends View {

    /** 外圈格子0-7在3x3中的列、行（顺时针），中间格为(1,1) */
    private static final int[] COLS = {0, 1, 2, 2, 2, 1, 0, 0};
    private static final int[] ROWS = {0, 0, 0, 1, 2, 2, 2, 1};
    /** 匀速时每走一格的毫秒数 */
    private static final int STEP_TIME = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();

    /**
     * Index 8 is the centre; slots left null are skipped when drawing.
     */
    private int[] mImgs = new int[9];
    private Drawable[] mDrawables = new Drawable[9];
    private boolean canClick = false;
    private boolean isRunning = false;
    /**
     * Starts true, so no highlight shows until a run begins; after a run the highlight stays on
     * the winning cell until this is set true again.
     */
    private boolean mTransparent = true;
    private int mLuckNum = 0;
    private int mPosition = 0;
    private int mStepsLeft = 0;
    private OnLuckPanAnimEndListener mListener;

    public NineLuckPan(Context context) {
        super(context);
        mLightPaint.setColor(0x99FFD54F);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLightPaint.setColor(0x99FFD54F);
    }

    /**
     * 9个格子的图片资源id，下标8为中间的抽奖按钮；为0的格子不画图
     */
    public void setmImgs(int[] imgs) {
        mImgs = imgs.clone();
        mDrawables = new Drawable[9];
        // Arrays shorter than 9 leave the remaining cells blank; extra entries are ignored.
        for (int i = 0; i < 9 && i < mImgs.length; i++) {
            if (mImgs[i] != 0) {
                mDrawables[i] = getResources().getDrawable(mImgs[i]);
            }
        }
        invalidate();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * 中奖格子下标 0-7
     */
    public void setmLuckNum(int luckNum) {
        mLuckNum = luckNum;
    }

    /**
     * true:去掉高亮格
     */
    public void setmTransparent(boolean transparent) {
        mTransparent = transparent;
        invalidate();
    }

    public void setOnLuckPanAnimEndListener(OnLuckPanAnimEndListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height falls back to the width unless exact, then both sides take the smaller: width 900
        // with wrap_content height gives 900x900, with exact height 600 gives 600x600.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : w;
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 8; i++) {
            cellRect(COLS[i], ROWS[i]);
            if (mDrawables[i] != null) {
                mDrawables[i].setBounds(mRect);
                mDrawables[i].draw(canvas);
            }
            // The highlight is drawn over the cell's image; the centre cell is never highlighted.
            if (!mTransparent && i == mPosition) {
                canvas.drawRect(mRect, mLightPaint);
            }
        }
        cellRect(1, 1);
        if (mDrawables[8] != null) {
            mDrawables[8].setBounds(mRect);
            mDrawables[8].draw(canvas);
        }
    }

    private void cellRect(int col, int row) {
        // Example: a 900px view gives cell 300 and gap 15, so cell (2,1) spans 615,315 to 885,585.
        int cell = Math.min(getWidth(), getHeight()) / 3;
        int gap = cell / 20;
        mRect.set(col * cell + gap, row * cell + gap, (col + 1) * cell - gap, (row + 1) * cell - gap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canClick || isRunning) {
            return super.onTouchEvent(event);
        }
        cellRect(1, 1);
        boolean inCenter = mRect.contains((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when the press misses the centre drops the rest of that gesture.
                return inCenter;
            case MotionEvent.ACTION_UP:
                if (inCenter) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Checked again because performClick can also be called directly, for instance by
        // accessibility services.
        if (canClick && !isRunning) {
            startAnim();
        }
        return true;
    }

    /**
     * 从当前格起先转3圈，再走到中奖格；最后8步逐渐变慢
     */
    private void startAnim() {
        isRunning = true;
        mTransparent = false;
        // The double modulo keeps the distance in 0 to 7 even when mLuckNum is below mPosition:
        // from 5 to 2 it is (-3 % 8 + 8) % 8 = 5, so 29 steps end on 2; equal positions give
        // exactly 24.
        mStepsLeft = 3 * 8 + ((mLuckNum - mPosition) % 8 + 8) % 8;
        invalidate();
        mHandler.postDelayed(mStep, STEP_TIME);
    }

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (mStepsLeft <= 0) {
                isRunning = false;
                if (mListener != null) {
                    // prizeStr is always passed as ""; index is the cell the highlight stopped on.
                    mListener.onAnimEnd(mPosition, "");
                }
                return;
            }
            mPosition = (mPosition + 1) % 8;
            mStepsLeft--;
            invalidate();
            // While 8 or more steps remain the delay stays 60ms; then it grows by 40ms per step,
            // from 100ms up to 380ms before the final callback.
            int slow = Math.max(0, 8 - mStepsLeft);
            mHandler.postDelayed(this, STEP_TIME + slow * 40);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending steps after detach; the listener is not called for a run cut short this
        // way.
        mHandler.removeCallbacks(mStep);
        isRunning = false;
    }

    public interface OnLuckPanAnimEndListener {
        void onAnimEnd(int index, String prizeStr);
    }
}
