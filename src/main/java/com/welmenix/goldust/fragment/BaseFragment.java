/*
 * Records whether this ViewPager page is visible and calls lazyLoad() each time the hint turns
 * true. The hint can be set more than once, so lazyLoad() can run repeatedly and can run before
 * the view exists.
 */
package com.welmenix.goldust.fragment;

import android.support.v4.app.Fragment;

/**
 * ViewPager 里懒加载的 Fragment：页面对用户可见时才调用 lazyLoad()。
 */
public abstract class BaseFragment extends Fragment {

    /** 当前页面是否对用户可见 */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 页面可见时加载数据，子类自己判断视图是否已准备好、是否已加载过。
     */
    protected abstract void lazyLoad();
}
