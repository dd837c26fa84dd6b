/*
 * Wires the seventeen annotated view fields of EditCompanyMessageActivity to views found by ID in
 * the given source, and detaches them again. bind covers the title bar's back icon, title text and
 * right-side controls, the search row, and the nine EditText contact fields. unbind clears the
 * same seventeen fields, so the activity stops holding its views.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class EditCompanyMessageActivity$$ViewBinder<T extends EditCompanyMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks a view up and then casts it to the declared type of the matching
   * target field; a missing ID or a wrong view type ends binding with an error that names the
   * field given in the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is stored in its target field
    // straight after the cast.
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
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The contact edit fields start here; the activity reads and writes all nine of them, so each
    // must exist in the layout it inflates.
    view = finder.findRequiredView(source, R.id.comPeople, "field 'comPeople'");
    target.comPeople = finder.castView(view, R.id.comPeople, "field 'comPeople'");
    view = finder.findRequiredView(source, R.id.comDepartment, "field 'comDepartment'");
    target.comDepartment = finder.castView(view, R.id.comDepartment, "field 'comDepartment'");
    view = finder.findRequiredView(source, R.id.comPhone, "field 'comPhone'");
    target.comPhone = finder.castView(view, R.id.comPhone, "field 'comPhone'");
    view = finder.findRequiredView(source, R.id.comFAX, "field 'comFAX'");
    target.comFAX = finder.castView(view, R.id.comFAX, "field 'comFAX'");
    view = finder.findRequiredView(source, R.id.comTel, "field 'comTel'");
    target.comTel = finder.castView(view, R.id.comTel, "field 'comTel'");
    view = finder.findRequiredView(source, R.id.comEmail, "field 'comEmail'");
    target.comEmail = finder.castView(view, R.id.comEmail, "field 'comEmail'");
    view = finder.findRequiredView(source, R.id.comQQ, "field 'comQQ'");
    target.comQQ = finder.castView(view, R.id.comQQ, "field 'comQQ'");
    view = finder.findRequiredView(source, R.id.comLocation, "field 'comLocation'");
    target.comLocation = finder.castView(view, R.id.comLocation, "field 'comLocation'");
    view = finder.findRequiredView(source, R.id.comAddress, "field 'comAddress'");
    target.comAddress = finder.castView(view, R.id.comAddress, "field 'comAddress'");
  }

  /**
   * After this runs every field is null, so code that touches these views must only run between
   * bind and unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.search = null;
    target.comPeople = null;
    target.comDepartment = null;
    target.comPhone = null;
    target.comFAX = null;
    target.comTel = null;
    target.comEmail = null;
    target.comQQ = null;
    target.comLocation = null;
    target.comAddress = null;
  }
}
