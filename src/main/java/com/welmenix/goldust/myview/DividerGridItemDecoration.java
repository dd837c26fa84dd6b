/*
 * Reserves a strip on the right and bottom of every child through getItemOffsets and paints those
 * strips in onDraw with one fixed-colour paint. The strip width is derived from screen density.
 */
package com.welmenix.goldust.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个格子的右边和下边各画一条 1px 的细线。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int size;

    public DividerGridItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
        // Half the density, rounded, and never below one: density 3.0 gives 2 px, 2.0 gives 1 px,
        // and 0.75 gives 0, raised to 1 by max.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without these offsets, the lines drawn in onDraw, which runs before children draw, would
        // be hidden under neighbouring items.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are included so the lines sit outside each item's margin box. The bottom
            // line extends size pixels further right to fill the corner where it meets the right
            // line.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, bottom, right + size, bottom + size, paint);
            // 右边
            c.drawRect(right, top, right + size, bottom, paint);
        }
    }
}
