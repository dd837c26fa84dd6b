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
import com.welmenix.goldust.bean.CompListBean;

import java.util.ArrayList;

/**
 * List of all suppliers: logo, company name, main products and place of each. The host fills
 * the same list in place and opens the supplier page on a row tap.
 */
public class AllCompanyAdapter extends BaseAdapter {
    Context context;
    ArrayList<CompListBean.DataEntity> list;
    LayoutInflater inflater;

    public AllCompanyAdapter(Context context, ArrayList<CompListBean.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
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
        CompListBean.DataEntity entity = list.get(position);
        vh.tv_company.setText(entity.getGongsi());
        vh.tv_product.setText("主营产品：" + (entity.getZycp() == null ? "" : entity.getZycp()));
        vh.tv_address.setText("所在地：" + (entity.getZcd() == null ? "" : entity.getZcd()));
        Glide.with(context).load(entity.getLogo()).placeholder(R.mipmap.getmessageimg)
                .error(R.mipmap.getmessageimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.iv);
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_company, tv_product, tv_address;
    }
}
