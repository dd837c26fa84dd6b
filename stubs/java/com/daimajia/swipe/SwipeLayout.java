// Stand-in for daimajia SwipeLayout (not served): SwipeLayout. The first child is the bottom (the buttons, laid at
// the right edge), the last child the surface; a horizontal drag to the left or open() slides the surface left by
// the bottom's width, close() slides it back. A tap on a closed row clicks the list item.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open() {
        surface().animate().translationX(-getChildAt(0).getWidth()).setDuration(200);
    }

    public void close() {
        surface().animate().translationX(0).setDuration(200);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = getChildAt(0);
        int end = getWidth() - getPaddingRight();
        b.layout(end - b.getMeasuredWidth(), b.getTop(), end, b.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            float x = Math.max(-getChildAt(0).getWidth(), Math.min(0, startTranslation + ev.getX() - downX));
            surface().setTranslationX(x);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                if (-surface().getTranslationX() > getChildAt(0).getWidth() / 2f) {
                    open();
                } else {
                    close();
                }
            } else if (surface().getTranslationX() != 0) {
                close();
            } else if (action == MotionEvent.ACTION_UP) {
                clickListItem();
            }
            dragging = false;
        }
        return true;
    }

    /** Notes the down point, and starts a drag once the finger has moved sideways more than the touch slop. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = surface().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                surface().animate().cancel();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    /** This view takes the row's touches, so a tap clicks the item of the list that holds it. */
    private void clickListItem() {
        ViewParent p = getParent();
        while (p != null && !(p instanceof AdapterView)) {
            p = p.getParent();
        }
        if (p != null) {
            AdapterView<?> list = (AdapterView<?>) p;
            int position = list.getPositionForView(this);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                        list.getItemIdAtPosition(position));
            }
        }
    }
}
