/*
 * Looks up every view this edit screen needs by its layout id and stores it in the matching field
 * of a ChangeBuyActivity, then clears those same fields on unbind. bind visits the ids in a fixed
 * order: it asks the ButterKnife finder for each required view under source, then casts it to the
 * field's declared type. unbind nulls exactly the fields that bind filled. When a view is added to
 * or removed from the layout, both lists have to change together.
 */
package com.welmenix.goldust.offerbuy;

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
 * T is bounded by ChangeBuyActivity so that bind and unbind can write its fields directly. Those
 * fields are package-private, so this binder has to stay in the same package as the activity.
 */
public class ChangeBuyActivity$$ViewBinder<T extends com.welmenix.goldust.offerbuy.ChangeBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when the id is not present under source. The
   * quoted field name is only used in that failure message. castView takes its target type from
   * the field being assigned, so a layout view of a different class also fails here rather than
   * later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup. It holds each found view only until that view is
    // cast and stored.
    View view;
    // These are the title bar views: back arrow, left area, centre title and the right icon/text
    // group. The activity changes their image, text and visibility in initData.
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
    // headimg starts the camera and next submits the edit. The activity relabels next with the
    // submit text.
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // These views make up the component-percentage panel: its container, the list that receives
    // the grid header, and the confirm and cancel buttons.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.materials, "field 'materials'");
    target.materials = finder.castView(view, R.id.materials, "field 'materials'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'productType'");
    target.productType = finder.castView(view, R.id.product_type, "field 'productType'");
    view = finder.findRequiredView(source, R.id.dateTime_ll, "field 'dateTimeLl'");
    target.dateTimeLl = finder.castView(view, R.id.dateTime_ll, "field 'dateTimeLl'");
    // There are four photo slots. Each one is an image to tap plus a delete icon, bound as pairs
    // 1–4 that the activity treats by index.
    view = finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'");
    target.ivHead1 = finder.castView(view, R.id.iv_head1, "field 'ivHead1'");
    view = finder.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1'");
    target.ivDelete1 = finder.castView(view, R.id.iv_delete1, "field 'ivDelete1'");
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'ivHead2'");
    target.ivHead2 = finder.castView(view, R.id.iv_head2, "field 'ivHead2'");
    view = finder.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2'");
    target.ivDelete2 = finder.castView(view, R.id.iv_delete2, "field 'ivDelete2'");
    view = finder.findRequiredView(source, R.id.iv_head3, "field 'ivHead3'");
    target.ivHead3 = finder.castView(view, R.id.iv_head3, "field 'ivHead3'");
    view = finder.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3'");
    target.ivDelete3 = finder.castView(view, R.id.iv_delete3, "field 'ivDelete3'");
    view = finder.findRequiredView(source, R.id.iv_head4, "field 'ivHead4'");
    target.ivHead4 = finder.castView(view, R.id.iv_head4, "field 'ivHead4'");
    view = finder.findRequiredView(source, R.id.iv_delete4, "field 'ivDelete4'");
    target.ivDelete4 = finder.castView(view, R.id.iv_delete4, "field 'ivDelete4'");
    // These two containers hold the yarn form and the raw-material form. The activity shows only
    // one of them at a time.
    view = finder.findRequiredView(source, R.id.yarn_ll, "field 'yarnLl'");
    target.yarnLl = finder.castView(view, R.id.yarn_ll, "field 'yarnLl'");
    view = finder.findRequiredView(source, R.id.fiber_ll, "field 'fiberLl'");
    target.fiberLl = finder.castView(view, R.id.fiber_ll, "field 'fiberLl'");
    // The raw-material delivery date field is bound here ahead of the yarn fields, but order only
    // matters for readability; each binding is independent.
    view = finder.findRequiredView(source, R.id.dateTime_tvF, "field 'dateTimeTvF'");
    target.dateTimeTvF = finder.castView(view, R.id.dateTime_tvF, "field 'dateTimeTvF'");
    // These are the yarn form's inputs and read-only choice fields, including the description box
    // and its character counter.
    view = finder.findRequiredView(source, R.id.yarnName, "field 'yarnName'");
    target.yarnName = finder.castView(view, R.id.yarnName, "field 'yarnName'");
    view = finder.findRequiredView(source, R.id.yarnMaterials, "field 'yarnMaterials'");
    target.yarnMaterials = finder.castView(view, R.id.yarnMaterials, "field 'yarnMaterials'");
    view = finder.findRequiredView(source, R.id.yarnCount, "field 'yarnCount'");
    target.yarnCount = finder.castView(view, R.id.yarnCount, "field 'yarnCount'");
    view = finder.findRequiredView(source, R.id.yarnNum, "field 'yarnNum'");
    target.yarnNum = finder.castView(view, R.id.yarnNum, "field 'yarnNum'");
    view = finder.findRequiredView(source, R.id.yarnPrice, "field 'yarnPrice'");
    target.yarnPrice = finder.castView(view, R.id.yarnPrice, "field 'yarnPrice'");
    view = finder.findRequiredView(source, R.id.yarnType, "field 'yarnType'");
    target.yarnType = finder.castView(view, R.id.yarnType, "field 'yarnType'");
    view = finder.findRequiredView(source, R.id.yarnQuality, "field 'yarnQuality'");
    target.yarnQuality = finder.castView(view, R.id.yarnQuality, "field 'yarnQuality'");
    view = finder.findRequiredView(source, R.id.yarnDateTime, "field 'yarnDateTime'");
    target.yarnDateTime = finder.castView(view, R.id.yarnDateTime, "field 'yarnDateTime'");
    view = finder.findRequiredView(source, R.id.yarnCanTime, "field 'yarnCanTime'");
    target.yarnCanTime = finder.castView(view, R.id.yarnCanTime, "field 'yarnCanTime'");
    view = finder.findRequiredView(source, R.id.yarnContent, "field 'yarnContent'");
    target.yarnContent = finder.castView(view, R.id.yarnContent, "field 'yarnContent'");
    view = finder.findRequiredView(source, R.id.yarnContentNum, "field 'yarnContentNum'");
    target.yarnContentNum = finder.castView(view, R.id.yarnContentNum, "field 'yarnContentNum'");
    view = finder.findRequiredView(source, R.id.fiberContent, "field 'fiberContent'");
    target.fiberContent = finder.castView(view, R.id.fiberContent, "field 'fiberContent'");
    view = finder.findRequiredView(source, R.id.fiberContentNum, "field 'fiberContentNum'");
    target.fiberContentNum = finder.castView(view, R.id.fiberContentNum, "field 'fiberContentNum'");
    // These row containers are the tap targets that open the option popups or the category screen
    // for the fields they wrap.
    view = finder.findRequiredView(source, R.id.yarnCountLL, "field 'yarnCountLL'");
    target.yarnCountLL = finder.castView(view, R.id.yarnCountLL, "field 'yarnCountLL'");
    view = finder.findRequiredView(source, R.id.productBigLL, "field 'productBigLL'");
    target.productBigLL = finder.castView(view, R.id.productBigLL, "field 'productBigLL'");
    view = finder.findRequiredView(source, R.id.yarnTypell, "field 'yarnTypell'");
    target.yarnTypell = finder.castView(view, R.id.yarnTypell, "field 'yarnTypell'");
    view = finder.findRequiredView(source, R.id.yarnQualityLL, "field 'yarnQualityLL'");
    target.yarnQualityLL = finder.castView(view, R.id.yarnQualityLL, "field 'yarnQualityLL'");
    view = finder.findRequiredView(source, R.id.yarnCanTimeLL, "field 'yarnCanTimeLL'");
    target.yarnCanTimeLL = finder.castView(view, R.id.yarnCanTimeLL, "field 'yarnCanTimeLL'");
    view = finder.findRequiredView(source, R.id.fiberType, "field 'fiberType'");
    target.fiberType = finder.castView(view, R.id.fiberType, "field 'fiberType'");
    view = finder.findRequiredView(source, R.id.fiberTypeLL, "field 'fiberTypeLL'");
    target.fiberTypeLL = finder.castView(view, R.id.fiberTypeLL, "field 'fiberTypeLL'");
    view = finder.findRequiredView(source, R.id.fiberProType, "field 'fiberProType'");
    target.fiberProType = finder.castView(view, R.id.fiberProType, "field 'fiberProType'");
    view = finder.findRequiredView(source, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
    target.fiberProTypeLL = finder.castView(view, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
    view = finder.findRequiredView(source, R.id.fiberCanTime, "field 'fiberCanTime'");
    target.fiberCanTime = finder.castView(view, R.id.fiberCanTime, "field 'fiberCanTime'");
    view = finder.findRequiredView(source, R.id.fiberCanTimeLL, "field 'fiberCanTimeLL'");
    target.fiberCanTimeLL = finder.castView(view, R.id.fiberCanTimeLL, "field 'fiberCanTimeLL'");
    view = finder.findRequiredView(source, R.id.materialsLL, "field 'materialsLL'");
    target.materialsLL = finder.castView(view, R.id.materialsLL, "field 'materialsLL'");
    view = finder.findRequiredView(source, R.id.fiberName, "field 'fiberName'");
    target.fiberName = finder.castView(view, R.id.fiberName, "field 'fiberName'");
    view = finder.findRequiredView(source, R.id.fibeiGuiGe, "field 'fibeiGuiGe'");
    target.fibeiGuiGe = finder.castView(view, R.id.fibeiGuiGe, "field 'fibeiGuiGe'");
    view = finder.findRequiredView(source, R.id.fiberNum, "field 'fiberNum'");
    target.fiberNum = finder.castView(view, R.id.fiberNum, "field 'fiberNum'");
    // These are the unit labels next to the yarn and raw-material amount fields. Tapping one opens
    // the unit popup.
    view = finder.findRequiredView(source, R.id.yarndanwei, "field 'yarndanwei'");
    target.yarndanwei = finder.castView(view, R.id.yarndanwei, "field 'yarndanwei'");
    view = finder.findRequiredView(source, R.id.fiberdanwei, "field 'fiberdanwei'");
    target.fiberdanwei = finder.castView(view, R.id.fiberdanwei, "field 'fiberdanwei'");
  }

  /**
   * unbind drops the activity's references to the views found in bind. After it runs, any code
   * touching these fields sees null.
   */
  @Override
  public void unbind(T target) {
    // These are the title bar and action fields, cleared in the same order they were bound.
    target.back = null;
    target.topLeft = null;
    target.titleCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llBackgroundTop = null;
    target.headimg = null;
    target.next = null;
    target.search = null;
    target.materials = null;
    target.listView = null;
    target.sureTv = null;
    target.cancelTv = null;
    target.productType = null;
    target.dateTimeLl = null;
    // These are the photo slot pairs and the yarn and raw-material fields. Any field bound above
    // but left out here would keep its view reference.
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
    target.dateTimeTvF = null;
    target.yarnName = null;
    target.yarnMaterials = null;
    target.yarnCount = null;
    target.yarnNum = null;
    target.yarnPrice = null;
    target.yarnType = null;
    target.yarnQuality = null;
    target.yarnDateTime = null;
    target.yarnCanTime = null;
    target.yarnContent = null;
    target.yarnContentNum = null;
    target.fiberContent = null;
    target.fiberContentNum = null;
    target.yarnCountLL = null;
    target.productBigLL = null;
    target.yarnTypell = null;
    target.yarnQualityLL = null;
    target.yarnCanTimeLL = null;
    target.fiberType = null;
    target.fiberTypeLL = null;
    target.fiberProType = null;
    target.fiberProTypeLL = null;
    target.fiberCanTime = null;
    target.fiberCanTimeLL = null;
    target.materialsLL = null;
    target.fiberName = null;
    target.fibeiGuiGe = null;
    target.fiberNum = null;
    target.yarndanwei = null;
    target.fiberdanwei = null;
  }
}
