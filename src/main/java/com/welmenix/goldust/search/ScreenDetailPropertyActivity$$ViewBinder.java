/*
 * Fills the view fields of ScreenDetailPropertyActivity from its inflated layout and clears them
 * again. bind looks up each of the ten views by resource id in source, casts it to the type of its
 * field and stores it on target. unbind sets the same ten fields to null. bind must run after the
 * layout is set, as the activity does when it calls ButterKnife.bind after setContentView, or the
 * first lookup fails.
 */
package com.welmenix.goldust.search;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ScreenDetailPropertyActivity$$ViewBinder<T extends ScreenDetailPropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field text names
    // the field in that error. castView throws in the same way when the view is not of the field's
    // type.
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
  }

  /**
   * After this the activity no longer holds its views, and any later use of these fields fails
   * with a NullPointerException.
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
  }
}
