/*
 * Copies eleven views out of the list layout, among them the ListView, the
 * VerticalSwipeRefreshLayout and the publish button, into the matching fields of a
 * BuyOfferListActivity, and clears them on unbind. Each view is looked up by resource id as a
 * required view and cast to the field's type; the quoted field name is only text for the error
 * raised when the view is missing or has the wrong type.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

public class BuyOfferListActivity$$ViewBinder<T extends BuyOfferListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order, so one missing id stops binding at that point and the fields
   * after it are never set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // idSwipeLy is cast to the project's VerticalSwipeRefreshLayout, so the layout must declare
    // that class for the cast to succeed.
    view = (View) finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = (View) finder.findRequiredView(source, R.id.fb_bt, "field 'fbBt'");
    target.fbBt = finder.castView(view, R.id.fb_bt, "field 'fbBt'");
  }

  /**
   * Sets to null exactly the eleven fields bind assigns; a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.lv = null;
    target.idSwipeLy = null;
    target.search = null;
    target.fbBt = null;
  }
}
