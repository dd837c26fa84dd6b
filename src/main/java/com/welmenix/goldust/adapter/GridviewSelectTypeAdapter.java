package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.MethodTools;

/**
 * Multi-select grid of titles. A cell shows the ticked image when its entry's check is "0". A tap
 * goes to the listener, which toggles check and redraws the grid.
 */
public class GridviewSelectTypeAdapter extends CompanyTypeAdapter {

    public GridviewSelectTypeAdapter(Context context, ComPanytypeBean bean) {
        super(context, bean, R.layout.row_select_type, R.id.select_tv);
    }

    public void addListener(MethodTools.MyItemClickListener myItemClickListener) {
        addlisetener(myItemClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        ImageView select_iv = (ImageView) convertView.findViewById(R.id.select_iv);
        if ("0".equals(bean.getData().get(position).getCheck())) {
            select_iv.setImageResource(R.mipmap.chcektrue);
        } else {
            select_iv.setImageResource(R.mipmap.checkfalse);
        }
        return convertView;
    }
}
