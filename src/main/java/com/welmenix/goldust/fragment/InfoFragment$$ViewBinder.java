/*
 * Connects the views of an inflated InfoFragment layout to the fragment's fields, and later clears
 * them. bind looks up each id in the given source through the Finder, requires it to be present,
 * casts it to the field's declared type and assigns it. unbind sets the same fields back to null
 * so the fragment stops holding the views once its view is gone. InfoFragment reaches these
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.welmenix.goldust.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds the view, which fails with the quoted field description if the
   * id is absent from source, then casts it to the target field's type; for example R.id.tl ends
   * up in target.tl as a TabLayout.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
    view = finder.findRequiredView(source, R.id.tablyout_ll, "field 'tablyoutLl'");
    target.tablyoutLl = finder.castView(view, R.id.tablyout_ll, "field 'tablyoutLl'");
    view = finder.findRequiredView(source, R.id.for_one_tv, "field 'forOneTv'");
    target.forOneTv = finder.castView(view, R.id.for_one_tv, "field 'forOneTv'");
    view = finder.findRequiredView(source, R.id.for_one_ll, "field 'forOneLl'");
    target.forOneLl = finder.castView(view, R.id.for_one_ll, "field 'forOneLl'");
  }

  /**
   * Clears exactly the fifteen fields assigned in bind, so a field added there must also be nulled
   * here or the fragment keeps a view after its view is destroyed.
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
    target.tl = null;
    target.ivSelect = null;
    target.viewpager = null;
    target.xiaoxi = null;
    target.tablyoutLl = null;
    target.forOneTv = null;
    target.forOneLl = null;
  }
}
