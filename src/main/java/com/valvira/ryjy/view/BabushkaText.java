/*
 * Collects styled text pieces in order and, on display, joins them into one
 * SpannableStringBuilder, giving each piece spans over its own range only. Pieces are immutable
 * and made through Piece.Builder; the screen changes only when display runs, so addPiece or reset
 * alone leave the shown text as it was.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:由多段文字拼成的TextView，每段可有自己的颜色和字体样式；addPiece后调用display()显示
 */
public class BabushkaText extends TextView {

    /**
     * The order of this list is the order of text on screen.
     */
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 清空所有片段
     */
    public void reset() {
        mPieces.clear();
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * 把片段拼成带样式的文字并显示
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            // Each span covers exactly its own piece: with pieces "+" and "50", the second spans 1
            // to 3 of "+50".
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // hasColor decides, not the colour value, so a chosen colour of 0 is still applied.
            if (piece.hasColor) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.style != Typeface.NORMAL) {
                // EXCLUSIVE_EXCLUSIVE keeps spans from spreading to text later inserted at their
                // edges.
                builder.setSpan(new StyleSpan(piece.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    public static class Piece {
        private final String text;
        private final int textColor;
        /**
         * Separates no colour chosen from a chosen colour whose int value is 0.
         */
        private final boolean hasColor;
        private final int style;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            hasColor = builder.hasColor;
            style = builder.style;
        }

        public static class Builder {
            private final String text;
            private int textColor;
            private boolean hasColor = false;
            /**
             * Defaults give plain text in the TextView's own colour.
             */
            private int style = Typeface.NORMAL;

            public Builder(String text) {
                this.text = text;
            }

            /**
             * @param textColor 颜色值（如Color.parseColor的结果），不是资源id
             */
            public Builder textColor(int textColor) {
                this.textColor = textColor;
                hasColor = true;
                return this;
            }

            /**
             * @param style Typeface.BOLD等
             */
            public Builder style(int style) {
                this.style = style;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
