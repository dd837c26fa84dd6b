package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MethodTools;

/**
 * The fixed unit list: position 0 is 吨, position 1 is 公斤. The hosts map the tapped position to
 * their own unit text.
 */
public class DanWeiAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String[] danwei = {"吨", "公斤"};
    MethodTools.MyItemClickListener myItemClickListener;

    public DanWeiAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addlisetener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getCount() {
        return danwei.length;
    }

    @Override
    public Object getItem(int position) {
        return danwei[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_pick, null);
            vh.pick_tv = (TextView) convertView.findViewById(R.id.pick_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.pick_tv.setText(danwei[position]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView pick_tv;
    }
}
