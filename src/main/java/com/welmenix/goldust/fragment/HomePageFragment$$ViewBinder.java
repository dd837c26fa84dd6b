/*
 * Looks up each view the home fragment needs in a source by resource id, casts it, and stores it
 * in a field of the target. The unbind method later sets the same twenty-four fields back to null.
 * The bind method handles each field in two steps: findRequiredView gets the view, then castView
 * converts it to the field's type. Both steps take the same id and description string, so any
 * failure names the field it was looking for.
 */
package com.welmenix.goldust.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * The type bound ties this binder to HomePageFragment and its subclasses, because it writes that
 * class's package-visible fields directly.
 */
public class HomePageFragment$$ViewBinder<T extends com.welmenix.goldust.fragment.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The target's fields are filled in this order. If any id is missing from source, ButterKnife
   * throws an IllegalStateException, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is written to its field at once and is
    // not needed again.
    View view;
    // The quoted description only appears in ButterKnife's error message, when the id is not found
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.buyOffer_ll, "field 'buyOfferLl'");
    target.buyOfferLl = finder.castView(view, R.id.buyOffer_ll, "field 'buyOfferLl'");
    view = finder.findRequiredView(source, R.id.superMarket, "field 'superMarket'");
    target.superMarket = finder.castView(view, R.id.superMarket, "field 'superMarket'");
    view = finder.findRequiredView(source, R.id.newProduct_ll, "field 'newProductLl'");
    target.newProductLl = finder.castView(view, R.id.newProduct_ll, "field 'newProductLl'");
    view = finder.findRequiredView(source, R.id.newProduct, "field 'newProduct'");
    target.newProduct = finder.castView(view, R.id.newProduct, "field 'newProduct'");
    view = finder.findRequiredView(source, R.id.provideSupplier_ll, "field 'provideSupplierLl'");
    target.provideSupplierLl = finder.castView(view, R.id.provideSupplier_ll, "field 'provideSupplierLl'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.attention_ll, "field 'attentionLl'");
    target.attentionLl = finder.castView(view, R.id.attention_ll, "field 'attentionLl'");
    view = finder.findRequiredView(source, R.id.setAttention, "field 'setAttention'");
    target.setAttention = finder.castView(view, R.id.setAttention, "field 'setAttention'");
    view = finder.findRequiredView(source, R.id.myattentionListview, "field 'myattentionListview'");
    target.myattentionListview = finder.castView(view, R.id.myattentionListview, "field 'myattentionListview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
  }

  /**
   * This clears the same fields that bind filled. After it runs, code that reads these fields gets
   * null, and the fragment's scroll poller relies on that to stop.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.convenientBanner = null;
    target.searchLl = null;
    target.llView = null;
    target.buyOfferLl = null;
    target.superMarket = null;
    target.newProductLl = null;
    target.newProduct = null;
    target.provideSupplierLl = null;
    target.company = null;
    target.attention = null;
    target.attentionLl = null;
    target.setAttention = null;
    target.myattentionListview = null;
    target.scrollview = null;
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.noData = null;
    target.xiaoxi = null;
  }
}
