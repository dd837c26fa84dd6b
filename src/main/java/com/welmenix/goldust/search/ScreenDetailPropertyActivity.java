/*
 * Lets the user pick one entry from a list loaded from the server and hands the chosen title back
 * to SearchScreenActivity through the zhisu field of its static instance. onCreate sets the
 * layout, binds the views, creates the HTTP client and an empty list, builds the adapter over that
 * list, wires the listeners and finally sends the request. The client reports back through
 * ResponceOk or ResponceError. A good reply is parsed with Gson and appended to the same list the
 * adapter already holds. A tap on a row or on back writes zhisu and closes the activity.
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

public class ScreenDetailPropertyActivity extends Activity implements View.OnClickListener, MyOkHttpResult {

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
    MyOkHttpClient myOkHttpClient;
    ComPanytypeBean groupBean;
    ProAdapter adapter;
    /**
     * Records whether the one resend after error 1003 has gone out for the current request;
     * requestNet clears it before each new request.
     */
    boolean fallbackSent = false;
    /**
     * title
     */
    ArrayList<ComPanytypeBean.DataEntity> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_detail_pro);
        ButterKnife.bind(this);
        // initData must come before initView because the adapter is built over list, and initView
        // needs the views bound just above. The request goes last so that its reply finds the
        // adapter ready.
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
                // If the search screen no longer exists the chosen title is dropped, but the
                // activity still closes.
                if (SearchScreenActivity.instance != null){
                    // Reads the title at the tapped position from the same list that was given to
                    // the adapter.
                    SearchScreenActivity.instance.zhisu = list.get(position).getTitle();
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
        // Only back is given this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.back:
                if (SearchScreenActivity.instance != null){
                    SearchScreenActivity.instance.zhisu = "";
                }
                finish();
                break;
        }
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(ScreenDetailPropertyActivity.this, "正在加载中...");
        }
        fallbackSent = false;
        myOkHttpClient.GetTypeList("pro/typelist", "14", ScreenDetailPropertyActivity.this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("chengType" + type, json);
            // The dialog is closed before parsing, so it goes away even when the JSON cannot be
            // read. Such a failure is swallowed by the catch below, and the list stays as it was.
            Dialogs.dismis();
            Gson gson = new Gson();
            groupBean = gson.fromJson(json, ComPanytypeBean.class);
            /** title*/
            list.addAll(groupBean.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode + "-" + type);
        // On the first 1003 the request is resent and the dialog stays up. A further 1003 only
        // dismisses the dialog. Any other code only dismisses the dialog.
        if (errorCode == 1003 && !fallbackSent) {
            fallbackSent = true;
            myOkHttpClient.GetTypeList("pro/typelist", "15", ScreenDetailPropertyActivity.this, 0);
        } else {
            Dialogs.dismis();
        }
    }
}
