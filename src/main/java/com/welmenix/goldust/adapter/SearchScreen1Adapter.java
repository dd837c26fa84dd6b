package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.bean.CompListBean;

import java.util.ArrayList;

/**
 * Supplier search results: logo, company name, main products and place of each. The host fills
 * the same list in place and opens the supplier page on a row tap.
 */
public class SearchScreen1Adapter extends AllCompanyAdapter {

    public SearchScreen1Adapter(Context context, ArrayList<CompListBean.DataEntity> list) {
        super(context, list);
    }
}
