/*
 * Lists the user's points records a page at a time, nine rows per request, with pull-to-refresh
 * and load-more. The page counter, the row list and the adapter are shared between the swipe
 * callbacks and the response handler: refresh clears the rows and resets to page 1, load-more
 * advances the page, and every successful reply appends its rows and updates the points total. A
 * failed request steps the page back so the same page is asked for again. Two rows lead on to a
 * description screen and a shop screen.
 */
package com.welmenix.goldust.jifen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.MyPointListAdapter;
import com.welmenix.goldust.bean.JiFengBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MyPointActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * 1-based page number sent with each request; onLoad raises it and ResponceError lowers it
     * again.
     */
    int page = 1;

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
    @Bind(R.id.pointForShop)
    LinearLayout pointForShop;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.myCode)
    TextView myCode;
    String jifen = "";
    MyPointListAdapter myPointListAdapter;
    /**
     * The adapter is given this list, so rows are changed in place with clear and addAll followed
     * by notifyDataSetChanged, never by assigning a new list.
     */
    ArrayList<JiFengBean.DataEntity> list = null;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        jifen = getIntent().getStringExtra("jifen");
        // The list must exist before initView hands it to the adapter, which is why initData runs
        // first.
        list = new ArrayList<>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);//左侧头图片
        titleCenter.setText("我的积分");
        llRight.setVisibility(View.GONE);
        myPointListAdapter = new MyPointListAdapter(this, list);
        listview.setAdapter(myPointListAdapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        pointForShop.setOnClickListener(this);
        description.setOnClickListener(this);
        // SwipeRefreshUtil links the swipe layout and the list so that pulling down calls
        // onRefresh and reaching the end calls onLoad.
        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared before page 1 is asked for again, otherwise the first page
                // would be appended after the existing rows.
                list.clear();
                myPointListAdapter.notifyDataSetChanged();
                page = 1;
                requestNet();

            }

            @Override
            public void onLoad() {
                // Incremented before the request, so the next page is asked for; if the request
                // fails, page is stepped back in ResponceError.
                page++;
                requestNet();

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.description:
                Intent intent1 = new Intent(getApplication(), ShopDescriptionActivity.class);
                startActivity(intent1);
                break;
            case R.id.pointForShop:
                Intent intent2 = new Intent(getApplication(), ShopActivity.class);
                startActivity(intent2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Page and size go as strings; a refresh followed by two loads asks for pages "1", "2" and
        // "3", each with size "9".
        myOkHttpClient.GetMyJiFeng("userinfo/my_jifen_list", userid, page + "", "9", this, 0);
    }


    @Override
    public void ResponceOk(String res, int tag) {
        try {
            Log.i("fifity-three", res);
            Dialogs.dismis();
            // The swipe spinner is stopped for both refresh and load-more as soon as any reply
            // arrives.
            idSwipeLy.setRefreshing(false);
            Gson gson = new Gson();
            JiFengBean bean = gson.fromJson(res, JiFengBean.class);
            // The points total is taken from every page's reply, so the latest reply sets it.
            myCode.setText(bean.getJifen());
            if (bean.getData() != null) {
                // Rows are appended, so after pages 1 and 2 the list holds both pages in order; a
                // reply without data adds nothing.
                list.addAll(bean.getData());
                myPointListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the spinner is stopped and the list is left unchanged.
            idSwipeLy.setRefreshing(false);
        }
    }


    @Override
    public void ResponceError(int errorCode, String res, int tag) {
        idSwipeLy.setRefreshing(false);
        // The page is lowered only above 1 so it never drops below the first page; if loading page
        // 3 fails it goes back to 2, and the next load asks for 3 again.
        if (page > 1) {
            page--;
        }
        // The dialog is closed on error as well, and no message is shown.
        Dialogs.dismis();
    }
}
