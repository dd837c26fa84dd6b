package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HotBean;

import java.util.ArrayList;

/**
 * One page (up to nine) of hot search keywords, one grid cell per keyword showing its title.
 */
public class HotForAllAdapter extends TextRowAdapter {
    ArrayList<HotBean.DataEntity> list;

    public HotForAllAdapter(Context context, ArrayList<HotBean.DataEntity> list) {
        super(context, R.layout.row_grid_text, R.id.tv_text);
        this.list = list;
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
        return list.get(position).getTitle();
    }
}
