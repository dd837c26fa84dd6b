/*
 * Supplies the pages of a ConvenientBanner carousel for HomeBean banner entries: createView builds
 * a stretched ImageView, and UpdateUI loads the entry's photo into it and chooses where a tap
 * goes. Types "1" and "2" both open BannerXiangQongActivity with the link, the page index as a
 * string and the type. Type "3" opens SupplierDetailActivity with the link as its id, and taps on
 * any other type do nothing.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.welmenix.goldust.baoming.BannerXiangQongActivity;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Banner1Adapter implements CBPageAdapter.Holder<HomeBean.DataEntity.BanlistEntity> {
    
    /**
     * Holds the view made by the latest createView call, so UpdateUI must follow createView on the
     * same holder.
     */
    private ImageView mImageView;
    private PageListener mPageListener;
    
    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        // FIT_XY stretches the photo to fill the page, ignoring its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }
    
    @Override
    public void UpdateUI(final Context context, final int position, final HomeBean.DataEntity.BanlistEntity data) {
        Glide.with(context).load(data.getPhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "position :" + position);
                if ("1".equals(data.getType())) {
                    Intent intent = new Intent(context, BannerXiangQongActivity.class);
                    intent.putExtra("url", data.getLink());
                    // The page position is sent as a string, so 2 becomes "2".
                    intent.putExtra("id", position + "");
                    intent.putExtra("type", data.getType());
                    context.startActivity(intent);
                } else if ("2".equals(data.getType())) {
                    Intent intent = new Intent(context, BannerXiangQongActivity.class);
                    intent.putExtra("url", data.getLink());
                    intent.putExtra("id", position + "");
                    intent.putExtra("type", data.getType());
                    context.startActivity(intent);
                } else if ("3".equals(data.getType())) {//推荐企业
                    Intent intent = new Intent(context, SupplierDetailActivity.class);
                    // For this type the link field carries the supplier id that the detail screen
                    // reads as "id".
                    intent.putExtra("id", data.getLink());
                    context.startActivity(intent);
                }
                
            }
        });
    }
    
    
    public void setPageListener(PageListener listener) {
        mPageListener = listener;
    }
    
    public interface PageListener {
        void onPage(String title);
    }
}
