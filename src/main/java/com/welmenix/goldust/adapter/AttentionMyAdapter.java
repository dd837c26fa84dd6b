/*
 * Renders one row per ProListBean.DataEntity in the supplied list, filling in the title, company,
 * price, a detail line that depends on type, and a photo. Views are found once per inflated row
 * through the ButterKnife-bound ViewHolder and are reused via the row's tag. The list reference is
 * kept as given, so changes to it show after notifyDataSetChanged.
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

/**
 * Description:我的关注适配器
 */

public class AttentionMyAdapter extends BaseAdapter {
    Context context;
    ArrayList<ProListBean.DataEntity> bean;
    
    public AttentionMyAdapter(Context context, ArrayList<ProListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }
    
    LayoutInflater inflater;
    
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached for it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_attenttion_my, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText("品名：" + bean.get(position).getTitle());
        // A null company shows only the label, instead of the text "null" that string
        // concatenation would produce.
        if (bean.get(position).getGongsi() == null) {
            holder.compName.setText("企业名称：");
        } else {
            holder.compName.setText("企业名称：" + bean.get(position).getGongsi());
        }
        
        // An empty price string is shown as 0 inside the same currency and unit text: "" gives
        // ￥0元/吨 and "350" gives ￥350元/吨.
        if ("".equals(bean.get(position).getJiage())) {
            holder.price.setText("￥0元/吨");
        } else {
            holder.price.setText("￥" + bean.get(position).getJiage() + "元/吨");
        }
        // Type "1" shows the composition and type "2" the specification; other types set no
        // content text.
        if ("1".equals(bean.get(position).getType())) {
            holder.content.setText("原料成份：" + bean.get(position).getChengfen());
        } else if ("2".equals(bean.get(position).getType())) {
            holder.content.setText("产品规格：" + bean.get(position).getGuige());
        }
        // An empty photo shows the loading image directly. Otherwise Glide uses that image as
        // placeholder and on error, caches all versions on disk and cross-fades the loaded image
        // in.
        if ("".equals(bean.get(position).getPhoto())) {
            holder.iv.setImageResource(R.mipmap.newsloading1);
        } else {
            Glide.with(context).load(bean.get(position).getPhoto())
                    .placeholder(R.mipmap.newsloading1)
                    .error(R.mipmap.newsloading1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(holder.iv);
        }
        
        return convertView;
    }
    
    /**
     * Static, so it holds no reference to the adapter; its constructor binds the annotated fields
     * from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.compName)
        TextView compName;
        @Bind(R.id.price)
        TextView price;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
