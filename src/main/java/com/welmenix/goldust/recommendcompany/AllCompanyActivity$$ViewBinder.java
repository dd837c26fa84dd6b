/*
 * Connects the views of the supplier list screen to the fields of AllCompanyActivity, and clears
 * them again. bind looks up each required view by its resource id in source and casts it to the
 * field's declared type. unbind sets the same seven fields back to null.
 */
package com.welmenix.goldust.recommendcompany;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

/**
 * The type bound T lets one binder serve AllCompanyActivity and any subclass of it. The fields it
 * writes must stay accessible from this package.
 */
public class AllCompanyActivity$$ViewBinder<T extends AllCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // the layout and this list of fields must change together.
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
   * Nulls exactly the seven fields bind assigned, so the activity keeps no view references after
   * unbinding.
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
