/*
 * Shows a paged points-shop screen: a list whose header holds a banner, a points label and an
 * exchange-code entry, and whose footer holds a grid of products. onCreate must run initData,
 * initView, initEvent and requestNet in that order, because the adapter is built on initData's
 * list and the listeners need the views found in initView. ResponceOk appends each page to the
 * shared list and builds the banner on page 1. ResponceError rolls page back, and refresh,
 * load-more and onResume set page before calling requestNet.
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

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.ShopAdapter;
import com.welmenix.goldust.adapter.ShopBannerAdapter;
import com.welmenix.goldust.bean.JFShopBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.MyNoScrolGridView;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ShopActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
    /**
     * Set in onCreate to the newest instance and cleared in onDestroy if still this one.
     */
    public static ShopActivity instance = null;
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
    View headview, footview;
    RelativeLayout exchangeCode;
    ConvenientBanner convenientBanner;
    MyNoScrolGridView gridView;
    ShopAdapter adapter;
    String userid = "";
    int page = 1;
    /**
     * Backing store for the grid adapter. Results are appended to it, so it is cleared before any
     * reload from page 1 to avoid duplicates.
     */
    ArrayList<JFShopBean.DataEntity> list = null;
    /**
     * Reload flag checked in onResume: a value of 1 makes the next resume reload from page 1,
     * after which the flag returns to 0.
     */
    int type = 0;
    MyOkHttpClient myOkHttpClient;
    ArrayList<Integer> bannerlist;
    /**
     * Two mipmap resources passed to the banner's page indicator in setBanner.
     */
    private int[] mPageIndicator = new int[]{
            R.mipmap.dot01, R.mipmap.dot02,
    };
    TextView myCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        instance = this;
        initData();
        initView();
        initEvent();
        requestNet();

    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<JFShopBean.DataEntity>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("积分商城");
        llRight.setVisibility(View.GONE);


        //headview
        headview = getLayoutInflater().inflate(R.layout.layout_shop_headview, null);
        // The header and footer are inflated outside the activity's layout, so their child views
        // are looked up by hand rather than bound by ButterKnife.
        exchangeCode = (RelativeLayout) headview.findViewById(R.id.exchangeCode);
        convenientBanner = (ConvenientBanner) headview.findViewById(R.id.convenientBanner);
        myCode = (TextView) headview.findViewById(R.id.myCode);
        // footview
        footview = getLayoutInflater().inflate(R.layout.layout_shop_footview, null);
        gridView = (MyNoScrolGridView) footview.findViewById(R.id.gridView);
    }

    private void initEvent() {
        back.setOnClickListener(this);

        exchangeCode.setOnClickListener(this);
        adapter = new ShopAdapter(this, list);
        // The header and footer are added before setAdapter. The list gets no item adapter, so its
        // rows are just these two views, and the products appear in the footer's grid.
        listview.addHeaderView(headview);
        listview.addFooterView(footview);
        listview.setAdapter(null);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match list indexes because the grid's adapter is built on the
                // same list; for example, position 4 opens list.get(4).
                Intent intent = new Intent(getApplication(), ShopDetailActivity.class);
                intent.putExtra("sid", list.get(position).getId());
                startActivity(intent);
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears and notifies before the new page 1 arrives, so the results that
                // ResponceOk appends do not follow the old ones.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestNet();
            }

            @Override
            public void onLoad() {
                page++;
                requestNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.exchangeCode:
                Intent intent = new Intent(getApplication(), ExchangeCodeActivity.class);
                startActivity(intent);
                break;


            default:
                break;
        }
    }

    /**
     * Replaces the banner pages with the given entries, each page made by a new ShopBannerAdapter.
     * It is called only for page-1 replies that carry a banner list.
     */
    private void setBanner(ArrayList<JFShopBean.BanlistEntity> bean) {
        convenientBanner.setPages(new CBViewHolderCreator<ShopBannerAdapter>() {
                                      @Override
                                      public ShopBannerAdapter createHolder() {
                                          ShopBannerAdapter adapter = new ShopBannerAdapter();
                                          return adapter;
                                      }

                                  }, bean)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer)
                .setPageIndicator(mPageIndicator);
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // page is sent as text, so page 2 becomes "2". The reply comes back to this activity
        // through ResponceOk or ResponceError.
        myOkHttpClient.GetJiFengShop("userinfo/shop_list", userid, page + "", "9", this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("fifity-four", json);
            // The dialog and refresh spinner are stopped before parsing, so they stop even if
            // parsing then throws.
            Dialogs.dismis();
            idSwipeLy.setRefreshing(false);
            Gson gson = new Gson();
            JFShopBean bean = gson.fromJson(json, JFShopBean.class);
            myCode.setText("积分" + bean.getJifen());
            // A page with null data leaves the list unchanged but still updates the points label.
            if (bean.getData() != null) {
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            // The banner is built only for the first page, so loading later pages keeps the
            // existing banner.
            if (page == 1) {
                if (bean.getBanlist() != null) {
                    ArrayList<JFShopBean.BanlistEntity> bannerList = new ArrayList<JFShopBean.BanlistEntity>();
                    bannerList.addAll(bean.getBanlist());
                    setBanner(bannerList);
                }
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
        // Undoes the increment from onLoad: a failed request for page 3 leaves page at 2, and the
        // next load asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (type == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            requestNet();
            type = 0;
        }
    }
}
