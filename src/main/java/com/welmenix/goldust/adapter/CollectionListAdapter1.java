/*
 * Shows the same collection entries as a swipeable list built on the swipe library's
 * BaseSwipeAdapter, where each row is a SwipeLayout that slides open to reveal an action button.
 * The library calls generateView to inflate a new row for a type, and fillValues to bind an entry
 * each time a row is shown. Layout creation and data binding are therefore split between these two
 * methods. The state shared across rows is the bean set by addData and the listener passed to the
 * constructor. The listener receives clicks from each row's bianji button together with the row's
 * current position.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.CollectionList_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

public class CollectionListAdapter1 extends BaseSwipeAdapter {
    Context context;
    LayoutInflater inflater;

    public CollectionListAdapter1(Context context, MethodTools.MyItemClickListener myItemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Listener used by the click handler that generateView installs on each new row.
     */
    MethodTools.MyItemClickListener myItemClickListener;

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Returns the same id for every position, so each row layout must contain a SwipeLayout
        // with id swipe; generateView and fillValues both look it up.
        return R.id.swipe;
    }


    CollectionList_Bean bean;

    public CollectionList_Bean getData() {
        return bean;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to show the
     * new data.
     */
    public void addData(CollectionList_Bean bean) {
        this.bean = bean;
    }

    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    final int TYPE_3 = 3;
    final int TYPE_4 = 4;

    @Override
    public int getItemViewType(int position) {
        // Same mapping as the non-swipe adapter: "3" gives TYPE_4, "1" gives TYPE_1, "2" gives
        // TYPE_2 and any other value gives TYPE_1. No null check on bean is needed here, because
        // the list only asks about positions below getCount, which is 0 while bean is null.
        if ("3".equals(bean.getData().get(position).getType())) {
            Log.i("TAGGaa", "1");
            return TYPE_4;
        } else {
            return "1".equals(bean.getData().get(position).getType()) ? TYPE_1 : "2".equals(bean.getData().get(position).getType()) ? TYPE_2 : "3".equals(bean.getData().get(position).getType()) ? TYPE_3 : TYPE_1;

        }
    }

    @Override
    public int getViewTypeCount() {
        // Every view type must be below this count; types 1 to 4 fit under 5.
        return 5;
    }


    @Override
    public View generateView(final int position, ViewGroup viewGroup) {

        View v = null;
        int type = getItemViewType(position);
        // Picks the row layout from the type, falling back to the TYPE_1 layout in the default
        // branch.
        switch (type) {
            case TYPE_1:
                v = inflater.inflate(R.layout.layout_type11_adapter, null);
                break;
            case TYPE_2:
                v = inflater.inflate(R.layout.layout_type22_adapter, null);
                break;
            case TYPE_3:
                v = inflater.inflate(R.layout.layout_type33_adapter, null);
                break;
            case TYPE_4:
                v = inflater.inflate(R.layout.layout_type44_adapter, null);
                break;
            default:
                v = inflater.inflate(R.layout.layout_type11_adapter, null);
                break;
        }
        // Looked up once per inflated row and captured by the click handler below; each row view
        // keeps its own SwipeLayout for as long as it exists.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // The handler is set only when the row is created, so it cannot capture a position, since
        // the row later shows other positions; it reads the SwipeLayout's tag instead. Closing the
        // swipe first returns the row to its resting state before the listener acts. The v passed
        // to the listener is the clicked button, because the onClick parameter hides the outer v.
        v.findViewById(R.id.bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close();
                myItemClickListener.onItemClick(v, (Integer) swipeLayout.getTag());
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View v) {
        // The delete handler of generateView reads the position bound here.
        v.findViewById(getSwipeLayoutResourceId(position)).setTag(position);
        // Each branch looks up its views on every bind, since no holder is cached; the ids must
        // exist in the layout that generateView chose for the same type.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_1:
                TextView tv_title1 = (TextView) v.findViewById(R.id.tv_title1);
                TextView tv_content1 = (TextView) v.findViewById(R.id.tv_content1);
                TextView tv_click1 = (TextView) v.findViewById(R.id.tv_click1);
                TextView tv_time1 = (TextView) v.findViewById(R.id.tv_time1);
                tv_title1.setText(bean.getData().get(position).getTitle());
                tv_content1.setText(bean.getData().get(position).getContent());
                tv_click1.setText(bean.getData().get(position).getClick());
                tv_time1.setText(bean.getData().get(position).getTime());

                break;
            case TYPE_2:
                TextView tv_title2 = (TextView) v.findViewById(R.id.tv_title2);
                TextView tv_content2 = (TextView) v.findViewById(R.id.tv_content2);
                TextView tv_click2 = (TextView) v.findViewById(R.id.tv_click2);
                TextView tv_time2 = (TextView) v.findViewById(R.id.tv_time2);
                ImageView iv_2 = (ImageView) v.findViewById(R.id.iv_2);
                tv_title2.setText(bean.getData().get(position).getTitle());
                tv_content2.setText(bean.getData().get(position).getContent());
                tv_click2.setText(bean.getData().get(position).getClick());
                tv_time2.setText(bean.getData().get(position).getTime());
                // An empty photo list shows the newsloading1 placeholder instead of loading
                // anything; otherwise the first photo is loaded into iv_2.
                if (bean.getData().get(position).getPhoto().size() == 0) {
                    iv_2.setImageResource(R.mipmap.newsloading1);
                } else {
                    Glide.with(context)
                            .load(bean.getData().get(position).getPhoto().get(0))
                            .centerCrop()
                            .crossFade()
                            .into(iv_2);

                }
                break;
            case TYPE_3:
                TextView tv_title3 = (TextView) v.findViewById(R.id.tv_title3);
                TextView tv_click3 = (TextView) v.findViewById(R.id.tv_click3);
                TextView tv_time3 = (TextView) v.findViewById(R.id.tv_time3);
                ImageView iv_3 = (ImageView) v.findViewById(R.id.iv_3);
                ImageView iv_33 = (ImageView) v.findViewById(R.id.iv_33);
                ImageView iv_333 = (ImageView) v.findViewById(R.id.iv_333);
                tv_title3.setText(bean.getData().get(position).getTitle());
                tv_click3.setText(bean.getData().get(position).getClick());
                tv_time3.setText(bean.getData().get(position).getTime());
                // Fills up to three image slots in order; photos past the third are not shown.
                for (int i = 0; i < bean.getData().get(position).getPhoto().size(); i++) {
                    if (i == 0) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(0))
                                .centerCrop()
                                .crossFade()
                                .into(iv_3);
                    } else if (i == 1) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(1))
                                .centerCrop()
                                .crossFade()
                                .into(iv_33);
                    } else if (i == 2) {
                        Glide.with(context)
                                .load(bean.getData().get(position).getPhoto().get(2))
                                .centerCrop()
                                .crossFade()
                                .into(iv_333);
                    }
                }
                break;
            case TYPE_4:
                TextView tv_title4 = (TextView) v.findViewById(R.id.tv_title4);
                TextView tv_click4 = (TextView) v.findViewById(R.id.tv_click4);
                TextView tv_time4 = (TextView) v.findViewById(R.id.tv_time4);
                ImageView iv_4 = (ImageView) v.findViewById(R.id.iv_4);
                tv_title4.setText(bean.getData().get(position).getTitle());
                tv_click4.setText(bean.getData().get(position).getClick());
                tv_time4.setText(bean.getData().get(position).getTime());
                // Unlike TYPE_2 there is no empty check here, so a TYPE_4 entry needs at least one
                // photo.
                Glide.with(context)
                        .load(bean.getData().get(position).getPhoto().get(0))
                        .centerCrop()
                        .crossFade()
                        .into(iv_4);
                break;
        }
    }

    @Override
    public int getCount() {
        // Returns 0 while no bean is set, so the adapter can be attached before addData runs.
        return bean == null ? 0 : bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Gives a boxed 0 instead of an entry while no bean is set.
        return bean == null ? 0 : bean.getData().get(position);
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change when the list changes.
        return position;
    }


}
