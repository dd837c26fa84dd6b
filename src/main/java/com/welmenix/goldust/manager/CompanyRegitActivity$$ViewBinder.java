/*
 * Connects the three annotated view fields of CompanyRegitActivity to views looked up by ID, and
 * releases them again. bind fills each field and unbind sets every one back to null.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyRegitActivity$$ViewBinder<T extends CompanyRegitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing ID stops binding with an error that quotes the field
    // description passed here.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.ll_shangchuan, "field 'llShangchuan'");
    target.llShangchuan = finder.castView(view, R.id.ll_shangchuan, "field 'llShangchuan'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.commit = null;
    target.llShangchuan = null;
    target.iv = null;
  }
}
