/*
 * Shows one supplier's details and products, identified by the "id" extra, and lets the user
 * favourite the supplier, call it, share it or open its company profile. onCreate loads the detail
 * with requestNet(0). ResponceOk then fills the header view with logo, name, address, phone and
 * favourite icon, and appends products to the list shown by the grid inside that header.
 * requestNet(1) toggles the favourite, and the same ResponceOk updates the icon from the returned
 * message. The type argument travels with each request and tells both callbacks which request
 * answered.
 */
package com.welmenix.goldust.recommendcompany;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.SupplierItemAdapter;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.bean.CompanyDeBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.Share;
import com.welmenix.goldust.manager.CompanyInfoActivity;
import com.welmenix.goldust.myview.CircleTransform;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 供应商详情
 */
public class SupplierDetailActivity extends Activity implements View.OnClickListener, MyOkHttpResult {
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
    View headview;
    ImageView compImg;
    TextView compamyName;
    TextView comAddress_tv;
    TextView comPhone_tv;
    LinearLayout shoucang_ll;
    ImageView shoucang_iv;
    GridView gridView;
    String id = "";
    String userid = "";
    SupplierItemAdapter adapter;
    MyOkHttpClient myOkHttpClient;
    CompanyDeBean deBean;
    ArrayList<CompanyDeBean.DataEntity.ProlistEntity> list = null;
    /**
     * Records whether the last 1003 error has already been resent; it is shared by both request
     * types and cleared by any response.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.activity_supplier_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Type 0 asks for the supplier detail.
        requestNet(0);
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
        // Without stored preferences, requests go out with an empty user id.
        if (MethodTools.getSharePreference(this) == null) {
            userid = "";
        } else {
            userid = MethodTools.getSharePreference(this).getUserid();
        }

    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("企业详情");
        ivRight.setImageResource(R.mipmap.sharecompany);

        // Inflated with no parent; it becomes the list's header in initEvent, and every supplier
        // field below lives inside it.
        headview = getLayoutInflater().inflate(R.layout.layout_supplier_headview, null);
        compImg = (ImageView) headview.findViewById(R.id.compImg);
        compamyName = (TextView) headview.findViewById(R.id.compamyName);
        comAddress_tv = (TextView) headview.findViewById(R.id.comAddress_tv);
        comPhone_tv = (TextView) headview.findViewById(R.id.comPhone_tv);
        shoucang_ll = (LinearLayout) headview.findViewById(R.id.shoucang_ll);
        shoucang_iv = (ImageView) headview.findViewById(R.id.shoucang_iv);
        gridView = (GridView) headview.findViewById(R.id.gridView);

    }

    private void initEvent() {
        adapter = new SupplierItemAdapter(this, list);
        gridView.setAdapter(adapter);
        // The header is added before setAdapter, as older ListView versions require. The null
        // adapter gives the list no rows beyond that header.
        listview.addHeaderView(headview);
        listview.setAdapter(null);
        shoucang_ll.setOnClickListener(this);
        company.setOnClickListener(this);
        back.setOnClickListener(this);
        contectMe.setOnClickListener(this);
        llRight.setOnClickListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SupplierDetailActivity.this.getApplication(), NewProductsActivity.class);
                // The id is read from deBean's product list at the tapped position, which matches
                // list because ResponceOk fills list from that same product list.
                intent.putExtra("id", deBean.getData().getProlist().get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company:
                Intent intent = new Intent(getApplication(), CompanyInfoActivity.class);
                intent.putExtra("lookOrEdit", "1");
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.shoucang_ll:
                // Each tap sends one favourite request; the response, not the tap, decides which
                // icon is shown.
                requestNet(1);
                break;
            case R.id.contectMe:
                // Dials the number currently shown in the header, so this depends on ResponceOk
                // having filled comPhone_tv.
                Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + comPhone_tv.getText().toString()));
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;
            case R.id.ll_right:
                share();
                break;
            default:
                break;
        }
    }

    public void requestNet(int type) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Type 1 toggles the favourite and type 0 loads the detail; the type is passed last so the
        // callbacks receive it back. Any other value sends nothing, even though the dialog may
        // already be showing.
        if (type == 1) {
            myOkHttpClient.SetCollection("userinfo/shoucan_add", userid, "", id, "", this, type);
        } else if (type == 0) {
            myOkHttpClient.GetComDetail("pro/user_pro", userid, id, this, type);
        }

    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("thirty-five", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 1) {
                Commet_Bean bean = gson.fromJson(json, Commet_Bean.class);
                // Only the exact message "收藏成功" counts as added; any other message, null included,
                // is treated as removed.
                if ("收藏成功".equals(bean.getMsg())) {
                    Toast.makeText(getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
                    shoucang_iv.setImageResource(R.mipmap.collection);
                } else {
                    Toast.makeText(getApplication(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                    shoucang_iv.setImageResource(R.mipmap.shoucang);
                }

            } else if (type == 0) {
                deBean = gson.fromJson(json, CompanyDeBean.class);
                // return_code 0 means success; any other code leaves the header as it was and only
                // refreshes the grid.
                if (deBean.getReturn_code() == 0) {
                    if (deBean.getData().getProlist() != null) {
                        list.addAll(deBean.getData().getProlist());
                        adapter.notifyDataSetChanged();
                    }
                    if (deBean.getData().getUserinfo() != null) {
                        // Draws the logo round through CircleTransform, caches it on disk, and
                        // shows a fallback image if loading fails.
                        Glide.with(this).load(deBean.getData().getUserinfo().getLogo()).error(R.mipmap.getmessageimg).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(this)).into(compImg);
                        compamyName.setText(deBean.getData().getUserinfo().getGongsi());
                        comAddress_tv.setText(deBean.getData().getUserinfo().getZcd());
                        comPhone_tv.setText(deBean.getData().getUserinfo().getDianhua());
                    }
                    // Sc "false" shows the not-collected icon; any other value, null included,
                    // shows the collected one.
                    if ("false".equals(deBean.getData().getSc())) {
                        shoucang_iv.setImageResource(R.mipmap.shoucang);
                    } else {
                        shoucang_iv.setImageResource(R.mipmap.collection);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            // A parse or null failure is only printed, and the fields set before it stay as they
            // are.
            e.printStackTrace();
        }
    }


    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fiveError", error + "-" + errorCode);
        // A 1003 error resends the same request once; a second 1003 in a row, or any other code,
        // just closes the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNet(type);
        } else {
            // Clearing the flag lets the next request that gets a 1003 be resent once again.
            resent = false;
            Dialogs.dismis();
        }
    }

    public void share() {
        String url = "https://www.baidu.com/";
        // Sharing needs a loaded detail; before that arrives, the tap does nothing.
        if (deBean == null || deBean.getData() == null || deBean.getData().getUserinfo() == null) {
            return;
        }
        String title = deBean.getData().getUserinfo().getGongsi();
        String jianjie = deBean.getData().getUserinfo().getQyjj();
        // An empty name or introduction is replaced with fixed placeholder text; a null one is
        // passed on unchanged.
        if ("".equals(title)) {
            title = "公司名称";
        }
        if ("".equals(jianjie)) {
            jianjie = "公司简介";
        }
        // The shared image is an icon on the app's own host, not the supplier's logo.
        String urlapp = GlobalBaseData.HOST + "/app/upload/icon120.jpg";
        Share.getInstance().showShare(this, title, url, jianjie, urlapp, url, "", url);
    }

    /**
     * Bound like the fields above; initEvent registers this activity as their click listener.
     */
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.contectMe)
    TextView contectMe;
}
