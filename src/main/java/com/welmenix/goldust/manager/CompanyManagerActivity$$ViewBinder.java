/*
 * Binds the eleven annotated view fields of CompanyManagerActivity: bind looks each view up by id
 * in source and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyManagerActivity$$ViewBinder<T extends CompanyManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView converts the found View to the declared field type, here ImageView, and uses
        // the same description text in its error.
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
        view = finder.findRequiredView(source, R.id.manager1, "field 'manager1'");
        target.manager1 = finder.castView(view, R.id.manager1, "field 'manager1'");
        view = finder.findRequiredView(source, R.id.manager2, "field 'manager2'");
        target.manager2 = finder.castView(view, R.id.manager2, "field 'manager2'");
        view = finder.findRequiredView(source, R.id.manager3, "field 'manager3'");
        target.manager3 = finder.castView(view, R.id.manager3, "field 'manager3'");
        view = finder.findRequiredView(source, R.id.manager4, "field 'manager4'");
        target.manager4 = finder.castView(view, R.id.manager4, "field 'manager4'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.topLeft = null;
        target.titleCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llRight = null;
        target.llBackgroundTop = null;
        target.manager1 = null;
        target.manager2 = null;
        target.manager3 = null;
        target.manager4 = null;
    }
}
