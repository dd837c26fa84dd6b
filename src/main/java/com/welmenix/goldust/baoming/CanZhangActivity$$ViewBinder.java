/*
 * Binds the nineteen @Bind fields of CanZhangActivity to views in the inflated layout, and clears
 * them again. ButterKnife.bind(this) in the activity's onCreate leads to bind. For each field,
 * bind finds the view by its id and casts it to the field's declared type. unbind sets the same
 * fields to null. The quoted text passed with each lookup names the field, so an error from a
 * lookup or cast can say which field failed.
 */
package com.welmenix.goldust.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CanZhangActivity$$ViewBinder<T extends CanZhangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from the layout, findRequiredView throws
   * instead of leaving the field null. So the activity's fields, this method and the layout must
   * be changed together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Only the cast result is stored on the target.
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
    view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
    target.comName = finder.castView(view, R.id.comName, "field 'comName'");
    view = finder.findRequiredView(source, R.id.comAdress, "field 'comAdress'");
    target.comAdress = finder.castView(view, R.id.comAdress, "field 'comAdress'");
    view = finder.findRequiredView(source, R.id.zwsl, "field 'zwsl'");
    target.zwsl = finder.castView(view, R.id.zwsl, "field 'zwsl'");
    view = finder.findRequiredView(source, R.id.lxdh, "field 'lxdh'");
    target.lxdh = finder.castView(view, R.id.lxdh, "field 'lxdh'");
    view = finder.findRequiredView(source, R.id.dzyj, "field 'dzyj'");
    target.dzyj = finder.castView(view, R.id.dzyj, "field 'dzyj'");
    view = finder.findRequiredView(source, R.id.xm, "field 'xm'");
    target.xm = finder.castView(view, R.id.xm, "field 'xm'");
    view = finder.findRequiredView(source, R.id.zw, "field 'zw'");
    target.zw = finder.castView(view, R.id.zw, "field 'zw'");
    view = finder.findRequiredView(source, R.id.sj, "field 'sj'");
    target.sj = finder.castView(view, R.id.sj, "field 'sj'");
    // This container starts empty. The activity later adds one inflated row per option returned by
    // the server.
    view = finder.findRequiredView(source, R.id.yaoqiuLL, "field 'yaoqiuLL'");
    target.yaoqiuLL = finder.castView(view, R.id.yaoqiuLL, "field 'yaoqiuLL'");
    view = finder.findRequiredView(source, R.id.zyczcp, "field 'zyczcp'");
    target.zyczcp = finder.castView(view, R.id.zyczcp, "field 'zyczcp'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  /**
   * After this runs, any code that still touches the activity's view fields gets null. This method
   * must null the same fields that bind sets.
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
    target.comName = null;
    target.comAdress = null;
    target.zwsl = null;
    target.lxdh = null;
    target.dzyj = null;
    target.xm = null;
    target.zw = null;
    target.sj = null;
    target.yaoqiuLL = null;
    target.zyczcp = null;
    target.commit = null;
  }
}
