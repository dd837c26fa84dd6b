package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;

/**
 * Grid of the saved search keywords, one cell per array entry (the host reads the tapped keyword
 * from the same array).
 */
public class HomeSearchHisAdapter extends BaseAdapter {
    Context context;
    String[] history;
    LayoutInflater inflater;

    public HomeSearchHisAdapter(Context context, String[] history) {
        this.context = context;
        this.history = history;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return history == null ? 0 : history.length;
    }

    @Override
    public Object getItem(int position) {
        return history[position];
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
        vh.tv_text.setText(history[position]);
        return convertView;
    }

    class ViewHolder {
        TextView tv_text;
    }
}
