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
 * List of category titles to pick a filter from. The host fills the same list in place and
 * notifies.
 */
public class ProAdapter extends BaseAdapter {
    Context context;
    ArrayList<ComPanytypeBean.DataEntity> list;
    LayoutInflater inflater;

    public ProAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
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
            convertView = inflater.inflate(R.layout.row_text, null);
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
