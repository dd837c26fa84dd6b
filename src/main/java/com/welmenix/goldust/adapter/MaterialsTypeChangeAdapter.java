package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.ChangeBuyActivity;

/**
 * Grid of the short component names (up to four characters) of the buy-request edit screen. Tick
 * taps go to onItemClick, percentages to ChangeBuyActivity.changeEdit.
 */
public class MaterialsTypeChangeAdapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener myItemClickListener;

    public MaterialsTypeChangeAdapter(Context context, ComPanytypeBean bean) {
        super(context, bean);
    }

    public void addListener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    void onCheck(View v, int position) {
        myItemClickListener.onItemClick(v, position);
    }

    @Override
    void onEdit(int position, String edit) {
        ((ChangeBuyActivity) context).changeEdit(position, edit);
    }
}
