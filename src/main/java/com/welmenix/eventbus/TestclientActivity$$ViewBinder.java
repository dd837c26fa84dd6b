/*
 * Binds TestclientActivity's two TextView fields to the views with ids tv1 and tv2 in the given
 * source, failing through findRequiredView if either is missing. unbind clears both fields again.
 */
package com.welmenix.eventbus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class TestclientActivity$$ViewBinder<T extends TestclientActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
  }

  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
  }
}
