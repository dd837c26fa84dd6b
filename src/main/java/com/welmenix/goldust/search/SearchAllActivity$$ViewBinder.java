/*
 * Binds the seventeen views of SearchAllActivity to its matching fields and clears them again.
 * bind looks each view up by its R.id, casts it to the field's declared type and stores it on the
 * target; unbind sets the same seventeen fields back to null.
 */
package com.welmenix.goldust.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MyNoScrolGridView;

public class SearchAllActivity$$ViewBinder<T extends com.welmenix.goldust.search.SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails during binding instead of
   * leaving a null field. The quoted "field '...'" text names the field in that failure message.
   * castView turns the plain View into the field's type, for example EditText for searchEt or
   * MyNoScrolGridView for both grids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = finder.findRequiredView(source, R.id.back1, "field 'back1'");
    target.back1 = finder.castView(view, R.id.back1, "field 'back1'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_noData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_lv, "field 'llLv'");
    target.llLv = finder.castView(view, R.id.ll_lv, "field 'llLv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The hot keyword grid and the history grid (searchHistory) are both MyNoScrolGridView, so
    // both casts below target that same class.
    view = finder.findRequiredView(source, R.id.myNoScrolGridView, "field 'myNoScrolGridView'");
    target.myNoScrolGridView = finder.castView(view, R.id.myNoScrolGridView, "field 'myNoScrolGridView'");
    view = finder.findRequiredView(source, R.id.searchHistory_tv, "field 'searchHistoryTv'");
    target.searchHistoryTv = finder.castView(view, R.id.searchHistory_tv, "field 'searchHistoryTv'");
    view = finder.findRequiredView(source, R.id.searchHistory, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.searchHistory, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
    view = finder.findRequiredView(source, R.id.screen_ll, "field 'screenLl'");
    target.screenLl = finder.castView(view, R.id.screen_ll, "field 'screenLl'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.noHistory, "field 'noHistory'");
    target.noHistory = finder.castView(view, R.id.noHistory, "field 'noHistory'");
    view = finder.findRequiredView(source, R.id.cleanHistory_tv, "field 'cleanHistoryTv'");
    target.cleanHistoryTv = finder.castView(view, R.id.cleanHistory_tv, "field 'cleanHistoryTv'");
    view = finder.findRequiredView(source, R.id.change, "field 'change'");
    target.change = finder.castView(view, R.id.change, "field 'change'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order, so the activity no longer
   * holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.searchIv = null;
    target.back1 = null;
    target.searchLl = null;
    target.tvNoData = null;
    target.listview = null;
    target.llLv = null;
    target.tvTitle = null;
    target.myNoScrolGridView = null;
    target.searchHistoryTv = null;
    target.searchHistory = null;
    target.llOther = null;
    target.screenLl = null;
    target.type = null;
    target.noHistory = null;
    target.cleanHistoryTv = null;
    target.change = null;
  }
}
