/*
 * Binds seven views from the company search layout to fields of a SearchScreenActivity1 and clears
 * them again. bind looks up each id in source with findRequiredView and checks its type with
 * castView, passing a description of the field for errors. unbind nulls the same fields.
 */
package com.welmenix.goldust.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

public class SearchScreenActivity1$$ViewBinder<T extends SearchScreenActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * The field type decides each cast: EditText for the text field, ImageView for both icons,
   * LinearLayout for the two rows, ListView for the list and VerticalSwipeRefreshLayout for the
   * swipe container. A missing id or a wrong view type stops the binding.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = (View) finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = (ImageView) finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = (View) finder.findRequiredView(source, R.id.screen, "field 'screen'");
    target.screen = (LinearLayout) finder.castView(view, R.id.screen, "field 'screen'");
    view = (View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Sets the same seven fields to null, so the activity drops its references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.searchIv = null;
    target.screen = null;
    target.searchLl = null;
    target.listView = null;
    target.idSwipeLy = null;
    target.back = null;
  }
}
