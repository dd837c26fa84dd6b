package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

import java.util.ArrayList;

/**
 * Flat list of category titles. The host reacts to row taps through the ListView's item click.
 */
public class LeibieAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<ComPanytypeBean.DataEntity> list;

    public LeibieAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            convertView = inflater.inflate(R.layout.row_leibie, null);
            vh.leibie_tv = (TextView) convertView.findViewById(R.id.leibie_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.leibie_tv.setText(list.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView leibie_tv;
    }
}
