/*
 * Connects the view fields of BuyManagerFragment to the views in the fragment's inflated layout,
 * which ButterKnife.bind passes in as the source, and releases them again. bind looks up each of
 * the fifteen ids, including search, casts each view to its field's type and stores it on the
 * target. unbind nulls the same fields. A missing id or a mismatched type makes bind fail, and the
 * error uses the quoted field name.
 */
package com.welmenix.goldust.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BuyManagerFragment$$ViewBinder<T extends BuyManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup and cast pair shares one id and one label, so an error points at the field that
    // could not be filled.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView, so no field keeps a
   * destroyed view.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.search = null;
    target.llBackgroundTop = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.frameLayout = null;
  }
}
