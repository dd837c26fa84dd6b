/*
 * Copies references to the widgets of an AddProductActivity layout into the activity's fields, and
 * clears them again. bind looks up each id in the given source through ButterKnife's Finder,
 * checks that the view is present and of the field's declared type, then assigns it. unbind sets
 * the same fields back to null. bind must run before the activity reads any of these fields, and
 * the two methods must cover the same fields so that no view stays referenced after unbind.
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
 * The type parameter lets this binder serve AddProductActivity or any subclass of it. Most of the
 * fields it writes are package-private on the activity, so the binder has to sit in the same
 * package.
 */
public class AddProductActivity$$ViewBinder<T extends com.welmenix.goldust.manager.AddProductActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field goes through the same two steps: findRequiredView fetches the view by id from
     * source, then castView converts it to the field's widget class. The quoted description, such
     * as field 'back', is the text ButterKnife puts into the error it raises when the id is
     * missing from the inflated layout or the view has another type. A mismatch therefore fails
     * here, at binding, rather than later as a null or cast error elsewhere in the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for each lookup; only the cast result is kept, in the
        // target's field.
        View  view = null;
        // The title bar widgets come first. The order of the lookups has no effect, because each
        // one is independent of the others.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.top_left, "field 'topLeft'");
        target.topLeft = (RelativeLayout) finder.castView(view, R.id.top_left, "field 'topLeft'");
        view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
        target.titleCenter = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenter'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_background_top, "field 'llBackgroundTop'");
        target.llBackgroundTop = (LinearLayout) finder.castView(view, R.id.ll_background_top, "field 'llBackgroundTop'");
        view = (View) finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
        target.headimg = (ImageView) finder.castView(view, R.id.headimg, "field 'headimg'");
        view = (View) finder.findRequiredView(source, R.id.materials_ll, "field 'materialsLl'");
        target.materialsLl = (LinearLayout) finder.castView(view, R.id.materials_ll, "field 'materialsLl'");
        view = (View) finder.findRequiredView(source, R.id.imgAndtext, "field 'imgAndtext'");
        target.imgAndtext = (LinearLayout) finder.castView(view, R.id.imgAndtext, "field 'imgAndtext'");
        // add and commit are plain labels at this point; the activity attaches its own click
        // handling to them after binding.
        view = (View) finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = (TextView) finder.castView(view, R.id.add, "field 'add'");
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (LinearLayout) finder.castView(view, R.id.search, "field 'search'");
        view = (View) finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = (TextView) finder.castView(view, R.id.commit, "field 'commit'");
        view = (View) finder.findRequiredView(source, R.id.product_type, "field 'productType'");
        target.productType = (TextView) finder.castView(view, R.id.product_type, "field 'productType'");
        // The four image slots are bound as head and delete pairs. The activity shows a slot's
        // delete icon only while that slot holds a picture, so both halves of each pair must exist
        // in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'");
        target.ivHead1 = (ImageView) finder.castView(view, R.id.iv_head1, "field 'ivHead1'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1'");
        target.ivDelete1 = (ImageView) finder.castView(view, R.id.iv_delete1, "field 'ivDelete1'");
        view = (View) finder.findRequiredView(source, R.id.iv_head2, "field 'ivHead2'");
        target.ivHead2 = (ImageView) finder.castView(view, R.id.iv_head2, "field 'ivHead2'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2'");
        target.ivDelete2 = (ImageView) finder.castView(view, R.id.iv_delete2, "field 'ivDelete2'");
        view = (View) finder.findRequiredView(source, R.id.iv_head3, "field 'ivHead3'");
        target.ivHead3 = (ImageView) finder.castView(view, R.id.iv_head3, "field 'ivHead3'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3'");
        target.ivDelete3 = (ImageView) finder.castView(view, R.id.iv_delete3, "field 'ivDelete3'");
        view = (View) finder.findRequiredView(source, R.id.iv_head4, "field 'ivHead4'");
        target.ivHead4 = (ImageView) finder.castView(view, R.id.iv_head4, "field 'ivHead4'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete4, "field 'ivDelete4'");
        target.ivDelete4 = (ImageView) finder.castView(view, R.id.iv_delete4, "field 'ivDelete4'");
        view = (View) finder.findRequiredView(source, R.id.yarn_ll, "field 'yarnLl'");
        target.yarnLl = (LinearLayout) finder.castView(view, R.id.yarn_ll, "field 'yarnLl'");
        view = (View) finder.findRequiredView(source, R.id.fiber_ll, "field 'fiberLl'");
        target.fiberLl = (LinearLayout) finder.castView(view, R.id.fiber_ll, "field 'fiberLl'");
        view = (View) finder.findRequiredView(source, R.id.productBigLL, "field 'productBigLL'");
        target.productBigLL = (LinearLayout) finder.castView(view, R.id.productBigLL, "field 'productBigLL'");
        view = (View) finder.findRequiredView(source, R.id.fiberTypeLL, "field 'fiberTypeLL'");
        target.fiberTypeLL = (LinearLayout) finder.castView(view, R.id.fiberTypeLL, "field 'fiberTypeLL'");
        view = (View) finder.findRequiredView(source, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
        target.fiberProTypeLL = (LinearLayout) finder.castView(view, R.id.fiberProTypeLL, "field 'fiberProTypeLL'");
        view = (View) finder.findRequiredView(source, R.id.materialsLL, "field 'materialsLL'");
        target.materialsLL = (LinearLayout) finder.castView(view, R.id.materialsLL, "field 'materialsLL'");
        view = (View) finder.findRequiredView(source, R.id.yarnCountLL, "field 'yarnCountLL'");
        target.yarnCountLL = (LinearLayout) finder.castView(view, R.id.yarnCountLL, "field 'yarnCountLL'");
        view = (View) finder.findRequiredView(source, R.id.yarnTypell, "field 'yarnTypell'");
        target.yarnTypell = (LinearLayout) finder.castView(view, R.id.yarnTypell, "field 'yarnTypell'");
        view = (View) finder.findRequiredView(source, R.id.yarnQualityLL, "field 'yarnQualityLL'");
        target.yarnQualityLL = (LinearLayout) finder.castView(view, R.id.yarnQualityLL, "field 'yarnQualityLL'");
        view = (View) finder.findRequiredView(source, R.id.fiberType, "field 'fiberType'");
        target.fiberType = (TextView) finder.castView(view, R.id.fiberType, "field 'fiberType'");
        view = (View) finder.findRequiredView(source, R.id.fiberProType, "field 'fiberProType'");
        target.fiberProType = (TextView) finder.castView(view, R.id.fiberProType, "field 'fiberProType'");
        view = (View) finder.findRequiredView(source, R.id.yarnMaterials, "field 'yarnMaterials'");
        target.yarnMaterials = (TextView) finder.castView(view, R.id.yarnMaterials, "field 'yarnMaterials'");
        view = (View) finder.findRequiredView(source, R.id.yarnCount, "field 'yarnCount'");
        target.yarnCount = (TextView) finder.castView(view, R.id.yarnCount, "field 'yarnCount'");
        view = (View) finder.findRequiredView(source, R.id.yarnType, "field 'yarnType'");
        target.yarnType = (TextView) finder.castView(view, R.id.yarnType, "field 'yarnType'");
        view = (View) finder.findRequiredView(source, R.id.yarnQuality, "field 'yarnQuality'");
        target.yarnQuality = (TextView) finder.castView(view, R.id.yarnQuality, "field 'yarnQuality'");
        // listView, sureTv, cancelTv and materials belong to the composition panel. The activity
        // shows and hides that panel as a whole by changing the visibility of materials.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'");
        target.sureTv = (TextView) finder.castView(view, R.id.sure_tv, "field 'sureTv'");
        view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
        target.cancelTv = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
        view = (View) finder.findRequiredView(source, R.id.materials, "field 'materials'");
        target.materials = (RelativeLayout) finder.castView(view, R.id.materials, "field 'materials'");
        // The editable inputs are bound as EditText so the activity can read their typed text when
        // it submits. The two unit labels below stay TextView because their text is set only from
        // a popup choice.
        view = (View) finder.findRequiredView(source, R.id.fiberName, "field 'fiberName'");
        target.fiberName = (EditText) finder.castView(view, R.id.fiberName, "field 'fiberName'");
        view = (View) finder.findRequiredView(source, R.id.fiberGuiGe, "field 'fiberGuiGe'");
        target.fiberGuiGe = (EditText) finder.castView(view, R.id.fiberGuiGe, "field 'fiberGuiGe'");
        view = (View) finder.findRequiredView(source, R.id.fiberNum, "field 'fiberNum'");
        target.fiberNum = (EditText) finder.castView(view, R.id.fiberNum, "field 'fiberNum'");
        view = (View) finder.findRequiredView(source, R.id.yarnName, "field 'yarnName'");
        target.yarnName = (EditText) finder.castView(view, R.id.yarnName, "field 'yarnName'");
        view = (View) finder.findRequiredView(source, R.id.yarnNum, "field 'yarnNum'");
        target.yarnNum = (EditText) finder.castView(view, R.id.yarnNum, "field 'yarnNum'");
        view = (View) finder.findRequiredView(source, R.id.yarnPrice, "field 'yarnPrice'");
        target.yarnPrice = (EditText) finder.castView(view, R.id.yarnPrice, "field 'yarnPrice'");
        view = (View) finder.findRequiredView(source, R.id.fiberPrice, "field 'fiberPrice'");
        target.fiberPrice = (EditText) finder.castView(view, R.id.fiberPrice, "field 'fiberPrice'");
        view = (View) finder.findRequiredView(source, R.id.fiberdanwei, "field 'fiberdanwei'");
        target.fiberdanwei = (TextView) finder.castView(view, R.id.fiberdanwei, "field 'fiberdanwei'");
        view = (View) finder.findRequiredView(source, R.id.yarndanwei, "field 'yarndanwei'");
        target.yarndanwei = (TextView) finder.castView(view, R.id.yarndanwei, "field 'yarndanwei'");
    }

    /**
     * Reverses bind field by field. After this runs, any activity code that touches one of these
     * fields gets null, so it should be called only once the views are no longer needed.
     */
    @Override
    public void unbind(T target) {
        // Each assignment drops the reference taken in bind. A field added to bind without a
        // matching line here would keep its view referenced.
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
        // The fields cleared from here down hold the selections and typed values that the activity
        // sends when it submits.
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
