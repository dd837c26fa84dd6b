/*
 * Grid layout manager whose constructor turns on auto-measure and whose canScrollVertically always
 * answers false, so the RecyclerView it drives never scrolls its rows vertically itself.
 */
package com.welmenix.goldust.myview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局管理器：按全部内容的高度测量，自身不竖直滚动，
 * 用于放在 ScrollView 或列表条目里的 RecyclerView。
 */
public class SyLinearLayoutManager extends GridLayoutManager {

    public SyLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
