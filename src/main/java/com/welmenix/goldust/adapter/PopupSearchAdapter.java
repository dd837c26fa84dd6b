package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Search category drop-down: row 0 "产品", row 1 "供应商". A tap on a row goes to the listener
 * set with itemClick, together with the row position.
 */
public class PopupSearchAdapter extends PopupManagerAdapter {

    public PopupSearchAdapter(Context context) {
        super(context, new ArrayList<>(Arrays.asList("产品", "供应商")), R.layout.row_popup, R.id.tv_popup);
    }

    public void itemClick(MethodTools.MyItemClickListener myItemClickListener) {
        addlisetener(myItemClickListener);
    }
}
