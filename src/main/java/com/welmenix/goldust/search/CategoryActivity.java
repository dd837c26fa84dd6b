/*
 * Shows a two-level category picker in an expandable list and writes the chosen child's title into
 * a text field of another form screen. The mytype extra picks the list code sent to pro/typelist:
 * "15" for "1" and "33" for "2". onCreate loads the top-level groups with tag 0, and tapping a
 * group that has no children yet loads them with tag 1 and that group's id. Both replies arrive in
 * ResponceOk, which either replaces list or attaches the children to the group at currentPostion.
 * The adapter shares the same list object, so notifying it redraws the view in both cases.
 */
package com.welmenix.goldust.search;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.ExLvTypeAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.manager.AddProductActivity;
import com.welmenix.goldust.manager.ChangeProductActivity;
import com.welmenix.goldust.offerbuy.ChangeBuyActivity;
import com.welmenix.goldust.offerbuy.PublishBuyOfferFiberActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CategoryActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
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
    MyOkHttpClient myOkHttpClient;
    /**
     * Group entries shown by the list. The adapter is built on this same instance in initView, so
     * the list must be cleared and refilled, never reassigned.
     */
    ArrayList<ComPanytypeBean.DataEntity> list = null;
    ExLvTypeAdapter adapter;
    int currentPostion = 0;
    /**
     * Id of the group whose children were requested last. ResponceError reuses it to repeat a
     * child request.
     */
    String ccid = "";
    /**
     * Selects which form field receives the picked title, "1" to "8". With any other value, a
     * child click only closes the screen.
     */
    String type = "";
    /**
     * Selects the list code: "1" sends "15" and "2" sends "33". With any other value, onCreate and
     * group clicks load nothing.
     */
    String mytype = "";
    /**
     * True while a child request is out. It stops a second group click from sending another child
     * request that would overwrite currentPostion and ccid.
     */
    boolean childLoading = false;
    /**
     * Set once a 1003 error has been retried, so a second 1003 in a row gives up. Any success
     * clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        if ("1".equals(mytype)) {
            requestNet("");
        } else if ("2".equals(mytype)) {
            requestNet1("");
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
        titleCenter.setText("所属类别");
        llRight.setVisibility(View.GONE);
        expandableListView.setGroupIndicator(null);
        adapter = new ExLvTypeAdapter(CategoryActivity.this, list);
        expandableListView.setAdapter(adapter);
    }

    private void addListener() {
        back.setOnClickListener(this);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only a group whose children have not been fetched sends a request; once children
                // are attached, a click just toggles the group. Returning false lets the list
                // expand or collapse as usual.
                if (list.get(groupPosition).getChirdData() == null && !childLoading) {
                    currentPostion = groupPosition;
                    ccid = list.get(groupPosition).getId();
                    childLoading = true;
                    if ("1".equals(mytype)) {
                        requestNet(ccid);
                    } else if ("2".equals(mytype)) {
                        requestNet1(ccid);
                    }
                }
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Each type value picks one static screen instance and one of its fields. For
                // example, type "3" writes the child's title into ChangeBuyActivity's yarnType.
                // The screen then closes whatever the type.
                if ("1".equals(type)) {
                    PublishBuyOfferFiberActivity.instance.fiberType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("2".equals(type)) {
                    PublishBuyOfferFiberActivity.instance.yarnType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("3".equals(type)) {
                    ChangeBuyActivity.instance.yarnType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("4".equals(type)) {
                    ChangeBuyActivity.instance.fiberType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("5".equals(type)) {
                    AddProductActivity.instance.yarnType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("6".equals(type)) {
                    AddProductActivity.instance.fiberType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("7".equals(type)) {
                    ChangeProductActivity.instance.yarnType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                } else if ("8".equals(type)) {
                    ChangeProductActivity.instance.fiberType.setText(list.get(groupPosition).getChirdData().get(childPosition).getTitle());
                }
                finish();
                return false;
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


    /**
     * 获取类别
     */
    public void requestNet(String ccid) {
        // The loading dialog opens only when Dialogs.getShowOrDismiss() returns true. The last
        // argument is the tag that comes back in ResponceOk or ResponceError.
        if (Dialogs.getShowOrDismiss())
            Dialogs.shows(this, "正在加载中...");
        // An empty ccid asks for the top-level groups with tag 0. Any other value asks for that
        // group's children with tag 1.
        if ("".equals(ccid)) {
            myOkHttpClient.GetTypeList("pro/typelist", "15", this, 0);
        } else {
            myOkHttpClient.GetTypeList("pro/typelist", "15", ccid, this, 1);
        }
    }

    /**
     * 获取种类
     */
    public void requestNet1(String ccid) {
        Log.i("ccid", ccid);
        if (Dialogs.getShowOrDismiss())
            Dialogs.shows(this, "正在加载中...");
        if ("".equals(ccid)) {
            myOkHttpClient.GetTypeList("pro/typelist", "33", this, 0);
        } else {
            myOkHttpClient.GetTypeList("pro/typelist", "33", ccid, this, 1);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, json);
            Dialogs.dismis();
            if (type == 1) childLoading = false;
            Gson gson = new Gson();
            if (type == 0) {
                ComPanytypeBean groupBean = gson.fromJson(json, ComPanytypeBean.class);
                // Clearing and refilling keeps the adapter's list reference. A repeated tag 0
                // reply replaces the groups instead of adding them twice.
                list.clear();
                list.addAll(groupBean.getData());
            } else if (type == 1) {
                ComPanytypeBean chirdBean = gson.fromJson(json, ComPanytypeBean.class);
                // Children go to the group recorded when the request was made, not the one tapped
                // last, because childLoading blocks new child requests until this reply.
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
        // retry with the same list code that the failed request used
        String typeCode = "2".equals(mytype) ? "33" : "15";
        // Only error 1003 repeats the request, once, with the same tag and, for tag 1, the ccid of
        // the pending child request. The dialog stays open across the repeat; a second 1003 in a
        // row closes it. Any other error just closes the dialog.
        if (type == 0 && errorCode == 1003 && !resent) {
            resent = true;
            myOkHttpClient.GetTypeList("pro/typelist", typeCode, this, 0);
        } else if (type == 1 && errorCode == 1003 && !resent) {
            resent = true;
            myOkHttpClient.GetTypeList("pro/typelist", typeCode, ccid, this, 1);
        } else {
            // Clearing resent lets a later request retry once more. Clearing childLoading on tag 1
            // lets the failed group be requested again on its next click.
            resent = false;
            if (type == 1) childLoading = false;
            Dialogs.dismis();
        }
    }
}
