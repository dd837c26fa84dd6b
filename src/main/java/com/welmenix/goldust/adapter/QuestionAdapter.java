package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.FeekBackBean;

/**
 * Help questions, one row per entry showing its title (the host opens the entry's content). The
 * bean may be null (the host sets it before the reply arrives); the list is then empty.
 */
public class QuestionAdapter extends TextRowAdapter {
    FeekBackBean bean;

    public QuestionAdapter(Context context) {
        super(context, R.layout.row_text, R.id.tv_text);
    }

    public void setBean(FeekBackBean bean) {
        this.bean = bean;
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
