/*
 * Binds each view field of EditCompanyConnectActivity to its view in the inflated layout, and
 * later clears those fields. ButterKnife looks up this binder when ButterKnife.bind is called on
 * the activity, so bind runs only once the content view exists. Each field is found by its
 * resource id, cast to the field's declared type and written straight into the target, which is
 * why those fields cannot be private. unbind sets the same fields back to null.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

/**
 * The type bound lets the binder serve the activity or any subclass of it, and castView's generic
 * return takes its type from the field it is assigned to.
 */
public class EditCompanyConnectActivity$$ViewBinder<T extends EditCompanyConnectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field takes two calls: finding the view,
        // then casting it. A missing id and a wrong widget type therefore fail at different steps,
        // each naming the field in its message.
        View view;
        // findRequiredView throws when source has no view with this id, using the quoted text in
        // its message. A layout that lacks any of these ids fails here during bind instead of
        // leaving a null field behind.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView converts the found view to the field's type. If an id points at a different
        // widget class, for example a TextView where an EditText is declared, binding fails here
        // with the same field text.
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
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        // The ComContent and ComContentNum fields keep their leading capitals, and the ids and
        // quoted names match the field names exactly.
        view = finder.findRequiredView(source, R.id.ComContent, "field 'ComContent'");
        target.ComContent = finder.castView(view, R.id.ComContent, "field 'ComContent'");
        view = finder.findRequiredView(source, R.id.ComContentNum, "field 'ComContentNum'");
        target.ComContentNum = finder.castView(view, R.id.ComContentNum, "field 'ComContentNum'");
        view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
        target.comName = finder.castView(view, R.id.comName, "field 'comName'");
        view = finder.findRequiredView(source, R.id.comLocation, "field 'comLocation'");
        target.comLocation = finder.castView(view, R.id.comLocation, "field 'comLocation'");
        view = finder.findRequiredView(source, R.id.comMomey, "field 'comMomey'");
        target.comMomey = finder.castView(view, R.id.comMomey, "field 'comMomey'");
        view = finder.findRequiredView(source, R.id.comDB, "field 'comDB'");
        target.comDB = finder.castView(view, R.id.comDB, "field 'comDB'");
        view = finder.findRequiredView(source, R.id.comSize, "field 'comSize'");
        target.comSize = finder.castView(view, R.id.comSize, "field 'comSize'");
        view = finder.findRequiredView(source, R.id.comMainPurchases, "field 'comMainPurchases'");
        target.comMainPurchases = finder.castView(view, R.id.comMainPurchases, "field 'comMainPurchases'");
        view = finder.findRequiredView(source, R.id.comProNum, "field 'comProNum'");
        target.comProNum = finder.castView(view, R.id.comProNum, "field 'comProNum'");
        view = finder.findRequiredView(source, R.id.comType, "field 'comType'");
        target.comType = finder.castView(view, R.id.comType, "field 'comType'");
        view = finder.findRequiredView(source, R.id.comMainPro, "field 'comMainPro'");
        target.comMainPro = finder.castView(view, R.id.comMainPro, "field 'comMainPro'");
        view = finder.findRequiredView(source, R.id.comAddress, "field 'comAddress'");
        target.comAddress = finder.castView(view, R.id.comAddress, "field 'comAddress'");
        // The ...LL/Ll containers are bound as fields of their own because the activity attaches
        // click listeners or background changes to the container rather than to the text inside
        // it.
        view = finder.findRequiredView(source, R.id.comMainProLL, "field 'comMainProLL'");
        target.comMainProLL = finder.castView(view, R.id.comMainProLL, "field 'comMainProLL'");
        view = finder.findRequiredView(source, R.id.comLocationLl, "field 'comLocationLl'");
        target.comLocationLl = finder.castView(view, R.id.comLocationLl, "field 'comLocationLl'");
        view = finder.findRequiredView(source, R.id.comMomeyLl, "field 'comMomeyLl'");
        target.comMomeyLl = finder.castView(view, R.id.comMomeyLl, "field 'comMomeyLl'");
        view = finder.findRequiredView(source, R.id.comDBLl, "field 'comDBLl'");
        target.comDBLl = finder.castView(view, R.id.comDBLl, "field 'comDBLl'");
        view = finder.findRequiredView(source, R.id.comNameLl, "field 'comNameLl'");
        target.comNameLl = finder.castView(view, R.id.comNameLl, "field 'comNameLl'");
        view = finder.findRequiredView(source, R.id.lookImgView, "field 'lookImgView'");
        target.lookImgView = finder.castView(view, R.id.lookImgView, "field 'lookImgView'");
        view = finder.findRequiredView(source, R.id.compImg, "field 'compImg'");
        target.compImg = finder.castView(view, R.id.compImg, "field 'compImg'");
        // rootView is the activity field bound to R.id.rootView. The activity uses it as the
        // anchor for its full-screen logo popup.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.comTypeLL, "field 'comTypeLL'");
        target.comTypeLL = finder.castView(view, R.id.comTypeLL, "field 'comTypeLL'");
        // For nianCaiGou_tv and nianCaiGou_ll, the id keeps its underscore while the field is
        // camel-cased, so the quoted text names the field and not the id.
        view = finder.findRequiredView(source, R.id.nianCaiGou_tv, "field 'nianCaiGouTv'");
        target.nianCaiGouTv = finder.castView(view, R.id.nianCaiGou_tv, "field 'nianCaiGouTv'");
        view = finder.findRequiredView(source, R.id.nianCaiGou_ll, "field 'nianCaiGouLl'");
        target.nianCaiGouLl = finder.castView(view, R.id.nianCaiGou_ll, "field 'nianCaiGouLl'");
        view = finder.findRequiredView(source, R.id.MainPro_tv, "field 'MainProTv'");
        target.MainProTv = finder.castView(view, R.id.MainPro_tv, "field 'MainProTv'");
        view = finder.findRequiredView(source, R.id.nianCaiGouLayout, "field 'nianCaiGouLayout'");
        target.nianCaiGouLayout = finder.castView(view, R.id.nianCaiGouLayout, "field 'nianCaiGouLayout'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the activity stops holding
     * references to its views. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.topLeft = null;
        target.titleCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llRight = null;
        target.llBackgroundTop = null;
        target.search = null;
        target.ComContent = null;
        target.ComContentNum = null;
        target.comName = null;
        target.comLocation = null;
        target.comMomey = null;
        target.comDB = null;
        target.comSize = null;
        target.comMainPurchases = null;
        target.comProNum = null;
        target.comType = null;
        target.comMainPro = null;
        target.comAddress = null;
        target.comMainProLL = null;
        target.comLocationLl = null;
        target.comMomeyLl = null;
        target.comDBLl = null;
        target.comNameLl = null;
        target.lookImgView = null;
        target.compImg = null;
        target.rootView = null;
        target.comTypeLL = null;
        target.nianCaiGouTv = null;
        target.nianCaiGouLl = null;
        target.MainProTv = null;
        target.nianCaiGouLayout = null;
    }
}
