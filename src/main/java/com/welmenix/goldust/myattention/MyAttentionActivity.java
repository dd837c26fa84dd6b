/*
 * Shows a tabbed pager of attention categories. Each entry of the "list" extra becomes one tab,
 * titled with the entry's title and backed by an AttentionFragment that gets that title as its
 * "keyword" argument. onCreate binds views, reads the extras in init, then initData builds the
 * titles and, only when the list extra is present, the pager. The tab and close listeners are
 * attached either way. The "chirdPostion" extra chooses the tab shown first, and the close image
 * ends the activity.
 */
package com.welmenix.goldust.myattention;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.TablayoutAdapter;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpResult;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends FragmentActivity implements MyOkHttpResult {
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    String[] mTitle;
    ArrayList<Fragment> fragmentList;
    Fragment mTab01;
    TablayoutAdapter tAdapter;
    /**
     * Null when the "list" extra is absent; then no titles, fragments or pager adapter are
     * created.
     */
    List<HomeBean.DataEntity.GuanzhuEntity.TypelistEntity> bean;
    /**
     * Index of the tab to show first; 0 when the extra is absent.
     */
    int chirdPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attentio_my);
        ButterKnife.bind(this);
        MethodTools.allActivity(this);
        init();
        initData();
    }

    /**
     * read intent extras
     */
    public void init() {
        bean = this.getIntent().getParcelableArrayListExtra("list");
        chirdPostion = this.getIntent().getIntExtra("chirdPostion", 0);
    }

    /**
     * init data
     */
    private void initData() {
        if (bean != null) {
            mTitle = new String[bean.size()];
            for (int i = 0; i < bean.size(); i++) {
                mTitle[i] = bean.get(i).getTitle();
            }
            initView();
        }
        addListener();
    }

    /**
     * init view
     */
    private void initView() {
        fragmentList = new ArrayList<>();
        // One fragment per title in list order, so tab i loads the products for the keyword
        // mTitle[i].
        for (int i = 0; i < mTitle.length; i++) {
            mTab01 = new AttentionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", mTitle[i]);
            mTab01.setArguments(bundle);
            fragmentList.add(mTab01);
        }
        tAdapter = new TablayoutAdapter(getSupportFragmentManager(), mTitle, fragmentList);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(tAdapter);
        tl.setupWithViewPager(viewpager);
        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to 10 pages on each side of the current page instantiated, so tabs near the
        // current one keep their loaded lists and do not load again.
        viewpager.setOffscreenPageLimit(10);

        // ViewPager clamps an index beyond the last tab to the last tab.
        viewpager.setCurrentItem(chirdPostion);
    }

    /**
     * 事件点击
     */
    private void addListener() {
        // Selecting a tab moves the pager to the same position.
        tl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAttentionActivity.this.finish();
            }
        });
    }

    @Override
    public void ResponceOk(String json, int type) {

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {

    }
}
