package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

/**
 * Menu rows of the buy-management popups, one per given string (e.g. 发布求购, 报价信息). A tap on a
 * row goes to the listener with the row position. The other drop-down lists (units, types, the
 * typelist titles) are this adapter with their own rows.
 */
public class PopupManagerAdapter extends TextRowAdapter {
    ArrayList<String> list;
    MethodTools.MyItemClickListener myItemClickListener;

    public PopupManagerAdapter(Context context, ArrayList<String> list) {
        this(context, list, R.layout.row_pick, R.id.pick_tv);
    }

    /**
     * The same menu drawn with another one-text row layout.
     */
    PopupManagerAdapter(Context context, ArrayList<String> list, int layout, int textId) {
        super(context, layout, textId);
        this.list = list;
    }

    public void addlisetener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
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
    String text(int position) {
        return list.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
