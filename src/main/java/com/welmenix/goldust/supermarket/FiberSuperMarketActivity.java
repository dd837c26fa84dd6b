/*
 * Shows products in a grid, loaded page by page from the "pro/pro_list" endpoint, and searches
 * them by the keyword in the search box. Pull-to-refresh, the search button and the keyboard
 * search action all go through refalsh: it resets page to 1, empties the list and requests again.
 * Loading more first increments page and then requests. The reply arrives through the
 * MyOkHttpResult callbacks. On success the new items are appended to the list the adapter shares.
 * On an error, page steps back so the next request asks for the same page again.
 */
package com.welmenix.goldust.supermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.SuperMarketAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FiberSuperMarketActivity extends Activity implements MyOkHttpResult {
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
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.searchTrue)
    TextView searchTrue;
    SuperMarketAdapter adapter;
    /**
     * The same instance is handed to the adapter in initEvent. Items are added to it or cleared in
     * place, never replaced, so notifyDataSetChanged is enough to refresh the grid.
     */
    ArrayList<ProListBean.DataEntity> list = null;
    MyOkHttpClient myOkHttpClient;
    /**
     * Holds an empty string until initData reads the stored user id.
     */
    String userid = "";
    /**
     * One-based page number, sent as text with each request.
     */
    int page = 1;
    String pagecount = "8";
    String keyword = "";
    /**
     * True only while one automatic re-send after error 1003 is in flight. Every success and every
     * non-retried error resets it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarket);
        // Must come before initView and initEvent, which dereference the bound fields.
        ButterKnife.bind(this);
        // Runs before initEvent because the adapter is built from list and needs it to be
        // non-null.
        initData();
        initView();
        initEvent();
        // Runs last because it needs both myOkHttpClient and the adapter that receives the
        // results.
        requestNet();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("原料超市");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        searchListener();
        adapter = new SuperMarketAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), NewProductsActivity.class);
                // position indexes list, which is the same list the adapter displays.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, gridView, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                refalsh();
            }

            @Override
            public void onLoad() {
                // The increment happens before the request, so a failed load-more relies on
                // ResponceError to roll page back.
                page++;
                requestNet();
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });
        searchTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refalsh();
            }
        });

    }


    public void requestNet() {
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true.
        if (Dialogs.getShowOrDismiss()) {
            //显示加载中
            Dialogs.shows(this, "正在加载中...");
        }
        // The final 0 is the type tag that ResponceOk checks before parsing the body. The request
        // sends the current page, pagecount and keyword.
        myOkHttpClient.GetProList("pro/pro_list", userid, page + "", pagecount, "2", keyword, "", "", "", "", FiberSuperMarketActivity.this, 0);

    }

    @Override
    public void ResponceOk(String response, int i) {
        try {
            // Resetting the flag here means a later 1003 error can again trigger one automatic
            // re-send.
            resent = false;
            Log.i("thirty-four", response);
            //数据接收完毕，关闭动画，
            Dialogs.dismis();
            if (i == 0) {
                Gson gson = new Gson();
                // Gson throws on a malformed body. The catch block below then still stops the
                // refresh spinner, and the dialog has already been dismissed.
                ProListBean bean = gson.fromJson(response, ProListBean.class);
                // Items are appended only when return_code is 0 and data is present. Every other
                // outcome leaves the list unchanged but still notifies the adapter.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else adapter.notifyDataSetChanged();
                } else adapter.notifyDataSetChanged();
            }
            // Stops the pull-to-refresh spinner after both refresh and load-more replies.
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String errorMessage, int i) {
        Log.i("thirty-fourError", errorMessage + "-" + errorCode);
        // Code 1003 sends the same request again once with the loading dialog still shown; any
        // other error, or a second 1003 in a row, dismisses it and keeps the current items.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            // This undoes the increment made by onLoad. For example, if loading page 3 fails, page
            // goes back to 2, and the next load-more asks for page 3 again. Page 1 is never
            // lowered.
            if (page > 1) page--;
        }
        idSwipeLy.setRefreshing(false);
    }


    public void refalsh() {
        // Reads the keyword from the box at the moment of the call, so pull-to-refresh also keeps
        // the current search filter.
        keyword = searchEt.getText().toString();
        page = 1;
        // The list is cleared and the adapter notified before the request, so old results
        // disappear right away, even if the request fails.
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();


    }

    public void searchListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions can arrive without a KeyEvent, so event is checked for null
                // before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //判断是否是搜索键或回车键
                    //隐藏软键盘
                    MethodTools.hideInput(getApplication(), searchEt);
                    keyword = searchEt.getText().toString();
                    page = 1;
                    refalsh();
                    // Returning true consumes the action. Returning false below leaves other
                    // actions to the default handling.
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds text, so tapping it always has
                // something to clear.
                if (s.toString().length() == 0)
                    searchIv.setVisibility(View.GONE);
                else searchIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
