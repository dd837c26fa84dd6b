package com.welmenix.goldust.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fixed unit list: position 0 is 吨, position 1 is 公斤. The hosts map the tapped position to
 * their own unit text.
 */
public class DanWeiAdapter extends PopupManagerAdapter {

    public DanWeiAdapter(Context context) {
        super(context, new ArrayList<>(Arrays.asList("吨", "公斤")));
    }
}
