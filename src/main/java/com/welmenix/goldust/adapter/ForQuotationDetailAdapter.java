/*
 * Lists quotes from other parties, one row per OtherBuyBean.DataEntity, with logo, company,
 * contact, phone, price and time. getView reuses a recycled row's ViewHolder from its tag, refills
 * every field, and then sets two handlers tied to that position. The phone area opens the dialer
 * with the row's number, and the accept button passes the position to the listener given to
 * addListener.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.OtherBuyBean;
import com.welmenix.goldust.global.MethodTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ForQuotationDetailAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<OtherBuyBean.DataEntity> bean;
    MethodTools.MyItemClickListener2 myItemClickListener2;


    public ForQuotationDetailAdapter(Context context, ArrayList<OtherBuyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_fq_detail, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.comName.setText(bean.get(position).getGongsi());
        vh.peoName.setText(bean.get(position).getLxr());
        // Appending an empty string turns the price into text whatever its type, so a null price
        // shows as "null".
        vh.price.setText(bean.get(position).getJiage() + "");
        vh.phone.setText(bean.get(position).getShouji());
        Glide.with(context).load(bean.get(position).getLogo()).placeholder(R.mipmap.getmessageimg).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.iv);
        vh.mytime.setText(bean.get(position).getTime());
        // Handlers are replaced on every bind, so the final position captured here always points
        // at the entry the recycled row now shows.
        vh.telPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent3 = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + bean.get(position).getShouji()));
                // NEW_TASK lets the dialer start even when context is not an Activity.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
            }
        });
        vh.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myItemClickListener2 stays null until addListener is called, so that call must
                // come before any accept tap.
                myItemClickListener2.onItemClick1(v, position);
            }
        });
        return convertView;
    }

    public void addListener(MethodTools.MyItemClickListener2 myItemClickListener2) {
        this.myItemClickListener2 = myItemClickListener2;
    }

    static class ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.comName)
        TextView comName;
        @Bind(R.id.peoName)
        TextView peoName;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.accept)
        TextView accept;
        @Bind(R.id.telPhone)
        LinearLayout telPhone;
        @Bind(R.id.mytime)
        TextView mytime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
