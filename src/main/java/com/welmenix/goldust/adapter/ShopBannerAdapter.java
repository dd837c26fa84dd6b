/*
 * Builds and fills one page of the banner: createView makes a stretched ImageView, and UpdateUI
 * loads the entry's photo into it and sets what a tap does. UpdateUI works on the view kept from
 * this holder's last createView, so createView must run first.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmenix.goldust.bean.JFShopBean;
import com.welmenix.goldust.html.NewsHtmlActivity;

/**
 * Page holder for the points-shop banner: one image per page. A click opens the banner's link in
 * NewsHtmlActivity (type "2", as the news banner does); an empty link only shows a toast.
 */
public class ShopBannerAdapter implements CBPageAdapter.Holder<JFShopBean.BanlistEntity> {

    /**
     * Set by createView and used by every later UpdateUI of this holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        // FIT_XY stretches the photo to the whole page and ignores its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final JFShopBean.BanlistEntity data) {
        Glide.with(context).load(data.getPhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        // The listener is set again on each UpdateUI, so a tap acts on the entry that was bound
        // last.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link and an empty one both lead to the toast.
                if (data.getLink() == null || "".equals(data.getLink())) {
                    Toast.makeText(context, "暂无详情页", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, NewsHtmlActivity.class);
                    intent.putExtra("type", "2");
                    // The page is passed under the extra keys "type" and "bannerhtml".
                    intent.putExtra("bannerhtml", data.getLink());
                    context.startActivity(intent);
                }
            }
        });
    }
}
