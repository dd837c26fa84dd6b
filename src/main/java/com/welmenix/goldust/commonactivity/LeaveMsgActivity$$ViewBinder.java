/*
 * Connects each view in an inflated layout to the matching field of a LeaveMsgActivity, and clears
 * those fields again. bind looks up sixteen ids in source, with two calls per field, and stores
 * each result straight into the target's package-visible field. unbind sets the same sixteen
 * fields to null. ButterKnife.bind(this) in the activity is what reaches bind, so the fields can
 * be used only after that call, and only after setContentView has put the layout in place.
 */
package com.welmenix.goldust.commonactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class LeaveMsgActivity$$ViewBinder<T extends com.welmenix.goldust.commonactivity.LeaveMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the views in declaration order. findRequiredView fails with a message built from the
   * quoted field text when an id is missing from source, so every one of these ids must exist in
   * the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView turns the plain View into the field's declared type, ImageView here. If the layout
    // puts a different widget under this id, binding fails at this point instead of at first use.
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
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
    target.comName = finder.castView(view, R.id.comName, "field 'comName'");
    view = finder.findRequiredView(source, R.id.comPeople, "field 'comPeople'");
    target.comPeople = finder.castView(view, R.id.comPeople, "field 'comPeople'");
    view = finder.findRequiredView(source, R.id.comPhone, "field 'comPhone'");
    target.comPhone = finder.castView(view, R.id.comPhone, "field 'comPhone'");
    view = finder.findRequiredView(source, R.id.comFAX, "field 'comFAX'");
    target.comFAX = finder.castView(view, R.id.comFAX, "field 'comFAX'");
    view = finder.findRequiredView(source, R.id.comQQ, "field 'comQQ'");
    target.comQQ = finder.castView(view, R.id.comQQ, "field 'comQQ'");
    view = finder.findRequiredView(source, R.id.comContent, "field 'comContent'");
    target.comContent = finder.castView(view, R.id.comContent, "field 'comContent'");
    view = finder.findRequiredView(source, R.id.comContentNum, "field 'comContentNum'");
    target.comContentNum = finder.castView(view, R.id.comContentNum, "field 'comContentNum'");
  }

  /**
   * Drops every reference set by bind, in the same order, so the target keeps no hold on the
   * views. Any of these fields read after this is null.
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
    target.next = null;
    target.comName = null;
    target.comPeople = null;
    target.comPhone = null;
    target.comFAX = null;
    target.comQQ = null;
    target.comContent = null;
    target.comContentNum = null;
  }
}
