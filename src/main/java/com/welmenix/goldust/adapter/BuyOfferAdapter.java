/*
 * Renders one row per AllBuyBean.DataEntity: title, summary, time, a marker image shown only when
 * baojia is 1, and a detail line that depends on type. Rows reuse their ButterKnife-bound
 * ViewHolder through the view tag, and each getView call reads the list directly.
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
import com.welmenix.goldust.bean.AllBuyBean;

import java.util.ArrayList;

public class BuyOfferAdapter extends BaseAdapter {
    Context context;
    ArrayList<AllBuyBean.DataEntity> bean;
    
    public BuyOfferAdapter(Context context, ArrayList<AllBuyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }
    
    LayoutInflater inflater;
    
    @Override
    public int getCount() {
        // A null list means zero rows.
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
            convertView = inflater.inflate(R.layout.layout_buy_offer_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(bean.get(position).getTitle());
        holder.content.setText(bean.get(position).getJianjie());
        holder.time.setText(bean.get(position).getTime());
        // Visibility is set in both branches, so a recycled row never keeps the marker from an
        // earlier entry; GONE also removes the space it takes up.
        if (bean.get(position).getBaojia() == 1) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        // Type "1" shows zhisu and adds chengfen only when chengfen is neither empty nor null, so
        // zhisu 40 with an empty chengfen gives "支数：40".
        if ("1".equals(bean.get(position).getType())) {
            if (!"".equals(bean.get(position).getChengfen()) && bean.get(position).getChengfen() != null) {
                holder.more.setText("支数：" + bean.get(position).getZhisu() + " 原料成分：" + bean.get(position).getChengfen());
            } else {
                holder.more.setText("支数：" + bean.get(position).getZhisu());
            }
            
            
        } else {
            // Other types show guige when it is present and otherwise clear the line, so a reused
            // row does not keep old text.
            if (!"".equals(bean.get(position).getGuige()) && bean.get(position).getGuige() != null) {
                holder.more.setText("规格：" + bean.get(position).getGuige());
            } else {
                holder.more.setText("");
            }
            
        }
        return convertView;
    }
    
    /**
     * Static holder bound by ButterKnife in its constructor; its fields are package-private so the
     * binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.time)
        TextView time;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
