/*
 * Connects the attention list fragment's three views (the no-data layout, the list and the swipe
 * refresh layout) to its fields, and unbind sets them back to null. Each lookup is required, so
 * the inflated layout must hold all three ids with matching types.
 */
package com.welmenix.goldust.myattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
  }

  @Override public void unbind(T target) {
    target.noData = null;
    target.lv = null;
    target.idSwipeLy = null;
  }
}
