/*
 * Lists the product categories for the current user in a followed section and an unfollowed
 * section, and sends an attention request when a row is clicked. onCreate binds views, reads the
 * user id, wires the adapters and click listeners, then loads the list. requestNet sends either a
 * list request (callback type 0) or an attention request for one category (type 1). ResponceOk
 * splits a type 0 reply into the two lists, and after a type 1 reply it loads the list again. The
 * resent flag, shared by ResponceOk and ResponceError, allows one automatic retry of a failed list
 * load.
 */
package com.welmenix.goldust.myattention;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.adapter.CanceAtAdapter;
import com.welmenix.goldust.adapter.MyAttentionAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.MyNoScrolListview;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AttentionActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener2, MyOkHttpResult {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.top_left)
    RelativeLayout topLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.hint_tv)
    TextView hintTv;
    @Bind(R.id.myAttention)
    MyNoScrolListview myAttention;
    @Bind(R.id.myAttention_ll)
    LinearLayout myAttentionLl;
    @Bind(R.id.unMyAttention)
    MyNoScrolListview unMyAttention;
    @Bind(R.id.unMyAttention_ll)
    LinearLayout unMyAttentionLl;

    /**
     * Read in initData and sent with every request, so it must be set before requestNet runs.
     */
    String userid = "";//用户id

    MyAttentionAdapter myAttentionAdapter;
    CanceAtAdapter unMyAttentionAdapter;
    ComPanytypeBean beanList;

    /**
     * The adapters are built on these exact list objects, so the code only clears and refills them
     * and never reassigns them.
     */
    ArrayList<ComPanytypeBean.DataEntity> attentionBean = new ArrayList<>();
    ArrayList<ComPanytypeBean.DataEntity> unAttentionBean = new ArrayList<>();

    MyOkHttpClient myOkHttpClient;
    /**
     * True while one automatic retry of a failed list request is pending; ResponceOk and the
     * non-retry branch of ResponceError both clear it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // Views must be bound before initView and initEvent use them, and the list request comes
        // last so the adapters already exist when the reply is handled.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet("-1");
    }

    //初始化一些变量数据
    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(AttentionActivity.this).getUserid();
    }

    //初始化视图
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("关注类别");
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.home);

        myAttentionAdapter = new MyAttentionAdapter(AttentionActivity.this, attentionBean);
        myAttentionAdapter.addlisten(this);
        myAttention.setAdapter(myAttentionAdapter);
        unMyAttentionAdapter = new CanceAtAdapter(AttentionActivity.this, unAttentionBean);
        unMyAttentionAdapter.addlisten(this);
        unMyAttention.setAdapter(unMyAttentionAdapter);
    }

    //事件点击等
    private void initEvent() {
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the right-hand area do the same thing: both close the activity.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_right:
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick1(View view, int postion) {
        // The clicked row's index selects an entry of the followed list, and that entry's id is
        // sent as the category; onItemClick2 does the same with the unfollowed list.
        requestNet(attentionBean.get(postion).getId());
    }

    @Override
    public void onItemClick2(View view, int postion) {
        requestNet(unAttentionBean.get(postion).getId());
    }

    /**
     * 请求网络
     *
     * @param type
     */
    public void requestNet(String type) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(AttentionActivity.this, "正在加载中...");
        }
        // "-1" selects the list request with callback type 0; any other value is sent as a
        // category id with callback type 1, and ResponceOk uses that type to tell the two replies
        // apart.
        if ("-1".equals(type)) {
            myOkHttpClient.GetTypeListFor("pro/typelist", userid, "15", this, 0);
        } else {
            myOkHttpClient.GetAttentionTOrF("pro/user_guanzhu", userid, type + "", this, 1);
        }
    }


    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, json);
            Gson gson = new Gson();
            if (type == 0) {
                beanList = gson.fromJson(json, ComPanytypeBean.class);
                attentionBean.clear();
                unAttentionBean.clear();
                // A reply without data leaves both lists cleared but skips the adapter refresh and
                // showOrGone.
                if (beanList.getData() != null) {
                    // Entries keep their reply order within each list. Only the exact string
                    // "false" marks an entry as unfollowed; any other value, null included, puts
                    // it in the followed list.
                    for (int i = 0; i < beanList.getData().size(); i++) {
                        //判断是否关注
                        if ("false".equals(beanList.getData().get(i).getGuanzhu())) {
                            unAttentionBean.add(beanList.getData().get(i));
                        } else {
                            attentionBean.add(beanList.getData().get(i));
                        }
                    }
                    myAttentionAdapter.notifyDataSetChanged();
                    unMyAttentionAdapter.notifyDataSetChanged();
                    showOrGone();
                }
            } else if (type == 1) {
                // After an attention request the list is fetched again, and MianActivity's change
                // field is set to 1 when that instance exists. The early return skips the final
                // dismiss and leaves the dialog to the reload's reply.
                Dialogs.dismis();
                requestNet("-1");
                if (MianActivity.instance != null) {
                    MianActivity.instance.change = 1;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dialogs.dismis();
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode + "-" + type);
        Log.i("thirty-fourError", error + "-" + errorCode);
        // Only list-load errors with code 1003 reissue the list request, once, and the dialog
        // stays open; a second 1003 in a row closes it. All other errors close the dialog.
        if (errorCode == 1003 && type == 0 && !resent) {
            resent = true;
            requestNet("-1");
        } else {
            // Clearing the flag gives the next run of failures its own single retry.
            resent = false;
            Dialogs.dismis();
        }
    }

    /**
     * 如果子内容都为空时，显示提示语
     */
    public void showOrGone() {
        // The hint shows only when the followed list is empty; an empty unfollowed section is
        // hidden without any hint.
        if (attentionBean.size() == 0) {
            hintTv.setVisibility(View.VISIBLE);
            myAttentionLl.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.GONE);
            myAttentionLl.setVisibility(View.VISIBLE);
        }
        if (unAttentionBean.size() == 0) {
            unMyAttentionLl.setVisibility(View.GONE);
        } else {
            unMyAttentionLl.setVisibility(View.VISIBLE);
        }
    }
}
