/*
 * Shows a two-level category list for the search screen and hands the picked child title back
 * through SearchScreenActivity.instance.leibie before finishing. onCreate requests the top-level
 * groups under tag 0, and clicking a group whose children are still null requests that group's
 * children under tag 1. ResponceOk stores each tag-1 reply in the group at currentPostion and
 * refreshes the shared adapter. childLoading keeps at most one child request pending, and retried
 * allows a single resend per request when the server reports error 1003.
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
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 筛选类目
 */
public class ScreenDetailCategoryActivity extends Activity implements View.OnClickListener,MyOkHttpResult {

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
    ExpandableListView expandableListView;
    ExLvTypeAdapter adapter;
    MyOkHttpClient myOkHttpClient;
    /**
     * The adapter holds this same list instance, so replies refill it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    ArrayList<ComPanytypeBean.DataEntity> list = null;
    /**
     * Group whose children the next tag-1 response fills. It is set only when that request is
     * sent, and no other group's children are requested until the reply or error arrives.
     */
    int currentPostion = 0;
    /**
     * Id of the group whose children were last requested; the 1003 retry reads it again.
     */
    String ccid="";
    /**
     * True from the group click that sends a child request until its reply or its final error
     * arrives.
     */
    boolean childLoading = false;
    /**
     * Reset by every requestNet, so each new request gets its own single resend.
     */
    boolean retried = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_detail_category);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        requestNet("");
    }


    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("筛选类目");
        llRight.setVisibility(View.GONE);
        expandableListView.setGroupIndicator(null);
        adapter = new ExLvTypeAdapter(this, list);
        expandableListView.setAdapter(adapter);
    }

    private void addListener() {
        back.setOnClickListener(this);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Example: while group 0's children are pending, a click on unloaded group 2 sends
                // nothing, and group 2 expands with no children. Returning false lets the list
                // expand or collapse normally either way.
                if (list.get(groupPosition).getChirdData() == null && !childLoading) {
                    currentPostion = groupPosition;
                    ccid=list.get(groupPosition).getId();
                    childLoading = true;
                    requestNet(ccid);
                }


                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                if (SearchScreenActivity.instance != null) {
                    // Only SearchScreenActivity receives the pick; with no instance the screen
                    // just closes.
                    SearchScreenActivity.instance.leibie = list.get(groupPosition).getChirdData().get(childPosition).getTitle();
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

                if (SearchScreenActivity.instance != null) {
                    SearchScreenActivity.instance.leibie = "";
                }
                finish();

                break;
            default:
                break;
        }
    }

    public void requestNet(String ccid) {
        if(Dialogs.getShowOrDismiss()){Dialogs.shows(this, "正在加载中...");}
        retried = false;
        // An empty ccid asks for the top-level groups under tag 0; any other value asks for that
        // group's children under tag 1.
        if("".equals(ccid)) {
            myOkHttpClient.GetTypeList("pro/typelist","15",this,0);
        }else{
            myOkHttpClient.GetTypeList("pro/typelist","15",ccid,this,1);
        }
    }
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("chengType"+type,json);
            Dialogs.dismis();
            // Cleared before parsing, so even a failed parse lets later group clicks send requests
            // again.
            if (type==1) childLoading = false;
            Gson gson = new Gson();
            if(type==0) {
                ComPanytypeBean groupBean = gson.fromJson(json, ComPanytypeBean.class);
                list.clear();
                list.addAll(groupBean.getData());
            }else if(type==1){
                ComPanytypeBean chirdBean = gson.fromJson(json, ComPanytypeBean.class);
                // A failed parse skips this, so the group's children stay null and a later click
                // on it requests them again.
                list.get(currentPostion).setChirdData(chirdBean.getData());
            }
            // Runs for both tags; a parse exception skips it, and the list keeps showing what it
            // had.
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode + "-"+type);
        // Error 1003 resends the same request once. A repeated 1003 closes the dialog.
        if (type==0&&errorCode==1003&&!retried){
            retried = true;
            // This resend calls the client directly, so retried stays true, and a second 1003
            // falls through to the final branch.
            myOkHttpClient.GetTypeList("pro/typelist","15",this,0);
        }else if (type==1&&errorCode==1003&&!retried){
            retried = true;
            // The retry reads the ccid field, which is the group the pending request is for.
            myOkHttpClient.GetTypeList("pro/typelist","15",ccid,this,1);
        }else {
            // After the final failure of a child request this clears childLoading, so the same or
            // another group can be clicked to try again; a failed tag-0 request leaves the list
            // empty.
            if (type==1) childLoading = false;
            Dialogs.dismis();
        }


    }
}
