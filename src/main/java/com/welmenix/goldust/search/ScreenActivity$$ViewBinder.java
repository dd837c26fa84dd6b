/*
 * Binds the thirteen views of a ScreenActivity layout to the activity's fields, and releases them.
 * bind fetches each id from the source with findRequiredView and casts the view to the field's
 * type. A layout missing any id, or holding a view of another class, therefore fails during bind.
 * The area, category and property entries are each bound as a text view and a row layout pair.
 * unbind sets all thirteen fields to null, after which the activity must not touch them.
 */
package com.welmenix.goldust.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label a lookup or cast failure. The order of lookups decides
   * nothing except which missing id is reported first.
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
    view = finder.findRequiredView(source, R.id.area_tv, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.area_tv, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.area_rl, "field 'areaRl'");
    target.areaRl = finder.castView(view, R.id.area_rl, "field 'areaRl'");
    view = finder.findRequiredView(source, R.id.category_tv, "field 'categoryTv'");
    target.categoryTv = finder.castView(view, R.id.category_tv, "field 'categoryTv'");
    view = finder.findRequiredView(source, R.id.category_rl, "field 'categoryRl'");
    target.categoryRl = finder.castView(view, R.id.category_rl, "field 'categoryRl'");
    view = finder.findRequiredView(source, R.id.property_tv, "field 'propertyTv'");
    target.propertyTv = finder.castView(view, R.id.property_tv, "field 'propertyTv'");
    view = finder.findRequiredView(source, R.id.property_rl, "field 'propertyRl'");
    target.propertyRl = finder.castView(view, R.id.property_rl, "field 'propertyRl'");
  }

  /**
   * Clears the same thirteen fields that bind set, dropping the activity's references to the view
   * tree.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.areaTv = null;
    target.areaRl = null;
    target.categoryTv = null;
    target.categoryRl = null;
    target.propertyTv = null;
    target.propertyRl = null;
  }
}
