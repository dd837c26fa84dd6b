/*
 * Shows a paged, searchable list of suppliers and opens a supplier's detail screen when a row is
 * tapped. Search, pull-to-refresh and the type popup all reset page to 1, empty the shared list
 * and call requestNet; pulling up to load more only increments page. requestNet sends the current
 * page, keyword and type through MyOkHttpClient, and ResponceOk appends the returned entries to
 * the list the adapter displays. Failures are retried through the static REQUEST counter, and both
 * callbacks stop the swipe refresh indicator.
 */
package com.welmenix.goldust.recommendcompany;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.AllCompanyAdapter;
import com.welmenix.goldust.adapter.PopupTypeAdapter;
import com.welmenix.goldust.bean.CompListBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 大家推荐  全部供应商列表
 */
public class AllCompanyActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener, MyOkHttpResult {
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.searchType)
    TextView searchType;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    AllCompanyAdapter adapter;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Current page, counted from 1 and sent as text by requestNet; onLoad raises it and every new
     * search puts it back to 1.
     */
    int page = 1;
    String keyword = "";
    /**
     * The same ArrayList the adapter reads, so every change to it needs notifyDataSetChanged for
     * the rows on screen to match.
     */
    ArrayList<CompListBean.DataEntity> list = null;
    PopupWindow mPopupWindow;
    /**
     * Category code sent with each request: "0" for all, with "2" and "1" for the two categories
     * chosen in the popup (see onItemClick).
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_allproducts);
        // Binding must come before initView and initEvent, which use the bound views; initData
        // must precede initView because the adapter is built on list.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The first load uses page 1, the empty keyword and type "0".
        requestNet();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<>();
    }

    private void initView() {
        searchEt.setHint("请输入关键字");
        adapter = new AllCompanyAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        returnRl.setOnClickListener(this);
        searchType.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        searchListener();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AllCompanyActivity.this.getApplication(), SupplierDetailActivity.class);
                // The row position indexes list directly, because this ListView has no header
                // rows.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        MethodTools.SwipeRefreshUtil(idSwipeLy, listView, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh rereads the search box, so text that was typed but never submitted
                // becomes the keyword.
                keyword = searchEt.getText().toString();
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestNet();
            }

            @Override
            public void onLoad() {
                // Loading more keeps list and lets ResponceOk append the next page; keyword and
                // type stay as they were.
                ++page;
                requestNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
                keyword = searchEt.getText().toString();
                // Clearing and notifying before the request empties the screen at once, rather
                // than when the response arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestNet();
                break;
            case R.id.return_rl:
                finish();
                break;
            case R.id.searchType:
                pupWindow(searchType);
                break;
        }
    }


    public void pupWindow(View v) {
        // The popup is built lazily on the first tap, by which time the layout has been measured
        // and searchLl has a real width to divide.
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();
        }
        // Tapping the type label while the popup is showing closes it; otherwise the popup drops
        // 20 pixels below the label.
        if (mPopupWindow.isShowing()) {
            Log.i("show", "1");
            mPopupWindow.dismiss();
        } else {
            Log.i("show", "2");
            mPopupWindow.showAsDropDown(v, 0, 20);
        }
    }

    private void initPopup() {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        // Width is one third of the search bar, for example 300 px for a 900 px bar; height wraps
        // the item list.
        mPopupWindow = new PopupWindow(layout, searchLl.getWidth() / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        PopupTypeAdapter adapter = new PopupTypeAdapter(this);
        // Registers this activity as the adapter's MyItemClickListener, whose onItemClick(View,
        // int) applies the chosen type.
        adapter.addlisetener(this);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        mPopupWindow.setTouchable(true);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss(); // 隐藏窗口
            }
        });
    }


    @Override
    public void onItemClick(View view, int postion) {
        // Positions map to type codes out of order: position 1 sends "2" and position 2 sends "1".
        // Any other position keeps the current type but still reloads page 1.
        if (postion == 0) {
            searchType.setText("全部");
            type = "0";
        } else if (postion == 1) {
            searchType.setText("原料");
            type = "2";
        } else if (postion == 2) {
            searchType.setText("纱线");
            type = "1";

        }
        // The keyword is not reread here, so the last submitted search text is kept together with
        // the new type.
        list.clear ();
        page = 1;
        requestNet();
        mPopupWindow.dismiss();
    }

    public void searchListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 搜索操作代码写在这
                    MethodTools.hideInput(getApplication(), searchEt);
                    keyword = searchEt.getText().toString();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    requestNet();
                    // Returning true consumes the action, so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });

    }

    public void requestNet() {
        // The loading dialog is shown only when Dialogs reports it may be; ResponceOk and
        // ResponceError close it.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Sends the page as text, a page size of "8", the keyword and the type. The final 0 comes
        // back as the type parameter of the callbacks, which this class does not inspect.
        myOkHttpClient.GetCompanyList("pro/user_list", userid, page + "", "8", keyword, "", "", type, this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("thirty-three", json);
            // A success resets the shared retry counter, so the next failure gets its retry again.
            REQUEST = 1;
            Dialogs.dismis();
            Gson gson = new Gson();
            bean = gson.fromJson(json, CompListBean.class);
            // A total of 0 appends nothing, and so does a null data list; the notify still redraws
            // the list that was cleared earlier.
            if (bean.getTotal() != 0) {
                if (bean.getData() != null) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
            // Stopping the indicator in both the success path and the exception path keeps a
            // malformed response from leaving the spinner running.
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    CompListBean bean;
    /**
     * Static, so the retry count is shared by every instance of this screen and outlives each one.
     */
    public static int REQUEST = 1;

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-threeError", error + "-" + errorCode);
        // Trace: starting at 1, a first error makes it 2 and retries; a second error makes it 3
        // and only closes the dialog. Later errors keep counting without retrying until a
        // ResponceOk resets it to 1.
        ++REQUEST;
        if (REQUEST < 3) {
            requestNet();
        } else {
            Dialogs.dismis();
        }
        idSwipeLy.setRefreshing(false);
    }
}
