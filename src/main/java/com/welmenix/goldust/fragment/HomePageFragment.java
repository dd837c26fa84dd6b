/*
 * Builds the home page from one HTTP call. On view creation it binds the views, starts a 100 ms
 * poller, and requests the home list, with this fragment as the callback. When the response
 * arrives, it is parsed with Gson into HomeBean and fills the banner and its dots, the followed
 * list, the new-product grid, and a supplier carousel grouped three to a page. The poller shows
 * the search bar once the page has scrolled past the banner and keeps the dots in step with the
 * banner page. Most entry tiles open another screen only when saved login data exists, and show a
 * toast otherwise.
 */
package com.welmenix.goldust.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MeMessageActivity;
import com.welmenix.goldust.adapter.AttentionListViewAdapter;
import com.welmenix.goldust.adapter.Banner1Adapter;
import com.welmenix.goldust.adapter.Banner2Adapter;
import com.welmenix.goldust.adapter.RecyclerViewAdapter;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myattention.AttentionActivity;
import com.welmenix.goldust.myview.DividerGridItemDecoration;
import com.welmenix.goldust.myview.MyNoScrolListview;
import com.welmenix.goldust.myview.SyLinearLayoutManager;
import com.welmenix.goldust.newsrecommend.AllProductsActivity;
import com.welmenix.goldust.offerbuy.BuyOfferListActivity;
import com.welmenix.goldust.recommendcompany.AllCompanyActivity;
import com.welmenix.goldust.search.SearchAllActivity;
import com.welmenix.goldust.supermarket.FiberSuperMarketActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends Fragment implements View.OnClickListener, MyOkHttpResult {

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
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.ll_view)
    LinearLayout llView;
    @Bind(R.id.buyOffer_ll)
    LinearLayout buyOfferLl;
    @Bind(R.id.superMarket)
    LinearLayout superMarket;
    @Bind(R.id.newProduct_ll)
    LinearLayout newProductLl;
    @Bind(R.id.newProduct)
    RecyclerView newProduct;
    @Bind(R.id.provideSupplier_ll)
    LinearLayout provideSupplierLl;
    @Bind(R.id.company)
    ConvenientBanner company;
    @Bind(R.id.attention)
    TextView attention;
    @Bind(R.id.attention_ll)
    LinearLayout attentionLl;
    @Bind(R.id.setAttention)
    FrameLayout setAttention;
    @Bind(R.id.myattentionListview)
    MyNoScrolListview myattentionListview;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    Context context;
    View layout;
    /**
     * Set on every onCreateView to the latest fragment and cleared in onDestroy, so it can outlive
     * that fragment's views.
     */
    public static HomePageFragment instance = null;
    List<ArrayList<HomeBean.DataEntity.UserlistEntity>> compamyBean;
    MyOkHttpClient myOkHttpClient;
    HomeBean bean;
    ArrayList<Integer> bannerlist;
    String userid = "";
    boolean resent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the caller's container plays no part in its
        // layout parameters.
        layout = inflater.inflate(R.layout.fragment_home_page, null);
        //绑定控件
        ButterKnife.bind(this, layout);
        instance = this;
        context = getActivity();
        initData();
        initView();
        initEventListener();
        // This starts the poller. It keeps rescheduling itself for as long as scrollview is bound.
        handler.sendEmptyMessage(1);
        // This has to run after initData, which creates myOkHttpClient and reads userid.
        requestNet();
        return layout;
    }

    public int change = 0;

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        // With no saved login data, userid keeps its initial value and the request is sent without
        // a user.
        if (MethodTools.getSharePreference(getActivity()) != null) {
            userid = MethodTools.getSharePreference(getActivity()).getUserid();

        }
        back.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        titleCenter.setText("示例商贸网");
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * The message's what is never checked, so every message runs the same poll. For example, with
     * a banner 400 px high, a scrollY of 401 shows the search bar and 400 hides it. Once
     * ButterKnife.unbind sets scrollview to null, nothing is rescheduled and the loop ends.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (scrollview != null) {
                if (scrollview.getScrollY() > convenientBanner.getHeight()) {
                    search.setVisibility(View.VISIBLE);
                } else {

                    search.setVisibility(View.GONE);
                }
                handler.sendEmptyMessageDelayed(1, 100);
                // tips stays null until the first response that has a banner list, so the dots are
                // only updated after that.
                if (tips != null) {
                    setImageBackground(convenientBanner.getCurrentPageIndex());
                }

            }

            // Returning false lets Handler fall through to its own handleMessage as well.
            return false;
        }
    });
    /**
     * These two images go to the supplier carousel through setPageIndicator, in the order:
     * unselected, then selected.
     */
    private int[] mPageIndicator1 = {
            R.mipmap.uncircle,
            R.mipmap.circle,
    };

    private void initView() {
        // The new-product list scrolls vertically and has grid-style dividers. Its adapter is only
        // attached when the response arrives.
        SyLinearLayoutManager manager = new SyLinearLayoutManager(getActivity(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        newProduct.setLayoutManager(manager);
        newProduct.addItemDecoration(new DividerGridItemDecoration(context));
        newProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * All of these areas send clicks to onClick, which tells them apart by view id.
     */
    private void initEventListener() {
        search.setOnClickListener(this);
        searchLl.setOnClickListener(this);
        superMarket.setOnClickListener(this);
        buyOfferLl.setOnClickListener(this);
        attentionLl.setOnClickListener(this);
        newProductLl.setOnClickListener(this);
        provideSupplierLl.setOnClickListener(this);
        setAttention.setOnClickListener(this);
        llRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both search and search_ll open the search screen without a login check. All the other
        // cases first check for saved login data and show a toast when there is none.
        switch (v.getId()) {
            case R.id.search_ll:
                //搜索
                Intent intent = new Intent(context, SearchAllActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                //搜索
                Intent intent1 = new Intent(context, SearchAllActivity.class);
                startActivity(intent1);
                break;
            case R.id.buyOffer_ll:
                //最新采购
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent2 = new Intent(context, BuyOfferListActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.superMarket:
                //纤纺超市
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent3 = new Intent(context, FiberSuperMarketActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.newProduct_ll:
                // 最新新品
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent4 = new Intent(context, AllProductsActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.provideSupplier_ll:
                // 推荐供应商
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {


                    Intent intent5 = new Intent(context, AllCompanyActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.attention_ll:
                // 我的关注
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent7 = new Intent(context, AttentionActivity.class);
                    startActivity(intent7);
                }
                break;
            case R.id.setAttention:
                // 设置关注
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent9 = new Intent(context, AttentionActivity.class);
                    startActivity(intent9);

                }
                break;
            case R.id.ll_right:
                //跳转到消息页面
                if (MethodTools.getSharePreference(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent8 = new Intent(getActivity(), MeMessageActivity.class);
                    startActivity(intent8);
                }
                // The unread badge is hidden whether or not the user is logged in. Only a later
                // response with an unread count sets it visible again.
                xiaoxi.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The main banner gets one page per banner entry, and each page is drawn by a new
     * Banner1Adapter.
     */
    private void setBanner(ArrayList<HomeBean.DataEntity.BanlistEntity> bean) {
        convenientBanner.setPages(new CBViewHolderCreator<Banner1Adapter>() {
            @Override
            public Banner1Adapter createHolder() {
                Banner1Adapter adapter = new Banner1Adapter();
                return adapter;

            }
        }, bean).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

    }

    /**
     * Each page of the supplier carousel is one inner list, holding up to three suppliers from
     * ResponceOk's grouping.
     */
    private void setBanner1(List<ArrayList<HomeBean.DataEntity.UserlistEntity>> bean) {
        company.setPages(new CBViewHolderCreator<Banner2Adapter>() {
            @Override
            public Banner2Adapter createHolder() {
                Banner2Adapter adapter = new Banner2Adapter();
                return adapter;

            }
        }, bean).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer).setPageIndicator(mPageIndicator1);

    }

    /**
     * There is one dot per main banner entry. It is rebuilt on every response that has a banner
     * list.
     */
    private ImageView[] tips;

    /**
     * The old dots are removed first, so repeated responses replace the dots instead of adding
     * more. The margins are plain pixel values, so a gap of 3 on each side gives 6 px between
     * dots.
     */
    private void setTips(ArrayList<HomeBean.DataEntity.BanlistEntity> bannerBean) {
        tips = new ImageView[bannerBean.size()];

        //移除所有子view
        llView.removeAllViews();
        for (int i = 0; i < bannerBean.size(); i++) {
            ImageView mImageView = new ImageView(context);
            tips[i] = mImageView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.rightMargin = 3;
            layoutParams.leftMargin = 3;
            //设置图片背景
            mImageView.setBackgroundResource(R.mipmap.dot01);
            llView.addView(mImageView, layoutParams);
        }
    }


    /**
     * The dot at selectItems gets the selected image and the others get the plain one. An index
     * outside the array leaves every dot plain. tips must not be null, and the poller checks this
     * before calling.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.mipmap.dot02);
            } else {
                tips[i].setBackgroundResource(R.mipmap.dot01);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startTurning(5000);
    }


    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the poller stops at its next tick.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // instance is only cleared if it still points here, so a newer fragment that has replaced
        // it is left alone.
        if (instance == this) {
            instance = null;
        }
    }


    public void requestNet() {
        // The loading dialog is only shown when Dialogs allows it. The same method is called again
        // for the 1003 retry in ResponceError.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(getActivity(), "正在加载中...");
        }
        // The result comes back through ResponceOk or ResponceError on this fragment.
        myOkHttpClient.GetHomeList("pro/home_list", userid, this, 0);

    }

    @Override
    public void ResponceOk(String response, int id) {
        try {
            // Clearing the flag means a later 1003 error gets its one retry again.
            resent = false;
            Log.i("thirty-five", response);
            // The dialog is closed before parsing, so it still closes if any of the later steps
            // throws.
            Dialogs.dismis();
            Gson gson = new Gson();
            bean = gson.fromJson(response, HomeBean.class);
            // Any value other than "0", including null, shows the unread badge. This method never
            // hides it again.
            if (!"0".equals(bean.getData().getRead())) {
                xiaoxi.setVisibility(View.VISIBLE);
                Log.i("asdf", bean.getData().getRead() + "L");
            } else {
                Log.i("asdf", bean.getData().getRead() + "X");
            }
            // The dots must be built before the banner is set, so the poller finds one dot per
            // page.
            if (bean.getData().getBanlist() != null) {

                ArrayList<HomeBean.DataEntity.BanlistEntity> bannerBean = (ArrayList<HomeBean.DataEntity.BanlistEntity>) bean.getData().getBanlist();
                setTips(bannerBean);
                setBanner(bannerBean);
            }
            // If there is no followed list, the set-follow prompt is shown and the list is hidden.
            // If there is one, the reverse happens and the adapter gets the whole bean.
            if (bean.getData().getGuanzhu() == null) {
                setAttention.setVisibility(View.VISIBLE);
                myattentionListview.setVisibility(View.GONE);
            } else {
                setAttention.setVisibility(View.GONE);
                myattentionListview.setVisibility(View.VISIBLE);
                AttentionListViewAdapter attentionListViewAdapter = new AttentionListViewAdapter(getActivity(), bean);
                myattentionListview.setAdapter(attentionListViewAdapter);
            }
            if (bean.getData().getNewpro() != null) {
                RecyclerViewAdapter adapter2 = new RecyclerViewAdapter(context, bean.getData().getNewpro());
                newProduct.setAdapter(adapter2);
            }
            // Suppliers are grouped three to a page, with at most three pages, so at most nine
            // suppliers are shown. For example, 8 suppliers give [0-2], [3-5], [6-7], and 12 give
            // [0-2], [3-5], [6-8], with 9-11 left out. An empty list gives one empty page.
            if (bean.getData().getUserlist() != null) {

                compamyBean = new ArrayList<>();
                if (bean.getData().getUserlist().size() <= 3) {
                    ArrayList<HomeBean.DataEntity.UserlistEntity> entityList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getUserlist().size(); i++) {
                        entityList.add(bean.getData().getUserlist().get(i));
                    }
                    compamyBean.add(entityList);
                }
                if (bean.getData().getUserlist().size() > 3) {
                    ArrayList<HomeBean.DataEntity.UserlistEntity> entityList = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        entityList.add(bean.getData().getUserlist().get(i));
                    }
                    compamyBean.add(entityList);

                }
                if (bean.getData().getUserlist().size() > 3 && bean.getData().getUserlist().size() <= 6) {
                    ArrayList<HomeBean.DataEntity.UserlistEntity> entityList = new ArrayList<>();
                    for (int i = 3; i < bean.getData().getUserlist().size(); i++) {
                        entityList.add(bean.getData().getUserlist().get(i));
                    }
                    compamyBean.add(entityList);

                }
                if (bean.getData().getUserlist().size() > 6) {
                    ArrayList<HomeBean.DataEntity.UserlistEntity> entityList = new ArrayList<>();
                    for (int i = 3; i < 6; i++) {
                        entityList.add(bean.getData().getUserlist().get(i));
                    }
                    compamyBean.add(entityList);
                    // With exactly 9 suppliers the else branch takes items 6 to 8, so the result
                    // is the same as this branch.
                    if (bean.getData().getUserlist().size() > 9) {
                        ArrayList<HomeBean.DataEntity.UserlistEntity> entityList2 = new ArrayList<>();
                        for (int i = 6; i < 9; i++) {
                            entityList2.add(bean.getData().getUserlist().get(i));
                        }
                        compamyBean.add(entityList2);
                    } else {
                        ArrayList<HomeBean.DataEntity.UserlistEntity> entityList1 = new ArrayList<>();
                        for (int i = 6; i < bean.getData().getUserlist().size(); i++) {
                            entityList1.add(bean.getData().getUserlist().get(i));
                        }
                        compamyBean.add(entityList1);

                    }


                }


                setBanner1(compamyBean);
            }

            // This is only reached if none of the steps above threw.
            noData.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errCode, String errInfo, int id) {
        Log.i("thirty-fiveError", errInfo + "-" + errCode);
        // Code 1003 sends the request again at once, only once, and leaves the dialog open; a
        // second 1003 in a row closes it. Other codes close it.
        if (errCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            noData.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike requestNet, this shows the dialog without asking Dialogs first. It also reads userid
     * again, so a login or logout since the view was created is picked up. The resent flag is left
     * as it is.
     */
    public void refalsh() {
        Dialogs.shows(context, "正在加载中...");
        if (MethodTools.getSharePreference(getActivity()) == null) {
            userid = "";
        } else {
            userid = MethodTools.getSharePreference(getActivity()).getUserid();
        }
        myOkHttpClient.GetHomeList("pro/home_list", userid, this, 0);
    }
}
