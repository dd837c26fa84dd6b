/*
 * Shows one feedback answer as plain text. initData reads the "content" extra placed by the row
 * click in FeedBackActivity. initView sets the title, strips paragraph and line-break tags from
 * the text, and writes it into the tv view. initEvent makes the back icon close the screen.
 */
package com.welmenix.goldust.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class FeedBackDetailActivity extends Activity {
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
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
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.webview)
    WebView webview;
    /**
     * Replaced in initData by the intent extra, and that value is what initView transforms.
     */
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbd);
        // Binding must come before initView, which uses back, titleCenter, llRight and tv.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        content = getIntent().getStringExtra("content");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("反馈详情");
        llRight.setVisibility(View.GONE);
        // strip the simple HTML tags and show the content as plain text
        content=content.replace("<p>","");
        // String.replace removes every occurrence, so "<p>A<br/>B</p>" becomes "AB"; any other
        // tags and entities stay in the text.
        content=content.replace("</p>","");
        content=content.replace("<br/>","");
        tv.setText(content);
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
