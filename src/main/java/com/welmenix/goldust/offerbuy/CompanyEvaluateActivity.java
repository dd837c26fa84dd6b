/*
 * Shows a paged list of evaluations fetched for userid, with pull-to-refresh and load-more.
 * onCreate binds the views, builds the state, attaches listeners and requests page 1. Each
 * successful response appends its data entries to list and refreshes the adapter, while an error
 * retries once on code 1003 or steps the page back. The swipe callbacks and the two network
 * callbacks all share page, list and resent.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.CompEvaAdapter;
import com.welmenix.goldust.bean.EvaListBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CompanyEvaluateActivity extends Activity implements View.OnClickListener,MyOkHttpResult {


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
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    CompEvaAdapter adapter;
    /**
     * page starts at 1 and is sent as text; pagecount is the page size sent with every request.
     */
    int page=1;
    String pagecount="8";
    ArrayList<EvaListBean.DataEntity>list=null;
    /**
     * resent marks that one 1003 retry has been sent; each success or final failure clears it, so
     * the next failure gets its own retry.
     */
    boolean resent=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_eva);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first so the views are non-null, and initData must run before
        // initView because initView hands list to the adapter and list is only created in
        // initData.
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        userid= MethodTools.getSharePreference(this).getUserid();
        myOkHttpClient=new MyOkHttpClient();
        list=new ArrayList<>();

    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("企业评价");
        llRight.setVisibility(View.GONE);
        adapter=new CompEvaAdapter(this,list);
        listview.setAdapter(adapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        MethodTools.SwipeRefreshUtil(idSwipeLy,listview,new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request means the page 1 rows replace the old ones instead
                // of being appended after them.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                requestNet();
            }

            @Override
            public void onLoad() {
                // If this load fails, ResponceError steps page back so the next attempt asks for
                // the same page, e.g. page 3 fails, page returns to 2, and the next onLoad asks
                // for 3 again.
                page++;
                requestNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    public void requestNet() {
        if (Dialogs.getShowOrDismiss())
            Dialogs.shows(this, "正在加载中...");
        myOkHttpClient.GetCompEvaList("userinfo/my_pingjia_list", userid,""+page,pagecount, this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent=false;
            Log.i("forty-three",json);
            // The dialog is closed before parsing, so a body that throws below still leaves it
            // closed, and the catch stops the refresh spinner as well.
            Dialogs.dismis();
            Gson gson=new Gson();
            EvaListBean bean=gson.fromJson(json,EvaListBean.class);
                // A nonzero return code or null data adds nothing and leaves list as it was, so an
                // empty last page just ends with no new rows.
                if(bean.getReturn_code()==0&&bean.getData()!=null){
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("forty-threeError",error+"-"+errorCode);
        // Error 1003 re-sends the same page once and leaves the loading dialog up. Any other
        // error, or a second 1003 in a row, closes it.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet();
        } else {
            resent = false;
            Dialogs.dismis();
            if (page > 1) {
                page--;
            }
        }
        idSwipeLy.setRefreshing(false);
    }
}
