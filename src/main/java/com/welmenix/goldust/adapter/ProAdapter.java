package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

import java.util.ArrayList;

/**
 * List of category titles to pick a filter from. The host fills the same list in place and
 * notifies.
 */
public class ProAdapter extends TextRowAdapter {
    ArrayList<ComPanytypeBean.DataEntity> list;

    public ProAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
        this(context, list, R.layout.row_text, R.id.tv_text);
    }

    /**
     * The same titles drawn with another one-text row layout.
     */
    ProAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list, int layout, int textId) {
        super(context, layout, textId);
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
