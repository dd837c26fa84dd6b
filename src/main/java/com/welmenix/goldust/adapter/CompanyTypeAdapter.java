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

/**
 * Drop-down list of the titles of a typelist reply. A tap on a row goes to the listener with the
 * row position.
 */
public class CompanyTypeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ComPanytypeBean bean;
    MethodTools.MyItemClickListener myItemClickListener;

    public CompanyTypeAdapter(Context context, ComPanytypeBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    public void addlisetener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getCount() {
        // The list may not have arrived yet; the popup is then empty.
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
        vh.pick_tv.setText(bean.getData().get(position).getTitle());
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
