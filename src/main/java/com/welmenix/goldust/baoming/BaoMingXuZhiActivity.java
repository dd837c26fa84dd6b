/*
 * Shows a registration notice page in a WebView, then opens a registration screen chosen by the
 * type passed from BannerXiangQongActivity. onCreate binds views, reads type and bid, and loads
 * the fixed notice url. It then installs a WebViewClient whose link handler does the routing once
 * the page navigates to one specific url. bid is forwarded unchanged to whichever screen opens.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BaoMingXuZhiActivity extends Activity {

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

    //上个页面 navigate type 1出席  2参观
    String type = "";
    /**
     * bid is the trailing part of the meeting url cut off in BannerXiangQongActivity.check.
     */
    String bid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bmxz_activity);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        bid = getIntent().getStringExtra("bid");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("报名须知");
        llRight.setVisibility(View.GONE);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//加载js
        // The notice url never depends on bid or type; those extras only matter when the page
        // navigates.
        webview.loadUrl(GlobalBaseData.HOST + "/jxw/index.php/offer_noticeno");
    }

    private void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("aaa",url);
                // Only a url starting with this exact prefix triggers routing; every other url is
                // loaded in place.
                if (url.startsWith(GlobalBaseData.HOST + "/jxw/index.php/baoming//www.baidu.com")) {
                    // Type "1" opens CanZhangActivity and "2" opens CanGuanActivity, each
                    // receiving bid. finish then closes this notice, so Back returns to the
                    // meeting page. Any other type, null included, does nothing and the page stays
                    // as it is.
                    if ("1".equals(type)) {
                        Intent intent = new Intent(getApplication(), CanZhangActivity.class);
                        intent.putExtra("bid",bid);
                        startActivity(intent);
                        finish();
                    } else if ("2".equals(type)) {
                        Intent intent = new Intent(getApplication(), CanGuanActivity.class);
                        intent.putExtra("bid",bid);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    //当希望主页之前跳转 通过WebView打开时
                    view.loadUrl(url);
                }
                // True is returned on both branches, so no link goes to another app and the
                // matched url is never loaded here.
                return true;
            }
        });
    }

}
