/*
 * Draws any supplier entry type in one recycled row layout. Subclasses implement the four
 * accessors that pick the company name, main products, place and logo URL from their entry.
 * getView calls them on every bind, and it calls zycp and zcd twice each: once for the null check
 * and once for the text. The list is held by reference.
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

import java.util.ArrayList;

/**
 * Shared row of the supplier lists: logo, company name, main products and place of each entry.
 * The subclasses say where an entry of their bean keeps these.
 */
public abstract class CompanyRowAdapter<T> extends BaseAdapter {
    Context context;
    ArrayList<T> list;
    LayoutInflater inflater;

    /**
     * Package-private, so only subclasses in this package can build it.
     */
    CompanyRowAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    abstract String gongsi(T entity);

    abstract String zycp(T entity);

    abstract String zcd(T entity);

    abstract String logo(T entity);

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are looked up once per inflated row and kept in its tag, and a recycled row reuses
        // the holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_company, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            vh.tv_product = (TextView) convertView.findViewById(R.id.tv_product);
            vh.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        T entity = list.get(position);
        vh.tv_company.setText(gongsi(entity));
        // A null accessor result shows only the label; e.g. zcd returning null gives "所在地：".
        vh.tv_product.setText("主营产品：" + (zycp(entity) == null ? "" : zycp(entity)));
        vh.tv_address.setText("所在地：" + (zcd(entity) == null ? "" : zcd(entity)));
        // Placeholder and error share one image, so a null or failing logo URL still shows the
        // default picture in place of a recycled row's old logo.
        Glide.with(context).load(logo(entity)).placeholder(R.mipmap.getmessageimg)
                .error(R.mipmap.getmessageimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.iv);
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_company, tv_product, tv_address;
    }
}
