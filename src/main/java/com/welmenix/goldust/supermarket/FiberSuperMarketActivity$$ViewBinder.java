/*
 * Generated ButterKnife binder that looks up each widget of FiberSuperMarketActivity in a source
 * and stores it in the matching field, then clears those fields again. bind and unbind handle the
 * same fourteen fields; bind must run before the activity touches any of them. The activity gets
 * this behaviour by calling ButterKnife.bind(this), which passes the activity itself as both
 * target and source.
 */
package com.welmenix.goldust.supermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;

public class FiberSuperMarketActivity$$ViewBinder<T extends FiberSuperMarketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view by id, then cast it to the field's declared type.
   * Both steps take the same text naming the field, which ButterKnife puts in the exception it
   * throws. A required view that is missing from the layout, or a view of the wrong type, throws
   * during binding rather than leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.searchTrue, "field 'searchTrue'");
    target.searchTrue = finder.castView(view, R.id.searchTrue, "field 'searchTrue'");
  }

  /**
   * Nulls every field set in bind so the target stops holding references to its views. After this,
   * any code that touches these fields gets a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.gridView = null;
    target.idSwipeLy = null;
    target.search = null;
    target.searchEt = null;
    target.searchIv = null;
    target.searchLl = null;
    target.searchTrue = null;
  }
}
