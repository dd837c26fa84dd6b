package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.AddProductActivity;
import com.welmenix.goldust.manager.AddProductActivity1;

/**
 * Grid of the short component names (up to four characters) of the supply publish screens
 * (AddProductActivity, AddProductActivity1). Tick taps go to onItemClick, percentages to the
 * host's changeEdit.
 */
public class MaterialsProAdapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener myItemClickListener;

    public MaterialsProAdapter(Context context, ComPanytypeBean bean) {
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
        if (context instanceof AddProductActivity) {
            ((AddProductActivity) context).changeEdit(position, edit);
        } else if (context instanceof AddProductActivity1) {
            ((AddProductActivity1) context).changeEdit(position, edit);
        }
    }
}
