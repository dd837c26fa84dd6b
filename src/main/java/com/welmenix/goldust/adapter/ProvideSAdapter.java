package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.bean.HomeBean;

import java.util.ArrayList;

/**
 * Rows of one page of the home supplier carousel: logo, company name, main products and place.
 * Banner2Adapter handles the row taps (SupplierDetailActivity with the supplier's id).
 */
public class ProvideSAdapter extends CompanyRowAdapter<HomeBean.DataEntity.UserlistEntity> {

    public ProvideSAdapter(Context context, ArrayList<HomeBean.DataEntity.UserlistEntity> list) {
        super(context, list);
    }

    @Override
    String gongsi(HomeBean.DataEntity.UserlistEntity entity) {
        return entity.getGongsi();
    }

    @Override
    String zycp(HomeBean.DataEntity.UserlistEntity entity) {
        return entity.getZycp();
    }

    @Override
    String zcd(HomeBean.DataEntity.UserlistEntity entity) {
        return entity.getZcd();
    }

    @Override
    String logo(HomeBean.DataEntity.UserlistEntity entity) {
        return entity.getLogo();
    }
}
