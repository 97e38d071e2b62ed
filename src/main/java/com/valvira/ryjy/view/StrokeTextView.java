/*
 * Draws outlined text by stacking two TextViews. This view paints its text with a stroke-style
 * paint in borderColor, and an inner contentText paints the same text filled on top. The inner
 * view is kept in step by hand: layout params in setLayoutParams, text and size in onMeasure,
 * bounds in onLayout, and it is drawn last in onDraw.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvira.ryjy.R;

public class StrokeTextView extends TextView{

    /**
     * 显示文字内容的TextView,叠加在描边之上
     */
    private TextView contentText = null;
    //描边的厚度
    private float borderWidth = 10.0f;
    //描边的颜色
    private int borderColor = Color.RED;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contentText = new TextView(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Falls back to 5 when the attribute is absent, replacing the field's initial 10;
        // getDimension returns pixels.
        borderWidth = a.getDimension(R.styleable.StrokeTextView_borderWidth, 5.0f);
        // The fallback 0xffffff is an ARGB value with alpha 0.
        borderColor = a.getColor(R.styleable.StrokeTextView_borderColor, 0xffffff);
        a.recycle();
        // Copies the declared text colors to the inner view before init() sets this view's own
        // text color to borderColor, so the fill keeps the original color.
        contentText.setTextColor(getTextColors());
        init();
    }

    public StrokeTextView(Context context) {
        this(context, null);
        // Runs after the chained constructor, so contentText ends up as this fresh TextView rather
        // than the one set up there.
        contentText = new TextView(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        contentText = new TextView(context, attrs);
    }

    /**
     * 初始化setting方法,setStrokeWidth描边厚度 setStyle Style.STROKE,空心的描边.setColor(borderColor)描边颜色
     */
    public void init() {

        TextPaint tp = getPaint();
        tp.setStrokeWidth(borderWidth);
        // 描边种类
        tp.setStyle(Paint.Style.STROKE);
        // 描边颜色
        tp.setColor(borderColor);
        // TextView applies its current text color to the paint when drawing, so the text color is
        // set to borderColor as well to keep the outline in that color.
        setTextColor(borderColor);
        setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        //父组件的参数同步
        contentText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重绘文本.这个过程中当文本相同的情况下只绘制一次.
        CharSequence tt = contentText.getText();
        // Copies the text only when it differs, so repeated measure passes do not keep resetting
        // it and posting redraws.
        if (tt == null || !tt.equals(this.getText())) {
            contentText.setText(getText());
            this.postInvalidate();
        }
        //绘制文本,描边,阴影等效果
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //同步contentText的文本,描边等效果
        contentText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //contentText布局
        contentText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //描边
        super.onDraw(canvas);
        //内容
        contentText.draw(canvas);
    }

}
