/*
 * Connects NewsHtmlActivity to its layout for ButterKnife: bind finds the required title_center
 * view in source and casts it into titleCenter, and unbind sets that field back to null.
 */
package com.welmenix.goldust.html;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class NewsHtmlActivity$$ViewBinder<T extends NewsHtmlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
  }

  @Override public void unbind(T target) {
    target.titleCenter = null;
  }
}
