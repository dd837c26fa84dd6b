/*
 * Binds the nine views that PublishBuyOffeActivity declares with @Bind. bind finds each id in
 * source, casts the view to the field's type and stores it. unbind sets each of those fields back
 * to null. The ids and field names must stay in step with the annotations on the activity.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * The binder is generic over T so subclasses can use it too, and it writes the target's fields
 * directly.
 */
public class PublishBuyOffeActivity$$ViewBinder<T extends PublishBuyOffeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reuses the local view variable. The quoted string names the field in the
        // error raised when an id is missing from source.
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
        // headimg and next are the only views beyond the shared title bar. next is the button
        // whose text and action depend on the add or change mode.
        view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
        target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
        view = finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds the views.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.topLeft = null;
        target.titleCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llRight = null;
        target.llBackgroundTop = null;
        target.headimg = null;
        target.next = null;
    }
}
