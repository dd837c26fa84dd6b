/*
 * Lists the quotations received for one purchase request, named by the bid extra that the list
 * screen passes, and lets the user accept one. Both requests go through one client with a type
 * tag, 0 for a page of quotations and 1 for accepting, and ResponceOk branches on that tag.
 * Accepting stores the chosen quotation id in jid. On success it shows a dialog that can open
 * EvaluateActivity with that id, and it reloads the list from page 1. Paging works as on the list
 * screen: pull clears and reloads, load more advances the page, and an error rolls it back.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.ForQuotationDetailAdapter;
import com.welmenix.goldust.bean.OtherBuyBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ForQuotationDetailActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener2,MyOkHttpResult {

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
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.tv)
    TextView tv;
    MyOkHttpClient client;

    /**
     * Replaced in initData by the intent extra, which is null when the starting intent did not
     * carry "bid".
     */
    String bid="";
    String userid="";

    int page = 1;
    OtherBuyBean bean;
    ForQuotationDetailAdapter adapter;
    ArrayList<OtherBuyBean.DataEntity> list = null;

    /**
     * Id of the quotation most recently accepted. It is set before the accept request and read
     * later by dialog to open the evaluation screen.
     */
    String jid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_quotation_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        bid=getIntent().getStringExtra("bid");
        userid=MethodTools.getSharePreference(this).getUserid();
        client=new MyOkHttpClient();
        list = new ArrayList<OtherBuyBean.DataEntity>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("查看报价");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        // Here the adapter is built in initEvent. addListener routes item clicks from the adapter
        // back to onItemClick1 and onItemClick2 on this activity.
        adapter=new ForQuotationDetailAdapter(ForQuotationDetailActivity.this,list);
        adapter.addListener(this);
        listview.setAdapter(adapter);

        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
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

    /**
     * Has only a positive button, so dismissing the dialog any other way just leaves the user on
     * this screen.
     */
    public void dialog(){
        new AlertDialog.Builder(ForQuotationDetailActivity.this)
                .setTitle("提示")
                .setMessage("已接受报价")
                .setPositiveButton("去评价得积分", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent in=new Intent(ForQuotationDetailActivity.this.getApplication(),EvaluateActivity.class);
                        in.putExtra("id",jid);
                        startActivity(in);
                    }
                }).show();
    }

    @Override
    public void onItemClick1(View view, int postion) {
        // jid must be set before the request because the success path reads it in dialog. postion
        // indexes the shared list, so it must refer to the rows currently shown.
        jid=list.get(postion).getId();
        client.SetJieShouBuy("userinfo/buy_bao_jieshou",userid,bid,jid,this,1);
    }

    @Override
    public void onItemClick2(View view, int postion) {

    }
    public void requestNet(){
        if(Dialogs.getShowOrDismiss()){
        Dialogs.shows(ForQuotationDetailActivity.this, "正在加载中...");}
        // The trailing 0 tags this as a list-page request, which ResponceOk handles in its type 0
        // branch.
        client.GetBuyBaoList("userinfo/buy_bao_list",userid,page+"","6",bid,this,0);
    }
    /**
     * Used by pull-to-refresh and after a successful accept. Clearing and notifying before the
     * request removes the stale rows at once.
     */
    public void refresh(){
        page=1;
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();
    }
    @Override
    public void ResponceOk(String json, int type) {
        try{
        Log.i("thirty",json);
        Dialogs.dismis();
        Gson gson=new Gson();
        if(type==0){
            Log.i("thirty",json);
        bean=gson.fromJson(json,OtherBuyBean.class);
        // The empty-state view tv is shown only when the total is zero. A nonzero total with null
        // data hides tv but adds no rows.
        if(bean.getTotal()!=0) {
            if(bean.getData()!=null){
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();}
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }else if(type==1){
            Log.i("thirty1",json);
            // The dialog is shown before refresh, so it opens over a list that is being cleared
            // and reloaded from page 1.
            dialog();
            refresh();
        }
        idSwipeLy.setRefreshing(false);
    }catch (Exception e){
    e.printStackTrace();
    Dialogs.dismis();
    idSwipeLy.setRefreshing(false);
    // The toast appears for any exception in ResponceOk, including one thrown while showing the
    // dialog or starting the refresh.
    Toast.makeText(ForQuotationDetailActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
}
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Dialogs.dismis();
        idSwipeLy.setRefreshing(false);
        // The rollback does not check type, so a failed accept also lowers page when it is above
        // 1.
        if(page>1) page--;
        Log.i("thirty-error",error+"-"+errorCode);
    }
}
