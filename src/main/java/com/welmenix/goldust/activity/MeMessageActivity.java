/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and opens the
 * related buy offer or product when a message is tapped. onCreate binds views, reads the user id,
 * prepares the header and adapter, wires the listeners and asks for page 1. Each request passes
 * this activity as callback with a tag, 0 for the list and 1 for the per-message request sent on
 * tap, and ResponceOk and ResponceError branch on that tag. The page field is shared by the swipe
 * callbacks, the request and the error handler.
 */
package com.welmenix.goldust.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.MeMessagerAdapter;
import com.welmenix.goldust.bean.MeMessageBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.goldust.offerbuy.BuyOfferDetailActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

/**
 * 描述: 消息
 *
 */
public class MeMessageActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
    MyOkHttpClient client;
    MeMessageBean bean;
    MeMessagerAdapter adapter;
    String userid = "";
    /**
     * 1-based page number; reset to 1 on refresh, raised by load-more and lowered again when a
     * load-more fails.
     */
    int page = 1;
    int pagecount = 6;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_left)
    RelativeLayout topLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.search)
    LinearLayout search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_me);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        client = new MyOkHttpClient();
        // Requires a stored login, because the user id is read straight off the returned
        // preference object.
        userid = MethodTools.getSharePreference(this).getUserid();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("消息");
        llRight.setVisibility(View.GONE);
        // The adapter is attached to the list only once page 1 arrives, in ResponceOk.
        adapter = new MeMessagerAdapter(this);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        MethodTools.SwipeRefreshUtil(idSwipeLy, listView, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1's response replaces the adapter's data instead of appending to it.
                page = 1;
                requestNet();
            }

            @Override
            public void onLoad() {
                page++;
                requestNet();
            }
        });
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            //Item点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MeMessageBean.DataEntity dataEntity = (MeMessageBean.DataEntity) listView.getAdapter().getItem(position);
                // Sent for every tapped row, whatever its type. Its tag-1 reply only closes the
                // loading dialog.
                requestNet1(dataEntity.getId());
                // Type "1" opens the buy-offer detail with id, title and content, and type "2"
                // opens the product page with the id only. Any other type opens nothing.
                if ("1".equals(dataEntity.getType())) {
                    Intent intent = new Intent(getApplication(), BuyOfferDetailActivity.class);
                    intent.putExtra("id", dataEntity.getPro_buy_id());
                    intent.putExtra("title", dataEntity.getProtitle());
                    intent.putExtra("jianjie", dataEntity.getProcontent());
                    startActivity(intent);
                } else if ("2".equals(dataEntity.getType())) {
                    Intent intent = new Intent(getApplication(), NewProductsActivity.class);
                    intent.putExtra("id", dataEntity.getPro_buy_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        client.MessageList("userinfo/my_email_list", userid, "" + page, "" + pagecount, MeMessageActivity.this, 0);
    }

    public void requestNet1(String id) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        client.MessageListClick("userinfo/my_email_info", userid, id, MeMessageActivity.this, 1);
    }


    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("twenty-two", json);
            Dialogs.dismis();
            // Only list replies are parsed; a tag-1 reply ends after the dialog is dismissed
            // above.
            if (type == 0) {
                Gson gson = new Gson();
                bean = gson.fromJson(json, MeMessageBean.class);
                if (bean.getTotal() != 0) {
                    // Later pages append to the data the adapter already holds, while page 1 hands
                    // over the whole bean and attaches the adapter. For example, 6 rows from page
                    // 1 plus 6 from page 2 leave 12 shown.
                    if(page!=1&&bean.getData()!=null) {
                        adapter.getData().getData().addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }else if(page==1) {
                        adapter.addData(bean);
                        listView.setAdapter(adapter);
                    }
                    noData.setVisibility(View.GONE);
                } else {
                    // A total of 0 on any page shows the empty view, even when earlier pages are
                    // already listed.
                    noData.setVisibility(View.VISIBLE);
                }
                idSwipeLy.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("twenty-two-error", error + "-" + errorCode);
        // Only a failed load-more is rolled back, so that page is asked for again. If page 3
        // fails, page drops to 2 and the next onLoad requests 3.
        if (type == 0 && page > 1) {
            page--;
        }
        idSwipeLy.setRefreshing(false);
        Dialogs.dismis();
    }
}
