/*
 * Binds and releases the image view and four text views of a product row: bind finds each required
 * view by id in the source and casts it into the holder's field, and unbind sets all five fields
 * back to null.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class SuperMarketAdapter$ViewHolder$$ViewBinder<T extends SuperMarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the row
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.productSize, "field 'productSize'");
    target.productSize = finder.castView(view, R.id.productSize, "field 'productSize'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  /**
   * Nulls the same fields bind assigned, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.description = null;
    target.companyName = null;
    target.productSize = null;
    target.price = null;
  }
}
