/*
 * Fills the eight view fields of a ForQuotationDetailAdapter.ViewHolder from a quote row and
 * empties them again. bind finds each id in the source view, throws with the quoted field name
 * when one is missing, and casts the view to the field's declared type. That makes telPhone a
 * LinearLayout and the other fields image or text views. unbind nulls the same eight fields, so
 * the holder keeps no view references.
 */
package com.welmenix.goldust.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class ForQuotationDetailAdapter$ViewHolder$$ViewBinder<T extends ForQuotationDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. A missing id throws at that field, so the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
    target.comName = finder.castView(view, R.id.comName, "field 'comName'");
    view = finder.findRequiredView(source, R.id.peoName, "field 'peoName'");
    target.peoName = finder.castView(view, R.id.peoName, "field 'peoName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.accept, "field 'accept'");
    target.accept = finder.castView(view, R.id.accept, "field 'accept'");
    view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
    target.telPhone = finder.castView(view, R.id.telPhone, "field 'telPhone'");
    view = finder.findRequiredView(source, R.id.mytime, "field 'mytime'");
    target.mytime = finder.castView(view, R.id.mytime, "field 'mytime'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.comName = null;
    target.peoName = null;
    target.phone = null;
    target.price = null;
    target.accept = null;
    target.telPhone = null;
    target.mytime = null;
  }
}
