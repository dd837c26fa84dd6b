package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;

/**
 * Grid of the saved search keywords, one cell per array entry (the host reads the tapped keyword
 * from the same array).
 */
public class HomeSearchHisAdapter extends TextRowAdapter {
    String[] history;

    public HomeSearchHisAdapter(Context context, String[] history) {
        super(context, R.layout.row_grid_text, R.id.tv_text);
        this.history = history;
    }

    @Override
    public int getCount() {
        return history == null ? 0 : history.length;
    }

    @Override
    public Object getItem(int position) {
        return history[position];
    }

    @Override
    String text(int position) {
        return history[position];
    }
}
