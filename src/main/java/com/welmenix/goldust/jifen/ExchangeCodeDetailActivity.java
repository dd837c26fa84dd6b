/*
 * Shows one points-exchange record: the user id comes from shared preferences, the record id from
 * the launching intent, and both go into a single request whose JSON reply fills the screen.
 * onCreate must bind views first, then create the client and read the ids, and only then call
 * requestNet, which needs all of them. A reply with no data leaves the layout's defaults in place.
 * The lower button also closes the open ExchangeCodeActivity, so the user returns past both
 * screens.
 */
package com.welmenix.goldust.jifen;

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
import com.welmenix.goldust.bean.DHDetail;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class ExchangeCodeDetailActivity extends Activity implements MyOkHttpResult, View.OnClickListener {

    MyOkHttpClient myOkHttpClient;
    String id = "";
    String userid = "";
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
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.tv_content2)
    TextView tvContent2;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.changeType)
    TextView changeType;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.telPhone)
    TextView telPhone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.comBack)
    TextView comBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ecdetail_item);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        // getStringExtra returns null when the intent carries no "id" extra, which replaces the
        // empty default and is sent as is.
        id = getIntent().getStringExtra("id");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);//左侧头图片
        titleCenter.setText("兑换记录");
        // The title bar's right-hand area is not used on this screen.
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        comBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comBack:
                // The static instance is checked because that screen may already be closed; if it
                // is, only this activity finishes.
                if (ExchangeCodeActivity.instance != null) {
                    ExchangeCodeActivity.instance.finish();
                }
                finish();
                break;
        }
    }

    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Tag 0 is passed back as tag in both callbacks, which ignore it because this screen makes
        // only one kind of request.
        myOkHttpClient.GetDuiHuanDetail("userinfo/my_duihuan_info", userid, id, this, 0);
    }


    @Override
    public void ResponceOk(String res, int tag) {
        try {
            Log.i("fifity-seven", res);
            // The loading dialog is dismissed before parsing, so it closes even when the reply
            // cannot be parsed.
            Dialogs.dismis();
            Gson gson = new Gson();
            // A malformed reply throws here and is only logged by the catch below; a null bean or
            // missing fields also end in that catch or show as text.
            DHDetail bean = gson.fromJson(res, DHDetail.class);
            if (bean.getData() != null) {
                Glide.with(this).load(bean.getData().getPhoto()).centerCrop().placeholder(R.mipmap.newsloading1).crossFade().into(iv2);
                tvTitle2.setText(bean.getData().getTitle());
                // The points value is appended to a label by string concatenation, so a missing
                // value shows as "null".
                tvContent2.setText("兑换积分："+bean.getData().getJifen());
                time.setText(bean.getData().getTime());
                name.setText(bean.getData().getName());
                telPhone.setText(bean.getData().getTel());
                address.setText(bean.getData().getAddr());
                // Comparing from the literal avoids a NullPointerException; audit "1" shows
                // success, and any other value, including null, shows the pending-review text.
                if ("1".equals(bean.getData().getAudit())) {
                    changeType.setText("兑换成功");
                } else {
                    changeType.setText("兑换审核中");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void ResponceError(int errorCode, String res, int tag) {
        // An error only closes the dialog; no message is shown and the views keep their layout
        // defaults.
        Dialogs.dismis();
    }
}
