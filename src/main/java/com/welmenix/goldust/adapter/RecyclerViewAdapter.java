/*
 * Feeds a RecyclerView with new-product entries from HomeBean, each shown as a title and a
 * Glide-loaded photo in layout_new_item. Tapping a row's rl container starts NewProductsActivity
 * and passes the entry's id under the "id" extra.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.MethodTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    ArrayList<String> list;
    Context context;
    private LayoutInflater mInflater;
    MethodTools.MyItemClickListener MyItemClickListener1;
    List<HomeBean.DataEntity.NewproEntity> bean;

    public RecyclerViewAdapter(Context context,List<HomeBean.DataEntity.NewproEntity> bean) {
        this.context=context;
        mInflater = LayoutInflater.from(this.context);
        this.bean = bean;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached.
        return bean==null?0:bean.size();
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // while leaving the actual attachment to the RecyclerView.
        View view = mInflater.inflate(R.layout.layout_new_item, viewGroup, false);
        ViewHolder viewHolder=new ViewHolder(view);
        // Views are looked up once per created holder. onBindViewHolder only reads these fields.
        viewHolder.rl = (LinearLayout)view.findViewById(R.id.rl);
        viewHolder.iv = (ImageView) view.findViewById(R.id.iv);
        viewHolder.ftv = (TextView) view.findViewById(R.id.tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.ftv.setText(bean.get(position).getTitle());
        // DiskCacheStrategy.ALL keeps both the source image and the resized results on disk, so a
        // row that scrolls back into view reuses them. newsloading1 shows until the load ends.
        Glide.with(context).load(bean.get(position).getPhoto())
                .placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv);
        // A new listener is set on every bind, replacing the one from the row's previous position.
        // It reads the id through the position captured at bind time.
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, NewProductsActivity.class);
                intent.putExtra("id",bean.get(position).getId());
                context.startActivity(intent);
            }
        });

    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl;
        ImageView iv;
        TextView ftv;
        TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
    public void seItemClickListener(MethodTools.MyItemClickListener MyItemClickListener) {
        this.MyItemClickListener1 = MyItemClickListener;
    }

}
