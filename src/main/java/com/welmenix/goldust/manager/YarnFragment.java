/*
 * Shows the user's supply products in two paged lists, a main list and a list awaiting review,
 * each inside its own swipe layout. The lists can be refreshed, paged, deleted from, and
 * multi-selected for a bulk refresh. onCreateView binds the views, then creates the client and
 * both lists, then builds the adapters on those lists, wires the listeners and fetches page one.
 * Every request goes through requestNet with a numeric type, and the client passes that type back
 * to ResponceOk or ResponceError. Those callbacks dispatch on it and update the shared lists, the
 * page counters, the remembered delete target and the retry flag.
 */
package com.welmenix.goldust.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.ReviewYarnAdapter;
import com.welmenix.goldust.adapter.YarnAdapter;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.MeSupplyBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class YarnFragment extends Fragment implements MethodTools.MyItemClickListener,MyOkHttpResult{

    View layout;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.add_tv)
    TextView addTv;
    @Bind(R.id.sureReflash)
    TextView sureReflash;
    @Bind(R.id.check_ll)
    LinearLayout checkLl;
    @Bind(R.id.botton_ll)
    LinearLayout bottonLl;
    @Bind(R.id.unReview)
    LinearLayout unReview;
    //#################################待审核的列表###########################
    @Bind(R.id.listviewReview)
    ListView listviewReview;
    @Bind(R.id.id_swipe_ly1)
    VerticalSwipeRefreshLayout idSwipeLy1;
    @Bind(R.id.review)
    LinearLayout review;
    @Bind(R.id.tvNum)
    TextView tvNum;
    Context context;
    YarnAdapter adapter;
    ReviewYarnAdapter reviewAdapter;
    String type;
    /**
     * Both lists are handed to their adapters in initView. Afterwards they are changed in place,
     * always followed by notifyDataSetChanged.
     */
    ArrayList<MeSupplyBean.DataEntity> list = null, reviewList = null;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * page pages the main list and page1 pages the review list. deletePosition holds the row index
     * from the delete click until the delete response arrives.
     */
    int page = 1, page1 = 1, deletePosition;
    public static int REQUEST = 1;
    /**
     * proid is the id sent by a delete request. proidlist holds the dash-joined ids of the
     * selected rows sent by a bulk refresh.
     */
    String proid = "", proidlist = "";
    /**
     * Allows one automatic resend after error 1003. It is reset by any success, or by the second
     * failure.
     */
    boolean resent = false;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_yarn, null);
        // Binding must come before initView and initEvent, because both use the bound view fields.
        ButterKnife.bind(this, layout);
        context = getActivity();
        // Runs before initView, because the adapters are built on the lists created here.
        initData();
        initView();
        initEvent();
        requestNet(1);
        return layout;
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(getActivity()).getUserid();
        // Throws NullPointerException if the fragment was created without arguments.
        type = getArguments().getString("type");
        list = new ArrayList<MeSupplyBean.DataEntity>();
        reviewList = new ArrayList<MeSupplyBean.DataEntity>();
    }

    private void initView() {
        adapter = new YarnAdapter(context, list);
        adapter.addListener(YarnFragment.this);
        listview.setAdapter(adapter);

        //待审核的列表
        reviewAdapter = new ReviewYarnAdapter(context, reviewList);
        listviewReview.setAdapter(reviewAdapter);
        // Mode 0 shows the add button, hides the selection bar and shows the main list panel.
        change(0);//默认是非管理模式
    }

    private void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the item from the list's adapter at the clicked position. The review
                // list's listener below does the same with its own adapter.
                MeSupplyBean.DataEntity entity  = (MeSupplyBean.DataEntity) listview.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), NewProductsActivity.class);
                intent.putExtra("self", "0");
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });

        listviewReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MeSupplyBean.DataEntity entity  = (MeSupplyBean.DataEntity) listviewReview.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), NewProductsActivity.class);
                intent.putExtra("self", "0");
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddProductActivity.class);
                intent.putExtra("currentType", "1");
                startActivity(intent);
            }
        });

        sureReflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the ids of all rows currently marked as selected.
                requestNet(4);
            }
        });

        //刷新加载更多
        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener(){
            @Override
            public void onRefresh() {
                // Clears the rows and resets the page before fetching, because the response
                // appends to the list. Without the clear, page one would be added after the old
                // rows.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestNet(1);
            }

            @Override
            public void onLoad() {
                // The page is advanced before the request. ResponceError steps it back if the load
                // finally fails.
                page++;
                requestNet(1);
            }
        });

        //待审核的刷新与加载更多
        MethodTools.SwipeRefreshUtil(idSwipeLy1, listviewReview, new MethodTools.OnSwipeRefreshListener(){
            @Override
            public void onRefresh() {
                reviewList.clear();
                reviewAdapter.notifyDataSetChanged();
                page1 = 1;
                requestNet(3);
            }

            @Override
            public void onLoad() {
                page1++;
                requestNet(3);
            }
        });
    }

    /**
     * Called by the main list's adapter. An ImageView click toggles selection on that row, the
     * edit view shows a toast, and the delete view sends a delete request for the row.
     */
    @Override
    public void onItemClick(View view, int postion) {
        if(view instanceof ImageView){
            //选择
            int k = 0;
            // A click flag of "0" means selected, and anything else means not selected. After the
            // toggle, every row is recounted. For example, flags "0", "", "0" give k = 2.
            if("0".equals(list.get(postion).getClick())){
                list.get(postion).setClick("");
            }else{
                list.get(postion).setClick("0");
            }

            for(int i=0; i<list.size();i++){
                if("0".equals(list.get(i).getClick())) {
                    k++;
                }
            }

            tvNum.setText("已选择"+k+"个供应产品");
            adapter.notifyDataSetChanged();
        }else if(view.getId() == R.id.edit){
            //修改
            Toast.makeText(getActivity(), "修改", Toast.LENGTH_SHORT).show();
        }else if(view.getId() == R.id.delete){
            //删除
            proid = list.get(postion).getId();
            // The row is removed only when the delete response arrives. A second delete clicked
            // before the first reply overwrites both proid and deletePosition.
            deletePosition = postion;
            requestNet(2);
        }
    }

    public void change(int change){
        adapter.changge(change);
        adapter.notifyDataSetChanged();
        // Mode 1 is the multi-select mode: the add button is hidden and the selection bar shown.
        if(change == 1){
            //底部多选按钮
            addTv.setVisibility(View.GONE);
            checkLl.setVisibility(View.VISIBLE);
        }else{
            addTv.setVisibility(View.VISIBLE);
            checkLl.setVisibility(View.GONE);
        }
        // Whatever the mode, this always switches back to the main list panel.
        unReview.setVisibility(View.VISIBLE);
        review.setVisibility(View.GONE);
    }

    public void requestNet(int type){
        // The loading dialog is opened only when Dialogs.getShowOrDismiss() returns true.
        if(Dialogs.getShowOrDismiss())
            Dialogs.shows(getActivity(), "正在加载中...");
        // Request types: 1 loads a page of the main list, 2 deletes proid, 3 loads a page of the
        // review list, and 4 refreshes the selected rows. The type is passed as the last argument,
        // so the callbacks can tell the replies apart. The two list loads differ only in their
        // page counter and their final filter argument.
        if(type == 1) {
            myOkHttpClient.GetMyProList("userinfo/my_pro_list", userid, page + "",
                    "6", "1", "2", this, 1);
        }else if(type == 2){
            myOkHttpClient.DelMyPro("userinfo/my_pro_del", userid, proid, this, 2);

        }else if(type == 3){
            //供应未审核产品列表
            myOkHttpClient.GetMyProList("userinfo/my_pro_list", userid, page1 + "",
                    "6", "1", "1", this, 3);
        }else if(type == 4){
            // getList also stores its result in proidlist.
            proidlist = getList();
            myOkHttpClient.GetProRefalsh("pro/pro_shuaxin", userid, proidlist, this, 4);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("twenty-six", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if(type == 1){
                MeSupplyBean meSupplyBean = gson.fromJson(json, MeSupplyBean.class);
                // A return_code other than 0 is ignored here. Only the dialog and the refresh
                // indicators are cleared.
                if(meSupplyBean.getReturn_code() == 0) {
                    if(meSupplyBean.getData() != null){
                        list.addAll(meSupplyBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }else if(type == 2){
                BaseBean delBean = gson.fromJson(json, BaseBean.class);
                if(delBean.getReturn_code() == 0){
               //删除成功
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                // The remembered row is removed only when the server reports success.
                list.remove(deletePosition);
                adapter.notifyDataSetChanged();
                }
            }else if(type == 3){
                MeSupplyBean bean = gson.fromJson(json, MeSupplyBean.class);
                if(bean.getReturn_code() == 0){
                    if(bean.getData() != null){
                        reviewList.addAll(bean.getData());
                        reviewAdapter.notifyDataSetChanged();
                    }
                }
            }else if(type == 4){
                BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                // After a successful bulk refresh, the main list is reloaded from page one in the
                // same way as a pull-to-refresh.
                if(baseBean.getReturn_code() == 0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    requestNet(1);
                }
            }
            // Both indicators are stopped, since the callback does not record which list started
            // the request. If parsing throws, the stack trace is printed and they are stopped in
            // the catch block.
            idSwipeLy.setRefreshing(false);
            idSwipeLy1.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
            // The null check covers a reply that arrives after onDestroyView, when unbind has set
            // the view fields to null.
            if(idSwipeLy != null){
                idSwipeLy.setRefreshing(false);
                idSwipeLy1.setRefreshing(false);
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        // Every failure path closes the dialog, except a first 1003 on a page load, which sends
        // the request again.
        Log.i("twenty-sixError", error + "-" + errorCode);
        if(type == 1){
            // Error 1003 re-sends the same page request once and leaves the dialog open; other
            // errors, or a second 1003 in a row, close it.
            if(errorCode == 1003 && !resent){
                resent = true;
                requestNet(1);
            }else{
                resent = false;
                // Undoes the increment from onLoad. For example, a failed load of page 3 puts page
                // back to 2, so the next onLoad asks for page 3 again. The guard keeps page at
                // least 1.
                if(page > 1) page--;
                Dialogs.dismis();
            }
        }else if(type == 2){
            // A failed delete leaves the list and deletePosition unchanged.
            Dialogs.dismis();
            Toast.makeText(getActivity(), "删除失败,请检测网络", Toast.LENGTH_SHORT).show();
        }else if(type == 3){
            if(errorCode == 1003 && !resent){
                resent = true;
                requestNet(3);
            }else{
                resent = false;
                if(page1 > 1) page1--;
                Dialogs.dismis();
            }
        }else if(type == 4){
            Dialogs.dismis();
        }
        // Guarded for the same reason as in ResponceOk, since this callback can also come after
        // the views are unbound.
        if(idSwipeLy != null){
            idSwipeLy.setRefreshing(false);
            idSwipeLy1.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null.
        ButterKnife.unbind(this);
    }

    /**
     * Marks every row as selected. The shown count is therefore the whole list size, including 0
     * for an empty list.
     */
    public void allcheck(){
        for(int i=0; i<list.size(); i++){
            list.get(i).setClick("0");
        }
        tvNum.setText("已选择"+list.size()+"个供应产品");
        adapter.notifyDataSetChanged();
    }

    public void setReview(){
        unReview.setVisibility(View.GONE);
        review.setVisibility(View.VISIBLE);
         // The first review page is fetched only when the review list is empty, so switching back
         // to this panel keeps the rows already loaded.
         if(reviewList.size() == 0) {
            requestNet(3);
         }
    }

    /**
     * Joins the ids of the rows flagged "0" with dashes, in list order. For example, with ids a,
     * b, c and only a and c selected, the result is "a-c". With no selection, it returns an empty
     * string.
     */
    public String getList(){
        proidlist = "";
        boolean isFirst = true;
        for(int i=0; i<list.size(); i++){
            if("0".equals(list.get(i).getClick())){
                if(isFirst){
                    proidlist += list.get(i).getId();
                    isFirst = false;
                }else{
                    proidlist += "-"+list.get(i).getId();
                }
            }
        }
        Log.i("proidlist", proidlist);
        return  proidlist;
    }
}
