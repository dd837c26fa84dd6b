/*
 * Connects eight views of the fiber buy-request detail screen to the activity. These are the
 * common header views plus a ConvenientBanner. Each view is found in the layout by id, cast to its
 * field's type and stored. A layout missing any of these ids makes the bind fail, since every
 * lookup is required.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BuyManagerDetailFiberActivity$$ViewBinder<T extends com.welmenix.goldust.offerbuy.BuyManagerDetailFiberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local variable view is reused for each lookup. Each pair of lines writes only its own
   * field, so the pairs are independent of one another.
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
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  /**
   * Nulls the same eight fields that bind sets. Any view added to bind needs a matching line here,
   * or the activity keeps that reference.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.convenientBanner = null;
  }
}
