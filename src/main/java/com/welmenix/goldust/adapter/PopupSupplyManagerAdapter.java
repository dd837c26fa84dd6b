package com.welmenix.goldust.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Menu rows of the supply-management popup (展示中的产品, 待审核的产品, 产品消息, 刷新消息). A
 * tap on a row goes to the listener with the row position.
 */
public class PopupSupplyManagerAdapter extends PopupManagerAdapter {

    public PopupSupplyManagerAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }
}
