// Stand-in for ConvenientBanner 1.x (not served): ConvenientBanner, a ViewPager of pages with a row of dots and
// timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    /** Page turn effects; DefaultTransformer is the plain slide. */
    public enum Transformer {
        DefaultTransformer
    }

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] indicatorIds;
    private long turningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next % count, next < count);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<T>(holderCreator, datas));
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /** Two drawables: unselected, selected. One dot per page. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorIds = pageIndicatorId;
        dots.removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dots.addView(new ImageView(getContext()), lp);
        }
        showDot(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageTransformer(Transformer transformer) {
        // The transformer argument is ignored and no transformer is set; the library applies the
        // effect the argument names.
        viewPager.setPageTransformer(false, null);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
    }

    public int getCurrentPageIndex() {
        return viewPager.getCurrentItem();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
