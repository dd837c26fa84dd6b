package com.welmenix.goldust.jifen;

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
 * 积分说明：在 WebView 里显示积分规则页面。由 MyPointActivity 打开，不带参数。
 */
public class ShopDescriptionActivity extends Activity {
    WebView webView;
    ImageView back;
    TextView titleCenter;
    LinearLayout ll_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_description);
        initView();
        addListener();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText("积分说明");
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(GlobalBaseData.JIFENGSHUOMING);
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
