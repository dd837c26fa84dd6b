/*
 * Shows the current user's quotes in a paged list, with 8 rows per request, and opens a detail
 * screen for a tapped row. onCreate binds the views, attaches an adapter over an activity-owned
 * ArrayList and sends the first request. Responses append to that list, a pull-to-refresh clears
 * it and restarts at page 1, and loading more raises the page. A failed request is resent once
 * through the static REQUEST counter before the page is rolled back.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.MySiterAdapter;
import com.welmenix.goldust.bean.MyBaoJiaBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MySiterActivity extends Activity implements View.OnClickListener,MyOkHttpResult {

    /**
     * Static, so the error count is shared by every instance of this activity. It is reset after a
     * response arrives or retrying stops.
     */
    public static int REQUEST = 1;
    /**
     * Read once from shared preferences and sent with every request.
     */
    String userid= "";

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

    MyBaoJiaBean bean;

    MySiterAdapter adapter;
    MyOkHttpClient client;

    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;

    int page = 1;
    /**
     * The page size is kept as a string because it is passed straight through as a request
     * parameter.
     */
    String pagecount = "8";
    /**
     * The adapter holds this same instance, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<MyBaoJiaBean.DataEntity> list=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_offer);
        // Binding must follow setContentView and precede initView, which uses back, titleCenter
        // and llRight.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        client = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        list = new ArrayList<MyBaoJiaBean.DataEntity>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("我的报价");
        llRight.setVisibility(View.GONE);

        // The adapter is attached once here. Later changes reach the screen through the shared
        // list, not through a new adapter.
        adapter = new MySiterAdapter(this,list);
        lv.setAdapter(adapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(),BuyOfferDetailActivity.class);
                // Positions index the list directly, which matches the adapter because both use
                // the same list.
                intent.putExtra("id",list.get(position).getBid());
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("jianjie",list.get(position).getJianjie());
                startActivity(intent);
            }
        });


        MethodTools.SwipeRefreshUtil(idSwipeLy, lv, new MethodTools.OnSwipeRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                // Clearing first means the page-1 response is appended into an empty list, so old
                // rows are not repeated.
                list.clear();
                adapter.notifyDataSetChanged();
                requestNet();
            }

            @Override
            public void onLoad() {
                // Raised before the request; if both attempts fail, ResponceError lowers it again.
                page++;
                requestNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
        }

    }

    @Override
    public void ResponceOk(String response, int type) {
        try {
            Log.i("twenty-nine",response);
            // A success resets the shared counter, so the next failure gets its one retry again.
            REQUEST = 1;
            Dialogs.dismis();
            Gson gson = new Gson();
            bean = gson.fromJson(response,MyBaoJiaBean.class);
            if (bean.getTotal() != 0)
            {
                if (bean.getData()!=null)
                {
                    // Rows are always appended. Page 1 still starts fresh because the list is
                    // empty on the first request and is cleared by onRefresh.
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
            idSwipeLy.setRefreshing(false);
        }catch(Exception e){
            // A response that cannot be parsed leaves the list unchanged and closes the dialog and
            // spinner.
            e.printStackTrace();
            Dialogs.dismis();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("twenty-nineError",error + "-" + errorCode);
        // retry while the shared counter stays below 3
        REQUEST++;
        // REQUEST starts at 1. The first error raises it to 2 and resends the same page. The
        // second raises it to 3, which stops retrying, resets it and closes the dialog.
        if (REQUEST<3){
            // The retry reuses the current page value, and the loading dialog stays open.
            requestNet();
        }
        else {
            REQUEST = 1;
            Dialogs.dismis();
            if (page>1) page--;
        }
        // The spinner is stopped even while a retry is in flight.
        idSwipeLy.setRefreshing(false);
    }


    public void requestNet(){
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"正在加载中...");
        }
        // Sends the page as a string with request code 0; the callbacks ignore the code.
        client.GetMeBaoJia("userinfo/my_baojia_list",userid, page+"",pagecount,this,0);
    }
}
