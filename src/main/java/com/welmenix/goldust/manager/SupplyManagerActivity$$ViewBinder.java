/*
 * Fills the eleven @Bind fields of SupplyManagerActivity from a layout and empties them again.
 * bind finds each id in source, casts the view to the field's declared type and assigns it. unbind
 * sets each of the same fields to null. The activity calls ButterKnife.bind before its setup
 * touches any of these views.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * The binder is generic over T so subclasses of SupplyManagerActivity can use it. Fields are
 * written directly on the target.
 */
public class SupplyManagerActivity$$ViewBinder<T extends SupplyManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id stops binding with an error naming the field in quotes, instead of leaving
        // that field null.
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
        // fl is the container that the fragment transactions add into. tv1 and tv2 are the two tab
        // labels.
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl, "field 'fl'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eleven fields, in the same order as bind set them.
        target.back = null;
        target.topLeft = null;
        target.titleCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llRight = null;
        target.llBackgroundTop = null;
        target.fl = null;
        target.tv1 = null;
        target.tv2 = null;
        target.search = null;
    }
}
