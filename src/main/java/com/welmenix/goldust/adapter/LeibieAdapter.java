package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

import java.util.ArrayList;

/**
 * Flat list of category titles. The host reacts to row taps through the ListView's item click.
 */
public class LeibieAdapter extends ProAdapter {

    public LeibieAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> list) {
        super(context, list, R.layout.row_leibie, R.id.leibie_tv);
    }
}
