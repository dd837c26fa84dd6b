/*
 * Shows a notice page from the server in a WebView under a titled header, and closes when the page
 * navigates to one fixed path. onCreate binds the views, then initData builds the URL before
 * initView loads it, and initEvent makes the back icon finish the screen.
 */
package com.welmenix.goldust.offerbuy;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ITBActivity extends Activity {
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
    @Bind(R.id.webview)
    WebView webview;

    String baseurl="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_itb_html);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // The address is GlobalBaseData.HOST followed by a fixed path, used unchanged by loadUrl
        // in initView.
        baseurl=GlobalBaseData.HOST + "/jxw/index.php/offer_notice ";
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("报价须知");
        llRight.setVisibility(View.GONE);

        // JavaScript is enabled so the page's own scripts run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(baseurl);

            // Installed after loadUrl. Returning true means the app handles every navigation
            // itself: it either finishes the screen or loads the URL in this same view.
            webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // Strips the host and script prefix so only the rest is compared; for example
                 // HOST + "/jxw/index.php/abc" becomes "/abc".
                 String myurl=url.replace(GlobalBaseData.HOST + "/jxw/index.php","");
                    Log.i("aaa",url);
                    if("/baojia//www.baidu.com".equals(myurl)){
                        finish();
                    }else{
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
    }

    private void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
