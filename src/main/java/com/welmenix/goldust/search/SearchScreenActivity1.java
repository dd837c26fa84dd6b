/*
 * Searches companies by keyword and by two filter fields, and shows the results as a paged list
 * that grows as the user scrolls. onResume calls refalsh, which reads the keyword from the text
 * field, resets to page 1, empties the list and sends requestNet. Swiping down calls refalsh,
 * while onLoad raises the page number and calls requestNet, adding each page to the rows already
 * shown. Responses come back to ResponceOk, which adds rows, or to ResponceError, which retries
 * once on code 1003 or steps the page back.
 */
package com.welmenix.goldust.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.SearchScreen1Adapter;
import com.welmenix.goldust.bean.CompListBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 定制服务企业搜索
 */
public class SearchScreenActivity1 extends Activity implements View.OnClickListener,MyOkHttpResult {

    /**
     * Set in onCreate to the most recently created screen; onDestroy resets it to null when it
     * still points at that screen.
     */
    public static SearchScreenActivity1 instance = null;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.screen)
    LinearLayout screen;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.back)
    ImageView back;
    SearchScreen1Adapter adapter;
    /**
     * Created in initData and given to the adapter in initView. Each change to it is followed by
     * notifyDataSetChanged.
     */
    ArrayList<CompListBean.DataEntity> list = null;
    String userid = "";
    /**
     * One-based page number, sent to the server as text.
     */
    int page = 1;
    String pagecount = "8";
    String keyword = "";
    //筛选条件
    String leibie = "";
    String zcd = "";
    MyOkHttpClient myOkHttpClient;
    /**
     * True while the one retry after error 1003 is pending. Success or any other error clears it.
     */
    boolean resent = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData writes searchEt, and list must exist before initView
        // gives it to the adapter.
        setContentView(R.layout.activity_search_screen1);
        ButterKnife.bind(this);
        instance=this;
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<>();
        //从别的页面跳转过来的
        keyword = getIntent().getStringExtra("keyword");
        searchEt.setText(keyword);
    }

    private void initView() {
        adapter = new SearchScreen1Adapter(this, list);
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        screen.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        // Only registers the keyboard listener. The first request is sent from onResume.
        search();
        //点击详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), SupplierDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        // A refresh starts again at page 1. A load asks for the next page and depends on
        // ResponceError to undo the increment if the request fails.
        MethodTools.SwipeRefreshUtil(idSwipeLy, listView, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                refalsh();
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
            case R.id.screen:
                Intent intent = new Intent(getApplication(), ScreenActivity.class);
                // Same filter screen as SearchScreenActivity, but with type "2".
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.search_iv:
                refalsh();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //搜索
    public void search() {
        //点击搜索键实现搜索
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action or a hardware Enter key, checking for a null
                // event first. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    MethodTools.hideInput(getApplication(), searchEt);
                    //搜索功能
                    keyword=searchEt.getText().toString();
                    refalsh();
                    return true;
                }
                return false;
            }
        });
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Passes the path, user id, page, page size, keyword, the two filters and a fixed "0". The
        // result comes back to this activity with type 0.
        myOkHttpClient.GetCompanyList("pro/user_list", userid, ""+page, pagecount, keyword, leibie,zcd,"0", this, 0);
    }

    //网络请求成功
    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("thirty-three", json);
            Dialogs.dismis();
                Gson gson = new Gson();
                CompListBean bean = gson.fromJson(json, CompListBean.class);
                // Rows are added only when the total is non-zero and data is present. This screen
                // ignores type and the return code.
                if (bean.getTotal() != 0){
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    adapter.notifyDataSetChanged();
                }
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.dismis();
            adapter.notifyDataSetChanged();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-threeError", error + "-" + errorCode);
        // Code 1003 resends the same page and filters once; a second 1003 in a row only closes
        // the dialog, as do other codes.
        if (errorCode == 1003 && !resent) {
            resent = true;
                requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            // Undoes the increment from onLoad, so a failed page is asked for again on the next
            // scroll. Page 1 is never lowered.
            if (page > 1) page--;
        }
        idSwipeLy.setRefreshing(false);
    }

    /**
     * Empties the list before the request so the new results replace the old ones. Appending in
     * ResponceOk assumes this reset.
     */
    public void refalsh() {
        keyword = searchEt.getText().toString();
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();
    }
    @Override
    protected void onResume() {
        // Runs on the first start and whenever the screen returns from the filter or detail
        // screens, reloading from page 1 with the current filters.
        refalsh();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaves instance alone if a newer SearchScreenActivity1 has already taken its place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
