/*
 * Lists the user's supply entries in a swipe list, each row showing a photo, title, content, a
 * price and count line, and a check image. Swiping a row reveals edit and delete buttons. Edit
 * starts ChangeProductActivity with currentType "1" and the entry's id as proid, while delete and
 * check clicks are forwarded with the row position to the listener passed to addListener. changge
 * sets the display mode, and a value of 1 makes the check image visible. addListener must be
 * called before any delete or check click, since both call the listener with no null check.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MeSupplyBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.ChangeProductActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

/**
 * The swipe library calls generateView only when it creates a row. It calls fillValues on every
 * bind, which records the row's position for the edit and delete handlers.
 */
public class YarnAdapter extends BaseSwipeAdapter {
    private Context context;
    ArrayList<MeSupplyBean.DataEntity> bean;
    /**
     * Display mode set by changge; only 1 shows the check image, and the default 0 hides it.
     */
    int type;

    public YarnAdapter(Context context, ArrayList<MeSupplyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_yarn_item, null);
        // The listeners capture this swipe layout and read its tag when clicked, not the position
        // argument here, because a reused row later shows a different position than the one it was
        // created for.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        v.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangeProductActivity.class);
                intent.putExtra("currentType", "1");
                // The tag holds a boxed Integer row index, which is used to look up the entry
                // whose id is sent as proid.
                intent.putExtra("proid", bean.get((Integer) swipeLayout.getTag()).getId());
                Log.i("proid", bean.get((Integer) swipeLayout.getTag()).getId());
                context.startActivity(intent);
                // Closing the swipe after starting the activity returns the row to its closed
                // state.
                swipeLayout.close();
            }
        });
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button and the row index go to the listener; the adapter removes
                // nothing itself, so any change to the list is up to that listener.
                MyItemClickListener.onItemClick(v, (Integer) swipeLayout.getTag());
                swipeLayout.close();
            }
        });
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // The edit and delete handlers of generateView read the position bound here.
        convertView.findViewById(getSwipeLayoutResourceId(position)).setTag(position);
        ImageView check = (ImageView) convertView.findViewById(R.id.check);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        TextView title_tv = (TextView) convertView.findViewById(R.id.title_tv);
        TextView content_tv = (TextView) convertView.findViewById(R.id.content_tv);
        TextView type_tv = (TextView) convertView.findViewById(R.id.type_tv);
        Glide.with(context).load(bean.get(position).getPhoto())
                .placeholder(R.mipmap.newsloading1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(iv);
        title_tv.setText(bean.get(position).getTitle());
        content_tv.setText(bean.get(position).getContent());
        type_tv.setText("价格：" + bean.get(position).getJiage() + " 支数：" + bean.get(position).getZhisu());
        // Visibility follows the current mode on each bind, so calling changge takes effect on
        // rows as they are rebound.
        if (type == 1) {
            check.setVisibility(View.VISIBLE);
        } else
            check.setVisibility(View.GONE);
        // A click value of "0" shows the checked image, and any other value, including null, shows
        // the unchecked one; this is set even while the check is hidden.
        if ("0".equals(bean.get(position).getClick())) {
            check.setImageResource(R.mipmap.chcektrue);

        } else check.setImageResource(R.mipmap.checkfalse);
        // A new listener is set on every bind, so it always captures this bind's position; it
        // passes the check view, while delete passes its button, so the listener can tell the two
        // clicks apart by the view.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is generated.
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

    MethodTools.MyItemClickListener MyItemClickListener;

    /**
     * Stores the single callback for delete and check clicks; a later call replaces the earlier
     * listener.
     */
    public void addListener(MethodTools.MyItemClickListener MyItemClickListener) {
        this.MyItemClickListener = MyItemClickListener;
    }

    /**
     * Only stores the mode; rows already on screen show it the next time fillValues runs for them.
     */
    public void changge(int i) {
        this.type = i;
    }
}
