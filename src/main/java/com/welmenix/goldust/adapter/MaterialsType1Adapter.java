package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;

import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.PublishBuyOfferFiberActivity;

/**
 * List of the long component names (over four characters) of the buy-request publish screen.
 * Tick taps go to onItemClick1, percentages to PublishBuyOfferFiberActivity.changeEdit1.
 */
public class MaterialsType1Adapter extends BaseMaterialsAdapter {
    MethodTools.MyItemClickListener1 myItemClickListener;

    public MaterialsType1Adapter(Context context, ComPanytypeBean bean) {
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
        ((PublishBuyOfferFiberActivity) context).changeEdit1(position, edit);
    }
}
