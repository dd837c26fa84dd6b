/*
 * Connects the tabbed attention screen's close image, TabLayout and ViewPager to the fields of a
 * MyAttentionActivity, and unbind sets them back to null. All three ids are required in the layout
 * with matching types, and bind must run before the activity reads these fields.
 */
package com.welmenix.goldust.myattention;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.ivSelect = null;
    target.tl = null;
    target.viewpager = null;
  }
}
