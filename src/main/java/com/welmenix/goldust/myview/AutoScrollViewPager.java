/*
 * Advances pages on a timer by reposting one Runnable on the view's message queue.
 * startAutoScroll() schedules it, each run moves to the next page and schedules itself again, and
 * stopAutoScroll() or detaching removes it.
 */
package com.welmenix.goldust.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可以定时自动翻页的 ViewPager。
 */
public class AutoScrollViewPager extends ViewPager {

    /** 自动翻页间隔（毫秒） */
    private long interval = 3000;
    private boolean autoScroll = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll || getAdapter() == null || getAdapter().getCount() == 0) {
                return;
            }
            // Wraps to the first page after the last, e.g. with 3 pages, item 2 goes to 0.
            int next = (getCurrentItem() + 1) % getAdapter().getCount();
            setCurrentItem(next, true);
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始自动翻页。
     */
    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated start calls from stacking timers that would flip pages
        // faster.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    /**
     * 停止自动翻页。
     */
    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching removes the task but leaves autoScroll true, so another startAutoScroll() is
        // needed to resume.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
