/*
 * Lists records from my_duihuan_list page by page and opens ExchangeCodeDetailActivity for a
 * tapped record. onCreate binds views, registers the static instance, builds the list and its
 * adapter, then requests page 1. Pull-to-refresh clears the list and restarts at page 1, and
 * loading more increments page. Each successful reply appends its data to the same list that the
 * adapter reads. A failed request steps page back, so the next load asks for the same page again.
 */
package com.welmenix.goldust.jifen;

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
import com.welmenix.goldust.adapter.ExchangeCodeListAdapter;
import com.welmenix.goldust.bean.JFJiLuBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ExchangeCodeActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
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
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Page number starting at 1 and sent with each request; only onRefresh, onLoad and
     * ResponceError change it.
     */
    int page = 1;
    ExchangeCodeListAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy, so it refers to the most recently created instance
     * while that instance is alive.
     */
    public static ExchangeCodeActivity instance = null;
    /**
     * The same ArrayList is handed to the adapter, so it is changed in place with clear and addAll
     * and never replaced.
     */
    ArrayList<JFJiLuBean.DataEntity> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangecode);
        ButterKnife.bind(this);
        instance = this;
        initData();
        initView();
        initEvent();
        // requestNet runs last because it uses userid and page from initData, and its reply needs
        // the adapter built in initEvent.
        requestNet();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(ExchangeCodeActivity.this).getUserid();
        list = new ArrayList<>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("兑换记录");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        back.setOnClickListener(this);

        // The adapter wraps list, so it can only be built after initData has created the list.
        adapter = new ExchangeCodeListAdapter(this, list);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), ExchangeCodeDetailActivity.class);
                // Passes the tapped record's did as the "id" extra to the detail screen.
                intent.putExtra("id", list.get(position).getDid());
                startActivity(intent);
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Clearing the list and notifying the adapter first empties the screen at
                        // once, and page is reset to 1 so the reply refills the list from the
                        // start.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        requestNet();

                    }

                    @Override
                    public void onLoad() {
                        // E.g. after page 1 has loaded, the next load asks for page 2; if that
                        // request fails, ResponceError moves page back.
                        page++;

                        requestNet();
                    }
                }
        );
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
            Dialogs.shows(ExchangeCodeActivity.this, "正在加载中...");
        }

        // Sends page as a string together with a fixed "9" argument and request type 0.
        myOkHttpClient.GetJiFengJiLu("userinfo/my_duihuan_list", userid, page + "", "9", this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("fifity-six", json);
            Dialogs.dismis();
            // The refresh indicator and dialog are stopped before parsing, so a bad reply still
            // ends both; the catch stops the indicator again.
            idSwipeLy.setRefreshing(false);
            Gson gson = new Gson();
            JFJiLuBean bean = gson.fromJson(json, JFJiLuBean.class);
            // A reply without data leaves the list unchanged, and page stays at the incremented
            // value.
            if (bean.getData() != null) {
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("fifity-four", errorCode + " - " + error);
        idSwipeLy.setRefreshing(false);
        Dialogs.dismis();
        // Undoing the increment lets the next load retry the page that failed: if page 3 fails,
        // page returns to 2 and the next onLoad requests 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the registered instance clears the field, so destroying an older instance does not
        // wipe a newer instance's reference.
        if (instance == this) {
            instance = null;
        }
    }
}
