/*
 * Wires ExchangeActivity's fifteen @Bind fields to views in the given source for ButterKnife. bind
 * runs findRequiredView and then castView for each field, in the same order the fields are
 * declared. unbind clears the same fields, so the activity stops holding the views.
 */
package com.welmenix.goldust.jifen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the layout, findRequiredView fails and its
   * description string names the field in the error, so a layout change must keep all these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView gives the view the field's declared type, e.g. back becomes an ImageView and name
    // an EditText; a view of another type makes the cast fail with the same field description.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Ids and field names differ in form, e.g. top_left maps to topLeft, so renaming either side
    // means updating the id, the field and the quoted description together.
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
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
    target.telPhone = finder.castView(view, R.id.telPhone, "field 'telPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.contentNum, "field 'contentNum'");
    target.contentNum = finder.castView(view, R.id.contentNum, "field 'contentNum'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  /**
   * Sets each of the fifteen bound fields to null so the views are not reached after unbinding; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.xiaoxi = null;
    target.search = null;
    target.name = null;
    target.telPhone = null;
    target.address = null;
    target.contents = null;
    target.contentNum = null;
    target.commit = null;
  }
}
