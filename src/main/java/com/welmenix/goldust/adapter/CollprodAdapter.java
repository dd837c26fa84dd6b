/*
 * Binds each collected product to a recycled row showing the name, the price per ton, either the
 * specification or the composition, the company, a photo and a delete text. The list is held by
 * reference. A delete tap passes the view and the row position to the listener set through
 * addListener, which has to be set before a row can be tapped.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.CollProBean;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

/**
 * The collected products. The delete text of a row goes to the listener set with addListener,
 * together with the row position; the host then deletes the collection by the row's sid.
 */
public class CollprodAdapter extends BaseAdapter {
    Context context;
    ArrayList<CollProBean.DataEntity> list;
    LayoutInflater inflater;
    MethodTools.MyItemClickListener myItemClickListener;

    public CollprodAdapter(Context context, ArrayList<CollProBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void addListener(MethodTools.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are found once per inflated row and kept in its tag, so a recycled row skips the
        // lookups.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_collect_product, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            vh.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            vh.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CollProBean.DataEntity entity = list.get(position);
        vh.tv_title.setText("品名：" + entity.getTitle());
        // The price reads as the currency sign, the jiage text, then the per-ton unit; e.g. jiage
        // "23000" shows "￥23000元/吨".
        vh.tv_price.setText("￥" + entity.getJiage() + "元/吨");
        // Yarn carries a specification, raw fibre its composition.
        if (entity.getGuige() != null && !"".equals(entity.getGuige())) {
            vh.tv_guige.setText("产品规格：" + entity.getGuige());
        } else {
            vh.tv_guige.setText("原料成份：" + (entity.getChengfen() == null ? "" : entity.getChengfen()));
        }
        vh.tv_company.setText("企业名称：" + (entity.getGongsi() == null ? "" : entity.getGongsi()));
        // Only a placeholder is given here, and it shows while the photo loads. centerCrop fills
        // the image view.
        Glide.with(context).load(entity.getPhoto()).placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.iv);
        // The listener is replaced on every bind, so it carries this call's position and not the
        // one the recycled row showed before.
        vh.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_title, tv_price, tv_guige, tv_company, tv_delete;
    }
}
