/*
 * Binds each rating entry to a recycled row showing the rater's logo, the company name, a star
 * bar, the rating text and its time. The star count is worked out from the xingji string on every
 * bind. The list is held by reference, so the host's changes show after the next redraw.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.EvaListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * The ratings my company got: the rater's logo and company, the stars, the text and the time.
 */
public class CompEvaAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<EvaListBean.DataEntity> bean;

    public CompEvaAdapter(Context context, ArrayList<EvaListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are found once per inflated row and kept in its tag for reuse.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_comp_eva, null);
            vh.eva_logo_iv = (ImageView) convertView.findViewById(R.id.eva_logo_iv);
            vh.eva_gongsi_tv = (TextView) convertView.findViewById(R.id.eva_gongsi_tv);
            vh.eva_ratingBar = (RatingBar) convertView.findViewById(R.id.eva_ratingBar);
            vh.eva_content_tv = (TextView) convertView.findViewById(R.id.eva_content_tv);
            vh.eva_time_tv = (TextView) convertView.findViewById(R.id.eva_time_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        EvaListBean.DataEntity entity = bean.get(position);
        // centerCrop fills the logo view, and the placeholder shows while the image loads.
        Glide.with(context).load(entity.getLogo()).placeholder(R.mipmap.zanw).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.eva_logo_iv);
        vh.eva_gongsi_tv.setText(entity.getGongsi());
        // xingji is on a 10-point scale (EvaluateActivity sends stars * 2); a missing or bad value
        // shows no stars.
        float stars = 0;
        try {
            // E.g. "7" gives 3.5 stars and "10" gives 5. Float.valueOf throws
            // NumberFormatException on text such as "" and NullPointerException on null. Both are
            // caught, and stars then stays at 0.
            stars = Float.valueOf(entity.getXingji()) / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rating is set on every bind, so a recycled row never keeps the previous entry's
        // stars.
        vh.eva_ratingBar.setRating(stars);
        vh.eva_content_tv.setText(entity.getTitle());
        vh.eva_time_tv.setText(entity.getTime());
        return convertView;
    }

    class ViewHolder {
        ImageView eva_logo_iv;
        TextView eva_gongsi_tv, eva_content_tv, eva_time_tv;
        RatingBar eva_ratingBar;
    }
}
