/*
 * Binds the twelve views of the contact-details screen into PublishNextActivity fields and
 * releases them again. bind finds each id in source and casts the view to the field's type before
 * assigning it. unbind sets each field to null, so the activity no longer references the views.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class PublishNextActivity$$ViewBinder<T extends PublishNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted name in each lookup and cast appears in the error raised when an id is missing from
   * the layout or the view is not of the field's type, so a mismatched layout fails here rather
   * than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // people, phone and gongsi are the editable contact fields that PublishNextActivity prefills
    // from the profile request and checks before publishing.
    view = finder.findRequiredView(source, R.id.people, "field 'people'");
    target.people = finder.castView(view, R.id.people, "field 'people'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.gongsi, "field 'gongsi'");
    target.gongsi = finder.castView(view, R.id.gongsi, "field 'gongsi'");
  }

  /**
   * Clears exactly the fields bind assigned; any later access to them in the activity throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.sureTv = null;
    target.search = null;
    target.people = null;
    target.phone = null;
    target.gongsi = null;
  }
}
