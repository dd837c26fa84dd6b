/*
 * Displays a news list held in a single response object, one row per entry in
 * bean.getData().getNewslist(), with title, click count, time and up to three photos. The list is
 * empty until addData stores a response; getCount, getItem and getView all read through that
 * object with no null check, so addData must run before the list view queries the adapter. Rows
 * are recycled through a holder kept in the view's tag, and each bind clears the three image views
 * before loading that entry's photos.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Observations_Bean;
import com.bumptech.glide.Glide;

public class WeekAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * Set only by addData; remains null until then.
     */
    Observations_Bean bean;


    public WeekAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // Dereferences bean directly, so a null bean or a response with a null data or newslist
        // throws here.
        return bean.getData().getNewslist().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().getNewslist().get(position);
    }

    /**
     * Returns the same object that addData stored, not a copy.
     */
    public Observations_Bean getData() {
        return bean;
    }

    /**
     * Replaces the held response entirely rather than appending its entries to the current list.
     */
    public void addData(Observations_Bean bean) {
        this.bean = bean;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // The holder's views are found once per inflated row and are reused for every later
            // bind of that row.
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_type3_adapter, null);
            vh.tv_title3 = (TextView) convertView.findViewById(R.id.tv_title3);
            vh.tv_click3 = (TextView) convertView.findViewById(R.id.tv_click3);
            vh.tv_time3 = (TextView) convertView.findViewById(R.id.tv_time3);
            vh.iv_3 = (ImageView) convertView.findViewById(R.id.iv_3);
            vh.iv_33 = (ImageView) convertView.findViewById(R.id.iv_33);
            vh.iv_333 = (ImageView) convertView.findViewById(R.id.iv_333);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_title3.setText(bean.getData().getNewslist().get(position).getTitle());
        vh.tv_click3.setText(bean.getData().getNewslist().get(position).getClick());
        vh.tv_time3.setText(bean.getData().getNewslist().get(position).getTime());
        // up to three photos, one per image view
        Glide.clear(vh.iv_3);
        Glide.clear(vh.iv_33);
        Glide.clear(vh.iv_333);
        // Clearing the requests and drawables first means a recycled row whose entry has fewer
        // photos shows no images left over from the entry it held before.
        vh.iv_3.setImageDrawable(null);
        vh.iv_33.setImageDrawable(null);
        vh.iv_333.setImageDrawable(null);
        // Index 0, 1 and 2 go to iv_3, iv_33 and iv_333, and photos past the third are ignored;
        // with two photos, for example, iv_333 stays empty from the clearing above.
        for (int i = 0; i < bean.getData().getNewslist().get(position).getPhoto().size(); i++) {
            if (i == 0) {
                Glide.with(context)
                        .load(bean.getData().getNewslist().get(position).getPhoto().get(0))
                        .centerCrop()
                        .crossFade()
                        .into(vh.iv_3);
            } else if (i == 1) {
                Glide.with(context)
                        .load(bean.getData().getNewslist().get(position).getPhoto().get(1))
                        .centerCrop()
                        .crossFade()
                        .into(vh.iv_33);
            } else if (i == 2) {
                Glide.with(context)
                        .load(bean.getData().getNewslist().get(position).getPhoto().get(2))
                        .centerCrop()
                        .crossFade()
                        .into(vh.iv_333);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's six views so rebinding avoids findViewById.
     */
    class ViewHolder {
        ImageView iv_3;
        ImageView iv_33;
        ImageView iv_333;
        TextView tv_title3;
        TextView tv_click3;
        TextView tv_time3;
    }
}
