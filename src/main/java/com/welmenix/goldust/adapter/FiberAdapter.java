/*
 * Feeds a swipe-enabled list of the user's supply items; each row shows an image, title, content,
 * spec line and an optional check mark. BaseSwipeAdapter builds a row through generateView and
 * then fills it through fillValues. The edit and delete buttons read the position that fillValues
 * stored as the swipe layout's tag. Edit opens ChangeProductActivity for the item's id, while
 * delete and the check mark pass a position to the listener given to addListener. changge switches
 * the check marks on or off.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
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

public class FiberAdapter extends BaseSwipeAdapter {
    private Context context;
    ArrayList<MeSupplyBean.DataEntity> bean;
    MethodTools.MyItemClickListener MyItemClickListener;
    int type;

    public FiberAdapter(Context context, ArrayList<MeSupplyBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swipe;
    }

    /**
     * Called only when a new row view is built. The click handlers set here read the position that
     * fillValues last bound to the row, so a reused row acts on the item it shows.
     */
    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_yarn_item, null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        v.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangeProductActivity.class);
                intent.putExtra("currentType", "0");
                // The id sent as "proid" belongs to the item the row shows now, not the one it was
                // first built for.
                intent.putExtra("proid", bean.get((Integer) swipeLayout.getTag()).getId());
                context.startActivity(intent);
                // Closing after the activity starts leaves this row shut rather than swiped open.
                swipeLayout.close();
            }
        });
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is set only by addListener, so that call must come before any
                // delete tap.
                MyItemClickListener.onItemClick(v, (Integer) swipeLayout.getTag());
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
        Glide.with(context).load(bean.get(position).getPhoto()).placeholder(R.mipmap.newsloading1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(iv);
        title_tv.setText(bean.get(position).getTitle());
        content_tv.setText(bean.get(position).getContent());
        type_tv.setText("规格：" + bean.get(position).getGuige());
        // Only type 1, set through changge, shows the check mark. changge does not refresh the
        // rows, so the list must be redrawn before a new type appears.
        if (type == 1) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
        // A click value of "0" selects the chcektrue image. Any other value, null included,
        // selects checkfalse.
        if ("0".equals(bean.get(position).getClick())) {
            check.setImageResource(R.mipmap.chcektrue);
        } else {
            check.setImageResource(R.mipmap.checkfalse);
        }
        // A new listener is set on each fill, so its captured position always matches the item the
        // row currently shows.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are built.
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

    public void addListener(MethodTools.MyItemClickListener MyItemClickListener) {
        this.MyItemClickListener = MyItemClickListener;
    }

    public void changge(int type) {
        this.type = type;
    }
}
