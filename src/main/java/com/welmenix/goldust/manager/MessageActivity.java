/*
 * Shows a paged list of leave messages for the stored user, with pull to reload and scroll to load
 * more. onCreate runs initData, initView, addListener and then the first request, in that order
 * because the adapter wraps the list made in initData and the listeners use the adapter. Each
 * request goes through MyOkHttpClient with this activity as the callback. ResponceOk parses the
 * JSON with Gson and appends rows to the shared list, while ResponceError retries or rolls back
 * the page counter. The fields page, list and resent carry state between requests and callbacks.
 */
package com.welmenix.goldust.manager;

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
import com.welmenix.goldust.adapter.MessageAdapter;
import com.welmenix.goldust.bean.LeaveMsgListBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MessageActivity extends Activity implements View.OnClickListener,MyOkHttpResult {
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
    MessageAdapter adapter;
    MyOkHttpClient myOkHttpClient;
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh, is raised by
     * one on load-more and is lowered again when a request fails for good.
     */
    int page=1;
    String userid="";
    /**
     * Rows per page, sent as text alongside the page number.
     */
    String pagecount = "8";
    ArrayList<LeaveMsgListBean.DataEntity> list = null;
    /**
     * Set while a retry for error 1003 is in flight, so that only one retry happens. Every
     * successful response clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        requestNet(0);
    }

    private void initData() {
        userid= MethodTools.getSharePreference(this).getUserid();
        myOkHttpClient=new MyOkHttpClient();
        list=new ArrayList<LeaveMsgListBean.DataEntity>();
    }
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("意向留言");
        llRight.setVisibility(View.GONE);
        // The adapter holds this same list object, so later addAll and clear calls appear after
        // notifyDataSetChanged without building a new adapter.
        adapter=new MessageAdapter(this,list);
        listview.setAdapter(adapter);
    }

    private void addListener() {
        back.setOnClickListener(this);
        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the screen at once. Page goes
                // back to 1 so the reply starts the list over instead of extending it.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                requestNet(0);
            }

            @Override
            public void onLoad() {
                // The counter moves before the request. If the request fails, ResponceError takes
                // it back down so the next load asks for the same page again.
                page++;
                requestNet(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    public void requestNet(int type){
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true.
        if(Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Only type 0 sends a request, and the same type comes back in the callbacks to choose how
        // the reply is handled.
        if(type==0){
            // Sends the endpoint path, the user id, the page as a string (page 2 becomes "2") and
            // pagecount, with this activity as the result handler and 0 as the type.
            myOkHttpClient.GetMsgList("userinfo/pro_feedback_list ", userid, page + "", pagecount, this, 0);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Resets the retry flag so that a later 1003 error can again be retried once.
            resent = false;
            Log.i("thirty-eight", json);
            Dialogs.dismis();
            if(type==0){
                Gson gson = new Gson();
                LeaveMsgListBean bean = gson.fromJson(json, LeaveMsgListBean.class);
                // Return code 0 with data appends the rows. Any other code only redraws the list
                // as it is, so rows already shown stay on screen.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            idSwipeLy.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-eightError", error+"-"+errorCode);
        // Error 1003 re-requests the same page once and leaves the loading dialog open; a second
        // 1003 in a row closes it. Every other error closes the dialog.
        if(errorCode==1003&&!resent){
            resent = true;
            if(type==0){
                requestNet(0);
            }
        }else {
            resent = false;
            Dialogs.dismis();
            // Undoes the increment from onLoad so the failed page is requested again. Page 1 never
            // drops below 1.
            if(page>1) page--;
        }
        // Runs on every error path, including the retry, so the spinner stops even while the
        // retried request is still pending.
        idSwipeLy.setRefreshing(false);
    }
}
