/*
 * Shows a searchable, paged list of buy requests and lets the user open one, search, refresh, load
 * more, see their own offers or start publishing a request. Rows live in list, which the adapter
 * reads directly, so each change is followed by notifyDataSetChanged. requestNet fetches a page of
 * 8 for the current keyword with type 0 and ResponceOk appends the rows; requestNet1 fetches the
 * user's profile with type 1 and opens the publish screen only when its wan value is "1". Failed
 * list requests are retried through the static REQUEST counter in ResponceError.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.BuyOfferAdapter;
import com.welmenix.goldust.bean.AllBuyBean;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BuyOfferListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, MyOkHttpResult {
    BuyOfferAdapter adapter;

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
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.fb_bt)
    Button fbBt;


    MyOkHttpClient myOkHttpClient;
    String userid = "";
    AllBuyBean bean;
    /**
     * Starts at 1; search and refresh reset it to 1, load-more adds one, and a final failure steps
     * it back.
     */
    int page = 1;
    String keyword = "";
    /**
     * The adapter holds this same list object, so it is cleared and filled in place rather than
     * replaced.
     */
    ArrayList<AllBuyBean.DataEntity> list = null;
    View headview;
    EditText searchEt;
    ImageView searchIv;
    TextView searchTrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_offer);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        myOkHttpClient=new MyOkHttpClient();
        userid=MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("求购信息");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("我的报价");
        tvRight.setVisibility(View.VISIBLE);
        headview = getLayoutInflater().inflate(R.layout.search_headview, null);
        searchEt = (EditText) headview.findViewById(R.id.search_et);
        searchIv = (ImageView) headview.findViewById(R.id.search_iv);
        searchTrue = (TextView) headview.findViewById(R.id.searchTrue);

        adapter = new BuyOfferAdapter(this, list);
        // The header becomes row 0, which shifts every list row down by one in click positions.
        lv.addHeaderView(headview);
        lv.setAdapter(adapter);

    }

    private void initEvent() {
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        searchIv.setOnClickListener(this);
        fbBt.setOnClickListener(this);
        searchTrue.setOnClickListener(this);
        searchListener();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_bt:
                requestNet1();
                break;
            case R.id.search_iv:
                // Clearing the text fires the TextWatcher, which hides this clear icon again.
                searchEt.setText("");
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.searchTrue:
                keyword = searchEt.getText().toString();
                page = 1;
                requestNet();
                break;
            case R.id.ll_right:
                // A null preference object means no login, so only a toast is shown.
                if (MethodTools.getSharePreference(this) == null) {
                    Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(getApplication(), MySiterActivity.class);
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the search header
        if (position < 1 || position > list.size()) {
            return;
        }
        Intent i = new Intent(getApplication(), BuyOfferDetailActivity.class);
        i.putExtra("id", list.get(position - 1).getId());
        i.putExtra("title",list.get(position-1).getTitle());
        i.putExtra("jianjie",list.get(position-1).getJianjie());
        startActivity(i);

    }

    public void searchListener() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (s.toString().length() == 0) {
                    searchIv.setVisibility(View.GONE);
                } else {
                    searchIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pull-to-refresh rereads the keyword and restarts at page 1; load-more keeps the current
        // keyword and asks for the next page.
        MethodTools.SwipeRefreshUtil(idSwipeLy, lv, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                keyword = searchEt.getText().toString();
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
    /**
     * Static, so the retry count is shared by every instance of this activity; it starts at 1 and
     * is reset to 1 after a success or a final failure.
     */
    public static int REQUEST = 1;
    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // A first-page request empties the list before the call so old rows vanish, while later
        // pages are appended to what is shown.
        if(page==1){
            list.clear();
            adapter.notifyDataSetChanged();
        }

        // page goes as a string and "8" is the page size; type 0 routes the reply to the list
        // branch of ResponceOk.
        myOkHttpClient.GetBUYINFO("pro/buy_list", userid, page+"", "8", keyword,this,0);
    }
    public void requestNet1() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid,this,1);
    }
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("twenty-five", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 0) {
                bean = gson.fromJson(json, AllBuyBean.class);
                // A total of 0 adds nothing but still refreshes the view, which after a page-1
                // clear leaves the list empty; a nonzero total with null data adds nothing.
                if (bean.getTotal() != 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
                REQUEST = 1;
                idSwipeLy.setRefreshing(false);
            } else if (type == 1) {
                PersonalMessageBean bean = gson.fromJson(json, PersonalMessageBean.class);

                // A nonzero return_code falls through silently, with no toast and no navigation.
                if (bean.getReturn_code() == 0) {
                    if ("1".equals(bean.getData().getWan())) {
                        Intent i = new Intent(getApplication(), PublishBuyOfferFiberActivity.class);
                        i.putExtra("addORchange","add");
                        startActivity(i);
                    } else {
                        Toast.makeText(getApplication(), "企业信息未完善，不能发布求购", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // The loading dialog is normally already dismissed at the top of the try block, so
            // here only the refresh spinner is stopped.
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("twenty-fiveError", error + "-" + errorCode);
        // Trace for a list request: REQUEST 1 fails and becomes 2 with a retry, 2 becomes 3 with a
        // second retry, and at 3 the else branch gives up, so at most two retries happen. A type-1
        // failure goes straight to the else branch, which also steps page back when it is above 1.
        if(REQUEST<3&&type==0){
            REQUEST++;
            requestNet();
        }else {
            Dialogs.dismis();
            REQUEST = 1;
            if(page>1) page--;
        }
        idSwipeLy.setRefreshing(false);
    }
}
