/*
 * Shows a list of MyBaoJiaBean.DataEntity offers as rows of layout_buy_offer_item. The constructor
 * keeps the caller's list. getView reuses a recycled row through the ViewHolder stored in its tag,
 * then fills the icon, title, summary, detail line, price and time from the entry at that
 * position.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MyBaoJiaBean;

import java.util.ArrayList;

public class MySiterAdapter extends BaseAdapter {
    Context context;
    ArrayList<MyBaoJiaBean.DataEntity> bean;
    LayoutInflater inflater;

    public MySiterAdapter(Context context, ArrayList<MyBaoJiaBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps the adapter view from asking for any row.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A fresh row binds its views once through ButterKnife and keeps the holder in its tag. A
        // recycled row reads the holder back, so the view lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_buy_offer_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Only the exact string "0" picks the quotation icon. Any other value, null included,
        // shows the reached icon.
        if ("0".equals(bean.get(position).getBao())) {
            vh.iv.setImageResource(R.mipmap.quotation);
        } else {
            vh.iv.setImageResource(R.mipmap.reached);
        }
        vh.name.setText(bean.get(position).getTitle());
        vh.content.setText(bean.get(position).getJianjie());
        // Type "1" shows the zhisu count and adds the chengfen text only when it is neither null
        // nor empty. Every other type shows guige, or an empty string when guige is null or empty,
        // which also clears text left behind by a recycled row.
        if ("1".equals(bean.get(position).getType())) {
            if ("".equals(bean.get(position).getChengfen()) || bean.get(position).getChengfen() == null) {
                vh.more.setText("支数：" + bean.get(position).getZhisu());
            } else {
                vh.more.setText("支数：" + bean.get(position).getZhisu() + " 原料成分：" + bean.get(position).getChengfen());
            }
        } else {
            if ("".equals(bean.get(position).getGuige()) || bean.get(position).getGuige() == null) {
                vh.more.setText("");
            } else {
                vh.more.setText("规格：" + bean.get(position).getGuige());
            }
        }
        vh.myjiage.setText("  报价金额： " + bean.get(position).getJiage());
        vh.time.setText(bean.get(position).getTime());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.myjiage)
        TextView myjiage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
