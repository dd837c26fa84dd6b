/*
 * Looks up each view the supply-product fragment needs in its inflated layout and stores it in the
 * fragment's matching field, and later clears those fields. bind runs when the fragment calls
 * ButterKnife.bind after inflating, and unbind runs when it calls ButterKnife.unbind from
 * onDestroyView. The fields are usable only between those two calls.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

/**
 * Bounded to FiberFragment so it can assign that class's package-private view fields directly.
 */
public class FiberFragment$$ViewBinder<T extends FiberFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Each id is looked up and then cast to the
   * field's declared type. The quoted string names the field in the exception raised when the view
   * is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The two swipe layouts, id_swipe_ly and id_swipe_ly1, go to separate fields; the fragment
    // drives the main list and the review list through them independently.
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'addTv'");
    target.addTv = finder.castView(view, R.id.add_tv, "field 'addTv'");
    view = finder.findRequiredView(source, R.id.sureReflash, "field 'sureReflash'");
    target.sureReflash = finder.castView(view, R.id.sureReflash, "field 'sureReflash'");
    view = finder.findRequiredView(source, R.id.check_ll, "field 'checkLl'");
    target.checkLl = finder.castView(view, R.id.check_ll, "field 'checkLl'");
    view = finder.findRequiredView(source, R.id.botton_ll, "field 'bottonLl'");
    target.bottonLl = finder.castView(view, R.id.botton_ll, "field 'bottonLl'");
    view = finder.findRequiredView(source, R.id.unReview, "field 'unReview'");
    target.unReview = finder.castView(view, R.id.unReview, "field 'unReview'");
    view = finder.findRequiredView(source, R.id.listviewReview, "field 'listviewReview'");
    target.listviewReview = finder.castView(view, R.id.listviewReview, "field 'listviewReview'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly1, "field 'idSwipeLy1'");
    target.idSwipeLy1 = finder.castView(view, R.id.id_swipe_ly1, "field 'idSwipeLy1'");
    view = finder.findRequiredView(source, R.id.review, "field 'review'");
    target.review = finder.castView(view, R.id.review, "field 'review'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
  }

  /**
   * Nulls all twelve fields set in bind, so the fragment keeps no references to views after its
   * view hierarchy is destroyed.
   */
  @Override public void unbind(T target) {
    target.noData = null;
    target.listview = null;
    target.idSwipeLy = null;
    target.addTv = null;
    target.sureReflash = null;
    target.checkLl = null;
    target.bottonLl = null;
    target.unReview = null;
    target.listviewReview = null;
    target.idSwipeLy1 = null;
    target.review = null;
    target.tvNum = null;
  }
}
