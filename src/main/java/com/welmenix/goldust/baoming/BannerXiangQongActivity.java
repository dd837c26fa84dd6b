/*
 * Shows a meeting detail page in a WebView and lets the user go on to a registration notice.
 * onCreate inflates the layout and binds the views. It then calls initData, initView and initEvent
 * in that order, since each step uses fields set by the one before. The two action buttons go
 * through check, which accepts only urls under the meeting path. check passes the trailing part as
 * bid, with a type of "1" or "2", to BaoMingXuZhiActivity.
 */
package com.welmenix.goldust.baoming;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BannerXiangQongActivity extends Activity implements View.OnClickListener{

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
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.czbm)
    TextView czbm;
    @Bind(R.id.cgbm)
    TextView cgbm;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.button_ll)
    LinearLayout buttonLl;

    /**
     * These defaults are replaced by the intent extras in initData, and they become null when an
     * extra is absent.
     */
    String id = "";
    String url= "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bxq_activity);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        Log.i("url",url);
        // The constant comes first so a null type also hides the button row; only type "2" leaves
        // the czbm and cgbm buttons visible.
        if (!"2".equals(type)){
            buttonLl.setVisibility(View.GONE);
        }
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("会议详情");
        llRight.setVisibility(View.GONE);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//加载js
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        webview.loadUrl(url);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        czbm.setOnClickListener(this);
        cgbm.setOnClickListener(this);
        // Returning true after loading the requested url itself keeps every link inside this
        // WebView instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当希望主页之前跳转 通过WebView打开时
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than these three fall through with no action; xiaoxi gets no listener in
        // initEvent.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.czbm:
                check(1);
                break;
            case R.id.cgbm:
                check(2);
                break;
        }
    }

    /**
     * i becomes the type extra as a string, 1 from czbm and 2 from cgbm, which
     * BaoMingXuZhiActivity later uses to pick the next screen.
     */
    public void check(int i){
        // 只有会议页面的地址才能报名，地址末尾即会议 id
        String meetingPrefix = GlobalBaseData.HOST + "/jxw/index.php/meeting/";
        if (url.startsWith(meetingPrefix)) {
            Intent intent = new Intent(getApplication(), BaoMingXuZhiActivity.class);
            intent.putExtra("type",i+"");
            // For example, a url of HOST plus "/jxw/index.php/meeting/15" gives bid "15";
            // everything after the prefix, including any further path or query, is passed
            // unchanged.
            intent.putExtra("bid",url.substring(meetingPrefix.length()));
            startActivity(intent);
        } else {
            // Any url outside the meeting prefix only shows a short toast and stays on this page.
            Toast.makeText(getApplication(),"不能报名",Toast.LENGTH_SHORT).show();
        }
    }
}
