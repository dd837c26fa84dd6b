/*
 * Fills the view fields of ScreenDetailPropertyActivity1 from its inflated layout and clears them
 * again. bind finds each of the twelve views by resource id in source, casts it to the type of its
 * field and stores it on target. unbind nulls the same twelve fields. The activity calls it
 * through ButterKnife.bind after setContentView, so the views exist by the time they are looked
 * up.
 */
package com.welmenix.goldust.search;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ScreenDetailPropertyActivity1$$ViewBinder<T extends ScreenDetailPropertyActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is missing, and the quoted field text names the field
   * in the error. castView throws in the same way on a view of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    target.areaAllCheckBox = finder.castView(view, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    view = finder.findRequiredView(source, R.id.category_rl, "field 'categoryRl'");
    target.categoryRl = finder.castView(view, R.id.category_rl, "field 'categoryRl'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.expandableListView, "field 'listView'");
    // The search layout and the group label are bound only here. Both activities inflate the same
    // layout, so that layout must hold these two ids as well, or bind throws.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.groupTv, "field 'groupTv'");
    target.groupTv = finder.castView(view, R.id.groupTv, "field 'groupTv'");
  }

  /**
   * Drops every reference taken in bind, so the activity stops holding its views; later use of
   * these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.areaAllCheckBox = null;
    target.categoryRl = null;
    target.listView = null;
    target.search = null;
    target.groupTv = null;
  }
}
