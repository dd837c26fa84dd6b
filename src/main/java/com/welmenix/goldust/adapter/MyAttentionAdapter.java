/*
 * Lists followed categories by title, each with the same action label, and turns a tap anywhere on
 * a row into a call to the listener given through addlisten. getView binds the title, takes the
 * label from action and attaches a click listener that passes its captured position to onRowClick.
 * onRowClick calls the listener directly, so addlisten has to be called before the first tap. The
 * list is shared with the host, so changes made there show once the adapter is notified.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

/**
 * The followed categories. A tap on a row (unfollow) goes to onItemClick1 of the listener set
 * with addlisten, together with the row position.
 */
public class MyAttentionAdapter extends BaseAdapter {
    Context context;
    ArrayList<ComPanytypeBean.DataEntity> list;
    LayoutInflater inflater;
    /**
     * Receives every row tap and holds whatever addlisten set last.
     */
    MethodTools.MyItemClickListener2 myItemClickListener2;

    public MyAttentionAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void addlisten(MethodTools.MyItemClickListener2 myItemClickListener2) {
        this.myItemClickListener2 = myItemClickListener2;
    }

    /**
     * The action text of every row.
     */
    String action() {
        return "取消关注";
    }

    /**
     * Hands a tap on the row at position to the listener.
     */
    void onRowClick(View v, int position) {
        myItemClickListener2.onItemClick1(v, position);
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

    /**
     * position is final so the anonymous click listener below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_attention, null);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_action = (TextView) convertView.findViewById(R.id.tv_action);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_title.setText(list.get(position).getTitle());
        vh.tv_action.setText(action());
        // The click listener is set again on every bind, not only when the row is inflated,
        // because a recycled row would otherwise report the position it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_action;
    }
}
