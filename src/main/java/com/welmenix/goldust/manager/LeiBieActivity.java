/*
 * Lists product categories fetched from pro/typelist; tapping one writes its title into a field on
 * the screen that opened this one and closes. The intent extra mytype picks the request in
 * onCreate ("1" sends code "15", "2" sends "33"). The extra type picks the destination field,
 * reached through other activities' static instance references. ResponceOk replaces or extends
 * list and refreshes LeibieAdapter. ResponceError retries once on error 1003.
 */
package com.welmenix.goldust.manager;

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
import com.welmenix.goldust.adapter.LeibieAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.offerbuy.ChangeBuyActivity;
import com.welmenix.goldust.offerbuy.PublishBuyOfferFiberActivity;
import com.welmenix.goldust.search.SearchScreenActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 产品分类
 */
public class LeiBieActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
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
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.lv)
    ListView lv;
    LeibieAdapter adapter;
    ArrayList<ComPanytypeBean.DataEntity> list = null;
    MyOkHttpClient myOkHttpClient;
    /**
     * Index of the entry that receives child categories when a code 1 reply arrives. It stays 0 in
     * this class.
     */
    int currentPostion = 0;
    /**
     * requestNet sends its request only while this is empty.
     */
    String ccid = "";
    String type = "";//9是 搜索
    /**
     * The request selector read from the intent; ResponceError also reads it to repeat the right
     * request.
     */
    String mytype = "";
    /**
     * Whether the code 0 or code 1 request was already retried after error 1003. A successful
     * response clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leibie);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        // Any other mytype, including a missing extra, sends no request, so the list stays empty.
        if ("1".equals(mytype)) {
            requestNet();
        } else if ("2".equals(mytype)) {
            requestNet1();
        }
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        mytype = getIntent().getStringExtra("mytype");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("产品分类");
        llRight.setVisibility(View.GONE);
        adapter = new LeibieAdapter(this, list);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        back.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 1 to 8 write through another activity's static instance, so that activity
                // must still exist. Type 9 stores the title only when
                // SearchScreenActivity.instance is set. Any other type just closes the screen.
                if ("1".equals(type)) {
                    PublishBuyOfferFiberActivity.instance.fiberProType.setText(list.get(position).getTitle());
                } else if ("2".equals(type)) {
                    PublishBuyOfferFiberActivity.instance.yarnType.setText(list.get(position).getTitle());
                } else if ("3".equals(type)) {
                    ChangeBuyActivity.instance.yarnType.setText(list.get(position).getTitle());
                } else if ("4".equals(type)) {
                    ChangeBuyActivity.instance.fiberProType.setText(list.get(position).getTitle());
                } else if ("5".equals(type)) {
                    AddProductActivity.instance.yarnType.setText(list.get(position).getTitle());
                } else if ("6".equals(type)) {
                    AddProductActivity.instance.fiberProType.setText(list.get(position).getTitle());
                } else if ("7".equals(type)) {
                    ChangeProductActivity.instance.yarnType.setText(list.get(position).getTitle());
                } else if ("8".equals(type)) {
                    ChangeProductActivity.instance.fiberProType.setText(list.get(position).getTitle());
                } else if ("9".equals(type)) {
                    if (SearchScreenActivity.instance != null) SearchScreenActivity.instance.leibie = list.get(position).getTitle();
                }
                finish();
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

    public void requestNet() {
        // When ccid is not empty, this can show the loading dialog without sending any request.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        if ("".equals(ccid)) {
            myOkHttpClient.GetTypeList("pro/typelist", "15", this, 0);
        }
    }

    public void requestNet1() {
        Log.i("ccid", ccid);
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        myOkHttpClient.GetTypeList("pro/typelist", "33", this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, json);
            Dialogs.dismis();
            Gson gson = new Gson();
            // Code 0 replaces the whole list. Code 1 attaches the returned children to the entry
            // at currentPostion without changing the top-level entries.
            if (type == 0) {
                ComPanytypeBean groupBean = gson.fromJson(json, ComPanytypeBean.class);
                list.clear();
                list.addAll(groupBean.getData());
            } else if (type == 1) {
                ComPanytypeBean chirdBean = gson.fromJson(json, ComPanytypeBean.class);
                list.get(currentPostion).setChirdData(chirdBean.getData());
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode + "-" + type);
        // Error 1003 retries once with the same code onCreate chose: "33" for mytype "2", otherwise
        // "15"; a second 1003 in a row closes the dialog. Other errors only close the dialog.
        if (type == 0 && errorCode == 1003 && !resent) {
            resent = true;
            myOkHttpClient.GetTypeList("pro/typelist", "2".equals(mytype) ? "33" : "15", this, 0);
        } else if (type == 1 && errorCode == 1003 && !resent) {
            resent = true;
            // The code 1 retry also passes ccid as an extra argument.
            myOkHttpClient.GetTypeList("pro/typelist", "15", ccid, this, 1);
        } else {
            // Any other error, or a second 1003 in a row, closes the dialog and leaves the list as
            // it was.
            resent = false;
            Dialogs.dismis();
        }
    }
}
