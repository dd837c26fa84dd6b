/*
 * Feeds a list of product entries into a list view, one row per entry, with title, price and
 * company lines plus two more lines whose content depends on the entry's type. Rows are recycled:
 * getView inflates a row only when no reusable view is passed, wraps it in a ViewHolder whose
 * constructor binds the five text views through ButterKnife, and keeps that holder in the view's
 * tag. Every bind writes all five fields, so a reused row never keeps text from its earlier entry.
 */
package com.welmenix.goldust.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ProListBean;

import java.util.ArrayList;

public class SearchScreenAdapter extends BaseAdapter {
    Context context;
    ArrayList<ProListBean.DataEntity> bean;
    LayoutInflater inflater;

    public SearchScreenAdapter(Context context, ArrayList<ProListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for a row in that case.
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean == null ? 0 : bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        // Recycled rows already carry their holder in the tag, so the id lookups in the holder's
        // constructor run once per inflated row rather than on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_seach_screen_item, null);
            vh =new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh= (ViewHolder) convertView.getTag();
        }
        vh.proName.setText("品名："+bean.get(position).getTitle());
        vh.price.setText("价格："+bean.get(position).getJiage());
        // A null company sets empty text, so a reused row does not keep the company of the entry
        // it showed before.
        if(bean.get(position).getGongsi()!=null)
        vh.comName.setText("生产企业：" + bean.get(position).getGongsi());
        else
        vh.comName.setText("");
        // Type "1" shows getChengfen and getZcd with getZhisu, type "2" shows getGuige and getZcd,
        // and any other value empties both lines; the literal comes first, so a null type falls
        // through to the else branch.
        if ("1".equals(bean.get(position).getType())) {
            vh.content.setText("原料成份：" + bean.get(position).getChengfen());
            vh.address.setText(bean.get(position).getZcd() + " 支数：" + bean.get(position).getZhisu());
        } else if ("2".equals(bean.get(position).getType())) {

            vh.content.setText("产品规格：" + bean.get(position).getGuige());
            vh.address.setText(bean.get(position).getZcd());
        } else {
            vh.content.setText("");
            vh.address.setText("");
        }
        return convertView;
    }
    /**
     * Holds the bound text views of one row; ButterKnife fills the annotated fields from the view
     * given to the constructor.
     */
    static class ViewHolder{
        @Bind(R.id.proName)
        TextView proName;
        @Bind(R.id.comName)
        TextView comName;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.price)
        TextView price;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
