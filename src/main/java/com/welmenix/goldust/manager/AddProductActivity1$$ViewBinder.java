/*
 * Connects the activity's layout to the view fields of AddProductActivity1, and later lets them
 * go. bind looks up each id in the source, casts the view it finds to the field's type and stores
 * it on the target. unbind sets the same fields back to null, in the same order. The activity
 * calls ButterKnife.bind once, right after setContentView, so every lookup runs against a layout
 * that is already inflated.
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
 * This class sits in the activity's package because the fields it writes are package-private
 * there. Making one of them private, or moving this class, would stop these assignments from
 * compiling. T is bounded by the activity, so the same binder also serves its subclasses.
 */
public class AddProductActivity1$$ViewBinder<T extends AddProductActivity1> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity, source is the activity itself and finder resolves ids against its content
     * view. Each pair of lines reuses view. findRequiredView throws an exception naming the quoted
     * field when the id is absent. castView then converts the view to the declared field type, for
     * example R.id.back to ImageView and R.id.fiberName to EditText, and fails with the same
     * description when the types do not match.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first seven lookups cover the title bar: the back icon, its container, the centre
        // title, and the right-hand icon, text and container.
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
        view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
        target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
        // materials_ll fills materialsLl, and later materialsLL fills materialsLL. These are two
        // separate ids and two separate fields that differ only in letter case, so edits must keep
        // them apart.
        view = finder.findRequiredView(source, R.id.materials_ll, "field 'materialsLl'");
        target.materialsLl = finder.castView(view, R.id.materials_ll, "field 'materialsLl'");
        view = finder.findRequiredView(source, R.id.imgAndtext, "field 'imgAndtext'");
        target.imgAndtext = finder.castView(view, R.id.imgAndtext, "field 'imgAndtext'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view = finder.findRequiredView(source, R.id.product_type, "field 'productType'");
        target.productType = finder.castView(view, R.id.product_type, "field 'productType'");
        // The four iv_head ids are photo slots. Each iv_delete is the remove icon for the slot
        // with the same digit, and the activity pairs them by that digit.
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
        // yarn_ll and fiber_ll are the two alternative form sections. The activity shows one and
        // hides the other, depending on the chosen product category.
        view = finder.findRequiredView(source, R.id.yarn_ll, "field 'yarnLl'");
        target.yarnLl = finder.castView(view, R.id.yarn_ll, "field 'yarnLl'");
        view = finder.findRequiredView(source, R.id.fiber_ll, "field 'fiberLl'");
        target.fiberLl = finder.castView(view, R.id.fiber_ll, "field 'fiberLl'");
        view = finder.findRequiredView(source, R.id.productBigLL, "field 'productBigLL'");
        target.productBigLL = finder.castView(view, R.id.productBigLL, "field 'productBigLL'");
        view = finder.findRequiredView(source, R.id.fiberTypeLL, "field 'fiberTypeLL'");
        target.fiberTypeLL = finder.castView(view, R.id.fiberTypeLL, "field 'fiberTypeLL'");
        view = finder.findRequiredView(source, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
        target.fiberProTypeLL = finder.castView(view, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
        view = finder.findRequiredView(source, R.id.materialsLL, "field 'materialsLL'");
        target.materialsLL = finder.castView(view, R.id.materialsLL, "field 'materialsLL'");
        view = finder.findRequiredView(source, R.id.yarnCountLL, "field 'yarnCountLL'");
        target.yarnCountLL = finder.castView(view, R.id.yarnCountLL, "field 'yarnCountLL'");
        view = finder.findRequiredView(source, R.id.yarnTypell, "field 'yarnTypell'");
        target.yarnTypell = finder.castView(view, R.id.yarnTypell, "field 'yarnTypell'");
        view = finder.findRequiredView(source, R.id.yarnQualityLL, "field 'yarnQualityLL'");
        target.yarnQualityLL = finder.castView(view, R.id.yarnQualityLL, "field 'yarnQualityLL'");
        // These six TextViews show values picked from popups, the category screen or the materials
        // panel, and commit reads them back as text.
        view = finder.findRequiredView(source, R.id.fiberType, "field 'fiberType'");
        target.fiberType = finder.castView(view, R.id.fiberType, "field 'fiberType'");
        view = finder.findRequiredView(source, R.id.fiberProType, "field 'fiberProType'");
        target.fiberProType = finder.castView(view, R.id.fiberProType, "field 'fiberProType'");
        view = finder.findRequiredView(source, R.id.yarnMaterials, "field 'yarnMaterials'");
        target.yarnMaterials = finder.castView(view, R.id.yarnMaterials, "field 'yarnMaterials'");
        view = finder.findRequiredView(source, R.id.yarnCount, "field 'yarnCount'");
        target.yarnCount = finder.castView(view, R.id.yarnCount, "field 'yarnCount'");
        view = finder.findRequiredView(source, R.id.yarnType, "field 'yarnType'");
        target.yarnType = finder.castView(view, R.id.yarnType, "field 'yarnType'");
        view = finder.findRequiredView(source, R.id.yarnQuality, "field 'yarnQuality'");
        target.yarnQuality = finder.castView(view, R.id.yarnQuality, "field 'yarnQuality'");
        // listView, sure_tv, cancel_tv and materials belong to the materials panel. The activity
        // adds the material grid to listView as a header and shows or hides materials as a whole.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
        target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
        view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
        target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
        view = finder.findRequiredView(source, R.id.materials, "field 'materials'");
        target.materials = finder.castView(view, R.id.materials, "field 'materials'");
        // The remaining fields are EditText inputs, so castView must yield an EditText here. A
        // layout that puts another widget type under one of these ids fails at this step.
        view = finder.findRequiredView(source, R.id.fiberName, "field 'fiberName'");
        target.fiberName = finder.castView(view, R.id.fiberName, "field 'fiberName'");
        view = finder.findRequiredView(source, R.id.fiberGuiGe, "field 'fiberGuiGe'");
        target.fiberGuiGe = finder.castView(view, R.id.fiberGuiGe, "field 'fiberGuiGe'");
        view = finder.findRequiredView(source, R.id.fiberNum, "field 'fiberNum'");
        target.fiberNum = finder.castView(view, R.id.fiberNum, "field 'fiberNum'");
        view = finder.findRequiredView(source, R.id.yarnName, "field 'yarnName'");
        target.yarnName = finder.castView(view, R.id.yarnName, "field 'yarnName'");
        view = finder.findRequiredView(source, R.id.yarnNum, "field 'yarnNum'");
        target.yarnNum = finder.castView(view, R.id.yarnNum, "field 'yarnNum'");
        view = finder.findRequiredView(source, R.id.yarnPrice, "field 'yarnPrice'");
        target.yarnPrice = finder.castView(view, R.id.yarnPrice, "field 'yarnPrice'");
        view = finder.findRequiredView(source, R.id.fiberPrice, "field 'fiberPrice'");
        target.fiberPrice = finder.castView(view, R.id.fiberPrice, "field 'fiberPrice'");
    }

    /**
     * Sets each field that bind filled back to null, so the target no longer holds the views. Any
     * code that touches these fields after this sees null, so it must run only once the target is
     * done with its views.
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
    }
}
