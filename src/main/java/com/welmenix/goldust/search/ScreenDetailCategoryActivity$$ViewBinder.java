/*
 * Connects the ten view fields of ScreenDetailCategoryActivity to their widgets and clears them
 * again. bind finds each id as a required view and casts it to the field's type, failing with an
 * error that names the field if the id is missing or the widget has another class. unbind nulls
 * the same fields, and the activity relies on bind having run before it uses any of them.
 */
package com.welmenix.goldust.search;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ScreenDetailCategoryActivity$$ViewBinder<T extends ScreenDetailCategoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair is independent, and the shared view variable only holds the current
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = (RelativeLayout) finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = (LinearLayout) finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = (View) finder.findRequiredView(source, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    target.areaAllCheckBox = (ImageView) finder.castView(view, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.category_rl, "field 'categoryRl'");
    target.categoryRl = (LinearLayout) finder.castView(view, R.id.category_rl, "field 'categoryRl'");
    view = (View) finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    // Here the list is cast to the platform ExpandableListView, so the layout may use that class
    // or any subclass of it for this id.
    target.expandableListView = (ExpandableListView) finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
  }

  /**
   * Clears every field that bind set so the activity keeps no views after unbinding; using a field
   * afterwards throws a NullPointerException.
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
    target.expandableListView = null;
  }
}
