/*
 * Fills the view fields of a FeedBackDetailActivity from its layout and releases them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field name in its message
 * when the view is absent. castView then converts the view to the field's declared type. unbind
 * nulls the same eleven fields, so the activity no longer keeps the views after unbinding.
 */
package com.welmenix.goldust.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class FeedBackDetailActivity$$ViewBinder<T extends com.welmenix.goldust.personal.FeedBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    // Every look-up here is required, so a layout used with this binder must contain every listed
    // id, including xiaoxi, tv and webview.
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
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
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    // Mirrors the assignments in bind one to one, in the same order.
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.xiaoxi = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.search = null;
    target.llBackgroundTop = null;
    target.tv = null;
    target.webview = null;
  }
}
