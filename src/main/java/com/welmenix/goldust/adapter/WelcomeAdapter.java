/*
 * Pages a ViewPager through a list of drawables. instantiateItem builds an ImageView for the id at
 * that position and adds it to the container, destroyItem removes it again, and the view also
 * serves as the key of its page.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Guide pages: one full-page image per drawable id in the list.
 */
public class WelcomeAdapter extends PagerAdapter {
    Context context;
    ArrayList<Integer> lists;

    public WelcomeAdapter(Context context, ArrayList<Integer> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so a page matches only its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each entry in the list must be a drawable resource id.
        imageView.setImageResource(lists.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This undoes the addView made in instantiateItem for the same page.
        container.removeView((View) object);
    }
}
