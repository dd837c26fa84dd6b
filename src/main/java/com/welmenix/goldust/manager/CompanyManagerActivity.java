/*
 * Shows the company management menu. Its four entries open the buy management, supply management,
 * company information and company evaluation screens, and the back icon finishes the activity.
 * Views come from ButterKnife binding, and a single click listener dispatches on the view id.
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
import com.welmenix.goldust.offerbuy.BuyManagerActivity;
import com.welmenix.goldust.offerbuy.CompanyEvaluateActivity;

public class CompanyManagerActivity extends Activity implements View.OnClickListener{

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
    @Bind(R.id.manager1)
    LinearLayout manager1;
    @Bind(R.id.manager2)
    LinearLayout manager2;
    @Bind(R.id.manager3)
    LinearLayout manager3;
    @Bind(R.id.manager4)
    LinearLayout manager4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        // Binding must follow setContentView, since the binder looks up every field in the content
        // view and fails on a missing one.
        ButterKnife.bind(this);

        initData();
        initView();
        initEvent();
    }

    private void initData() {


    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("企业管理");
        // The right-hand action area is hidden on this screen.
        llRight.setVisibility(View.GONE);

    }

    private void initEvent() {
        // Only the back icon gets a listener, not the surrounding top_left area.
        back.setOnClickListener(this);
        manager1.setOnClickListener(this);
        manager2.setOnClickListener(this);
        manager3.setOnClickListener(this);
        manager4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.manager1:
                // intent is declared in this case and reused by the later ones, since all cases of
                // a switch share one scope.
                Intent intent = new Intent(getApplication(), BuyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.manager2:
                intent = new Intent(getApplication(), SupplyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.manager3:
                // Started without extras, so CompanyInfoActivity reads null for lookOrEdit and id,
                // and its profile tab loads the user id stored in shared preferences.
                intent = new Intent(getApplication(), CompanyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.manager4:
                intent = new Intent(getApplication(), CompanyEvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
