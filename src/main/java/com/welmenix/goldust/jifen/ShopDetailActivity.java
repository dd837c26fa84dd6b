/*
 * Shows one product page by loading SHANGPINGDETAIL with the "sid" extra appended. It passes the
 * same sid to ExchangeActivity when the exchange button is pressed. initData must read the extra
 * before initView builds the address from it. A single onClick switches on the view id for both
 * buttons.
 */
package com.welmenix.goldust.jifen;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;

/**
 * 积分商品详情：WebView 显示商品页面，"立即兑换"打开兑换资料填写。
 * 由 ShopActivity 打开，参数 "sid" 为商品 id。
 */
public class ShopDetailActivity extends Activity implements View.OnClickListener {
    WebView webView;
    ImageView back;
    TextView titleCenter;
    LinearLayout ll_right;
    Button exchange;
    String sid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        initData();
        initView();
        addListener();
    }

    private void initData() {
        // Replaces the "" default. Without a "sid" extra the value becomes null, and string
        // concatenation then appends the text "null" to the address.
        sid = getIntent().getStringExtra("sid");
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText("商品详情");
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setVisibility(View.GONE);
        exchange = (Button) findViewById(R.id.exchange);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The id is appended as-is, e.g. sid "12" loads SHANGPINGDETAIL followed by "12".
        webView.loadUrl(GlobalBaseData.SHANGPINGDETAIL + sid);
    }

    private void addListener() {
        back.setOnClickListener(this);
        exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange:
                Intent intent = new Intent(getApplication(), ExchangeActivity.class);
                // The sid is forwarded unchanged, so the exchange screen acts on the product shown
                // here.
                intent.putExtra("sid", sid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
