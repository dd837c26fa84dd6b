/*
 * Binds the fourteen annotated views of CompanyProfileFragment from the inflated profile layout,
 * casting each one to its field type, and nulls all of them in unbind. The fragment calls bind
 * from onCreateView and unbind from onDestroyView.
 */
package com.welmenix.goldust.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyProfileFragment$$ViewBinder<T extends CompanyProfileFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        // image receives the company logo that Glide loads in the fragment's ResponceOk.
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.comName, "field 'comName'");
        target.comName = finder.castView(view, R.id.comName, "field 'comName'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        // ratingBar is cast to RatingBar; apart from image, the other bound fields are TextViews
        // that ResponceOk fills with text.
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.comLocation, "field 'comLocation'");
        target.comLocation = finder.castView(view, R.id.comLocation, "field 'comLocation'");
        view = finder.findRequiredView(source, R.id.comMoney, "field 'comMoney'");
        target.comMoney = finder.castView(view, R.id.comMoney, "field 'comMoney'");
        view = finder.findRequiredView(source, R.id.comPeople, "field 'comPeople'");
        target.comPeople = finder.castView(view, R.id.comPeople, "field 'comPeople'");
        view = finder.findRequiredView(source, R.id.comSize, "field 'comSize'");
        target.comSize = finder.castView(view, R.id.comSize, "field 'comSize'");
        view = finder.findRequiredView(source, R.id.comBuyPro, "field 'comBuyPro'");
        target.comBuyPro = finder.castView(view, R.id.comBuyPro, "field 'comBuyPro'");
        view = finder.findRequiredView(source, R.id.comNum, "field 'comNum'");
        target.comNum = finder.castView(view, R.id.comNum, "field 'comNum'");
        view = finder.findRequiredView(source, R.id.comType, "field 'comType'");
        target.comType = finder.castView(view, R.id.comType, "field 'comType'");
        view = finder.findRequiredView(source, R.id.comMainPro, "field 'comMainPro'");
        target.comMainPro = finder.castView(view, R.id.comMainPro, "field 'comMainPro'");
        view = finder.findRequiredView(source, R.id.comAddress, "field 'comAddress'");
        target.comAddress = finder.castView(view, R.id.comAddress, "field 'comAddress'");
        view = finder.findRequiredView(source, R.id.comEvaluate, "field 'comEvaluate'");
        target.comEvaluate = finder.castView(view, R.id.comEvaluate, "field 'comEvaluate'");
        view = finder.findRequiredView(source, R.id.comContent, "field 'comContent'");
        target.comContent = finder.castView(view, R.id.comContent, "field 'comContent'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.comName = null;
        target.ratingBar = null;
        target.comLocation = null;
        target.comMoney = null;
        target.comPeople = null;
        target.comSize = null;
        target.comBuyPro = null;
        target.comNum = null;
        target.comType = null;
        target.comMainPro = null;
        target.comAddress = null;
        target.comEvaluate = null;
        target.comContent = null;
    }
}
