/*
 * Shows a paged, searchable product list that can be filtered by type, and opens a product's
 * detail screen on tap. onCreate binds the views, creates the HTTP client and the list given to
 * the adapter, wires the listeners, and asks for page 1. A search, a type choice or a
 * pull-to-refresh goes through reflash, which restarts at page 1. Loading more only advances page.
 * Replies are parsed with Gson and appended to that same list, which is changed in place and
 * followed by notifyDataSetChanged. A failed page is rolled back so the next load asks for it
 * again.
 */
package com.welmenix.goldust.newsrecommend;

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
import com.welmenix.goldust.adapter.NewProductsAdapter;
import com.welmenix.goldust.adapter.PopupTypeAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AllProductsActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener,MyOkHttpResult{

    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.searchType)
    TextView searchType;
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

    /**
     * Built on the first tap of searchType rather than in onCreate. By then searchLl has been laid
     * out and its width is nonzero.
     */
    PopupWindow mPopupWindow;

    NewProductsAdapter adapter;

    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * One-based page number. onLoad raises it, reflash resets it to 1, and a failed reply lowers
     * it again, but never below 1.
     */
    int page = 1;
    String pagecount = "8";
    String keyword = "";
    /**
     * An empty string means every type. onItemClick sets "2" or "1" for the other two choices.
     */
    String type = "";
    ArrayList<ProListBean.DataEntity> list = null;
    /**
     * Tag sent with each request. reflash advances it so that replies to earlier requests are ignored.
     */
    int requestTag = 0;
    /**
     * True while the single automatic re-send after error 1003 is in flight. Any accepted reply or
     * a different error clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_allproducts);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The first request goes out with page 1, an empty keyword, an empty type and tag 0.
        requestNet();
    }

    private void initData(){
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(getApplication()).getUserid();
        list = new ArrayList<>();
    }

    private void initView(){
        searchType.setVisibility(View.VISIBLE);
        adapter = new NewProductsAdapter(this, list);
        listView.setAdapter(adapter);
    }

    private void initEvent(){
        returnRl.setOnClickListener(this);
        searchType.setOnClickListener(this);
        searchIv.setOnClickListener(this);

        searchListener();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), NewProductsActivity.class);
                // Passes the tapped row's product id to the detail screen under the extra name
                // "id".
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        MethodTools.SwipeRefreshUtil(idSwipeLy, listView, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                reflash();
            }

            @Override
            public void onLoad() {
                // page moves forward before the request is sent. If that page fails, the reply
                // handlers step it back. For example, a failed page 3 leaves page at 2, so the
                // next onLoad asks for 3 again.
                page++;
                requestNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.searchType:
                pupWindow(searchType);
                break;
            case R.id.return_rl:
                finish();
                break;
            case R.id.search_iv:
                reflash();
                break;
        }
    }

    public void pupWindow(View v){
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();
        }
        if (mPopupWindow.isShowing()) {
            Log.i("show","1");
            mPopupWindow.dismiss();
        } else {
            Log.i("show","2");
            // Drops the menu 20 px below the type label.
            mPopupWindow.showAsDropDown(v, 0, 20);
        }
    }

    private void initPopup() {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        // The menu is a third of the search bar's width, so a 900 px bar gives a 300 px popup.
        mPopupWindow = new PopupWindow(layout, (searchLl.getWidth())/3, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);
        PopupTypeAdapter adapter = new PopupTypeAdapter(this);
        // Item taps in this adapter reach onItemClick(View, int) below, which applies the type
        // filter.
        adapter.addlisetener(this);
        lv.setAdapter(adapter);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Maps menu rows to label and filter: row 0 clears type, row 1 sends "2", and row 2 sends
        // "1". Any other position keeps the old type but still reloads.
        if(postion == 0){
            searchType.setText("全部");
            type = "";
        }else if(postion == 1){
            searchType.setText("原料");
            type ="2";
        }else if(postion == 2){
            searchType.setText("纱线");
            type = "1";
        }
        // mPopupWindow is non-null here because the menu that produced the tap belongs to it.
        reflash();
        mPopupWindow.dismiss();
    }

    public void searchListener(){
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key press. event can be
                // null for editor actions, hence the check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    MethodTools.hideInput(getApplication(),searchEt);
                    reflash();
                    return true;
                }
                return false;
            }
        });
    }

    public void requestNet(){
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this, "正在加载中...");
        }
        // The final argument is the request tag that comes back as type in the callbacks.
        myOkHttpClient.GetNewProList("pro/pro_list",
                userid,page+"",pagecount,type,keyword,"flag", this,requestTag);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("thirty-four",json);
            // Drops replies from before the latest reflash. For example, if a search sets the tag
            // to 1 while page 2 of tag 0 is still loading, the tag 0 reply is not appended to the
            // cleared list.
            if(type != requestTag){
                return;
            }
            resent = false;
            Dialogs.dismis();
            Gson gson = new Gson();
            ProListBean bean = gson.fromJson(json,ProListBean.class);
            // return_code 0 is success. When data is null the list stays as it was and the adapter
            // is just refreshed.
            if(bean.getReturn_code() == 0){
                if(bean.getData() != null){
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }else{
                    adapter.notifyDataSetChanged();
                }
            }else{
                // A non-zero return code undoes the page advance from onLoad.
                if(page > 1){
                    page--;
                }
                adapter.notifyDataSetChanged();
            }
            idSwipeLy.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fourError",error+"-"+errorCode);
        if(type != requestTag){
            return;
        }
        // Error code 1003 re-sends the same request with the same page once and leaves the loading
        // dialog showing; a second 1003 in a row closes it.
        if(errorCode == 1003 && !resent){
            resent = true;
            requestNet();
        }else{
            resent = false;
            // Rolls back the page advance, as in ResponceOk. Page 1 is left as it is.
            if(page > 1){
                page--;
            }
            Dialogs.dismis();
        }
        idSwipeLy.setRefreshing(false);
    }

    public void reflash(){
        // The keyword is read only here, so typing alone does not change the results until a
        // search, type change or refresh runs.
        keyword = searchEt.getText().toString();
        page = 1;
        // Old rows are cleared before the new request, so the first reply fills an empty list
        // rather than adding to stale rows.
        list.clear();
        adapter.notifyDataSetChanged();
        requestTag++;
        requestNet();
    }

}
