/*
 * Feeds a ConvenientBanner carousel with Observations_Bean banner entries, one centre-cropped
 * image per page. Binding a page loads its photo, reports its title to an optional PageListener,
 * and sets a tap handler. The tap opens NewsHtmlActivity with the page URL, or shows a short toast
 * when the URL is empty.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.welmenix.goldust.bean.Observations_Bean;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 专家观点及新闻资讯的轮播
 */
public class BannerAdapter implements CBPageAdapter.Holder<Observations_Bean.DataEntity.BanlistEntity> {
    
    private ImageView mImageView;
    /**
     * Optional; while it is null, binding skips the title callback.
     */
    private PageListener mPageListener;
    
    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }
    
    @Override
    public void UpdateUI(final Context context, final int position, final Observations_Bean
            .DataEntity.BanlistEntity data) {
        Glide.with(context).load(data.getPhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        // Runs on every bind, passing the title of the page being bound.
        if (mPageListener != null) {
            mPageListener.onPage(data.getTitle());
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "position :" + position);
                // Only an empty URL shows the toast; any other value is passed on as bannerhtml
                // with type "2".
                if ("".equals(data.getUrl())) {
                    Toast.makeText(context, "暂无详情页", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, NewsHtmlActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("bannerhtml", data.getUrl());
                    context.startActivity(intent);
                }
                
            }
        });
    }
    
    
    /**
     * Titles are reported only for pages bound after this call.
     */
    public void setPageListener(PageListener listener) {
        mPageListener = listener;
    }
    
    public interface PageListener {
        void onPage(String title);
    }
}
