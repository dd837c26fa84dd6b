/*
 * Feeds a grid with one cell per product in the caller's list, inflating the cell layout once per
 * recycled view and keeping its three child views in a holder stored in the view's tag. The
 * adapter reads the list it was given and makes no copy, so a caller that changes that list in
 * place must call notifyDataSetChanged before the cells show the change.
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
import com.welmenix.goldust.bean.CompanyDeBean;

import java.util.ArrayList;

/**
 * Product grid of a supplier's page: photo, name and price of each product.
 */
public class SupplierItemAdapter extends BaseAdapter {
    Context context;
    ArrayList<CompanyDeBean.DataEntity.ProlistEntity> list;
    LayoutInflater inflater;

    public SupplierItemAdapter(Context context, ArrayList<CompanyDeBean.DataEntity.ProlistEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a product when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // A null parent drops the layout params set on the cell's root, and the hosting grid's
            // defaults apply instead.
            convertView = inflater.inflate(R.layout.row_supplier_item, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            // The tag carries the holder, so a recycled cell skips the findViewById calls.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CompanyDeBean.DataEntity.ProlistEntity entity = list.get(position);
        vh.tv_title.setText(entity.getTitle());
        // jiage is shown as sent after the yuan sign, with no formatting, so "12.5" shows as
        // "￥12.5".
        vh.tv_price.setText("￥" + entity.getJiage());
        // Glide shows the placeholder until the photo arrives, caches both the source and the
        // resized image on disk, and crops to fill the cell.
        Glide.with(context).load(entity.getPhoto()).placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.iv);
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_title, tv_price;
    }
}
