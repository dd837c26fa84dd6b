/*
 * Shows a news list with four row layouts chosen per item. addData stores an Observations_Bean
 * whose data holds a newslist and a type. getCount, getItem, getItemViewType and getView all read
 * that bean, so addData must run before the adapter view queries any of them. getItemViewType
 * picks a layout id from 1 to 4. getView uses the same id to inflate or reuse the matching layout,
 * cast the tag to the matching holder and fill its title, click count, time and images, loading
 * photos with Glide.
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
import com.welmenix.goldust.bean.Observations_Bean;
import com.bumptech.glide.Glide;

public class NewAdapter extends BaseAdapter {
    Context context;
    Observations_Bean bean;
    LayoutInflater inflater;
    /**
     * Layout ids returned by getItemViewType and switched on in getView. Each maps to one layout
     * file and one holder class.
     */
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    final int TYPE_3 = 3;
    final int TYPE_4 = 4;

    public NewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bean.getData().getNewslist().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().getNewslist().get(position);
    }

    public Observations_Bean getData() {
        return bean;
    }

    /**
     * Replaces the whole bean rather than appending to it, so every later count and row comes from
     * the new bean's newslist.
     */
    public void addData(Observations_Bean data) {
        this.bean = data;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // When the data's type is "3", the layout depends only on photos: an item with no photos
        // uses TYPE_1 and any other item uses TYPE_4, so TYPE_4 rows always have at least one
        // photo. Otherwise the item's own type "1", "2" or "3" maps to the layout of that number,
        // and any other value, null included, falls back to TYPE_1.
        if ("3".equals(bean.getData().getType())) {
            Log.i("TAGGaa", "1");
            if (bean.getData().getNewslist().get(position).getPhoto().size() == 0) {
                type = TYPE_1;
            } else {
                type = TYPE_4;
            }
        } else {
            if ("1".equals(bean.getData().getNewslist().get(position).getType())) {
                type = TYPE_1;
            } else if ("2".equals(bean.getData().getNewslist().get(position).getType())) {
                type = TYPE_2;
            } else if ("3".equals(bean.getData().getNewslist().get(position).getType())) {
                type = TYPE_3;
            } else {
                type = TYPE_1;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest id getItemViewType returns, because the adapter view sorts
        // recycled rows by type into slots below this count. Ids 1 to 4 fit under 5, and slot 0
        // stays unused.
        return 5;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        int type = getItemViewType(position);
        Log.i("TAGG", type+"");
        // The adapter view only hands back a convertView that was created for the same view type,
        // so the tag cast in the else branch matches the holder class stored here.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    holder1 = new ViewHolder1();
                    // Inflating with a null parent ignores the root's layout params from the XML.
                    // findViewById runs once here, and the results live in the holder.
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
                    holder4.ll_4 = (LinearLayout) convertView.findViewById(R.id.ll_4);
                    convertView.setTag(holder4);
                    break;
            }
        }else{
            switch (type){
                case TYPE_1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    holder3= (ViewHolder3) convertView.getTag();
                    break;
                case TYPE_4:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
            }
        }
        // Only the holder for the current type is non-null at this point, so each case fills just
        // that holder.
        switch (type){
            case TYPE_1:
                holder1.tv_title1.setText(bean.getData().getNewslist().get(position).getTitle());
                holder1.tv_content1.setText(bean.getData().getNewslist().get(position).getContent());
                holder1.tv_click1.setText(bean.getData().getNewslist().get(position).getClick());
                holder1.tv_time1.setText(bean.getData().getNewslist().get(position).getTime());
                break;
            case TYPE_2:
                holder2.tv_title2.setText(bean.getData().getNewslist().get(position).getTitle());
                holder2.tv_content2.setText(bean.getData().getNewslist().get(position).getContent());
                holder2.tv_click2.setText(bean.getData().getNewslist().get(position).getClick());
                holder2.tv_time2.setText(bean.getData().getNewslist().get(position).getTime());
                // With no photos, the TYPE_2 image shows the newsloading1 resource directly.
                // Otherwise the first photo is center-cropped into it, with newsloading1 shown
                // while it loads.
                if (bean.getData().getNewslist().get(position).getPhoto().size()==0){
                    holder2.iv_2.setImageResource(R.mipmap.newsloading1);
                }else {
                    Glide.with(context).load(bean.getData().getNewslist().get(position).getPhoto().get(0))
                            .centerCrop()
                            .placeholder(R.mipmap.newsloading1)
                            .crossFade()
                            .into(holder2.iv_2);
                }
                break;
            case TYPE_3:
                holder3.tv_title3.setText(bean.getData().getNewslist().get(position).getTitle());
                holder3.tv_click3.setText(bean.getData().getNewslist().get(position).getClick());
                holder3.tv_time3.setText(bean.getData().getNewslist().get(position).getTime());
                // Loads up to three photos, one per image view. With two photos, the loop runs for
                // i = 0 and 1 and fills iv_3 and iv_33; photos past the third match no branch.
                for (int i =0;i<bean.getData().getNewslist().get(position).getPhoto().size();i++){
                    if (i==0){
                        Glide.with(context).load(bean.getData().getNewslist().get(position).getPhoto().get(0))
                                .centerCrop()
                                .placeholder(R.mipmap.newsloading1)
                                .crossFade()
                                .into(holder3.iv_3);
                    }else if (i==1){
                        Glide.with(context).load(bean.getData().getNewslist().get(position).getPhoto().get(1))
                                .centerCrop()
                                .placeholder(R.mipmap.newsloading1)
                                .crossFade()
                                .into(holder3.iv_33);
                    }else if (i==2){
                        Glide.with(context).load(bean.getData().getNewslist().get(position).getPhoto().get(2))
                                .centerCrop()
                                .placeholder(R.mipmap.newsloading1)
                                .crossFade()
                                .into(holder3.iv_333);
                    }
                }
                break;
            case TYPE_4:
                holder4.tv_title4.setText(bean.getData().getNewslist().get(position).getTitle());
                holder4.tv_click4.setText(bean.getData().getNewslist().get(position).getClick());
                holder4.tv_time4.setText(bean.getData().getNewslist().get(position).getTime());
                // Reading photo 0 without a size check relies on getItemViewType choosing TYPE_4
                // only for items whose photo list is non-empty.
                holder4.ll_4.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getData().getNewslist().get(position).getPhoto().get(0))
                        .centerCrop()
                        .placeholder(R.mipmap.newsloading1)
                        .crossFade()
                        .into(holder4.iv_4);
                break;
        }
        return convertView;
    }

    /**
     * Views of the TYPE_1 layout, found once when the row is inflated and reused through the row's
     * tag.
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

    /**
     * The three image views take the first three photos of a TYPE_3 item, in list order.
     */
    class ViewHolder3 {
        LinearLayout ll_type3;
        TextView tv_title3, tv_click3, tv_time3;
        ImageView iv_3, iv_33, iv_333;
    }

    class ViewHolder4 {
        LinearLayout ll_type4;
        TextView tv_title4, tv_click4, tv_time4;
        ImageView iv_4;
        LinearLayout ll_4;
    }
}
