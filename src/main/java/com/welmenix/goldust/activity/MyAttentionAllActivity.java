/*
 * Lists the products the user follows, filtered by a keyword from the intent that also serves as
 * the title. Rows accumulate in one list that backs the adapter. Each successful page is appended;
 * refresh clears the list and starts again at page 1, and load-more asks for the next page of
 * eight. Replies come back through the MyOkHttpResult callbacks with tag 0; errors roll the page
 * back, and code 1003 triggers a single automatic resend.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.AttentionMyAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

//描述：关注的所有商品

public class MyAttentionAllActivity extends Activity implements MyOkHttpResult {

    String keyword = "";
    MyOkHttpClient client;  //网络连接类
    String userid = "";  //用户ID
    int page = 1;
    /**
     * True while a resend after error 1003 is pending. It is cleared by any reply and by any error
     * that is not resent.
     */
    boolean resent = false;
    String pagecount = "8";  //每页条数  固定为8
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_left)
    RelativeLayout topLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.noData)
    LinearLayout noData;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    AttentionMyAdapter adapter;
    ArrayList<ProListBean.DataEntity> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_my_all);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        requestNet();

    }

    private void initData() {
        keyword = getIntent().getStringExtra("keyword");
        client = new MyOkHttpClient();
        // Requires a stored login, because the user id is read straight off the returned
        // preference object.
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<>();
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText(keyword);
        llRight.setVisibility(View.GONE);

    }

    private void initView() {
        // The adapter is given this list; rows appear when the list is changed and
        // notifyDataSetChanged is called.
        adapter = new AttentionMyAdapter(this, list);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), NewProductsActivity.class);
                // The position indexes list directly, matching the rows the adapter shows.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, lv,
                new MethodTools.OnSwipeRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refalsh();
                    }

                    @Override
                    public void onLoad() {
                        // A failed load-more is undone in ResponceError, so the same page is asked
                        // for again.
                        page++;
                        requestNet();

                    }
                });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        client.GetAttentionList("pro/pro_list", userid, "" + page, pagecount, keyword, MyAttentionAllActivity.this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Any reply, of either tag, ends a pending 1003 resend.
            resent = false;
            Log.i("thirty-four", json);
            Dialogs.dismis();
            if (type == 0) {

                Gson gson = new Gson();
                ProListBean bean = gson.fromJson(json, ProListBean.class);
                // A return code of 0 with data appends that page. Any other code leaves the list
                // unchanged and only refreshes the view.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fourError", error + "-" + errorCode);

        // Error 1003 repeats the same request right away, once, and leaves the dialog open; a
        // second 1003 in a row closes the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            idSwipeLy.setRefreshing(false);
            // For example, if page 3 fails, page falls back to 2 and the next pull-up asks for 3
            // again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }
    }

    public void refalsh() {
        page = 1;
        // Clearing and notifying before the request makes the view show an empty list while page 1
        // loads.
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();
    }
}
