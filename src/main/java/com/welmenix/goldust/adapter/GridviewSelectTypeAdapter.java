package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;

/**
 * Multi-select grid of titles. A cell shows the ticked image when its entry's check is "0". A tap
 * goes to the listener, which toggles check and redraws the grid.
 */
public class GridviewSelectTypeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ComPanytypeBean bean;
    MethodTools.MyItemClickListener myItemClickListener;

    public GridviewSelectTypeAdapter(Context context, ComPanytypeBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    public void addListener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getCount() {
        return bean == null || bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_select_type, null);
            vh.select_iv = (ImageView) convertView.findViewById(R.id.select_iv);
            vh.select_tv = (TextView) convertView.findViewById(R.id.select_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ComPanytypeBean.DataEntity entity = bean.getData().get(position);
        vh.select_tv.setText(entity.getTitle());
        if ("0".equals(entity.getCheck())) {
            vh.select_iv.setImageResource(R.mipmap.chcektrue);
        } else {
            vh.select_iv.setImageResource(R.mipmap.checkfalse);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView select_iv;
        TextView select_tv;
    }
}
