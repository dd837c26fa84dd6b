package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;

import java.util.ArrayList;

/**
 * Result list of the search screen. SearchAllActivity sets it but never gives it data (results
 * open SearchScreenActivity / SearchScreenActivity1 instead), so it holds an empty list of texts.
 */
public class SearchAllLVAdapter extends TextRowAdapter {
    ArrayList<String> list = new ArrayList<>();

    public SearchAllLVAdapter(Context context) {
        super(context, R.layout.row_text, R.id.tv_text);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    String text(int position) {
        return list.get(position);
    }
}
