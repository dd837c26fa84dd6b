/*
 * Wires each view of the quote-entry screen into the matching field of an OfferPriceActivity and
 * clears those fields again. bind runs once the activity's content view exists: it finds every id
 * in source and casts the view to the type of the field it is stored in. unbind sets the same
 * fields to null, so the target stops holding the views.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class OfferPriceActivity$$ViewBinder<T extends OfferPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one required id and then casts the found view to the target
   * field's type. The quoted string names the field in the error raised when the id is absent from
   * the layout or the view has the wrong type, so a layout change shows up at bind time.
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
    view = finder.findRequiredView(source, R.id.iTB, "field 'iTB'");
    target.iTB = finder.castView(view, R.id.iTB, "field 'iTB'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.ComContent, "field 'ComContent'");
    target.ComContent = finder.castView(view, R.id.ComContent, "field 'ComContent'");
    view = finder.findRequiredView(source, R.id.ComContentNum, "field 'ComContentNum'");
    target.ComContentNum = finder.castView(view, R.id.ComContentNum, "field 'ComContentNum'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    // danwei is bound like the others; OfferPriceActivity reads its current text when it builds
    // the price string sent to the server.
    view = finder.findRequiredView(source, R.id.danwei, "field 'danwei'");
    target.danwei = finder.castView(view, R.id.danwei, "field 'danwei'");
  }

  /**
   * Nulls the same fourteen fields that bind set, so any use of them in the activity after this
   * call throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.iTB = null;
    target.search = null;
    target.price = null;
    target.ComContent = null;
    target.ComContentNum = null;
    target.commit = null;
    target.danwei = null;
  }
}
