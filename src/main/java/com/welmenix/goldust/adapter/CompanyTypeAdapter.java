package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

/**
 * Drop-down list of the titles of a typelist reply. A tap on a row goes to the listener with the
 * row position.
 */
public class CompanyTypeAdapter extends PopupManagerAdapter {
    ComPanytypeBean bean;

    public CompanyTypeAdapter(Context context, ComPanytypeBean bean) {
        this(context, bean, R.layout.row_pick, R.id.pick_tv);
    }

    /**
     * The same titles drawn with another row layout.
     */
    CompanyTypeAdapter(Context context, ComPanytypeBean bean, int layout, int textId) {
        super(context, null, layout, textId);
        this.bean = bean;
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
    String text(int position) {
        return bean.getData().get(position).getTitle();
    }
}
