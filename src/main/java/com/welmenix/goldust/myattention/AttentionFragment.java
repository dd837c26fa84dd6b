/*
 * Shows a paged product list for one keyword taken from the fragment arguments, and loads the
 * first page only once the view is ready and the fragment is visible. onCreateView binds views,
 * builds the list and adapter, wires item clicks and swipe callbacks, marks the view prepared and
 * tries lazyLoad. ResponceOk appends each page to one list. Pull-to-refresh restarts at page 1 and
 * load-more asks for the next page. ResponceError retries once on code 1003 and otherwise steps
 * the page back. onDestroyView resets the flags and the page, so a rebuilt view starts over.
 */
package com.welmenix.goldust.myattention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.AttentionMyAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.fragment.BaseFragment;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AttentionFragment extends BaseFragment implements MyOkHttpResult{

    Context context;
    @Bind(R.id.noData)
    LinearLayout noData;
    @Bind(R.id.lv)
    ListView lv;

    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;

    String keyword = "";
    String userid = "";//用户id
    /**
     * Page sent with each request, starting at 1; pagecount asks for 8 items per page.
     */
    int page = 1;
    String pagecount = "8";
    private boolean isPrepared;
    /**
     * Set once the first load starts, so lazyLoad never loads again for this view. Later loads
     * come only from swipe refresh or load-more.
     */
    private boolean isNet;

    /**
     * initData replaces this with a new empty list each time the view is created, and the adapter
     * gets that object in initView, so it is only changed in place afterwards.
     */
    ArrayList<ProListBean.DataEntity> list = null;
    AttentionMyAdapter adapter;
    boolean resent = false;


    MyOkHttpClient client;

    View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_attention_my, null);
        ButterKnife.bind(this, layout);
        context = getActivity();
        initData();
        initView();
        addListener();
        isPrepared = true;
        lazyLoad();
        return layout;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Requires arguments that hold "keyword"; MyAttentionActivity puts each tab's title there.
        keyword = getArguments().getString("keyword");
        client = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(getActivity()).getUserid();
        list = new ArrayList<>();
    }

    private void initView() {
        lv = (ListView) layout.findViewById(R.id.lv);
        adapter = new AttentionMyAdapter(context, list);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NewProductsActivity.class);
                // The clicked position indexes the same list the adapter shows, and that item's id
                // goes to the product screen as the "id" extra.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, lv, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                refalsh();
            }

            @Override
            public void onLoad() {
                // The page moves forward before the request. If the request fails, ResponceError
                // steps it back: a failed load of page 3 leaves page at 2, so the next load-more
                // asks for page 3 again.
                page++;
                requestNet();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the fragment is visible and no load has started yet for
        // this view; isVisible comes from BaseFragment.
        if (!isPrepared || !isVisible || isNet) {
            return;
        }
        isNet = true;
        requestNet();
    }


    /**
     * 请求网络
     */
    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(getActivity(), "正在加载中...");
        }
        client.GetAttentionList("pro/pro_list", userid, page + "", pagecount, keyword, this, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why ResponceOk's catch and
        // ResponceError check idSwipeLy before using it.
        ButterKnife.unbind(this);
        isPrepared = false;
        // Resetting these lets a recreated view load page 1 again through lazyLoad.
        isNet = false;
        page = 1;
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("thirty-four", json);
            Dialogs.dismis();
            if (type == 0) {
                Gson gson = new Gson();
                ProListBean bean = gson.fromJson(json, ProListBean.class);
                // Pages are appended in arrival order, so page 2 follows page 1 in the list; a
                // non-zero return code leaves the list as it was and only refreshes the adapter.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            // Stops the refresh indicator whatever the reply held, for both refresh and load-more.
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            if (idSwipeLy != null) {
                idSwipeLy.setRefreshing(false);
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fourError", error + "-" + errorCode);
        // Code 1003 repeats the request for the same page once. Other errors, or a second 1003 in
        // a row, just close the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            // The page never drops below 1, so after a failed first load or refresh the next
            // request still asks for page 1.
            if (page > 1) {
                page--;
            }
            if (idSwipeLy != null) {
                idSwipeLy.setRefreshing(false);
            }
        }
    }

    public void refalsh() {
        // Resets to the first page and empties the list before requesting, so refreshed data is
        // not appended after the old pages.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();
    }
}
