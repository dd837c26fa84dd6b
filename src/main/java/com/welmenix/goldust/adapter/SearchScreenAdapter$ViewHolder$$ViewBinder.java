/*
 * Binds and releases the five text views of a search result row: bind looks up each view by id in
 * the source, casts it into the matching field of the holder, and unbind sets those fields back to
 * null.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class SearchScreenAdapter$ViewHolder$$ViewBinder<T extends SearchScreenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so each of these ids must exist in the row layout that is being bound.
    view = finder.findRequiredView(source, R.id.proName, "field 'proName'");
    target.proName = finder.castView(view, R.id.proName, "field 'proName'");
    view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
    target.comName = finder.castView(view, R.id.comName, "field 'comName'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.proName = null;
    target.comName = null;
    target.content = null;
    target.address = null;
    target.price = null;
  }
}
