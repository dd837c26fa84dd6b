/*
 * Measures a ListView with a height limit too large to reach, so it reports the full height of all
 * its rows and does not scroll inside its parent.
 */
package com.welmenix.goldust.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：按全部内容的高度测量，放在 ScrollView 或列表头里使用。
 */
public class MyNoScrolListview extends ListView {

    public MyNoScrolListview(Context context) {
        super(context);
    }

    public MyNoScrolListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScrolListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the value within the bits a MeasureSpec reserves for size,
        // so the mode bits stay intact; AT_MOST lets the height grow to fit the content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
