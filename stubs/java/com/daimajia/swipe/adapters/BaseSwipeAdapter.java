// Stand-in for daimajia SwipeLayout (not served): BaseSwipeAdapter, a BaseAdapter whose rows hold a SwipeLayout.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** Id of the SwipeLayout inside the row. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Builds a new row; called only when there is no row to reuse. */
    public abstract View generateView(int position, ViewGroup parent);

    /** Fills a row with the item at position; called on every bind. */
    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        } else {
            // A reused row shows another item, so it does not stay open.
            SwipeLayout swipe = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
            if (swipe != null) {
                swipe.close();
            }
        }
        fillValues(position, v);
        return v;
    }
}
