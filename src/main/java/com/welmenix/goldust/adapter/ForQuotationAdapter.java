/*
 * Binds each of my buy requests to a recycled row showing the title, the summary, a detail line
 * that depends on the request type, the quote count and the time. The list is held by reference,
 * so the host's changes show after the next redraw.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MyBuyBean;

import java.util.ArrayList;

/**
 * My buy requests with the number of quotes each got. The host opens a request's quotes through
 * the ListView's item click.
 */
public class ForQuotationAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<MyBuyBean.DataEntity> bean;

    public ForQuotationAdapter(Context context, ArrayList<MyBuyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bean == null ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are looked up once per inflated row and kept in its tag for reuse.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_for_quotation, null);
            vh.fq_title_tv = (TextView) convertView.findViewById(R.id.fq_title_tv);
            vh.fq_content_tv = (TextView) convertView.findViewById(R.id.fq_content_tv);
            vh.fq_more_tv = (TextView) convertView.findViewById(R.id.fq_more_tv);
            vh.fq_num_tv = (TextView) convertView.findViewById(R.id.fq_num_tv);
            vh.fq_time_tv = (TextView) convertView.findViewById(R.id.fq_time_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every text field is set on each bind, so nothing from the entry a recycled row showed
        // before stays visible.
        MyBuyBean.DataEntity entity = bean.get(position);
        vh.fq_title_tv.setText(entity.getTitle());
        vh.fq_content_tv.setText(entity.getJianjie());
        // Type "1" is yarn (count and composition); anything else is raw material (spec).
        if ("1".equals(entity.getType())) {
            // E.g. type "1" with zhisu "40" and chengfen "棉" gives "支数：40 原料成份：棉"; type "2" with
            // guige "A级" gives "规格：A级".
            vh.fq_more_tv.setText("支数：" + entity.getZhisu() + " 原料成份：" + entity.getChengfen());
        } else {
            vh.fq_more_tv.setText("规格：" + entity.getGuige());
        }
        // baonum is shown as given inside the label; e.g. "3" reads "报价：3条".
        vh.fq_num_tv.setText("报价：" + entity.getBaonum() + "条");
        vh.fq_time_tv.setText(entity.getTime());
        return convertView;
    }

    class ViewHolder {
        TextView fq_title_tv, fq_content_tv, fq_more_tv, fq_num_tv, fq_time_tv;
    }
}
