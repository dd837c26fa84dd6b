/*
 * Shows a list of exchange records in a ListView, one row per JFJiLuBean.DataEntity, with image,
 * title, points line and status text. getView inflates a row only when no recycled view is passed
 * in, keeps its ViewHolder in the view's tag, and then refills every field from the entry at that
 * position.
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
import com.welmenix.goldust.bean.JFJiLuBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ExchangeCodeListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<JFJiLuBean.DataEntity> bean;

    public ExchangeCodeListAdapter(Context context, ArrayList<JFJiLuBean.DataEntity> bean) {
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.bean=bean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getView never reads
        // it.
        return bean==null?0:bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean==null?0:bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView==null) {
            convertView=inflater.inflate(R.layout.layout_exchangecode_item,null);
            vh=new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh= (ViewHolder) convertView.getTag();
        }
        // Glide shows the placeholder until the photo arrives. Loading into a recycled ImageView
        // replaces the request it held for an earlier row.
        Glide.with(context).load(bean.get(position).getPhoto()).centerCrop().placeholder(R.mipmap.newsloading1).crossFade().into(vh.iv2);
        vh.tvTitle2.setText(bean.get(position).getTitle());
        vh.tvContent2.setText("兑换积分："+bean.get(position).getJifen());
        // Only an audit value of "1" gives the success text. Any other value, null included, shows
        // the pending text.
        if ("1".equals(bean.get(position).getAudit())) {
            vh.changeType.setText("兑换成功");
        } else {
            vh.changeType.setText("兑换审核中");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_2)
        ImageView iv2;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_content2)
        TextView tvContent2;
        @Bind(R.id.changeType)
        TextView changeType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
