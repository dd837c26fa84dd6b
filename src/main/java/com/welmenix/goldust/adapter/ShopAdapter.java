/*
 * Feeds a list or grid with one row per entry of the caller's list, inflating the row layout once
 * per recycled view and keeping its four child views in a holder stored in the view's tag. The
 * adapter reads the list it was given and makes no copy, so a caller that changes that list in
 * place must call notifyDataSetChanged before the rows show the change.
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
import com.welmenix.goldust.bean.JFShopBean;

import java.util.ArrayList;

/**
 * Points-shop grid: photo, name, points needed and items left of each shop item.
 */
public class ShopAdapter extends BaseAdapter {
    Context context;
    ArrayList<JFShopBean.DataEntity> list;
    LayoutInflater inflater;

    public ShopAdapter(Context context, ArrayList<JFShopBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow its item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent drops the layout params set on the row's root, so the
            // row takes the defaults of the grid or list that hosts it.
            convertView = inflater.inflate(R.layout.row_shop_item, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);
            vh.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            // The tag carries the holder, so a recycled row skips the findViewById calls.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        JFShopBean.DataEntity entity = list.get(position);
        vh.tv_title.setText(entity.getTitle());
        // The points value is put in as sent, followed by the unit, so jifen "50" shows as "50积分".
        vh.tv_jifen.setText(entity.getJifen() + "积分");
        vh.tv_num.setText("剩余：" + entity.getNum());
        // Glide shows the placeholder until the photo arrives, caches both the source and the
        // resized image on disk, and crops to fill the cell.
        Glide.with(context).load(entity.getPhoto()).placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.iv);
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_title, tv_jifen, tv_num;
    }
}
