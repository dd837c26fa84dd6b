/*
 * Shows a three-page welcome pager with a row of indicator dots and reveals a start button only on
 * the last page. The activity listens to its own pager and keeps the checked dot in step with the
 * selected page. The button goes to the login screen or the main screen depending on the stored
 * preference, and closes the welcome screen either way.
 */
package com.welmenix.goldust.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.WelcomeAdapter;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.AutoScrollViewPager;

import java.util.ArrayList;

/**
 * Description 引导页
 */
public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener{
    WelcomeAdapter adapter;
    AutoScrollViewPager viewpager;//引导图切换
    RadioGroup guanggao_radioGroup;//点
    Button go_bt;//跳转
    ArrayList<Integer> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initData();
        initView();
        addListener();
    }

    private void initData() {
        // Page order follows this list, which WelcomeAdapter receives in initView.
        lists = new ArrayList();
        lists.add(R.mipmap.welcome4);
        lists.add(R.mipmap.welcome5);
        lists.add(R.mipmap.welcome6);
    }

    private void initView() {
        go_bt = (Button) findViewById(R.id.go_bt);
        viewpager = (AutoScrollViewPager) findViewById(R.id.viewpager);
        guanggao_radioGroup = (RadioGroup) findViewById(R.id.guanggao_radioGroup);
        viewpager.setOnPageChangeListener(this);
        adapter = new WelcomeAdapter(this,lists);
        viewpager.setAdapter(adapter);
        // The first dot is checked directly because selecting the page that is already current
        // does not call onPageSelected.
        viewpager.setCurrentItem(0);
        ((RadioButton) guanggao_radioGroup.getChildAt(0)).setChecked(true);
    }

    private void addListener() {
        go_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result from MethodTools.getSharePreference sends the user to
                // LoginActivity; any other value goes straight to MianActivity.
                if(MethodTools.getSharePreference(getApplication()) == null){
                    Intent intent = new Intent(getApplication(),LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(getApplication(), MianActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position % 3 maps pages onto the three dots and keeps the index in range if the pager
        // reports positions above 2. Example: position 4 checks dot 1.
        RadioButton radioButton = (RadioButton) guanggao_radioGroup.getChildAt(position % 3);
        radioButton.setChecked(true);
        // Index 2 is the last image, so the start button is shown and clickable only there.
        // INVISIBLE keeps its space in the layout on the other pages.
        if(position==2){
            go_bt.setVisibility(View.VISIBLE);
            go_bt.setClickable(true);
        }else {
            go_bt.setVisibility(View.INVISIBLE);
            go_bt.setClickable(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Automatic scrolling is stopped once the screen is no longer visible.
        viewpager.stopAutoScroll();
        super.onStop();
    }
}
