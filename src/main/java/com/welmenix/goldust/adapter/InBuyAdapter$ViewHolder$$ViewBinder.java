/*
 * Connects the five text views of an InBuyAdapter.ViewHolder to a purchase row and releases them
 * again. bind looks up each id in the source view, throws with the quoted field name when one is
 * missing, and casts the view to TextView. unbind sets the five fields back to null.
 */
package com.welmenix.goldust.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class InBuyAdapter$ViewHolder$$ViewBinder<T extends InBuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views once the row is
   * discarded.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.content = null;
    target.status = null;
    target.all = null;
    target.time = null;
  }
}
