/*
 * Fills the seven view fields of an AllProductsActivity from its inflated layout and clears them
 * again. bind looks each id up and casts the view to the field's declared type, and unbind sets
 * the same seven fields back to null.
 */
package com.welmenix.goldust.newsrecommend;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class AllProductsActivity$$ViewBinder<T extends AllProductsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing, and the quoted field
   * name goes into that error message. So a layout lacking any of these ids stops binding at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.searchType, "field 'searchType'");
    target.searchType = finder.castView(view, R.id.searchType, "field 'searchType'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
  }

  /**
   * After this runs, the activity's view fields are null again.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.searchIv = null;
    target.searchLl = null;
    target.listView = null;
    target.idSwipeLy = null;
    target.searchType = null;
    target.returnRl = null;
  }
}
