package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.bean.MeSupplyBean;

import java.util.ArrayList;

/**
 * Read-only list of my yarn products that wait for review: photo, name, description, price and
 * count. The host opens a product through the ListView's item click.
 */
public class ReviewYarnAdapter extends ReviewFiberAdapter {

    public ReviewYarnAdapter(Context context, ArrayList<MeSupplyBean.DataEntity> bean) {
        super(context, bean);
    }

    @Override
    String spec(MeSupplyBean.DataEntity entity) {
        return "价格：" + entity.getJiage() + " 支数：" + entity.getZhisu();
    }
}
