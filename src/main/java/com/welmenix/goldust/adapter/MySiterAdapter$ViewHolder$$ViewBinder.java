/*
 * Connects MySiterAdapter.ViewHolder to its row layout through ButterKnife's Finder. bind looks up
 * six ids in source in a fixed order and stores each one, cast to the field's type, in the holder.
 * unbind sets the same six fields back to null so the holder no longer refers to the views.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class MySiterAdapter$ViewHolder$$ViewBinder<T extends MySiterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the id is absent
    // from source, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.myjiage, "field 'myjiage'");
    target.myjiage = finder.castView(view, R.id.myjiage, "field 'myjiage'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.content = null;
    target.iv = null;
    target.more = null;
    target.time = null;
    target.myjiage = null;
  }
}
