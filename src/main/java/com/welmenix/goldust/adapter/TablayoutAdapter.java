package com.welmenix.goldust.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a TabLayout + ViewPager screen: page i is fragments[i], and its tab shows titles[i]
 * (TabLayout.setupWithViewPager reads the tab texts from getPageTitle).
 */
public class TablayoutAdapter extends FragmentPagerAdapter {
    String[] titles;
    ArrayList<Fragment> fragments;

    public TablayoutAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
