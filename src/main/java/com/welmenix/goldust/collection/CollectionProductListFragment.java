/*
 * Shows the user's collected products in a paged list with pull-to-refresh and load-more, and lets
 * an entry be removed. After the views are bound, the adapter is attached over the shared list and
 * page 1 is requested. Replies come back to ResponceOk or ResponceError tagged 0 for a list
 * request or 1 for a delete. List replies append rows, and a successful delete removes the row at
 * deletePosition. A 1003 error is retried once, guarded by resent. Other failures undo a
 * load-more's page increment.
 */
package com.welmenix.goldust.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.CollprodAdapter;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.CollProBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 我的收藏-->使用者收藏产品列表
 */
public class CollectionProductListFragment extends Fragment implements MethodTools.MyItemClickListener ,MyOkHttpResult{

    View layout;
    @Bind(R.id.noData)
    LinearLayout noData;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    /**
     * One-based page number. onLoad raises it before requesting, and ResponceError lowers it again
     * after a failed load-more.
     */
    int page = 1;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    String pagecount = "8";
    CollprodAdapter adapter;
    /**
     * Shared by the adapter, both click handlers and the reply handler. initData must create it
     * before initView passes it to the adapter.
     */
    ArrayList<CollProBean.DataEntity> list = null;
    Context context;
    String sidstr = "";
    /**
     * Set on each delete click and read only when that delete's reply arrives.
     */
    int deletePosition;
    /**
     * True while the single retry of a 1003 error is pending. Any successful reply or final
     * failure clears it.
     */
    boolean resent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_collection, null);
        ButterKnife.bind(this,layout);
        context = getActivity();
        // initData comes first, because initView needs list and requestNet needs myOkHttpClient
        // and userid.
        initData();
        initView();
        addListener();
        requestNet(0);
        return layout;
    }

    private void initData() {
        userid = MethodTools.getSharePreference(getActivity()).getUserid();
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
    }

    private void initView() {
        adapter = new CollprodAdapter(context, list);
        adapter.addListener(this);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, NewProductsActivity.class);
                // Opens the product detail screen with the row's proid.
                intent.putExtra("id",list.get(position).getProid());
                context.startActivity(intent);
            }
        });
        //设置刷新
        MethodTools.SwipeRefreshUtil(idSwipeLy, lv, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list before requesting page 1 keeps the fresh rows from being
                // appended after the old ones.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                requestNet(0);
            }

            @Override
            public void onLoad() {
                page++;
                requestNet(0);
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        deletePosition = postion;
        sidstr = list.get(postion).getSid();
        requestNet(1);
    }

    public void requestNet(int type) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(getActivity(), "正在加载中...");
        }
        if (
                type == 0
                ) {
            // The trailing 0 is the type passed back with the reply, so ResponceOk parses it as a
            // CollProBean list.
            myOkHttpClient.GetCollectionList("userinfo/shoucan_list", userid, page + "", pagecount, "3", this,0);
        } else if (type == 1) {
            //删除
            myOkHttpClient.DeleteCollection("userinfo/shoucan_del", userid, sidstr, this,1);
        }

    }

    @Override
    public void ResponceOk(String json, int type) {
        try{
            resent = false;
            Log.i("thirty-five", json);
            Dialogs.dismis();
            if (type == 0) {
                //获取列表
                Gson gson = new Gson();
                CollProBean bean = gson.fromJson(json, CollProBean.class);
                // A non-zero return_code only notifies the adapter. A success with null data
                // leaves the list as it was.
                if (bean.getReturn_code() == 0) {
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 1) {
                //删除收藏
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getReturn_code() == 0) {
                    // Removes by the stored position, so the list must not have been reordered
                    // between the click and the reply.
                    list.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sits after the try, so the indicator stops whether parsing succeeded or threw. The null
        // check covers replies that arrive after unbind.
        if (idSwipeLy != null) {
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fiveError",error+"-"+errorCode);
        // Example: a delete fails with 1003, so resent becomes true and the same sid is sent
        // again. If that attempt also fails, resent is already true, so the else branch clears it
        // and dismisses the dialog.
        if(errorCode ==1003&&!resent){
            resent = true;
            if(type==0){
                requestNet(0);
            }else {
                requestNet(1);
            }
        }else {
            resent = false;
            Dialogs.dismis();
            // Page 1 is never lowered, so a later refresh still starts at the first page.
            if (type == 0 && page > 1) {
                page--;
            }
            if (idSwipeLy != null) {
                idSwipeLy.setRefreshing(false);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Replies that arrive later find idSwipeLy null.
        ButterKnife.unbind(this);
    }
}
