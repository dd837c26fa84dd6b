/*
 * Connects the views of the attention category screen to the fields of an AttentionActivity. bind
 * looks up each id in the given source, casts the view to the field's declared type and assigns
 * it; unbind sets the same twelve fields back to null. bind must run before any code reads those
 * fields, which is why AttentionActivity calls ButterKnife.bind right after setContentView.
 */
package com.welmenix.goldust.myattention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.myview.MyNoScrolListview;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife raises an error naming the quoted field if an id is
   * missing from the layout or the view has another type, so the layout must hold all twelve ids
   * with matching types. One local variable is reused for each find-then-cast pair, so each pair
   * must stay together.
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
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.hint_tv, "field 'hintTv'");
    view = finder.findRequiredView(source, R.id.myAttention, "field 'myAttention'");
    target.myAttention = finder.castView(view, R.id.myAttention, "field 'myAttention'");
    view = finder.findRequiredView(source, R.id.myAttention_ll, "field 'myAttentionLl'");
    target.myAttentionLl = finder.castView(view, R.id.myAttention_ll, "field 'myAttentionLl'");
    view = finder.findRequiredView(source, R.id.unMyAttention, "field 'unMyAttention'");
    target.unMyAttention = finder.castView(view, R.id.unMyAttention, "field 'unMyAttention'");
    view = finder.findRequiredView(source, R.id.unMyAttention_ll, "field 'unMyAttentionLl'");
    target.unMyAttentionLl = finder.castView(view, R.id.unMyAttention_ll, "field 'unMyAttentionLl'");
  }

  /**
   * Clearing the references lets the views be released along with the layout; code that still
   * touches these fields afterwards will find null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.hintTv = null;
    target.myAttention = null;
    target.myAttentionLl = null;
    target.unMyAttention = null;
    target.unMyAttentionLl = null;
  }
}
