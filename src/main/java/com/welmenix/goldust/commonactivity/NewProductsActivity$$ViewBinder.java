/*
 * Binds the views of NewProductsActivity's layout to its fields and releases them again. bind
 * looks up each id in the source and casts the view to the field's type. unbind sets the same
 * eleven fields back to null.
 */
package com.welmenix.goldust.commonactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * The type bound T lets this binder fill the package-visible fields of NewProductsActivity or any
 * subclass of it.
 */
public class NewProductsActivity$$ViewBinder<T extends com.welmenix.goldust.commonactivity.NewProductsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is absent from the source.
   * castView fails when the view found is not of the field's declared type. The quoted text names
   * the field in either error. The single local view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.back fills the back field. The activity's initView sets its image, and initEvent makes
    // it finish the screen.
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
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = (View) finder.findRequiredView(source, R.id.leaveMessage, "field 'leaveMessage'");
    target.leaveMessage = (TextView) finder.castView(view, R.id.leaveMessage, "field 'leaveMessage'");
    view = (View) finder.findRequiredView(source, R.id.needTalk, "field 'needTalk'");
    target.needTalk = (TextView) finder.castView(view, R.id.needTalk, "field 'needTalk'");
    view = (View) finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = (ProgressBar) finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * Nulls every field that bind set, so the target holds no view references after unbinding; a
   * view field used after this would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.webview = null;
    target.leaveMessage = null;
    target.needTalk = null;
    target.myProgressBar = null;
  }
}
