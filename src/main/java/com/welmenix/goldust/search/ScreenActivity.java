/*
 * Shows a filter screen with area, category and property rows and opens a separate picker screen
 * for each row. The type extra decides which search screen's selections it reflects. "1" reads
 * SearchScreenActivity.instance; "2" reads SearchScreenActivity1.instance and hides the property
 * row. onResume rereads those fields each time this screen returns to the front, so values changed
 * while a picker was open show up without any result callback.
 */
package com.welmenix.goldust.search;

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
import com.welmenix.goldust.manager.LeiBieActivity;

public class ScreenActivity extends Activity implements View.OnClickListener {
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
    @Bind(R.id.area_tv)
    TextView areaTv;
    @Bind(R.id.area_rl)
    LinearLayout areaRl;
    @Bind(R.id.category_tv)
    TextView categoryTv;
    @Bind(R.id.category_rl)
    LinearLayout categoryRl;
    @Bind(R.id.property_tv)
    TextView propertyTv;
    @Bind(R.id.property_rl)
    LinearLayout propertyRl;
    /**
     * Set from the intent extra. Values other than "1" and "2" leave the rows with their layout
     * text and make the category row do nothing.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("筛选");
        ivRight.setImageResource(R.mipmap.home);
        tvRight.setVisibility(View.GONE);
        // Type "1" keeps all three rows; the empty branch leaves the layout unchanged.
        if ("1".equals(type)) {
        } else if ("2".equals(type)) {
            propertyRl.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        areaRl.setOnClickListener(this);
        categoryRl.setOnClickListener(this);
        propertyRl.setOnClickListener(this);
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The area and property rows open their pickers regardless of type.
            case R.id.area_rl:
                Intent intent = new Intent(getApplication(),ScreenDetailAreaActivity.class);
                startActivity(intent);
                break;
            case R.id.category_rl:
                 // For type "1", the category picker is LeiBieActivity with type "9" and mytype
                 // "1". For type "2", it is ScreenDetailPropertyActivity1.
                 if ("1".equals(type)) {
                    Intent intent2 = new Intent(getApplication(), LeiBieActivity.class);
                    intent2.putExtra("type", "9");
                     intent2.putExtra("mytype","1");
                    startActivity(intent2);
                } else if ("2".equals(type)) {
                     Intent intent1 = new Intent(getApplication(),ScreenDetailPropertyActivity1.class);
                     startActivity(intent1);
                 }
                break;
            case R.id.property_rl:
                Intent intent1 = new Intent(getApplication(),ScreenDetailPropertyActivity.class);
                startActivity(intent1);
                break;
            // Both the back arrow and the right-hand area close this screen.
            case R.id.back:
                finish();
                break;
            case R.id.ll_right:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("1".equals(type)) {
            // Each label shows the stored selection, or 不限 when that selection is the empty
            // string. For example, an empty leibie shows 不限 in categoryTv.
            if (!"".equals(SearchScreenActivity.instance.earn)) {
                areaTv.setText(SearchScreenActivity.instance.earn);
            } else {
                areaTv.setText("不限");
            }
            if (!"".equals(SearchScreenActivity.instance.leibie)) {
                categoryTv.setText(SearchScreenActivity.instance.leibie);
            } else {
                categoryTv.setText("不限");
            }
            if (!"".equals(SearchScreenActivity.instance.zhisu)) {
                propertyTv.setText(SearchScreenActivity.instance.zhisu);
            } else {
                propertyTv.setText("不限");
            }
        } else if ("2".equals(type)) {
            // Type "2" reads zcd for the area and leibie for the category. The property label is
            // left alone because that row is hidden.
            if (!"".equals(SearchScreenActivity1.instance.zcd)) {
                areaTv.setText(SearchScreenActivity1.instance.zcd);
            } else {
                areaTv.setText("不限");
            }
            if (!"".equals(SearchScreenActivity1.instance.leibie)) {
                categoryTv.setText(SearchScreenActivity1.instance.leibie);
            } else {
                categoryTv.setText("不限");
            }
        }
    }
}
