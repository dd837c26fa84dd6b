package com.welmenix.goldust.adapter;

import android.content.Context;

/**
 * List of one real-time data tab ("1", "2" or "3" from AllVivsitActivity). No request or data
 * source for it exists, so it keeps the tab type and holds an empty list of texts.
 */
public class VisitAdapter extends SearchAllLVAdapter {
    String type;

    public VisitAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }
}
