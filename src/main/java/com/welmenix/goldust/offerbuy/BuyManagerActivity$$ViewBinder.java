/*
 * Fills the thirteen view fields of a BuyManagerActivity from its layout and clears them again.
 * bind handles each field in two steps: a required lookup by id, then a cast to the field's
 * declared type. unbind sets the same thirteen fields to null.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BuyManagerActivity$$ViewBinder<T extends BuyManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails rather than returning null when the id is absent. The quoted field name is
   * used in that failure message. The fields are filled in the order listed, so a missing id
   * leaves every later field unset.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.fb_bt, "field 'fbBt'");
    target.fbBt = finder.castView(view, R.id.fb_bt, "field 'fbBt'");
  }

  /**
   * Clears exactly the fields that bind filled.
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
    target.line3 = null;
    target.tv1 = null;
    target.tv3 = null;
    target.fbBt = null;
  }
}
