/*
 * Connects four views of the certificate fragment's layout to CompanyCertificateFragment fields.
 * bind looks each one up by id in source and casts it to the field's type, and unbind sets all
 * four back to null.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyCertificateFragment$$ViewBinder<T extends CompanyCertificateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is missing from source, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.ll_shangchuan, "field 'llShangchuan'");
    target.llShangchuan = finder.castView(view, R.id.ll_shangchuan, "field 'llShangchuan'");
    view = finder.findRequiredView(source, R.id.tonguo, "field 'tonguo'");
    target.tonguo = finder.castView(view, R.id.tonguo, "field 'tonguo'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.commit = null;
    target.llShangchuan = null;
    target.tonguo = null;
  }
}
