/*
 * Passes the grid cell layout and its text view id to the TextRowAdapter base, then answers count,
 * item and text from the bean it holds by reference.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

/**
 * Grid of area names: one cell per bean.getData() entry, showing its title.
 */
public class CityAdapter extends TextRowAdapter {
    ComPanytypeBean bean;

    public CityAdapter(Context context, ComPanytypeBean bean) {
        super(context, R.layout.row_grid_text, R.id.tv_text);
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // A null bean or a null data list gives an empty grid instead of an error.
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
