package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.FeekBackBean;

/**
 * Help questions, one row per entry showing its title (the host opens the entry's content). The
 * bean may be null (the host sets it before the reply arrives); the list is then empty.
 */
public class QuestionAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FeekBackBean bean;

    public QuestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setBean(FeekBackBean bean) {
        this.bean = bean;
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
        vh.tv_text.setText(bean.getData().get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView tv_text;
    }
}
