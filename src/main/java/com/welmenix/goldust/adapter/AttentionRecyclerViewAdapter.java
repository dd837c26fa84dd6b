/*
 * Lists the typelist entries of one guanzhu entry as tappable titles inside a row of the home
 * attention list. Each tap opens MyAttentionActivity with the outer row index, the tapped index
 * and the whole typelist, so that screen can tell which group and which child was chosen.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.myattention.MyAttentionActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentionRecyclerViewAdapter extends RecyclerView.Adapter<AttentionRecyclerViewAdapter.ViewHolder> {
    List<HomeBean.DataEntity.GuanzhuEntity.TypelistEntity> bean;
    private LayoutInflater mInflater;
    
    /**
     * Index of the outer list row this typelist belongs to; each click sends it as groupPostion.
     */
    int groupPostion;
    Context context;
    
    public AttentionRecyclerViewAdapter(Context context
            , List<HomeBean.DataEntity.GuanzhuEntity.TypelistEntity> bean,
                                        int groupPostion) {
        this.bean = bean;
        mInflater = LayoutInflater.from(context);
        this.groupPostion = groupPostion;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return bean == null ? 0 : bean.size();
    }
    
    @Override
    public AttentionRecyclerViewAdapter.ViewHolder
    onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and false gives the item the RecyclerView's layout params
        // without attaching it, because RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.listview_item_attention, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv = (TextView) view.findViewById(R.id.tv);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyAttentionActivity.class);
                intent.putExtra("groupPostion", groupPostion);
                intent.putExtra("chirdPostion", position);
                // The cast needs the list to really be an ArrayList and its entries to be
                // Parcelable; otherwise the cast or the intent extra fails at runtime.
                intent.putParcelableArrayListExtra("list", (ArrayList) bean);
                context.startActivity(intent);
            }
        });
        viewHolder.tv.setText(bean.get(position).getTitle());
    }
    
    /**
     * tv is filled in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
