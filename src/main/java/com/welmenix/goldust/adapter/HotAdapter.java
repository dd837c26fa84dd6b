/*
 * Supplies hot keyword titles to the TextRowAdapter base. The bean starts null, so the grid is
 * empty until addData sets it.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HotBean;

/**
 * Grid of the hot news keywords, one cell per bean.getData() entry showing its title.
 */
public class HotAdapter extends TextRowAdapter {
    HotBean bean;

    public HotAdapter(Context context) {
        super(context, R.layout.row_grid_text, R.id.tv_text);
    }

    /**
     * This only swaps the reference. The grid shows the new titles after the next
     * notifyDataSetChanged, and getData returns this same bean.
     */
    public void addData(HotBean bean) {
        this.bean = bean;
    }

    public HotBean getData() {
        return bean;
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
    String text(int position) {
        return bean.getData().get(position).getTitle();
    }
}
