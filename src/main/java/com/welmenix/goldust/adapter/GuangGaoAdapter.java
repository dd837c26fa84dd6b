/*
 * Turns a list of photo URLs into ViewPager pages. instantiateItem builds a fresh ImageView,
 * starts a Glide load into it and adds it to the container, and destroyItem removes that same
 * view. The view itself is the page key, which isViewFromObject checks by identity.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Advertisement pager: one image page per photo URL. ObservationsFragment only declares a field
 * of this type (its banner uses BannerAdapter), so nothing constructs it.
 */
public class GuangGaoAdapter extends PagerAdapter {
    Context context;
    List<String> photos;

    public GuangGaoAdapter(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are never reused. A page scrolled back into range gets a new view and a new load,
        // which Glide serves from its disk cache when the image is there.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(photos.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
