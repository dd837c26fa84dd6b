package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;

import java.util.ArrayList;

/**
 * The categories not followed yet. A tap on a row (follow) goes to onItemClick2 of the listener
 * set with addlisten, together with the row position.
 */
public class CanceAtAdapter extends MyAttentionAdapter {

    public CanceAtAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    String action() {
        return "+ 关注";
    }

    @Override
    void onRowClick(View v, int position) {
        myItemClickListener2.onItemClick2(v, position);
    }
}
