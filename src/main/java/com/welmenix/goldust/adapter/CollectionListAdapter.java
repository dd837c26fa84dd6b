/*
 * Shows a list of collected entries from a CollectionList_Bean, picking one of four row layouts
 * for each entry from its type string. The adapter holds the bean given to addData, and every
 * count, item and bind call reads bean.getData() at the requested position, so addData must run
 * before the list is shown. getView asks getItemViewType for the layout. It then either inflates
 * that layout and caches its child views in the matching ViewHolder, or reuses the holder stored
 * in a recycled view's tag. Finally it fills in the text and loads the pictures with Glide.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.CollectionList_Bean;
import com.bumptech.glide.Glide;

public class CollectionListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    public CollectionListAdapter(Context context) {
        this.context = context;
        // The inflater is created once from the context and reused for every row that is inflated.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Requires addData to have been called, since bean is read directly; the count is the size
        // of the bean's data list.
        return bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    /**
     * Data set for the whole list, replaced as a unit by addData and read at a position by every
     * other method.
     */
    CollectionList_Bean bean;

    public CollectionList_Bean getData() {
        return bean;
    }

    /**
     * Only swaps the reference; the list shows the new data after the caller calls
     * notifyDataSetChanged.
     */
    public void addData(CollectionList_Bean bean) {
        this.bean = bean;
    }

    /**
     * View type ids returned by getItemViewType; each one selects a row layout and a ViewHolder
     * class in getView.
     */
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    final int TYPE_3 = 3;
    final int TYPE_4 = 4;

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's type string to a view type. "3" is matched here first and gives TYPE_4,
        // so an entry of type "3" is drawn with layout_type4_adapter. In the else branch "1" gives
        // TYPE_1, "2" gives TYPE_2, and any other value falls back to TYPE_1. That includes null,
        // because a literal's equals returns false for null.
        if ("3".equals(bean.getData().get(position).getType())) {
            Log.i("TAGGaa", "1");
            return TYPE_4;
        } else {
            return "1".equals(bean.getData().get(position).getType()) ? TYPE_1 : "2".equals(bean.getData().get(position).getType()) ? TYPE_2 : "3".equals(bean.getData().get(position).getType()) ? TYPE_3 : TYPE_1;

        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every view type to lie between 0 and this count minus one; the types
        // used are 1 to 4, so 5 covers them and slot 0 stays unused.
        return 5;
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        // The type is computed first because both the inflate branch and the holder lookup depend
        // on it. ListView only hands back a convertView built for the same view type, so the tag
        // cast in the else branch matches the holder class.
        int type = getItemViewType(position);
        Log.i("TAGG", type + "");

        // A null convertView means there is no recycled row: inflate the layout for this type,
        // look up its child views once and store them as the view's tag in a new holder.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    holder1 = new ViewHolder1();
                    convertView = inflater.inflate(R.layout.layout_type1_adapter, null);
                    holder1.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
                    holder1.tv_content1 = (TextView) convertView.findViewById(R.id.tv_content1);
                    holder1.tv_click1 = (TextView) convertView.findViewById(R.id.tv_click1);
                    holder1.tv_time1 = (TextView) convertView.findViewById(R.id.tv_time1);
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    holder2 = new ViewHolder2();
                    convertView = inflater.inflate(R.layout.layout_type2_adapter, null);
                    holder2.tv_title2 = (TextView) convertView.findViewById(R.id.tv_title2);
                    holder2.tv_content2 = (TextView) convertView.findViewById(R.id.tv_content2);
                    holder2.tv_click2 = (TextView) convertView.findViewById(R.id.tv_click2);
                    holder2.tv_time2 = (TextView) convertView.findViewById(R.id.tv_time2);
                    holder2.iv_2 = (ImageView) convertView.findViewById(R.id.iv_2);
                    convertView.setTag(holder2);
                    break;
                case TYPE_3:
                    holder3 = new ViewHolder3();
                    convertView = inflater.inflate(R.layout.layout_type3_adapter, null);
                    holder3.tv_title3 = (TextView) convertView.findViewById(R.id.tv_title3);
                    holder3.tv_click3 = (TextView) convertView.findViewById(R.id.tv_click3);
                    holder3.tv_time3 = (TextView) convertView.findViewById(R.id.tv_time3);
                    holder3.iv_3 = (ImageView) convertView.findViewById(R.id.iv_3);
                    holder3.iv_33 = (ImageView) convertView.findViewById(R.id.iv_33);
                    holder3.iv_333 = (ImageView) convertView.findViewById(R.id.iv_333);
                    convertView.setTag(holder3);
                    break;
                case TYPE_4:
                    holder4 = new ViewHolder4();
                    convertView = inflater.inflate(R.layout.layout_type4_adapter, null);
                    holder4.tv_title4 = (TextView) convertView.findViewById(R.id.tv_title4);
                    holder4.tv_click4 = (TextView) convertView.findViewById(R.id.tv_click4);
                    holder4.tv_time4 = (TextView) convertView.findViewById(R.id.tv_time4);
                    holder4.iv_4 = (ImageView) convertView.findViewById(R.id.iv_4);
                    convertView.setTag(holder4);

                    break;
            }
        } else {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // are skipped.
            switch (type) {
                case TYPE_1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
                case TYPE_4:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
            }
        }
        // Binding runs on every call, for new and recycled rows alike, so each shown field is
        // overwritten with the entry at this position.
        switch (type) {
            case TYPE_1:
                holder1.tv_title1.setText(bean.getData().get(position).getTitle());
                holder1.tv_content1.setText(bean.getData().get(position).getContent());
                holder1.tv_click1.setText(bean.getData().get(position).getClick());
                holder1.tv_time1.setText(bean.getData().get(position).getTime());

                break;
            case TYPE_2:
                holder2.tv_title2.setText(bean.getData().get(position).getTitle());
                holder2.tv_content2.setText(bean.getData().get(position).getContent());
                holder2.tv_click2.setText(bean.getData().get(position).getClick());
                holder2.tv_time2.setText(bean.getData().get(position).getTime());
                // Loads only the first photo URL; the entry's photo list must hold at least one
                // element, or get(0) throws IndexOutOfBoundsException.
                Glide.with(context)
                        .load(bean.getData().get(position).getPhoto().get(0))
                        .centerCrop()
                        .crossFade()
                        .into(holder2.iv_2);

                break;
            case TYPE_3:
                holder3.tv_title3.setText(bean.getData().get(position).getTitle());
                holder3.tv_click3.setText(bean.getData().get(position).getClick());
                holder3.tv_time3.setText(bean.getData().get(position).getTime());
                // Walks the photo list and sends the first three entries to iv_3, iv_33 and iv_333
                // in that order. With five photos, for example, indices 3 and 4 match no branch
                // and are not shown.
                for (int i = 0; i < bean.getData().get(position).getPhoto().size(); i++) {
                    if (i == 0) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(0))
                                .centerCrop()
                                .crossFade()
                                .into(holder3.iv_3);
                    } else if (i == 1) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(1))
                                .centerCrop()
                                .crossFade()
                                .into(holder3.iv_33);
                    } else if (i == 2) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(2))
                                .centerCrop()
                                .crossFade()
                                .into(holder3.iv_333);
                    }
                }

                break;
            case TYPE_4:
                holder4.tv_title4.setText(bean.getData().get(position).getTitle());
                holder4.tv_click4.setText(bean.getData().get(position).getClick());
                holder4.tv_time4.setText(bean.getData().get(position).getTime());
                // As with TYPE_2, only the first photo is shown, so the photo list must not be
                // empty.
                Glide.with(context)
                        .load(bean.getData().get(position).getPhoto().get(0))
                        .centerCrop()
                        .crossFade()
                        .into(holder4.iv_4);
                break;
        }


        return convertView;
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById. ViewHolder1 to ViewHolder4
     * match the four row layouts, and each is stored as its row view's tag.
     */
    class ViewHolder1 {
        LinearLayout ll_type1;
        TextView tv_title1, tv_content1, tv_click1, tv_time1;
    }

    class ViewHolder2 {
        LinearLayout ll_type2;
        TextView tv_title2, tv_content2, tv_click2, tv_time2;
        ImageView iv_2;
    }


    class ViewHolder3 {
        LinearLayout ll_type3;
        TextView tv_title3, tv_click3, tv_time3;
        ImageView iv_3, iv_33, iv_333;

    }

    class ViewHolder4 {
        LinearLayout ll_type4;
        TextView tv_title4, tv_click4, tv_time4;
        ImageView iv_4;

    }

}
