package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HotBean;

import java.util.ArrayList;

/**
 * One page (up to nine) of hot search keywords, one grid cell per keyword showing its title.
 */
public class HotForAllAdapter extends BaseAdapter {
    Context context;
    ArrayList<HotBean.DataEntity> list;
    LayoutInflater inflater;

    public HotForAllAdapter(Context context, ArrayList<HotBean.DataEntity> list) {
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
            convertView = inflater.inflate(R.layout.row_grid_text, null);
            vh.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_text.setText(list.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView tv_text;
    }
}
