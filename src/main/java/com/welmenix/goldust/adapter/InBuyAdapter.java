/*
 * Lists the user's purchase requests from a MyBuyBean, one row per entry, with name, summary, spec
 * line, time and review state. The adapter holds no data until addData hands it a bean, and
 * getCount, getItem and getView all read through bean.getData(). The spec line depends on the
 * entry's type, and the status text depends on its zhuangtai code.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MyBuyBean;

public class InBuyAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    MyBuyBean bean;
    String type;

    public InBuyAdapter(Context context, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // There is no null check here. addData must be called with a bean whose data list is set
        // before the list view asks for a count.
        return bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    public MyBuyBean getData() {
        return bean;
    }

    /**
     * This only replaces the reference. Rows already on screen keep their text until the list is
     * asked to redraw.
     */
    public void addData(MyBuyBean bean) {
        this.bean = bean;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_in_buy_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.name.setText(bean.getData().get(position).getTitle());
        vh.content.setText(bean.getData().get(position).getJianjie());
        vh.all.setText("支数：" + bean.getData().get(position).getZhisu() + " 原料成份：" + bean.getData().get(position).getChengfen());
        vh.time.setText(bean.getData().get(position).getTime());
        // Type "1" keeps the count-and-material line. Any other type, null included, overwrites it
        // with the spec text.
        if ("1".equals(bean.getData().get(position).getType())) {
            vh.all.setText("支数：" + bean.getData().get(position).getZhisu() + " 原料成份：" + bean.getData().get(position).getChengfen());
        } else {
            vh.all.setText("规格：" + bean.getData().get(position).getGuige());
        }
        // Codes "1" to "4" each set their own status text. Any other code leaves the status view's
        // text unchanged.
        if ("1".equals(bean.getData().get(position).getZhuangtai())) {
            vh.status.setText("审核中");
        }
        if ("2".equals(bean.getData().get(position).getZhuangtai())) {
            vh.status.setText("拒绝");
        }
        if ("3".equals(bean.getData().get(position).getZhuangtai())) {
            vh.status.setText("求购中");
        }
        if ("4".equals(bean.getData().get(position).getZhuangtai())) {
            vh.status.setText("已达成");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.all)
        TextView all;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
