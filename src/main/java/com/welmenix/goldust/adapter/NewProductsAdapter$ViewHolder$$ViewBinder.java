/*
 * Connects NewProductsAdapter.ViewHolder to its row. bind finds five required ids in source and
 * stores each one, cast to the field's type, in iv2, tvTitle2, tvContent1, tvContent2 and price.
 * unbind sets those five fields back to null.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class NewProductsAdapter$ViewHolder$$ViewBinder<T extends NewProductsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from their ids, so the quoted description, not the id, names the field in
    // the error raised when an id is missing.
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = finder.castView(view, R.id.tv_content1, "field 'tvContent1'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.iv2 = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.price = null;
  }
}
