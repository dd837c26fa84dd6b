/*
 * Connects the five views of an AttentionMyAdapter row to its ViewHolder fields by id and clears
 * them again; ButterKnife.bind in the holder's constructor leads to bind here.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class AttentionMyAdapter$ViewHolder$$ViewBinder<T extends AttentionMyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, if an id is absent from the row
    // view, so the row layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.compName, "field 'compName'");
    target.compName = finder.castView(view, R.id.compName, "field 'compName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override public void unbind(T target) {
    // unbind nulls every field that bind set, so the holder stops referencing the row's views.
    target.iv = null;
    target.title = null;
    target.content = null;
    target.compName = null;
    target.price = null;
  }
}
