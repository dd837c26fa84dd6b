/*
 * Swipe-refresh container that decides once per gesture whether the base class may intercept. It
 * records the down point, and once a move drifts sideways beyond the touch slop and beyond its
 * vertical distance, it stops intercepting for the rest of that gesture. The dragHorizontal flag
 * carries that decision between events and is cleared on down, up and cancel.
 */
package com.welmenix.goldust.myview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只拦截竖直方向拖动的下拉刷新布局，横向滑动（轮播图、ViewPager）交给子控件。
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float startX;
    private float startY;
    /** 本次手势已判定为横向拖动 */
    private boolean dragHorizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is scaled for the device, so sideways movement below it never counts as a
        // horizontal drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is judged sideways, every later move goes to the children
                // without asking the base class.
                if (dragHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: dx 30, dy 10 with slop 16 counts as sideways, while dx 30, dy 40 is
                // left to the base class.
                if (dx > touchSlop && dx > dy) {
                    dragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
