/*
 * Connects the five views of a BuyOfferAdapter row to its ViewHolder fields by id and releases
 * them on unbind; ButterKnife.bind in the holder's constructor leads here.
 */
package com.welmenix.goldust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BuyOfferAdapter$ViewHolder$$ViewBinder<T extends BuyOfferAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the row, with the field name in the message, so
    // layout_buy_offer_item must define name, content, iv, more and time.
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
  }

  @Override public void unbind(T target) {
    // Clears all five fields so the holder drops its references to the row's views.
    target.name = null;
    target.content = null;
    target.iv = null;
    target.more = null;
    target.time = null;
  }
}
