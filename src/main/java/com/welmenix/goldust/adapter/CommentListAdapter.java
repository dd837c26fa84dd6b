/*
 * Lists comments from a CommetList_Bean, one row per entry showing an avatar, user name, time,
 * like count and text. getView reuses the ViewHolder stored in a row's tag and rebinds every field
 * for the position on each call. A tap on a row's like area is passed to the constructor's
 * listener along with that row's position.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.CommetList_Bean;
import com.welmenix.goldust.global.MethodTools;

public class CommentListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    MethodTools.MyItemClickListener myItemClickListener;

    public CommentListAdapter(Context context, MethodTools.MyItemClickListener myItemClickListener) {
        this.context = context;
        this.myItemClickListener = myItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static, so all instances share one data set: addData on any adapter replaces what every
     * other instance shows, and the data stays reachable after the adapter itself is gone.
     */
    public static CommetList_Bean bean;

    @Override
    public int getCount() {
        // Requires addData to have run first; the count is the size of the shared bean's data
        // list.
        return bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    public CommetList_Bean getData() {
        return bean;
    }

    public void addData(CommetList_Bean bean) {
        CommentListAdapter.bean = bean;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // With no recycled row, the row is inflated and its child views are cached in a new holder
        // stored as the tag; otherwise that holder is reused.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_comment_listview, null);
            vh.headview = (ImageView) convertView.findViewById(R.id.headview);
            vh.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            vh.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            vh.click_tv = (TextView) convertView.findViewById(R.id.click_tv);
            vh.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            vh.llt_zan = (LinearLayout) convertView.findViewById(R.id.llt_zan);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MethodTools.HeadViewImage(context, bean.getData().get(position).getPhoto(), vh.headview);
        vh.name_tv.setText(bean.getData().get(position).getUsername());
        vh.time_tv.setText(bean.getData().get(position).getTime());
        vh.click_tv.setText(bean.getData().get(position).getZan());
        vh.content_tv.setText(bean.getData().get(position).getTitle());
        // A new listener is set on every bind so that the captured final position is the one now
        // shown. A handler left from a recycled row would report that row's earlier position.
        vh.llt_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v,position);
            }
        });
        return convertView;
    }


    class ViewHolder {
        ImageView headview;
        TextView name_tv, time_tv, content_tv, click_tv;
        LinearLayout llt_zan;
    }


}
