/*
 * Fills one tab of the live data screen. It inflates a list layout, reads the type string from its
 * arguments and gives the list a VisitAdapter built from that type. The arguments must be set
 * before the view is created, as AllVivsitActivity.setSelect does.
 */
package com.welmenix.goldust.currentdata;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.VisitAdapter;

public class VisitFragment extends Fragment {
    View layout;
    Context context;

    ListView listview;

    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_in_buy, null);
        context = getActivity();

        initData();

        initView();

        initEvent();

        return layout;
    }


    private void initData() {
        // getArguments returns null for a fragment created without arguments, so this line needs
        // the bundle to already be in place.
        type = getArguments().getString("type");
    }

    private void initView() {
        listview = (ListView) layout.findViewById(R.id.listview);

        VisitAdapter adapter = new VisitAdapter(context, type);
        listview.setAdapter(adapter);


    }


    private void initEvent() {

    }


}
