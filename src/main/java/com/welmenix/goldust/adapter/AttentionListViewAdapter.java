/*
 * Fills a ListView with one row per entry in the HomeBean's guanzhu list. Each row shows the
 * entry's title and photo and hosts a nested RecyclerView, whose AttentionRecyclerViewAdapter
 * lists that entry's typelist. The row count and every bound row read the same HomeBean, which is
 * held for the adapter's lifetime, so new data means changing that bean and notifying, or building
 * a new adapter. Tapping a row's frame opens MyAttentionAllActivity with the entry title as its
 * keyword, while taps on the nested titles are handled by the inner adapter.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MyAttentionAllActivity;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.myview.DividerGridItemDecoration;
import com.welmenix.goldust.myview.SyLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Description:首页中的关注列表的适配器
 */

public class AttentionListViewAdapter extends BaseAdapter {
    Context context;
    HomeBean bean;
    LayoutInflater inflater;
    
    public AttentionListViewAdapter(Context context, HomeBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        
    }
    
    @Override
    public int getCount() {
        // A null guanzhu list counts as zero rows, so the list stays empty instead of failing; an
        // empty list also gives zero.
        return bean.getData().getGuanzhu() == null ? 0 : bean.getData().getGuanzhu().size();
    }
    
    @Override
    public Object getItem(int position) {
        // When the list is null this returns a boxed Integer 0 rather than an entry, so a caller
        // that casts the result to an entry type must allow for that.
        return bean.getData().getGuanzhu() == null ?
                0 : bean.getData().getGuanzhu().get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }
    
    /**
     * Holds a row's views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        RecyclerView attention_recyclerView;
        FrameLayout attention_fl;
        ImageView iv;
        TextView tv;
        
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        ViewHolder viewHolder;
        // The layout manager, decoration and animator are set only when a row is first inflated
        // and recycled rows keep them; adding the decoration again on reuse would stack duplicate
        // decorations.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.attention_listview_item, null);
            viewHolder.attention_recyclerView = (RecyclerView) convertView.findViewById(R.id.attention_recyclerView);
            viewHolder.attention_fl = (FrameLayout) convertView.findViewById(R.id.attention_fl);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            SyLinearLayoutManager manager = new SyLinearLayoutManager(context, 4);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            viewHolder.attention_recyclerView.setLayoutManager(manager);
            viewHolder.attention_recyclerView.addItemDecoration(new DividerGridItemDecoration(context));
            viewHolder.attention_recyclerView.setItemAnimator(new DefaultItemAnimator());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(bean.getData().getGuanzhu().get(position).getTitle());
        // A fresh nested adapter is built on every bind because a recycled row may have shown
        // another entry; the row position is passed so nested clicks know which group they belong
        // to.
        viewHolder.attention_recyclerView.setAdapter(new AttentionRecyclerViewAdapter(context,
                bean.getData().getGuanzhu().get(position).getTypelist(), position));
        // Glide loads a photo that is neither empty nor null. Otherwise a null load clears the
        // image view, so a reused row does not keep another entry's picture.
        if (!"".equals(bean.getData().getGuanzhu().get(position).getPhoto())
                && bean.getData().getGuanzhu().get(position).getPhoto() != null) {
            Glide.with(context).load(bean.getData().getGuanzhu().get(position).getPhoto())
                    .error(R.mipmap.zanw).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv);
        } else {
            Glide.with(context).load((String) null).into(viewHolder.iv);
        }
        // The listener is replaced on each bind and captures the final position, so a click reads
        // the entry that was bound to this row.
        viewHolder.attention_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyAttentionAllActivity.class);
                intent.putExtra("keyword", bean.getData().getGuanzhu().get(position).getTitle());
                context.startActivity(intent);
            }
        });
        
        return convertView;
    }
    
}
