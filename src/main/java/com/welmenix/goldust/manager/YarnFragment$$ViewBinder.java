/*
 * Binds the views of YarnFragment's layout to its fields. bind looks up each of the twelve views
 * by resource id in the source and casts it to the field's declared type. unbind sets the same
 * twelve fields back to null, so the fragment keeps no references to views of a layout that is
 * gone.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

public class YarnFragment$$ViewBinder<T extends YarnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed at once by the cast into its
    // field.
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the inflated layout. The
    // quoted field name is used in that error message, so every id listed here must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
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
    //#################################待审核的列表###########################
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
   * Clears exactly the fields assigned in bind. The fragment calls this through ButterKnife.unbind
   * in onDestroyView.
   */
  @Override
  public void unbind(T target) {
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
