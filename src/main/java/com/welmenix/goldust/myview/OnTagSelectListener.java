/*
 * Callback reporting a FlowTagLayout's currently selected tag positions.
 */
package com.welmenix.goldust.myview;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
