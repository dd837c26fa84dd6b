/*
 * Binds the views of a ChangeProductActivity layout to the activity's fields, and later clears
 * those fields again. ButterKnife.bind(this) in the activity's onCreate reaches bind. bind
 * resolves each R.id through the Finder, casts the view and stores it in the field with the
 * matching name. unbind sets the same fields back to null. The two methods cover the same fields,
 * so a field added to one must also be added to the other. Binding has to follow setContentView,
 * because the views are looked up in the inflated layout.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * Lives in the activity's own package so it can assign package-private fields such as back and
 * topLeft directly. The type bound lets this one binder serve ChangeProductActivity or any
 * subclass of it.
 */
public class ChangeProductActivity$$ViewBinder<T extends com.welmenix.goldust.manager.ChangeProductActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs one lookup per field, in field order. findRequiredView throws as soon as an id is missing
   * from the layout, and castView throws when the view is not of the field's type; both use the
   * quoted field text in the message. So a layout without, for example, R.id.yarndanwei fails
   * here, before onCreate reaches initData. Here source is the activity itself, because the
   * activity binds with ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each found view is held here only until it is cast and stored in its
    // field.
    View view;
    // The top bar views come first; the activity later hides llRight and sets the back icon and
    // title on these fields.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.topLeft = (RelativeLayout) finder.castView(view, R.id.top_left, "field 'topLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
    target.llBackgroundTop = (LinearLayout) finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
    target.headimg = (ImageView) finder.castView(view, R.id.headimg, "field 'headimg'");
    // materials_ll and materialsLL are two different ids bound to two different fields,
    // materialsLl and materialsLL, whose names differ only in letter case.
    view = finder.findRequiredView(source, R.id.materials_ll, "field 'materialsLl'");
    target.materialsLl = (LinearLayout) finder.castView(view, R.id.materials_ll, "field 'materialsLl'");
    view = finder.findRequiredView(source, R.id.imgAndtext, "field 'imgAndtext'");
    target.imgAndtext = (LinearLayout) finder.castView(view, R.id.imgAndtext, "field 'imgAndtext'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = (TextView) finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (TextView) finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'productType'");
    target.productType = (TextView) finder.castView(view, R.id.product_type, "field 'productType'");
    // The four photo slots come as head and delete pairs. The activity shows or hides each delete
    // icon together with the picture in its slot, so both views of every pair must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'");
    target.ivHead1 = (ImageView) finder.castView(view, R.id.iv_head1, "field 'ivHead1'");
    view = finder.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1'");
    target.ivDelete1 = (ImageView) finder.castView(view, R.id.iv_delete1, "field 'ivDelete1'");
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'ivHead2'");
    target.ivHead2 = (ImageView) finder.castView(view, R.id.iv_head2, "field 'ivHead2'");
    view = finder.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2'");
    target.ivDelete2 = (ImageView) finder.castView(view, R.id.iv_delete2, "field 'ivDelete2'");
    view = finder.findRequiredView(source, R.id.iv_head3, "field 'ivHead3'");
    target.ivHead3 = (ImageView) finder.castView(view, R.id.iv_head3, "field 'ivHead3'");
    view = finder.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3'");
    target.ivDelete3 = (ImageView) finder.castView(view, R.id.iv_delete3, "field 'ivDelete3'");
    view = finder.findRequiredView(source, R.id.iv_head4, "field 'ivHead4'");
    target.ivHead4 = (ImageView) finder.castView(view, R.id.iv_head4, "field 'ivHead4'");
    view = finder.findRequiredView(source, R.id.iv_delete4, "field 'ivDelete4'");
    target.ivDelete4 = (ImageView) finder.castView(view, R.id.iv_delete4, "field 'ivDelete4'");
    view = finder.findRequiredView(source, R.id.yarn_ll, "field 'yarnLl'");
    target.yarnLl = (LinearLayout) finder.castView(view, R.id.yarn_ll, "field 'yarnLl'");
    view = finder.findRequiredView(source, R.id.fiber_ll, "field 'fiberLl'");
    target.fiberLl = (LinearLayout) finder.castView(view, R.id.fiber_ll, "field 'fiberLl'");
    view = finder.findRequiredView(source, R.id.productBigLL, "field 'productBigLL'");
    target.productBigLL = (LinearLayout) finder.castView(view, R.id.productBigLL, "field 'productBigLL'");
    view = finder.findRequiredView(source, R.id.fiberTypeLL, "field 'fiberTypeLL'");
    target.fiberTypeLL = (LinearLayout) finder.castView(view, R.id.fiberTypeLL, "field 'fiberTypeLL'");
    view = finder.findRequiredView(source, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
    target.fiberProTypeLL = (LinearLayout) finder.castView(view, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
    view = finder.findRequiredView(source, R.id.materialsLL, "field 'materialsLL'");
    target.materialsLL = (LinearLayout) finder.castView(view, R.id.materialsLL, "field 'materialsLL'");
    view = finder.findRequiredView(source, R.id.yarnCountLL, "field 'yarnCountLL'");
    target.yarnCountLL = (LinearLayout) finder.castView(view, R.id.yarnCountLL, "field 'yarnCountLL'");
    view = finder.findRequiredView(source, R.id.yarnTypell, "field 'yarnTypell'");
    target.yarnTypell = (LinearLayout) finder.castView(view, R.id.yarnTypell, "field 'yarnTypell'");
    view = finder.findRequiredView(source, R.id.yarnQualityLL, "field 'yarnQualityLL'");
    target.yarnQualityLL = (LinearLayout) finder.castView(view, R.id.yarnQualityLL, "field 'yarnQualityLL'");
    // fiberType, fiberProType and yarnType are public in the activity and the rest are
    // package-private; both kinds can be assigned from this package.
    view = finder.findRequiredView(source, R.id.fiberType, "field 'fiberType'");
    target.fiberType = (TextView) finder.castView(view, R.id.fiberType, "field 'fiberType'");
    view = finder.findRequiredView(source, R.id.fiberProType, "field 'fiberProType'");
    target.fiberProType = (TextView) finder.castView(view, R.id.fiberProType, "field 'fiberProType'");
    view = finder.findRequiredView(source, R.id.yarnMaterials, "field 'yarnMaterials'");
    target.yarnMaterials = (TextView) finder.castView(view, R.id.yarnMaterials, "field 'yarnMaterials'");
    view = finder.findRequiredView(source, R.id.yarnCount, "field 'yarnCount'");
    target.yarnCount = (TextView) finder.castView(view, R.id.yarnCount, "field 'yarnCount'");
    view = finder.findRequiredView(source, R.id.yarnType, "field 'yarnType'");
    target.yarnType = (TextView) finder.castView(view, R.id.yarnType, "field 'yarnType'");
    view = finder.findRequiredView(source, R.id.yarnQuality, "field 'yarnQuality'");
    target.yarnQuality = (TextView) finder.castView(view, R.id.yarnQuality, "field 'yarnQuality'");
    // listView gets the composition header the first time the activity opens that panel, so it
    // must already be bound by then.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
    target.sureTv = (TextView) finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    // materials is the panel that holds the composition picker; sure_tv and cancel_tv, bound just
    // above, close it.
    view = finder.findRequiredView(source, R.id.materials, "field 'materials'");
    target.materials = (RelativeLayout) finder.castView(view, R.id.materials, "field 'materials'");
    // These EditText fields hold the text the activity reads on commit. fiberdanwei and yarndanwei
    // below are plain TextViews whose text is picked from a popup list.
    view = finder.findRequiredView(source, R.id.fiberName, "field 'fiberName'");
    target.fiberName = (EditText) finder.castView(view, R.id.fiberName, "field 'fiberName'");
    view = finder.findRequiredView(source, R.id.fiberGuiGe, "field 'fiberGuiGe'");
    target.fiberGuiGe = (EditText) finder.castView(view, R.id.fiberGuiGe, "field 'fiberGuiGe'");
    view = finder.findRequiredView(source, R.id.fiberNum, "field 'fiberNum'");
    target.fiberNum = (EditText) finder.castView(view, R.id.fiberNum, "field 'fiberNum'");
    view = finder.findRequiredView(source, R.id.yarnName, "field 'yarnName'");
    target.yarnName = (EditText) finder.castView(view, R.id.yarnName, "field 'yarnName'");
    view = finder.findRequiredView(source, R.id.yarnNum, "field 'yarnNum'");
    target.yarnNum = (EditText) finder.castView(view, R.id.yarnNum, "field 'yarnNum'");
    view = finder.findRequiredView(source, R.id.yarnPrice, "field 'yarnPrice'");
    target.yarnPrice = (EditText) finder.castView(view, R.id.yarnPrice, "field 'yarnPrice'");
    view = finder.findRequiredView(source, R.id.fiberPrice, "field 'fiberPrice'");
    target.fiberPrice = (EditText) finder.castView(view, R.id.fiberPrice, "field 'fiberPrice'");
    view = finder.findRequiredView(source, R.id.fiberdanwei, "field 'fiberdanwei'");
    target.fiberdanwei = (TextView) finder.castView(view, R.id.fiberdanwei, "field 'fiberdanwei'");
    view = finder.findRequiredView(source, R.id.yarndanwei, "field 'yarndanwei'");
    target.yarndanwei = (TextView) finder.castView(view, R.id.yarndanwei, "field 'yarndanwei'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order, so the activity stops holding
   * references to its views. Any code that reads one of these fields after unbinding gets null.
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
    target.materialsLl = null;
    target.imgAndtext = null;
    target.add = null;
    target.search = null;
    target.commit = null;
    target.productType = null;
    target.ivHead1 = null;
    target.ivDelete1 = null;
    target.ivHead2 = null;
    target.ivDelete2 = null;
    target.ivHead3 = null;
    target.ivDelete3 = null;
    target.ivHead4 = null;
    target.ivDelete4 = null;
    target.yarnLl = null;
    target.fiberLl = null;
    target.productBigLL = null;
    target.fiberTypeLL = null;
    target.fiberProTypeLL = null;
    target.materialsLL = null;
    target.yarnCountLL = null;
    target.yarnTypell = null;
    target.yarnQualityLL = null;
    target.fiberType = null;
    target.fiberProType = null;
    target.yarnMaterials = null;
    target.yarnCount = null;
    target.yarnType = null;
    target.yarnQuality = null;
    target.listView = null;
    target.sureTv = null;
    target.cancelTv = null;
    target.materials = null;
    target.fiberName = null;
    target.fiberGuiGe = null;
    target.fiberNum = null;
    target.yarnName = null;
    target.yarnNum = null;
    target.yarnPrice = null;
    target.fiberPrice = null;
    target.fiberdanwei = null;
    target.yarndanwei = null;
  }
}
