/*
 * Connects nine views of the buy-request detail screen to the activity. Each view is looked up in
 * the layout by its resource id, cast to the type of its field, and stored in that field. Every
 * lookup is required, so if a layout lacks one of these ids, the bind fails.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BuyManagerDetailActivity$$ViewBinder<T extends com.welmenix.goldust.offerbuy.BuyManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local variable view is reused for each pair of lines. Each pair only writes its own
   * field, so the order of the pairs does not change the result.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Clears exactly the fields that bind sets, so the activity stops holding references to the
   * views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.search = null;
    target.webview = null;
  }
}
