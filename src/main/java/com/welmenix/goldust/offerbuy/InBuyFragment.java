/*
 * Shows a paged list of the current user's buy requests, filtered by the "type" argument, and
 * opens a detail screen for a tapped row. onCreateView binds the views, reads the type and user
 * id, builds the adapter and listeners, then sends the request for page 1. The page field is
 * shared between the swipe listener and the network callbacks. Page 1 replaces the adapter's data,
 * later pages append to it, and a failed load rolls the page back so the next load asks for the
 * same page again.
 */
package com.welmenix.goldust.offerbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.InBuyAdapter;
import com.welmenix.goldust.bean.MyBuyBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class InBuyFragment extends Fragment implements MyOkHttpResult{


    Context context;
    View layout;
    String userid= "";


    String type;
    MyBuyBean bean;
    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @Bind(R.id.noData)
    TextView noData;
    MyOkHttpClient client;
    InBuyAdapter adapter;
    @Bind(R.id.listview)
    ListView listview;
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own root layout params are not applied, and the view is
        // not attached here.
        layout = inflater.inflate(R.layout.fragment_in_buy,null);

        // Binding must come before initEvent, which hands idSwipeLy to the refresh helper.
        ButterKnife.bind(this,layout);
        this.context = getActivity();
        initData();
        initView();
        initEvent();
        requestNet();
        return layout;

    }


    private void initData() {
        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // and this throws; the type goes both to the adapter and to every request.
        this.type = getArguments().getString("type");
        client = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(getActivity()).getUserid();
    }

    private void initView() {
        listview = (ListView) layout.findViewById(R.id.listview);
        // The adapter is not attached yet, so the list stays empty until the first successful
        // page-1 response calls setAdapter.
        adapter = new InBuyAdapter(context,type);
    }

    private void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter now attached to the list, so rows appended
                // from later pages resolve to their own entries.
                MyBuyBean.DataEntity dataEntity = (MyBuyBean.DataEntity) listview.getAdapter().getItem(position);
                String idd = dataEntity.getId();
                Log.i("qwer",dataEntity.getId());
                Intent intent = new Intent(getActivity(),BuyManagerDetailActivity.class);
                intent.putExtra("id",dataEntity.getId());
                startActivity(intent);

            }
        });


        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                requestNet();
            }

            @Override
            public void onLoad() {
                // Incremented before the request, so a failure must undo it; ResponceError does
                // this.
                page++;
                requestNet();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void requestNet(){
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(getActivity(),"正在加载中...");
        }
        // Sends the page number as a string with a page size of 6, so page 3 asks for rows 13 to
        // 18, and request code 0, which the callbacks ignore.
        client.MyBuyList("userinfo/my_buy_list",userid, page+"","6",type,this,0);
    }


    @Override
    public void ResponceOk(String response, int type) {
        try {
            Dialogs.dismis();
            Log.i("twenty-three",response);
            Gson gson = new Gson();
            bean = gson.fromJson(response,MyBuyBean.class);
            // A total of 0 on a later page leaves the adapter as it was.
            if (bean.getTotal()!=0){
                // Later pages are appended to the adapter's current data. Page 1 hands the whole
                // bean to the adapter and attaches it.
                if (page!=1 && bean.getData()!=null)
                {
                    // Appends into the list held by the adapter's current bean, which is only set
                    // once a page-1 response has arrived.
                    adapter.getData().getData().addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                else if (page==1)
                {
                    adapter.addData(bean);
                    listview.setAdapter(adapter);
                }
            }
            else if (page==1)
            {
                // An empty first page (e.g. after the last request was deleted) empties the list.
                adapter.addData(bean);
                listview.setAdapter(adapter);
            }
            // If the view was already unbound this throws and lands in the catch, which checks for
            // null first.
            idSwipeLy.setRefreshing(false);
        }catch(Exception e){
            e.printStackTrace();
            if (idSwipeLy != null) {
                idSwipeLy.setRefreshing(false);
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Dialogs.dismis();
        if (idSwipeLy != null) {
            idSwipeLy.setRefreshing(false);
        }
        // For example, a failed load of page 3 sets page back to 2, so the next onLoad requests
        // page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        Log.i("twenty-three-error",error+"-"+errorCode);
        if(page==1){
        }
    }

}
