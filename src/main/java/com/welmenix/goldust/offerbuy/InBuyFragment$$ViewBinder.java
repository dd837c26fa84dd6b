/*
 * Binds InBuyFragment's three annotated view fields from the inflated layout and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type throws during
 * bind, with the quoted field name in the message.
 */
package com.welmenix.goldust.offerbuy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class InBuyFragment$$ViewBinder<T extends InBuyFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
      target.noData = finder.castView(view, R.id.noData, "field 'noData'");
      view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
      target.listview = finder.castView(view, R.id.listview, "field 'listview'");
      view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
      target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    }

    /**
     * Nulling the fields lets the fragment drop its view references once its view is destroyed.
     */
    @Override public void unbind(T target) {
      target.noData = null;
      target.listview = null;
      target.idSwipeLy = null;
    }
}
