/*
 * Binds points records from a list shared with the host onto rows of three texts: title, time and
 * points. The adapter keeps the host's own list object, so appending a page there and calling
 * notifyDataSetChanged is enough to show it. getView reuses recycled rows through their ViewHolder
 * tag.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.JiFengBean;

import java.util.ArrayList;

/**
 * Points history: what each record is for, its time and its points. The host appends pages to
 * the same list and notifies.
 */
public class MyPointListAdapter extends BaseAdapter {
    Context context;
    ArrayList<JiFengBean.DataEntity> list;
    LayoutInflater inflater;

    public MyPointListAdapter(Context context, ArrayList<JiFengBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no rows instead of failing.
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
            convertView = inflater.inflate(R.layout.row_point, null);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each row reads its record fresh by position, so a recycled view never keeps the texts of
        // the record it showed before.
        JiFengBean.DataEntity entity = list.get(position);
        vh.tv_title.setText(entity.getTitle());
        vh.tv_time.setText(entity.getTime());
        // The points value is shown as the record holds it, with no label or formatting.
        vh.tv_jifen.setText(entity.getJifen());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_time, tv_jifen;
    }
}
