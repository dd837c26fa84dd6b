/*
 * Lets the user pick one entry from a list loaded from the server and passes the chosen title to
 * SearchScreenActivity1 through the leibie field of its static instance. It follows the same flow
 * as ScreenDetailPropertyActivity. onCreate sets the layout, binds the views, prepares the client
 * and the list, builds the adapter, adds the listeners and sends the request. The reply arrives in
 * ResponceOk or ResponceError. This activity differs in its extra group label, its request
 * argument and how it resets the resend flag.
 */
package com.welmenix.goldust.search;

import android.app.Activity;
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
import com.welmenix.goldust.adapter.ProAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ScreenDetailPropertyActivity1 extends Activity implements View.OnClickListener, MyOkHttpResult {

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
    @Bind(R.id.areaAll_checkBox)
    ImageView areaAllCheckBox;
    @Bind(R.id.category_rl)
    LinearLayout categoryRl;
    @Bind(R.id.expandableListView)
    ListView listView;


    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.groupTv)
    TextView groupTv;
    MyOkHttpClient myOkHttpClient;
    ComPanytypeBean groupBean;
    ProAdapter adapter;
    /**
     * title
     */
    ArrayList<ComPanytypeBean.DataEntity> list = null;
    /**
     * True only while the one resend after error 1003 is in flight. Success and the final error
     * both set it back to false, so a later request may again resend once, even though requestNet
     * leaves the flag alone.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_detail_pro);
        ButterKnife.bind(ScreenDetailPropertyActivity1.this);
        initData();
        initView();
        addListener();
        requestNet();
    }

    /**
     * 得到数据
     */
    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
    }

    /**
     * 组件的初始化
     */
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("筛选属性");
        llRight.setVisibility(View.GONE);
        // Fills the heading above the list; the other activity, which uses the same layout, does
        // not set this label.
        groupTv.setText("企业分类");

        adapter = new ProAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * 得到监听事件
     */
    private void addListener() {
        back.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the search screen is gone the chosen title is dropped, and the activity
                // still finishes.
                if (SearchScreenActivity1.instance != null){
                    SearchScreenActivity1.instance.leibie = list.get(position).getTitle();
                }
                finish();
            }
        });
    }

    /**
     * 组件的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back replaces any earlier leibie value with an empty string before closing.
                if (SearchScreenActivity1.instance != null){
                    SearchScreenActivity1.instance.leibie = "";
                }
                finish();
                break;
        }
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(ScreenDetailPropertyActivity1.this, "正在加载中...");
        }
        myOkHttpClient.GetTypeList("pro/typelist", "8", ScreenDetailPropertyActivity1.this,0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, json);
            Dialogs.dismis();
            // The outer try covers logging and closing the dialog, and this inner one covers
            // parsing and filling the list. A bad reply therefore prints its stack trace after the
            // dialog has already closed and leaves the list unchanged.
            try {
                Gson gson = new Gson();
                groupBean = gson.fromJson(json, ComPanytypeBean.class);
                /** title*/
                list.addAll(groupBean.getData());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode+"-"+type );
        // Unlike the other activity, the 1003 resend uses the same "8" argument. It is sent once
        // while the dialog stays shown; a second 1003 in a row closes the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;
            myOkHttpClient.GetTypeList("pro/typelist", "8",ScreenDetailPropertyActivity1.this,0);
        } else {
            // Any other code, or a second 1003, also clears the flag, so the next request starts
            // with a resend allowed.
            resent = false;
            Dialogs.dismis();
        }
    }
}
