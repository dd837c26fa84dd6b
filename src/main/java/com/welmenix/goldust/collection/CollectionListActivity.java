/*
 * Shows the collections screen as three swipeable tabs over a ViewPager, labelled from mTitle and
 * filled from fragmentList in the same order. onCreate builds the views and pages first, then
 * attaches the back listener, which closes the screen.
 */
package com.welmenix.goldust.collection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.TablayoutAdapter;

import java.util.ArrayList;

/**
 * 我的收藏：资讯、产品、公司三个标签页。由 PersonalFragment / PersonalActivity 打开，不带参数。
 */
public class CollectionListActivity extends FragmentActivity {
    ImageView back;
    TextView titleCenter;
    LinearLayout ll_right;
    TabLayout tl;
    ViewPager viewpager;

    /**
     * Paired by index with fragmentList: title i labels fragment i, so both have to keep the same
     * order and length.
     */
    String[] mTitle = new String[]{"资讯", "产品", "公司"};
    ArrayList<Fragment> fragmentList;
    TablayoutAdapter tAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        initView();
        addListener();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText("我的收藏");
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        // Hidden because this screen has no right-hand action in its title bar.
        ll_right.setVisibility(View.GONE);
        tl = (TabLayout) findViewById(R.id.tl);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionListFragment());
        fragmentList.add(new CollectionProductListFragment());
        fragmentList.add(new CollectionCompanyListFragment());
        tAdapter = new TablayoutAdapter(getSupportFragmentManager(), mTitle, fragmentList);
        viewpager.setAdapter(tAdapter);
        // Keeps up to two pages on each side alive, so with three tabs every fragment stays
        // created while the user swipes.
        viewpager.setOffscreenPageLimit(2);
        // Links the tabs to the pages, so tapping a tab and swiping stay in step.
        tl.setupWithViewPager(viewpager);
        tl.setTabMode(TabLayout.MODE_FIXED);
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
