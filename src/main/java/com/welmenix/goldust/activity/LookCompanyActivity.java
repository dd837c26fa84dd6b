/*
 * Shows a paged, keyword-filtered product list titled 供货详细 and opens a product's details on tap.
 * onCreate binds the views, reads the keyword extra and the stored user id, and requests page 1.
 * Each type-0 response passed to ResponceOk appends the returned page to list and refreshes the
 * adapter. Pull-to-refresh resets to page 1 and clears the list, while load-more raises page
 * before requesting. ResponceError retries once on code 1003 and otherwise gives back the page
 * increment.
 */
package com.welmenix.goldust.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.SearchScreenAdapter;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LookCompanyActivity extends Activity implements MyOkHttpResult {
    //查看公司  供货详细
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_left)
    RelativeLayout topLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.id_swipe_ly)
    VerticalSwipeRefreshLayout idSwipeLy;
    @Bind(R.id.noData)
    LinearLayout noData;
    SearchScreenAdapter adapter;
    /**
     * initData replaces this with the intent's keyword extra, which is null when the extra is
     * absent.
     */
    String keyword="";//查询关键字
    String userid="";//当前用户id
    int page=1;//列表页码
    String pagecount="8";//每页显示产品数量
    MyOkHttpClient client;
    /**
     * True while a retry after error 1003 is in flight. Every success and every final failure
     * clears it, so each failing request gets at most one retry.
     */
    boolean resent=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_my_all);
        // bind must run before initData, which already sets an image and text on bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        requestNet();
    }
    private void initData(){
        keyword=getIntent().getStringExtra("keyword");
        client=new MyOkHttpClient();
        userid=MethodTools.getSharePreference(this).getUserid();
        // The list is created here because initView hands it to the adapter; later rows are only
        // added to or cleared from this same list object.
        list=new ArrayList<>();
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("供货详细");
        llRight.setVisibility(View.GONE);
    }
    private void initView(){
        adapter=new SearchScreenAdapter(this,list);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        //列表项点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getApplication(), NewProductsActivity.class);
                // position indexes list directly, so list must stay in step with the rows the
                // adapter shows.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });
        MethodTools.SwipeRefreshUtil(idSwipeLy, lv, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                refalsh();
            }
            @Override
            public void onLoad() {
                // page is raised before the request; ResponceError lowers it again when the load
                // fails, so the next load asks for the same page.
                page++;
                requestNet();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }
    public void requestNet(){
        if(Dialogs.getShowOrDismiss()) Dialogs.shows(this, "正在加载中...");
        // Type 0 tags this request, and ResponceOk parses only type-0 responses.
        client.GetAttentionList("pro/pro_list", userid,page+"", pagecount, keyword, this, 0);
    }
    ArrayList<ProListBean.DataEntity> list=null;
    @Override
    public void ResponceOk(String json, int type) {
        try{
            resent=false;
            Log.i("thirty-four",json);
            Dialogs.dismis();
            if(type==0){
                Gson gson=new Gson();
                ProListBean pb=gson.fromJson(json,ProListBean.class);
                // A non-zero return_code leaves list unchanged, and null data also adds nothing,
                // so in both cases only the spinner stops.
                if(pb.getReturn_code()==0){
                    if(pb.getData()!=null){
                        list.addAll(pb.getData());
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
            // The spinner is stopped after every response, including ones whose parsing throws.
            idSwipeLy.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
            idSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fourError",error+"-"+errorCode);
        // For example, if page 3 fails with 1003, resent becomes true and page 3 is requested
        // again. If that request also fails, the else branch clears resent, closes the dialog and
        // drops page to 2.
        if(errorCode==1003&&!resent) {
            resent=true;
            requestNet();
        }else{
            resent=false;
            Dialogs.dismis();
            idSwipeLy.setRefreshing(false);
            // The guard keeps page from going below 1.
            if(page>1) page--;
        }
    }
    public void refalsh(){
        page=1;
        // The list stays empty from here until page 1 arrives; its rows are then appended to the
        // cleared list.
        list.clear();
        adapter.notifyDataSetChanged();
        requestNet();
    }
}
