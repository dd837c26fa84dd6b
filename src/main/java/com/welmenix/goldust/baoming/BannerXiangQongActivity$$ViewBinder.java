/*
 * Wires the views of the layout used by BannerXiangQongActivity into that activity's thirteen
 * annotated fields, and clears them again. bind fills each field from its layout id, and unbind
 * nulls the same fields, so the two lists must change together.
 */
package com.welmenix.goldust.baoming;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class BannerXiangQongActivity$$ViewBinder<T extends BannerXiangQongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the activity calls ButterKnife.bind(this) after setContentView, so every id must
   * already exist in the inflated tree; findRequiredView throws rather than returning null when an
   * id is missing, and the quoted field name goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: first the lookup by id, then castView converts it to the
    // field's declared type, such as ImageView for back, and fails if the layout holds another
    // widget type under that id.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.czbm, "field 'czbm'");
    target.czbm = finder.castView(view, R.id.czbm, "field 'czbm'");
    view = finder.findRequiredView(source, R.id.cgbm, "field 'cgbm'");
    target.cgbm = finder.castView(view, R.id.cgbm, "field 'cgbm'");
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
    // buttonLl must be bound even when it is never shown, because initData hides it unless the
    // launching type is "2".
    view = finder.findRequiredView(source, R.id.button_ll, "field 'buttonLl'");
    target.buttonLl = finder.castView(view, R.id.button_ll, "field 'buttonLl'");
  }

  /**
   * Drops all references set in bind; a field added there needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.search = null;
    target.llBackgroundTop = null;
    target.webview = null;
    target.czbm = null;
    target.cgbm = null;
    target.xiaoxi = null;
    target.buttonLl = null;
  }
}
