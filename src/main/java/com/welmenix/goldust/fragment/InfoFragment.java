/*
 * Builds a news screen whose tabs come from a title list fetched from the server. onCreateView
 * inflates the layout, binds views with ButterKnife, hides unused header controls in init and
 * starts getData. When the response has a return_code of 0, initData turns it into tab titles and
 * initView creates one ObservationsFragment per entry, passing each its cid as the "id" argument,
 * and joins them to the TabLayout through a ViewPager. The parsed response is kept in bean, which
 * initData, initView and the arrow click handler all read, so none of them can run before a
 * successful response.
 */
package com.welmenix.goldust.fragment;

import com.welmenix.goldust.global.GlobalBaseData;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.TablayoutAdapter;
import com.welmenix.goldust.bean.NewTitleList_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.util.ArrayList;

/**
 * @描述 :资讯
 */

public class InfoFragment extends Fragment {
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
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.tablyout_ll)
    LinearLayout tablyoutLl;
    @Bind(R.id.for_one_tv)
    TextView forOneTv;
    @Bind(R.id.for_one_ll)
    LinearLayout forOneLl;
    /**
     * One title per entry of bean.getData(), in the same order as fragmentList, so title i labels
     * page i.
     */
    String[] mTitle;
    TablayoutAdapter tAdapter;
    View layout;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    Context context;
    NewTitleList_Bean bean;
    ArrayList<Fragment> fragmentList;
    Fragment mTab01;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the returned view is what the fragment manager
        // attaches.
        layout = inflater.inflate(R.layout.activity_main, null);
        // Binding must come before init, because init dereferences the bound fields.
        ButterKnife.bind(this, layout);
        context = getActivity();
        init();
        // getData is asynchronous, so the view returned below has no tabs until the response
        // arrives.
        getData();
        return layout;
    }

    public void init() {
        back.setVisibility(View.GONE);
        titleCenter.setText("新闻");
        tvRight.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        search.setVisibility(View.GONE);

    }


    private void initData() {


        // With exactly one column, the tab strip is hidden and a single label shows that column's
        // title; the title array and pager are still built below.
        if (bean.getData().size() == 1) {
            tablyoutLl.setVisibility(View.GONE);
            forOneLl.setVisibility(View.VISIBLE);
            forOneTv.setText(bean.getData().get(0).getTitle());
        }
        /**
         * 添加的tablayout Mtitle
         */
        mTitle = new String[bean.getData().size()];

        for (int i = 0; i < bean.getData().size(); i++) {
            mTitle[i] = bean.getData().get(i).getTitle();
        }

        initView();
        addListener();
    }
    private void initView() {
        //初始化各fragment

        fragmentList = new ArrayList<Fragment>();
        // Each page gets its own ObservationsFragment, which reads the column id from the "id"
        // argument in its initData.
        for (int i = 0; i < bean.getData().size(); i++) {
            mTab01 = new ObservationsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getData().get(i).getCid() );
            mTab01.setArguments(bundle);
            fragmentList.add(mTab01);
        }
        //获取adapter
        tAdapter = new TablayoutAdapter(getChildFragmentManager(), mTitle, fragmentList);

        //设置TabLayout
        tl = (TabLayout) layout.findViewById(R.id.tl);
        viewpager = (ViewPager) layout.findViewById(R.id.viewpager);


        //设置页卡标题
        for (int i = 0; i < mTitle.length; i++) {
            tl.addTab(tl.newTab().setText(mTitle[i]));

        }

        //使TabLayout和ViewPager相关联
        TabLayout.TabLayoutOnPageChangeListener monPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tl);
        viewpager.addOnPageChangeListener(monPageChangeListener);
        viewpager.setAdapter(tAdapter);

        // Links the tab strip to the pager and its adapter so tab selection and page swipes follow
        // each other.
        tl.setupWithViewPager(viewpager);

        //设置TabLayout模式
        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to ten pages on either side of the current one alive, so their fragments and
        // loaded lists survive tab switches within that range.
        viewpager.setOffscreenPageLimit(10);
        ivSelect = (ImageView) layout.findViewById(R.id.iv_select);
    }

    private void addListener() {
        tl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab n shows page n, since tabs and pages share indices.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Moves the pager forward one page; for example, with three columns on page 0 it
                // goes to page 1.
                int current = viewpager.getCurrentItem();
                if (current!=bean.getData().size()){
                    viewpager.setCurrentItem(current + 1);
                }

            }
        });
    }



    private void getData() {
        // Shows the loading dialog; every response path below dismisses it.
        Dialogs.shows(getActivity(), "正在加载中...");
        // The "sign" parameter is MethodTools.md5 over this same timeline with a fixed suffix
        // appended, so both values must come from one timeline string.
        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline + "bocweb"));
        httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/newstitlelist", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String content) {

                try {
                    Log.i("one", content);
                    // The reply can arrive after the view is destroyed and the bound fields
                    // cleared by unbind; in that case the handler only dismisses the dialog and
                    // returns.
                    if (getView() == null) {
                        Dialogs.dismis();
                        return;
                    }
                    Gson gson = new Gson();
                    bean = gson.fromJson(content, NewTitleList_Bean.class);

                    // A return_code of 0 builds the tabs; any other code shows the server's msg as
                    // a toast and leaves the screen without tabs.
                    if (bean.getReturn_code() == 0) {
                        initData();
                    } else {
                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    super.onSuccess(content);
                    Dialogs.dismis();
                } catch (Exception e) {
                    e.printStackTrace();
                    Dialogs.dismis();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure only dismisses the dialog; no message is shown and no tabs are
                // built.
                super.onFailure(error);

                Dialogs.dismis();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed, which is what the getView()
        // check in onSuccess guards against.
        ButterKnife.unbind(this);
    }

}
