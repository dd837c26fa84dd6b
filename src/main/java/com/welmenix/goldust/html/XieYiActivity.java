/*
 * Shows one web page in a WebView under a title bar whose back button finishes the screen.
 * onCreate inflates the layout, then initView reads pageTitle() and pageUrl(). A subclass can show
 * another page by overriding just those two methods. The right-hand area of the title bar is
 * hidden.
 */
package com.welmenix.goldust.html;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;

/**
 * 用户协议：在 WebView 里显示协议页面。其他只显示一个网页的页面（如积分说明）继承它，只换标题和地址。
 */
public class XieYiActivity extends Activity {
    WebView webView;
    ImageView back;
    TextView titleCenter;
    LinearLayout ll_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must follow setContentView because findViewById needs the inflated layout, and
        // addListener must follow initView because it uses back.
        setContentView(R.layout.activity_xieyi);
        initView();
        addListener();
    }

    /**
     * 标题栏的文字。
     */
    protected String pageTitle() {
        return "用户协议";
    }

    /**
     * 显示的网页地址。
     */
    protected String pageUrl() {
        return GlobalBaseData.XIEYI;
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText(pageTitle());
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
