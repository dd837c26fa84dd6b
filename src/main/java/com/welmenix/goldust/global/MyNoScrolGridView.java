/*
 * Adds nothing to myview.MyNoScrolGridView: each of the three constructors passes straight to the
 * parent, so measuring to full content height comes from there.
 */
package com.welmenix.goldust.global;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的 GridView（与 myview.MyNoScrolGridView 相同，这里的类名供 global 包的使用者和布局引用）。
 */
public class MyNoScrolGridView extends com.welmenix.goldust.myview.MyNoScrolGridView {

    public MyNoScrolGridView(Context context) {
        super(context);
    }

    public MyNoScrolGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScrolGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
