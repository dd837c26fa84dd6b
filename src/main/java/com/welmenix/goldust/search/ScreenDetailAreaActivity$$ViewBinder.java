/*
 * Connects each view field of a ScreenDetailAreaActivity to its widget in the inflated layout and
 * releases them again. bind looks up every id as a required view and casts it to the field's
 * declared type, so a missing id or a widget of another class fails at once with an error that
 * names the field. unbind sets the same seventeen fields back to null. bind has to run before the
 * activity touches any of these fields, which is why the activity calls ButterKnife.bind right
 * after setContentView.
 */
package com.welmenix.goldust.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.goldust.myview.MyExpandListviw;

public class ScreenDetailAreaActivity$$ViewBinder<T extends ScreenDetailAreaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup: each pair of lines first finds the view
   * by id in source and then casts it into the matching target field, so the order of the pairs
   * does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description ButterKnife puts in its error message when the id is
    // absent from the layout or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = (RelativeLayout) finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = (LinearLayout) finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = (View) finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = (ImageView) finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = (View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = (View) finder.findRequiredView(source, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    target.areaAllCheckBox = (ImageView) finder.castView(view, R.id.areaAll_checkBox, "field 'areaAllCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.area_rl, "field 'areaRl'");
    target.areaRl = (LinearLayout) finder.castView(view, R.id.area_rl, "field 'areaRl'");
    view = (View) finder.findRequiredView(source, R.id.favoriteCity, "field 'favoriteCity'");
    // favoriteCity and centerCity are cast to MyNoScrolGridView, so the layout must declare that
    // exact class for these two ids; a plain GridView there would make castView fail.
    target.favoriteCity = (MyNoScrolGridView) finder.castView(view, R.id.favoriteCity, "field 'favoriteCity'");
    view = (View) finder.findRequiredView(source, R.id.center_city, "field 'centerCity'");
    target.centerCity = (MyNoScrolGridView) finder.castView(view, R.id.center_city, "field 'centerCity'");
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) finder.castView(view, R.id.search, "field 'search'");
    view = (View) finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    // The list is cast to the custom MyExpandListviw, so the layout must use that class for this
    // id.
    target.expandableListView = (MyExpandListviw) finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    view = (View) finder.findRequiredView(source, R.id.currentCity, "field 'currentCity'");
    target.currentCity = (TextView) finder.castView(view, R.id.currentCity, "field 'currentCity'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to its views after
   * unbind; any later use of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.searchIv = null;
    target.searchEt = null;
    target.searchLl = null;
    target.areaAllCheckBox = null;
    target.areaRl = null;
    target.favoriteCity = null;
    target.centerCity = null;
    target.search = null;
    target.expandableListView = null;
    target.currentCity = null;
  }
}
