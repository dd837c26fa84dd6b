/*
 * Connects nine contact-detail TextViews of the connect fragment's layout to
 * CompanyConnectFragment fields and clears them again. bind finds each view by id in source and
 * casts it to the field's type. A missing id or a view of another type makes bind fail, with the
 * quoted text naming the field.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyConnectFragment$$ViewBinder<T extends CompanyConnectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one id and stores the cast view. The pairs do not depend on each other,
    // so their order has no effect.
    view = finder.findRequiredView(source, R.id.comPeople, "field 'comPeople'");
    target.comPeople = finder.castView(view, R.id.comPeople, "field 'comPeople'");
    view = finder.findRequiredView(source, R.id.comDerpart, "field 'comDerpart'");
    target.comDerpart = finder.castView(view, R.id.comDerpart, "field 'comDerpart'");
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
    view = finder.findRequiredView(source, R.id.comAddress, "field 'comAddress'");
    target.comAddress = finder.castView(view, R.id.comAddress, "field 'comAddress'");
    view = finder.findRequiredView(source, R.id.comCode, "field 'comCode'");
    target.comCode = finder.castView(view, R.id.comCode, "field 'comCode'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. It sets all nine fields to null, so any
   * later use of them in the fragment meets null.
   */
  @Override public void unbind(T target) {
    target.comPeople = null;
    target.comDerpart = null;
    target.comPhone = null;
    target.comFAX = null;
    target.comTel = null;
    target.comEmail = null;
    target.comQQ = null;
    target.comAddress = null;
    target.comCode = null;
  }
}
