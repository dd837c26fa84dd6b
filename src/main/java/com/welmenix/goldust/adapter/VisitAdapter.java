package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;

import java.util.ArrayList;

/**
 * List of one real-time data tab ("1", "2" or "3" from AllVivsitActivity). No request or data
 * source for it exists, so it keeps the tab type and holds an empty list of texts.
 */
public class VisitAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String type;
    ArrayList<String> list = new ArrayList<>();

    public VisitAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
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
        vh.tv_text.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv_text;
    }
}
