package com.welmenix.goldust.adapter;

import android.content.Context;

import com.welmenix.goldust.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Product type drop-down: rows "全部", "原料", "纱线" (the hosts map positions 0/1/2). A tap on a
 * row goes to the listener set with addlisetener, together with the row position.
 */
public class PopupTypeAdapter extends PopupManagerAdapter {

    public PopupTypeAdapter(Context context) {
        super(context, new ArrayList<>(Arrays.asList("全部", "原料", "纱线")), R.layout.row_popup, R.id.tv_popup);
    }
}
