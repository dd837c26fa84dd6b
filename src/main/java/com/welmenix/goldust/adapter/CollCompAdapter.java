/*
 * Binds each collected-company entry to a recycled row showing the company name, main products,
 * logo and a delete text. The list is held by reference, so the host's changes show after the next
 * redraw. A delete tap reports only the view and the position, and the host looks the entry up
 * itself.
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
import com.welmenix.goldust.bean.CompCollBean;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

/**
 * The collected companies. The delete text of a row goes to the listener set with addListener,
 * together with the row position; the host then deletes the collection by the row's sid.
 */
public class CollCompAdapter extends BaseAdapter {
    Context context;
    ArrayList<CompCollBean.DataEntity> list;
    LayoutInflater inflater;
    /**
     * Set through addListener. A delete tap calls it directly, so it has to be set before any row
     * can be tapped.
     */
    MethodTools.MyItemClickListener myItemClickListener;

    public CollCompAdapter(Context context, ArrayList<CompCollBean.DataEntity> list) {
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
        // Views are looked up once per inflated row and kept in its tag, and later binds of a
        // recycled row reuse that holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_collect_company, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            vh.tv_product = (TextView) convertView.findViewById(R.id.tv_product);
            vh.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CompCollBean.DataEntity entity = list.get(position);
        vh.tv_company.setText(entity.getGongsi());
        // A null product text shows only the label, e.g. "主营产品：".
        vh.tv_product.setText("主营产品：" + (entity.getZycp() == null ? "" : entity.getZycp()));
        // Placeholder and error use the same image, so a missing or failing logo URL leaves the
        // default picture in place of a recycled row's old logo.
        Glide.with(context).load(entity.getLogo()).placeholder(R.mipmap.getmessageimg)
                .error(R.mipmap.getmessageimg).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.iv);
        // The listener is set anew on every bind so that it captures this call's final position. A
        // recycled row therefore never reports the position it showed before.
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
        TextView tv_company, tv_product, tv_delete;
    }
}
