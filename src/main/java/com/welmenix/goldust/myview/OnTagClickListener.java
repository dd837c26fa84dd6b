/*
 * Callback for a tap on one tag inside a FlowTagLayout.
 */
package com.welmenix.goldust.myview;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
