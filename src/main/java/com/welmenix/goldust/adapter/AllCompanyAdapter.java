package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.bean.CompListBean;

import java.util.ArrayList;

/**
 * List of all suppliers: logo, company name, main products and place of each. The host fills
 * the same list in place and opens the supplier page on a row tap.
 */
public class AllCompanyAdapter extends CompanyRowAdapter<CompListBean.DataEntity> {

    public AllCompanyAdapter(Context context, ArrayList<CompListBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    String gongsi(CompListBean.DataEntity entity) {
        return entity.getGongsi();
    }

    @Override
    String zycp(CompListBean.DataEntity entity) {
        return entity.getZycp();
    }

    @Override
    String zcd(CompListBean.DataEntity entity) {
        return entity.getZcd();
    }

    @Override
    String logo(CompListBean.DataEntity entity) {
        return entity.getLogo();
    }
}
