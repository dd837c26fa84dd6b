/*
 * Shows the signed-in user's own purchase requests as a paged list and opens the quotation detail
 * screen for a tapped entry. onCreate binds the views, then runs initData, initView, initEvent and
 * requestNet in that order, because the adapter and listeners use the client and list that
 * initData creates. Each request carries the current page, and the answer arrives in ResponceOk,
 * which appends rows to the shared list, or in ResponceError, which undoes the page step.
 * Pull-to-refresh resets the page and list before asking again, while loading more only advances
 * the page.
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
import com.welmenix.goldust.adapter.ForQuotationAdapter;
import com.welmenix.goldust.bean.MyBuyBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ForQuotationActivity extends Activity implements View.OnClickListener,MyOkHttpResult {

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
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;

    MyOkHttpClient client;

    /**
     * Read from shared preferences in initData and sent with every list request.
     */
    String userid = "";
    /**
     * Counts from 1. onLoad raises it before the request and ResponceError lowers it again, so it
     * always names the last page asked for.
     */
    int page = 1;
    MyBuyBean bean;
    ForQuotationAdapter adapter;
    /**
     * Shared by reference with the adapter, so rows are added or cleared in place and each change
     * is followed by notifyDataSetChanged.
     */
    ArrayList<MyBuyBean.DataEntity> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_quotation);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        client=new MyOkHttpClient();
        userid=MethodTools.getSharePreference(this).getUserid();
        list=new ArrayList<MyBuyBean.DataEntity>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("求购报价");
        llRight.setVisibility(View.GONE);
        // The adapter receives this same list instance, which is why later changes to list show up
        // after a notify.
        adapter=new ForQuotationAdapter(ForQuotationActivity.this,list);
        listview.setAdapter(adapter);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in=new Intent(ForQuotationActivity.this.getApplication(),ForQuotationDetailActivity.class);
                // position indexes straight into list, which holds the rows of every loaded page
                // in the order they arrived.
                in.putExtra("bid",list.get(position).getId());
                startActivity(in);
            }
        });
        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and clearing the rows before the request makes the first page's
                // answer replace the old rows instead of appending after them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestNet();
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
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try{
        Log.i("twenty-five",json);
        Dialogs.dismis();
        Gson gson=new Gson();
        bean=gson.fromJson(json,MyBuyBean.class);
        // A total of zero only refreshes the adapter. A nonzero total with null data adds nothing.
        if(bean.getTotal()!=0) {
            if(bean.getData()!=null){
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();}
        }else{
            adapter.notifyDataSetChanged();
        }
        // The spinner is stopped on success and also in the catch block, so a bad response does
        // not leave it turning.
        idSwipeLy.setRefreshing(false);
    }catch (Exception e){
    e.printStackTrace();
    idSwipeLy.setRefreshing(false);
}
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Dialogs.dismis();
        idSwipeLy.setRefreshing(false);
        // Steps back only above 1. For example, a failed load of page 3 sets page to 2, and the
        // next pull-up asks for page 3 again.
        if(page>1) page--;
        Log.i("twenty-five-error",error+"-"+errorCode);
    }
    public void requestNet(){
        // The loading dialog is shown only when Dialogs reports it may be shown. ResponceOk and
        // ResponceError both dismiss it.
        if(Dialogs.getShowOrDismiss()){
        Dialogs.shows(ForQuotationActivity.this, "正在加载中...");}
        // The page number is sent as text. ResponceOk and ResponceError ignore the type value
        // given here.
        client.MyBuyList("userinfo/my_buy_list",userid,page+"","6","1",ForQuotationActivity.this,0);
    }
}
