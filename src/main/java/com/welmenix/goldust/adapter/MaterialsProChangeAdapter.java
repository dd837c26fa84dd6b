package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.ChangeProductActivity;

/**
 * Grid of the short component names (up to four characters) of the supply edit screen. Tick taps
 * go to onItemClick, percentages to ChangeProductActivity.changeEdit.
 */
public class MaterialsProChangeAdapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener myItemClickListener;

    public MaterialsProChangeAdapter(Context context, ComPanytypeBean bean) {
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
        ((ChangeProductActivity) context).changeEdit(position, edit);
    }
}
