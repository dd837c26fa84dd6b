/*
 * Shows one news column as a paged list with an optional banner header. onCreateView reads the
 * column id from the arguments, inflates the list and its header, wires listeners, sets isPrepared
 * and calls lazyLoad. lazyLoad fetches the first page only once the fragment is prepared and
 * visible and no request has been made yet. getData sends the column id, the page number and a
 * page size of 8; page 1 replaces the list content and may start the banner, and later pages
 * append to the adapter's existing list. The page field is shared by the refresh and load
 * callbacks and getData, and the banner title handler reads banList, which setBanner sets.
 */
package com.welmenix.goldust.fragment;

import com.welmenix.goldust.global.GlobalBaseData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.BannerAdapter;
import com.welmenix.goldust.adapter.GuangGaoAdapter;
import com.welmenix.goldust.adapter.NewAdapter;
import com.welmenix.goldust.bean.Observations_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.goldust.search.SearchActivity;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ObservationsFragment extends BaseFragment {
    View layout;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    ListView lv;
    NewAdapter adapter;
    Context context;
    Observations_Bean bean;
    VerticalSwipeRefreshLayout mSwipeLayout;
    /**
     * Holds "" until initData reads the column id from the arguments.
     */
    String id = "";
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before calling
     * getData.
     */
    int page = 1;
    View headView;
    LinearLayout ll_viewpager1, search_ll;
    LinearLayout ll_viewpager;
    TextView viewpager_tv;
    LinearLayout tv_noData;

    // 是否已请求过数据
    private boolean isNet;
    /**
     * Becomes true only after the views and listeners exist, so a lazyLoad triggered earlier by
     * the inherited visibility flag returns without fetching.
     */
    private boolean isPrepared;


    private ConvenientBanner mConvenientBanner;//顶部广告条

    GuangGaoAdapter guanggaoadapter;

    /**
     * The two drawables handed to the banner's setPageIndicator.
     */
    private int[] mPageIndicator = {R.mipmap.dot01, R.mipmap.dot02};//轮播图指示点

    private ImageView[] tips = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        layout = inflater.inflate(R.layout.fragment_observations, null);
        context = getActivity();
        Log.i("currentPostion", "1");
        /**
         * 初始化数据
         */
        initData();

        /**
         * 初始化view
         */
        initView(inflater);


        /**
         * 初始化监听
         */

        addListener();
        // This is set only after initView and addListener, because getData touches lv, adapter,
        // tv_noData and mSwipeLayout.
        isPrepared = true;
        lazyLoad();

        return layout;
    }

    private void initData() {
        /**
         * 得到传过来的栏目ＩＤ
         */
        id = getArguments().getString("id");

    }

    private void initView(LayoutInflater inflater) {

        headView = inflater
                .inflate(R.layout.layout_viewpager, null);
        search_ll = (LinearLayout) headView.findViewById(R.id.search_ll);
        ll_viewpager1 = (LinearLayout) headView.findViewById(R.id.ll_viewpager1);
        viewpager_tv = (TextView) headView.findViewById(R.id.viewpager_tv);
        ll_viewpager = (LinearLayout) headView.findViewById(R.id.ll_viewpager);
        tv_noData = (LinearLayout) layout.findViewById(R.id.noData);
        mSwipeLayout = (VerticalSwipeRefreshLayout) layout
                .findViewById(R.id.id_swipe_ly);
        lv = (ListView) layout.findViewById(R.id.lv);
        // The header is added before any adapter is set (that happens in getData); on older
        // platform versions ListView accepts headers only before setAdapter.
        lv.addHeaderView(headView);
        adapter = new NewAdapter(getActivity());
        /**
         * 得到轮播图
         */
        mConvenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);

    }

    /**
     * 添加监听
     */

    private void addListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {

                // lv.getAdapter() returns the header-wrapping adapter, so position counts the
                // header row; that row yields a null item, which the check below skips.
                Observations_Bean.DataEntity.NewslistEntity item = (Observations_Bean.DataEntity.NewslistEntity) lv.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsHtmlActivity.class);
                intent.putExtra("id", item.getNewsid());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("content", item.getContent());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        ll_viewpager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // onRefresh resets page to 1 so the reply replaces the list, while onLoad increments page
        // first so the reply is appended; for example, pulling up after page 1 requests page 2.
        MethodTools.SwipeRefreshUtil(mSwipeLayout, lv, new MethodTools.OnSwipeRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getData();

            }

            @Override
            public void onLoad() {
                page = page + 1;
                getData();
            }
        });

        search_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);

            }
        });
    }

    private void getData() {

        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline + "bocweb"));
        params.put("cid", id);
        params.put("page", page + "");
        // Eight items per page.
        params.put("pagecount", "8");

        Log.i("cid", id + "");
        httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/newslist", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String content) {
                        Log.i("two", content);
                        Gson gson = new Gson();
                        try {
                            bean = gson.fromJson(content, Observations_Bean.class);

                            if (bean.getReturn_code() == 0) {

                                // A page after the first appends to the list the adapter already
                                // holds, relying on page 1 having set it. Page 1 with no items
                                // clears the list and shows the empty view. Page 1 with items
                                // gives the whole response to the adapter and decides on the
                                // banner.
                                if (page != 1) {
                                    adapter.getData().getData().getNewslist().addAll(bean.getData().getNewslist());
                                    adapter.notifyDataSetChanged();
                                    tv_noData.setVisibility(View.GONE);
                                } else if (bean.getData().getNewslist().size() == 0) {
                                    lv.setAdapter(null);
                                    tv_noData.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.addData(bean);
                                    lv.setAdapter(adapter);

                                    //判断是否显示轮播图
                                    if ("true".equals(bean.getData().getBantype())) {
                                        setBanner(bean);
                                    } else {
                                        ll_viewpager1.setVisibility(View.GONE);
                                    }
                                    tv_noData.setVisibility(View.GONE);
                                }

                                Log.i("hahha", "hahha111");
                            } else {
                                // On a non-zero return code, later pages keep the list and show
                                // the server's msg, while page 1 clears the list and shows the
                                // empty view.
                                if (page != 1) {
                                    Toast.makeText(getActivity(), bean.getMsg(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    lv.setAdapter(null);

                                    tv_noData.setVisibility(View.VISIBLE);
                                }
                            }
                            mSwipeLayout.setRefreshing(false);
                            Dialogs.dismis();
                        } catch (Exception e) {
                            mSwipeLayout.setRefreshing(false);
                            Dialogs.dismis();
                        }
                        super.onSuccess(content);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // Any network failure shows the empty view, whichever page was requested,
                        // and stops the spinner.
                        tv_noData.setVisibility(View.VISIBLE);
                        mSwipeLayout.setRefreshing(false);
                        Dialogs.dismis();
                    }
                });

    }

    /**
     * 定时刷新轮播图当前页的标题
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // The message re-posts itself every 500 ms, so once started the caption keeps
            // following the banner (for example, page index 2 shows banList[2]'s title) until
            // removeMessages(1) in onStop or onResume.
            handler.sendEmptyMessageDelayed(1, 500);

            // Reads the banner list passed to setBanner, so the banner index stays within the
            // pages shown.
            viewpager_tv.setText(banList.get(mConvenientBanner.getCurrentPageIndex()).getTitle());
            return false;
        }
    });

    /**
     * Stays null until setBanner runs; onResume uses that to decide whether to restart the caption
     * loop.
     */
    private List<Observations_Bean.DataEntity.BanlistEntity> banList;

    //加载轮播图
    private void setBanner(Observations_Bean bean) {
        // banList is set before the first message is sent because handleMessage reads it.
        banList = bean.getData().getBanlist();
        mConvenientBanner.setPages(
                new CBViewHolderCreator<BannerAdapter>() {
                    @Override
                    public BannerAdapter createHolder() {

                        BannerAdapter ba = new BannerAdapter();
                        ba.setPageListener(new BannerAdapter.PageListener() {

                            @Override
                            public void onPage(String title) {

                            }
                        });
                        return ba;
                    }
                }
                , bean.getData().getBanlist());

        mConvenientBanner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        mConvenientBanner.setPageIndicator(mPageIndicator);
        // Starts the caption loop for the banner just configured.
        handler.sendEmptyMessage(1);

    }

    /**
     * Collects each banner entry's photo in list order; an empty list in gives an empty list out.
     */
    private List<String> getImageUrls(List<Observations_Bean.DataEntity.BanlistEntity> data) {
        List<String> list = new ArrayList<String>();
        for (Observations_Bean.DataEntity.BanlistEntity d : data)
            list.add(d.getPhoto());
        return list;
    }


    /**
     * 开始轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(5000);
        if (banList != null) {
            // Removing pending messages first keeps a single 500 ms caption loop running when
            // resuming.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止翻页
        mConvenientBanner.stopTurning();
        // Stops the caption loop so it does not keep updating the view while the fragment is
        // stopped.
        handler.removeMessages(1);
    }


    @Override
    protected void lazyLoad() {
        // All three conditions must hold (views built, fragment visible, no fetch yet) before
        // loading.
        if (!isPrepared || !isVisible || isNet) {
            return;
        }
        isNet = true;

        // Shows the loading dialog only when Dialogs.getShowOrDismiss() returns true; getData's
        // handlers dismiss it either way.
        if (Dialogs.getShowOrDismiss()){
            Dialogs.shows(getActivity(), "正在加载中...");
        }
        getData();
    }
}
