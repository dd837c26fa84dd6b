package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.ChangeBuyActivity;

/**
 * List of the long component names (over four characters) of the buy-request edit screen. Tick
 * taps go to onItemClick1, percentages to ChangeBuyActivity.changeEdit1.
 */
public class MaterialsType1ChangeAdapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener1 myItemClickListener;

    public MaterialsType1ChangeAdapter(Context context, ComPanytypeBean bean) {
        super(context, bean);
    }

    public void addListener(MethodTools.MyItemClickListener1 myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    void onCheck(View v, int position) {
        myItemClickListener.onItemClick1(v, position);
    }

    @Override
    void onEdit(int position, String edit) {
        ((ChangeBuyActivity) context).changeEdit1(position, edit);
    }
}
