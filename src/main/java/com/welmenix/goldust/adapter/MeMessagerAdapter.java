/*
 * Feeds a ListView with message rows from a MeMessageBean that it holds by reference. The host
 * hands a bean to addData, may grow its data list in place through getData, and then has to notify
 * the adapter itself, because neither method calls notifyDataSetChanged. getCount reports zero
 * until a bean with a data list arrives. getView recycles rows through a ViewHolder tag and labels
 * each row according to its type code.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MeMessageBean;

/**
 * The user's messages: kind (type "1" buy request, "2" product), time, title and content. addData
 * replaces the bean; later pages are appended by the host to getData().getData().
 */
public class MeMessagerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    MeMessageBean bean;

    public MeMessagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addData(MeMessageBean bean) {
        this.bean = bean;
    }

    public MeMessageBean getData() {
        return bean;
    }

    @Override
    public int getCount() {
        // Checking both the bean and its list lets the ListView be attached before the first
        // reply, and the ListView only asks getView and getItem for positions below this count.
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
        // A new row is inflated and its four text views are looked up once, then stored as the
        // view's tag, so a recycled row skips the findViewById calls.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_message, null);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MeMessageBean.DataEntity entity = bean.getData().get(position);
        // Putting the literal on the left keeps a null type from throwing, and any code other than
        // "1" or "2", null included, falls through to the generic label.
        if ("1".equals(entity.getType())) {
            vh.tv_type.setText("求购消息");
        } else if ("2".equals(entity.getType())) {
            vh.tv_type.setText("产品消息");
        } else {
            vh.tv_type.setText("消息");
        }
        vh.tv_time.setText(entity.getTime());
        vh.tv_title.setText(entity.getProtitle());
        vh.tv_content.setText(entity.getProcontent());
        return convertView;
    }

    class ViewHolder {
        TextView tv_type, tv_time, tv_title, tv_content;
    }
}
