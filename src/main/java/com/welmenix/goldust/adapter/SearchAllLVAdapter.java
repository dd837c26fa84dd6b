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
 * Result list of the search screen. SearchAllActivity sets it but never gives it data (results
 * open SearchScreenActivity / SearchScreenActivity1 instead), so it holds an empty list of texts.
 */
public class SearchAllLVAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<String> list = new ArrayList<>();

    public SearchAllLVAdapter(Context context) {
        this.context = context;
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
