/*
 * Connects EvaluateActivity's seventeen annotated view fields to views in its layout and clears
 * them again. bind looks up each view in source by resource id and casts it to the field's
 * declared type, covering the title bar, the comment box and its counter, the collect row and the
 * rating bar. unbind nulls the same seventeen fields. The activity runs this through
 * ButterKnife.bind(this) right after setContentView, before any field is read.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class EvaluateActivity$$ViewBinder<T extends com.welmenix.goldust.offerbuy.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is absent from
   * source, and castView throws when the found view is not of the field's type, so renaming an id
   * or swapping a widget class in the layout requires the same change here and in the field
   * declaration. The fields are assigned directly, so they must stay non-private.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.commint, "field 'commint'");
    target.commint = finder.castView(view, R.id.commint, "field 'commint'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ComContent, "field 'ComContent'");
    // ComContent must be an EditText because the activity attaches its TextWatcher and reads its
    // text; castView rejects any other widget.
    target.ComContent = finder.castView(view, R.id.ComContent, "field 'ComContent'");
    view = finder.findRequiredView(source, R.id.ComContentNum, "field 'ComContentNum'");
    target.ComContentNum = finder.castView(view, R.id.ComContentNum, "field 'ComContentNum'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.collection_iv, "field 'collectionIv'");
    target.collectionIv = finder.castView(view, R.id.collection_iv, "field 'collectionIv'");
    view = finder.findRequiredView(source, R.id.collection_ll, "field 'collectionLl'");
    target.collectionLl = finder.castView(view, R.id.collection_ll, "field 'collectionLl'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    // ratingBar is cast to RatingBar because commint() reads getRating() from it.
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.ratingBarType, "field 'ratingBarType'");
    target.ratingBarType = finder.castView(view, R.id.ratingBarType, "field 'ratingBarType'");
  }

  @Override
  public void unbind(T target) {
    // Any field added to bind needs a matching null here; a field read after unbind is null and
    // fails with a null pointer.
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.commint = null;
    target.search = null;
    target.ComContent = null;
    target.ComContentNum = null;
    target.iv = null;
    target.name = null;
    target.collectionIv = null;
    target.collectionLl = null;
    target.ratingBar = null;
    target.ratingBarType = null;
  }
}
