/*
 * Builds a ConvenientBanner page that holds a whole list of UserlistEntity users rather than one
 * image. createView inflates the page layout and keeps its list view, and UpdateUI fills that list
 * with a ProvideSAdapter over the page's users. Tapping a user opens SupplierDetailActivity with
 * that user's id.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.myview.MyNoScrolListview;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;

import java.util.ArrayList;

public class Banner2Adapter implements CBPageAdapter.Holder<ArrayList<HomeBean.DataEntity.UserlistEntity>> {
    private View layout;
    
    /**
     * Set in createView and used by UpdateUI, so createView must run first on this holder.
     */
    MyNoScrolListview myNoScrolListview;
    
    @Override
    public View createView(Context context) {
        layout = LayoutInflater.from(context).inflate(R.layout.layout_news_list, null);
        myNoScrolListview = (MyNoScrolListview) layout.findViewById(R.id.provideSupplier);
        return layout;
    }
    
    /**
     * 采购商供应商
     */
    @Override
    public void UpdateUI(final Context context, int position, final
    ArrayList<HomeBean.DataEntity.UserlistEntity> data) {
        // A new adapter and click listener are set each time the page is bound, so a reused page
        // shows the current data.
        ProvideSAdapter adapter = new ProvideSAdapter(context, data);
        myNoScrolListview.setAdapter(adapter);
        myNoScrolListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, SupplierDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
}
