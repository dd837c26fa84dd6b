/*
 * Copies the four views of an exchange-code row into an ExchangeCodeListAdapter.ViewHolder and
 * later clears them. bind looks up each id in the source view, throws with the quoted field name
 * when an id is missing, and casts the found view to the field's type. unbind sets the same four
 * fields back to null, so the holder no longer holds the row's views.
 */
package com.welmenix.goldust.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ExchangeCodeListAdapter$ViewHolder$$ViewBinder<T extends ExchangeCodeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.changeType, "field 'changeType'");
    target.changeType = finder.castView(view, R.id.changeType, "field 'changeType'");
  }

  @Override public void unbind(T target) {
    target.iv2 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.changeType = null;
  }
}
