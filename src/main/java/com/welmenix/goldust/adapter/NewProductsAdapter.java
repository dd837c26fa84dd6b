/*
 * Shows a list of ProListBean.DataEntity products as rows of layout_new_products, reusing recycled
 * rows through the ViewHolder kept in each row's tag. Each row gets the title, a price prefixed
 * with a yen sign, one detail line chosen by the item's type and the company-name line, while the
 * image view is hidden.
 */
package com.welmenix.goldust.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ProListBean;

import java.util.ArrayList;

public class NewProductsAdapter extends BaseAdapter {
    Context context;
    ArrayList<ProListBean.DataEntity> bean;
    LayoutInflater inflater;

    public NewProductsAdapter(Context context, ArrayList<ProListBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_new_products, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // Every field is rewritten below on each bind, including a cleared detail line, so no
            // text from a recycled row's previous item remains.
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvTitle2.setText(bean.get(position).getTitle());
        vh.price.setText("￥" + bean.get(position).getJiage());
        // Type "1" shows getChengfen and type "2" shows getGuige. Other types clear tvContent1.
        if ("1".equals(bean.get(position).getType())) {
            vh.tvContent1.setText("原料成份：" +bean.get(position).getChengfen());
        } else if ("2".equals(bean.get(position).getType())) {
            vh.tvContent1.setText("规格：" + bean.get(position).getGuige());
        } else {
            vh.tvContent1.setText("");
        }
        // A null company still shows the label alone. An empty string gives the same visible
        // result through the else branch.
        if (bean.get(position).getGongsi()==null){
            vh.tvContent2.setText("企业名称：");
        }else {
            vh.tvContent2.setText("企业名称：" + bean.get(position).getGongsi());
        }
        // Hidden on every bind, so the layout's image never appears in this list.
        vh.iv2.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_2)
        ImageView iv2;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_content1)
        TextView tvContent1;
        @Bind(R.id.tv_content2)
        TextView tvContent2;
        @Bind(R.id.price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
