/*
 * Binds the exchange-record detail screen's views by resource id onto the fields of an
 * ExchangeCodeDetailActivity, and clears them again. bind looks up each of the eighteen views in
 * source and casts it to its field's type. unbind sets the same eighteen fields back to null.
 */
package com.welmenix.goldust.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * Typed on the activity so that bind and unbind can write its package-visible fields directly; the
 * activity reaches this binder through ButterKnife.bind(this).
 */
public class ExchangeCodeDetailActivity$$ViewBinder<T extends com.welmenix.goldust.jifen.ExchangeCodeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found first and then cast into its field
    // before the next lookup.
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field name
    // goes into that error message, so renaming an id in the layout breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found view to the field's declared type (ImageView here) and fails
    // with the same field name if the view in the layout is of another type.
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
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.changeType, "field 'changeType'");
    target.changeType = finder.castView(view, R.id.changeType, "field 'changeType'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
    target.telPhone = finder.castView(view, R.id.telPhone, "field 'telPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.comBack, "field 'comBack'");
    // comBack is later used as a click target by the activity, so it must be bound before the
    // activity's initEvent runs.
    target.comBack = finder.castView(view, R.id.comBack, "field 'comBack'");
  }

  /**
   * Every field assigned in bind is set back to null here, so the activity holds no view
   * references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.xiaoxi = null;
    target.search = null;
    target.iv2 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.time = null;
    target.changeType = null;
    target.name = null;
    target.telPhone = null;
    target.address = null;
    target.comBack = null;
  }
}
