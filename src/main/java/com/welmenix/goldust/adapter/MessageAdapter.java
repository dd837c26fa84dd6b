/*
 * Shows leave-message entries from a list that the host passes in and keeps sharing, so adding to
 * that list and notifying updates the rows without needing a new adapter. getView builds each row
 * from one entry and reuses a recycled view through its ViewHolder tag. Three of the four texts
 * are put together from several entry fields.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.LeaveMsgListBean;

import java.util.ArrayList;

/**
 * The leave-messages left on my products: who left it (name, company), the message, the contact
 * details and the time.
 */
public class MessageAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<LeaveMsgListBean.DataEntity> bean;

    public MessageAdapter(Context context, ArrayList<LeaveMsgListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be set before any data exists.
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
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
            convertView = inflater.inflate(R.layout.row_leave_msg, null);
            vh.msg_name_tv = (TextView) convertView.findViewById(R.id.msg_name_tv);
            vh.msg_time_tv = (TextView) convertView.findViewById(R.id.msg_time_tv);
            vh.msg_content_tv = (TextView) convertView.findViewById(R.id.msg_content_tv);
            vh.msg_contact_tv = (TextView) convertView.findViewById(R.id.msg_contact_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        LeaveMsgListBean.DataEntity entity = bean.get(position);
        // Name and company share one line, separated by two spaces, and Java string concatenation
        // prints a null field as the word null.
        vh.msg_name_tv.setText(entity.getName() + "  " + entity.getGongsi());
        vh.msg_time_tv.setText(entity.getTime());
        vh.msg_content_tv.setText(entity.getTitle());
        // Phone, fax and QQ are joined on one line with their labels, so tel 123, fax 456 and qq
        // 789 give 电话：123  传真：456  QQ：789.
        vh.msg_contact_tv.setText("电话：" + entity.getTel() + "  传真：" + entity.getFax() + "  QQ：" + entity.getQq());
        return convertView;
    }

    class ViewHolder {
        TextView msg_name_tv, msg_time_tv, msg_content_tv, msg_contact_tv;
    }
}
