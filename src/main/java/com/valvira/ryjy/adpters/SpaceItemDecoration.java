/*
 * Adds pixel spacing around items in a RecyclerView that uses a LinearLayoutManager, taking
 * leftRight for horizontal gaps and topBottom for vertical gaps. getItemOffsets casts the layout
 * manager, so any other kind throws ClassCastException.
 */
package com.valvira.ryjy.adpters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义 RecyclerView 间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int topBottom;
    private int leftRight;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
    // 重写 getItemOffsets 方法来设置 Item 间隔。
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //竖直方向的

        if(layoutManager.getOrientation()==LinearLayoutManager.VERTICAL){
            // In a vertical list the last item also gets space below it, the first item gets no
            // space above it, and every other item gets topBottom above. With topBottom 10, there
            // are 10-pixel gaps between items, none above the first, and 10 pixels under the last.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1) {
                outRect.bottom = topBottom;
            }

            if(parent.getChildAdapterPosition(view)==0 ){
                outRect.top = 0;
            }else{
                outRect.top = topBottom;
            }
            outRect.left = leftRight;
            outRect.right = leftRight;
        }else{
                // In a horizontal list every item gets leftRight before it and topBottom above and
                // below, and the last item also gets leftRight after it. With leftRight 8, there
                // are 8 pixels before each item and 8 pixels after the last.
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1) {
                    outRect.right = leftRight;
                }
                outRect.top = topBottom;
                outRect.left = leftRight;
                outRect.bottom = topBottom;
        }

    }
}
