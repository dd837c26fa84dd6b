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
 * Product type drop-down: rows "全部", "原料", "纱线" (the hosts map positions 0/1/2). A tap on a
 * row goes to the listener set with addlisetener, together with the row position.
 */
public class PopupTypeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    MethodTools.MyItemClickListener myItemClickListener;
    String[] types = {"全部", "原料", "纱线"};

    public PopupTypeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addlisetener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return types[position];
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
            convertView = inflater.inflate(R.layout.row_popup, null);
            vh.tv_popup = (TextView) convertView.findViewById(R.id.tv_popup);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_popup.setText(types[position]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_popup;
    }
}
