package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.AddProductActivity;
import com.welmenix.goldust.manager.AddProductActivity1;

/**
 * List of the long component names (over four characters) of the supply publish screens
 * (AddProductActivity, AddProductActivity1). Tick taps go to onItemClick1, percentages to the
 * host's changeEdit1.
 */
public class MaterialsPro1Adapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener1 myItemClickListener;

    public MaterialsPro1Adapter(Context context, ComPanytypeBean bean) {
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
        if (context instanceof AddProductActivity) {
            ((AddProductActivity) context).changeEdit1(position, edit);
        } else if (context instanceof AddProductActivity1) {
            ((AddProductActivity1) context).changeEdit1(position, edit);
        }
    }
}
