/*
 * Searches products by keyword and by four filter fields, and shows the results as a paged list
 * that grows as the user scrolls. The first load comes from onResume, which calls refalsh. refalsh
 * reads the keyword from the text field, resets to page 1, empties the list and calls requestNet.
 * onLoad raises the page number and calls requestNet again, so each new page is added to the rows
 * already shown. Responses come back to ResponceOk, which adds rows, or to ResponceError, which
 * retries once or steps the page back.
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
import com.welmenix.goldust.adapter.SearchScreenAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 品劵产品搜索、筛选
 */
public class SearchScreenActivity extends Activity implements View.OnClickListener,MyOkHttpResult {

    /**
     * Set in onCreate to the most recently created screen; reset to null in onDestroy when that
     * screen is the one being destroyed.
     */
    public static SearchScreenActivity instance = null;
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
    SearchScreenAdapter adapter;
    /**
     * Created in initData and handed to the adapter in initView. Every change to it is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    ArrayList<ProListBean.DataEntity> list = null;
    String userid = "";
    /**
     * One-based page number, sent as text. Starting from a refresh, two onLoad calls request "2"
     * and then "3".
     */
    int page = 1;
    String pagecount = "8";
    /**
     * Starts as the intent extra, which may be null. refalsh replaces it with the field text
     * before each new search.
     */
    String keyword = "";
    //筛选条件
    String earn = "";
    public String leibie = "";
    String zhisu = "";
    String flag = "";
    MyOkHttpClient myOkHttpClient;
    /**
     * True while the single retry after error 1003 is in flight. Success or any other error clears
     * it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids exist. bind must come before
        // initData because initData writes to searchEt. initData must come before initView because
        // the adapter is given list.
        setContentView(R.layout.activity_search_screen);
        ButterKnife.bind(this);
        instance = this;
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        keyword = getIntent().getStringExtra("keyword");
        list = new ArrayList<>();
        //从别的页面跳转过来的,根据关键字搜索,并刷新页面
        searchEt.setText(keyword);
    }

    private void initView() {
        adapter = new SearchScreenAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        screen.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        // Only registers the keyboard listener. No request is sent until onResume.
        search();
        //点击详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), NewProductsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);

            }
        });

        // A pull to refresh starts over from page 1. A load request asks for the next page, and
        // ResponceError takes the increment back if that request fails.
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
                // Opens the same ScreenActivity as SearchScreenActivity1, but passes type "1"
                // where that screen passes "2".
                intent.putExtra("type", "1");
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
                // Accepts the keyboard's search action or a hardware Enter key. event is null for
                // keyboard actions, which is why it is checked first. Returning true consumes the
                // key so the field does not handle it too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    MethodTools.hideInput(getApplication(), searchEt);
                    //搜索功能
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
        // Passes the path, user id, page, page size, an empty string, the keyword and the four
        // filters. The result comes back to this activity with type 0, which is the only type
        // ResponceOk parses.
        myOkHttpClient.GetProList( "pro/pro_list", userid, ""+page, pagecount, "", keyword, leibie,zhisu,flag,earn, this, 0);
        Log.i("leibie",leibie);
    }

    //网络请求成功
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("thirty-four", json);
            // A successful response ends any retry sequence, so a later 1003 can be retried again.
            resent = false;
            Dialogs.dismis();
            if (type == 0) {
                Gson gson = new Gson();
                ProListBean bean = gson.fromJson(json, ProListBean.class);
                // Only a return code of 0 adds rows. New rows are added after the existing ones,
                // so page 2 follows page 1, and only refalsh empties the list.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fourError", error + "-" + errorCode);
        // Code 1003 resends the same page with the same filters once; a second 1003 in a row only
        // closes the dialog, as does any other code.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            // Takes back the increment made by onLoad. If page 3 fails, page goes back to 2, so
            // the next scroll asks for page 3 again. Page 1 stays at 1.
            if (page > 1) page--;
        }
        idSwipeLy.setRefreshing(false);
    }

    /**
     * Reads the keyword from the field, so text the user typed takes the place of the intent's
     * keyword. The list is emptied before the request so the new results replace the old ones
     * rather than follow them.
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
        super.onResume();
        //筛选完之后刷新页面
        refalsh();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if a newer instance has not already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
