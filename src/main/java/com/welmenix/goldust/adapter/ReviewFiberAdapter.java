/*
 * Shows products from a shared list as rows holding a photo and three texts, and lets a subclass
 * change only the third text by overriding spec. getView reuses recycled rows through their
 * ViewHolder tag, starts a Glide load of the product photo into the image view, and fills in the
 * title, the description and the spec line. ReviewYarnAdapter uses this hook to show price and
 * count in place of the spec field.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MeSupplyBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Read-only list of my raw-material products that wait for review: photo, name, description and
 * spec. The host opens a product through the ListView's item click.
 */
public class ReviewFiberAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<MeSupplyBean.DataEntity> bean;

    public ReviewFiberAdapter(Context context, ArrayList<MeSupplyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The spec line of a product.
     */
    String spec(MeSupplyBean.DataEntity entity) {
        // Puts the label in front of the guige field, so a product with guige 40 shows 规格：40.
        return "规格：" + entity.getGuige();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is drawn and getView is never reached.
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
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_review_product, null);
            vh.review_iv = (ImageView) convertView.findViewById(R.id.review_iv);
            vh.review_title_tv = (TextView) convertView.findViewById(R.id.review_title_tv);
            vh.review_content_tv = (TextView) convertView.findViewById(R.id.review_content_tv);
            vh.review_type_tv = (TextView) convertView.findViewById(R.id.review_type_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MeSupplyBean.DataEntity entity = bean.get(position);
        // Glide ties the request to the context's lifecycle, shows the placeholder until the photo
        // arrives, caches on disk, and crops the photo to fill the view. Loading into the same
        // ImageView again cancels the load that a recycled row started for its earlier product.
        Glide.with(context).load(entity.getPhoto()).placeholder(R.mipmap.newsloading1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.review_iv);
        vh.review_title_tv.setText(entity.getTitle());
        vh.review_content_tv.setText(entity.getContent());
        // The third text goes through spec so that subclasses can change its wording without
        // rewriting getView.
        vh.review_type_tv.setText(spec(entity));
        return convertView;
    }

    class ViewHolder {
        ImageView review_iv;
        TextView review_title_tv, review_content_tv, review_type_tv;
    }
}
