/*
 * Reads an add-or-change mode from the launching intent and sets up the bottom button from it. In
 * add mode the button reads 下一步 and opens PublishNextActivity. In change mode it reads 提交 and just
 * closes the screen. initData has to run before initView and before any click, since both read
 * addORchange.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.offerbuy.PublishNextActivity;

// 发布
public class PublishBuyOffeActivity extends Activity implements View.OnClickListener {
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
    @Bind(R.id.headimg)
    ImageView headimg;
    @Bind(R.id.next)
    TextView next;
    /**
     * Mode string taken from the intent extra. It becomes null if the extra is absent.
     */
    String addORchange = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_buy_offe);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        addORchange = getIntent().getStringExtra("addORchange");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("发布求购");
        llRight.setVisibility(View.GONE);
        // equals is called on the literal, so a null mode does not throw. With any other value,
        // next keeps the text from its layout.
        if ("add".equals(addORchange)) {
            next.setText("下一步");
        } else if ("change".equals(addORchange)) {
            next.setText("提交");
        }
    }
    private void initEvent() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Add mode leaves this screen on the back stack under PublishNextActivity. A mode
                // other than add or change makes the tap do nothing.
                if ("add".equals(addORchange)) {
                    Intent intent = new Intent(getApplication(), PublishNextActivity.class);
                    startActivity(intent);
                } else if ("change".equals(addORchange)) {
                    finish();
                }
                break;
        }
    }
}
