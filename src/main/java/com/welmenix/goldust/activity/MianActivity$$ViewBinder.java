/*
 * Binds the main screen's fragment container, its four tab buttons and their radio group into the
 * target activity by resource id, and nulls those six fields on unbind.
 */
package com.welmenix.goldust.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class MianActivity$$ViewBinder<T extends MianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout lacking one of these ids fails at bind time with the
   * quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.homepage, "field 'homepage'");
    target.homepage = finder.castView(view, R.id.homepage, "field 'homepage'");
    view = finder.findRequiredView(source, R.id.information, "field 'information'");
    target.information = finder.castView(view, R.id.information, "field 'information'");
    view = finder.findRequiredView(source, R.id.askToBuy, "field 'askToBuy'");
    target.askToBuy = finder.castView(view, R.id.askToBuy, "field 'askToBuy'");
    view = finder.findRequiredView(source, R.id.me, "field 'me'");
    target.me = finder.castView(view, R.id.me, "field 'me'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
  }

  /**
   * Releases the view references; it must list the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.fl = null;
    target.homepage = null;
    target.information = null;
    target.askToBuy = null;
    target.me = null;
    target.select = null;
  }
}
