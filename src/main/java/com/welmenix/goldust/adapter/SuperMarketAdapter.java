/*
 * Shows product entries in a list view, one row per entry, with a photo, title, specification,
 * company name and price. getView inflates a row only when no recycled view is supplied, binds its
 * views into a ViewHolder through ButterKnife and stores the holder in the tag. Every later bind
 * then refills all five views from the entry at that position. The photo is loaded asynchronously
 * by Glide, which shows a placeholder until the image arrives.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ProListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class SuperMarketAdapter extends BaseAdapter {
    Context context;
    ArrayList<ProListBean.DataEntity> bean;

    LayoutInflater inflater;
    public SuperMarketAdapter(Context context, ArrayList<ProListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no row is requested.
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean == null ? 0 : bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder is built only for a newly inflated row; reused rows take it back from the tag
        // and skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_supermarket_item, null);
             vh = new ViewHolder(convertView);
            convertView.setTag(vh);

        } else {
            vh= (ViewHolder) convertView.getTag();
        }

        vh.description.setText("品名：" + bean.get(position).getTitle());
        vh.productSize.setText("产品规格：" + bean.get(position).getGuige());
        // A null company still shows the label, with nothing after it, which also overwrites any
        // company left on a recycled row.
        if(bean.get(position).getGongsi()==null) {
            vh.companyName.setText("企业名称："+"");
        }else
        vh.companyName.setText("企业名称："+bean.get(position).getGongsi());
        // An empty price string shows "0"; any other value, including null, is passed to setText
        // as it is.
        if("".equals(bean.get(position).getJiage())){
            vh.price.setText("0");
        }else  vh.price.setText(bean.get(position).getJiage());
        // Loading into the recycled image view replaces any earlier request on that view; the
        // placeholder shows until the new photo arrives, and DiskCacheStrategy.ALL caches both the
        // source and the cropped result on disk.
        Glide.with(context).load(bean.get(position).getPhoto()).placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(vh.iv);
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.description)
        TextView description;
        @Bind(R.id.companyName)
        TextView companyName;
        @Bind(R.id.productSize)
        TextView productSize;
        @Bind(R.id.price)
        TextView price;
        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }
}
