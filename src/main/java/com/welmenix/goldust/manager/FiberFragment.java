/*
 * Shows the user's supply products in two paged lists, a main list and a review list, and lets the
 * user select, delete and bulk-refresh main-list items. onCreateView binds views, creates the
 * shared list and reviewList, wraps them in adapters, picks a panel from
 * SupplyManagerActivity.instance.currentPositon, then requests page 1. Every server call goes
 * through requestNet with a code (1 main page, 2 delete, 3 review page, 4 refresh selected). That
 * code returns as type to ResponceOk or ResponceError, which parse, retry or step pages back. An
 * item counts as selected when its click value is "0"; onItemClick, allcheck and getList all rely
 * on that.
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
import com.welmenix.goldust.adapter.FiberAdapter;
import com.welmenix.goldust.adapter.ReviewFiberAdapter;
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

//供应界面的供应商品的Fragment
public class FiberFragment extends Fragment implements MethodTools.MyItemClickListener, MyOkHttpResult {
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
    @Bind(R.id.listviewReview)
    ListView listviewReview;
    @Bind(R.id.id_swipe_ly1)
    VerticalSwipeRefreshLayout idSwipeLy1;
    @Bind(R.id.review)
    LinearLayout review;
    @Bind(R.id.tvNum)
    TextView tvNum;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View layout;
    FiberAdapter adapter;//供应
    ReviewFiberAdapter reviewAdapter;//审核
    public static int REQUEST = 1;
    String userid = "";
    /**
     * Next 1-based page of the main list. onLoad raises it before requesting, and a failed load
     * steps it back.
     */
    int page = 1;
    /**
     * Page counter for the review list, kept the same way as page but driven by request code 3.
     */
    int page1 = 1;
    /**
     * Id of the item being deleted. It is set together with deletePosition in onItemClick just
     * before requestNet(2), and ResponceOk removes that index from list on success.
     */
    String proid = "";
    String type;
    int deletePosition;
    /**
     * Backs FiberAdapter; each loaded page is appended, and pull-to-refresh or a successful bulk
     * refresh clears it.
     */
    ArrayList<MeSupplyBean.DataEntity> list = null;
    ArrayList<MeSupplyBean.DataEntity> reviewList = null;
    MyOkHttpClient myOkHttpClient;
    Context context;
    /**
     * Dash-joined ids of the selected items, built by getList and sent with request code 4.
     */
    String proidlist = "";
    /**
     * Whether the last request was already retried once after error 1003. Codes 1 and 3 share this
     * one flag, and every successful response resets it.
     */
    boolean resent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_yarn, null);
        // Binding must happen before initView and initEvent, which both use the bound views.
        // initData must run before initView because the adapters wrap the lists it creates.
        ButterKnife.bind(this, layout);
        context = getActivity();
        initData();
        initView();
        initEvent();
        requestNet(1);
        return layout;
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(getActivity()).getUserid();
        // getArguments() is null for a fragment created without a Bundle, so this line requires
        // the fragment to be given arguments.
        type = getArguments().getString("type");
        list = new ArrayList<>();
        reviewList = new ArrayList<>();
    }

    private void initView() {
        adapter = new FiberAdapter(context, list);
        adapter.addListener(this);
        listview.setAdapter(adapter);

        reviewAdapter = new ReviewFiberAdapter(context, reviewList);
        listviewReview.setAdapter(reviewAdapter);
        // Reads the host activity's static instance, which must be set. Position 0 gives normal
        // mode, 3 gives selection mode and 1 gives the review panel; any other value leaves the
        // panels as the layout defines them.
        if (SupplyManagerActivity.instance.currentPositon == 0) {
            change(0);
        } else if (SupplyManagerActivity.instance.currentPositon == 1) {//审核
            setReview();
        } else if (SupplyManagerActivity.instance.currentPositon == 3) {
            change(1);
        }
    }

    private void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both lists open NewProductsActivity with self "0" and the tapped item's id.
                MeSupplyBean.DataEntity stock = (MeSupplyBean.DataEntity) (listview.getAdapter()
                        .getItem(position));
                Intent intent = new Intent(getActivity(), NewProductsActivity.class);
                intent.putExtra("self", "0");
                intent.putExtra("id", stock.getId());
                startActivity(intent);
            }
        });
        listviewReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MeSupplyBean.DataEntity stock = (MeSupplyBean.DataEntity) (listviewReview.getAdapter().getItem
                        (position));
                Intent intent = new Intent(getActivity(), NewProductsActivity.class);
                intent.putExtra("self", "0");
                intent.putExtra("id", stock.getId());
                startActivity(intent);
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddProductActivity with currentType "0".
                Intent add = new Intent(context, AddProductActivity.class);
                add.putExtra("currentType", "0");
                startActivity(add);
            }
        });
        sureReflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the ids of all currently selected items as one refresh request (code 4).
                requestNet(4);
            }
        });
        MethodTools.SwipeRefreshUtil(idSwipeLy, listview, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and resetting page before fetching page 1 keeps the new
                // results from being appended after stale rows.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestNet(1);
            }

            @Override
            public void onLoad() {
                // If this request fails, ResponceError steps page back. For example, a failed load
                // of page 3 leaves page at 2, so the next pull loads 3 again.
                page++;
                requestNet(1);
            }
        });
        MethodTools.SwipeRefreshUtil(idSwipeLy1, listviewReview, new MethodTools.OnSwipeRefreshListener() {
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

    @Override
    public void onItemClick(View view, int postion) {
        if (view instanceof ImageView) {
            int k = 0;
            // Toggles this item between "0" (selected) and "", then recounts the whole list. For
            // example, with clicks "0", "", "0", tapping index 1 gives k = 3 and the text
            // 已选择3个供应产品.
            if ("0".equals(list.get(postion).getClick())) {
                list.get(postion).setClick("");
            } else {
                list.get(postion).setClick("0");
            }
            for (int i = 0; i < list.size(); i++) {
                if ("0".equals(list.get(i).getClick())) {
                    k++;
                }
            }
            tvNum.setText("已选择" + k + "个供应产品");
            adapter.notifyDataSetChanged();
        } else {
            if (view.getId() == R.id.edit) {
                Toast.makeText(getActivity(), "修改", Toast.LENGTH_SHORT).show();
            } else if (view.getId() == R.id.delete) {
                // The position is saved so ResponceOk can remove the row. It must still point at
                // the same item when the reply arrives.
                proid = list.get(postion).getId();
                deletePosition = postion;
                requestNet(2);
            }
        }
    }

    /**
     * 1 switches the adapter to selection mode and shows the check bar in place of the add button;
     * any other value restores normal mode. Both branches show the main panel and hide the review
     * panel.
     */
    public void change(int change) {
        adapter.changge(change);
        adapter.notifyDataSetChanged();
        if (change == 1) {
            addTv.setVisibility(View.GONE);
            checkLl.setVisibility(View.VISIBLE);
        } else {
            addTv.setVisibility(View.VISIBLE);
            checkLl.setVisibility(View.GONE);
        }
        unReview.setVisibility(View.VISIBLE);
        review.setVisibility(View.GONE);
    }

    public void requestNet(int type) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(getActivity(), "正在加载中...");
        }
        // The last argument of each client call is the code that comes back as type in the
        // callbacks. Codes 1 and 3 hit the same endpoint and differ only in the page counter and
        // the sixth argument ("2" versus "1").
        if (type == 1) {
            myOkHttpClient.GetMyProList("userinfo/my_pro_list", userid, page + "", "6", "2", "2", this, 1);
        } else if (type == 2) {//删除
            myOkHttpClient.DelMyPro("userinfo/my_pro_del", userid, proid, this, 2);
        } else if (type == 3) {
            myOkHttpClient.GetMyProList("userinfo/my_pro_list", userid, page1 + "", "6", "2", "1", this, 3);
        } else if (type == 4) {
            // getList also writes proidlist itself; with nothing selected the id list sent is
            // empty.
            proidlist = getList();
            myOkHttpClient.GetProRefalsh("pro/pro_shuaxin", userid, proidlist, this, 4);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Clearing resent here means a later 1003 error gets one fresh retry again.
            resent = false;
            Log.i("twenty-six", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            // Codes 1 and 3 append a page only when return_code is 0 and data is non-null. A JSON
            // parse failure or a null bean falls into the catch block, which only stops the
            // spinners.
            if (type == 1) {
                MeSupplyBean bean = gson.fromJson(json, MeSupplyBean.class);
                if (0 == bean.getReturn_code()&&null!=bean.getData()) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 2) {//删除
                // The item is removed only when the server reports return_code 0.
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                if (bean.getReturn_code() == 0) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    list.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                }
            } else if (type == 3) {
                MeSupplyBean bean = gson.fromJson(json, MeSupplyBean.class);
                if (0 == bean.getReturn_code()&&null!=bean.getData()) {
                    reviewList.addAll(bean.getData());
                    reviewAdapter.notifyDataSetChanged();
                }
            } else if (type == 4) {
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                if (bean.getReturn_code() == 0) {
                    //全部刷新
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // After a successful bulk refresh, the main list is reloaded from page 1. This
                    // request goes through requestNet, so a dialog may be shown again.
                    page = 1;
                    requestNet(1);
                }
            }
            // Both swipe indicators are stopped whichever list made the request.
            idSwipeLy.setRefreshing(false);
            idSwipeLy1.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Skipped when the views are already unbound by onDestroyView, because late replies
            // can arrive after that.
            if (idSwipeLy != null) {
                idSwipeLy.setRefreshing(false);
                idSwipeLy1.setRefreshing(false);
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("twenty-sixError", error + "-" + errorCode);
        if (type == 1) {
            // Error 1003 re-sends the same page request once; any other error, or a second 1003 in
            // a row, just closes the dialog.
            if (errorCode == 1003 && !resent) {
                resent = true;
                requestNet(1);
            } else {
                resent = false;
                Dialogs.dismis();
                // Undoes the increment made by onLoad. Page 1 is never lowered.
                if (page > 1) page--;
            }
        } else if (type == 2) {//删除
            // A failed delete leaves list unchanged, and the row stays visible.
            Dialogs.dismis();
            Toast.makeText(getActivity(), "删除失败,请检测网络", Toast.LENGTH_SHORT).show();
        } else if (type == 3) {
            if (errorCode == 1003 && !resent) {
                resent = true;
                requestNet(3);
            } else {
                resent = false;
                Dialogs.dismis();
                if (page1 > 1) page1--;
            }
        } else if (type == 4) {
            // A failed bulk refresh only closes the dialog; selections stay as they were.
            Dialogs.dismis();
        }
        if (idSwipeLy != null) {
            idSwipeLy.setRefreshing(false);
            idSwipeLy1.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why both response handlers test
        // idSwipeLy before touching the spinners.
        ButterKnife.unbind(this);
    }

    /**
     * Marks every item selected, so the shown count equals list.size(); an empty list shows 0.
     */
    public void allcheck() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setClick("0");
        }
        tvNum.setText("已选择" + list.size() + "个供应产品");
        adapter.notifyDataSetChanged();
    }

    /**
     * The review list is fetched only while it is empty, so later visits reuse loaded rows until
     * pull-to-refresh reloads them.
     */
    public void setReview() {
        if (reviewList.size() == 0) {
            requestNet(3);
        }
        unReview.setVisibility(View.GONE);
        review.setVisibility(View.VISIBLE);
    }

    // ids of the selected items, joined with "-"
    public String getList() {
        // Reset on every call so earlier selections do not accumulate. For example, clicks "0",
        // "", "0" with ids a, b, c give "a-c"; no selection gives "".
        proidlist = "";
        boolean f = true;
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getClick())) {
                if (f) {
                    proidlist += list.get(i).getId();
                    f = false;
                } else {
                    proidlist += "-" + list.get(i).getId();
                }
            }
        }
        Log.i("proidlist", proidlist);
        return proidlist;
    }
}
