/*
 * Lists the comments tied to the stored user id in pages of eight, with pull-to-refresh and
 * load-more, and opens the related news item when a row is tapped. initView looks up the views by
 * hand, initData reads the user id from shared preferences, and getdata posts the page request.
 * The swipe callbacks and the response handler share the page field. Refresh resets it to 1 and
 * load-more raises it, while a failed later page lowers it again so the next load asks for the
 * same page. Page 1 data goes through adapter.addData and a fresh setAdapter, while later pages
 * are appended to the adapter's existing list.
 */
package com.welmenix.goldust.personal;

import com.welmenix.goldust.global.GlobalBaseData;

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
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.MeCommentListAdapter;
import com.welmenix.goldust.bean.Me_CommetList_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class MeCommentActivity extends Activity {
    LinearLayout ll_right;
    TextView title_center;
    RelativeLayout top_left;
    ListView lv;
    ImageView back;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    String userid = "";
    LinearLayout noData;
    MeCommentListAdapter  adapter;
    VerticalSwipeRefreshLayout mSwipeLayout;
    /**
     * The 1-based page number sent with each request. The response handler reads it to choose
     * between the first-page path and the append path.
     */
    int  page =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_content_comment);
        initData();
        initView();
        addListener();
        getdata();
    }

    private void initData() {
        // Read once when the activity is created, and every request made here sends this id.
        userid = MethodTools.getSharePreference(this).getUserid();
        Log.i("userid", userid);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setVisibility(View.GONE);
        title_center = (TextView) findViewById(R.id.title_center);
        title_center.setText("我的评论");
        top_left = (RelativeLayout) findViewById(R.id.top_left);
        noData = (LinearLayout) findViewById(R.id.noData);
        lv = (ListView) findViewById(R.id.lv);
       // The adapter is created here, but it is only attached to lv after the first page-1
       // response that has data.
       adapter = new MeCommentListAdapter(this);
        mSwipeLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
    }

    private void addListener() {
        // onRefresh restarts at page 1. onLoad moves to the next page, which the handlers undo if
        // the load fails.
        MethodTools.SwipeRefreshUtil(mSwipeLayout, lv, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getdata();
            }

            @Override
            public void onLoad() {
                page++;
                getdata();
            }
        });
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's news id and title on. The title is sent under both "title" and
                // "content", and type is fixed to "1".
                Me_CommetList_Bean.DataEntity dataEntity= (Me_CommetList_Bean.DataEntity) lv.getAdapter().getItem(position);
                Intent intent=new Intent(getApplication(), NewsHtmlActivity.class);
                intent.putExtra("id", dataEntity.getNewsid());
                intent.putExtra("title",dataEntity.getNewstitle());
                intent.putExtra("content", dataEntity.getNewstitle());
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
    }

    private void getdata() {
        Dialogs.shows(this, "正在加载中...");
        // The same timestamp is sent as timeline and folded into sign, so both values must come
        // from this single call.
        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        // request signature: md5 of the timestamp plus the shared salt
        params.put("sign", MethodTools.md5(timeline + "YOUR_SIGN_SALT"));
        params.put("userid", userid);
        params.put("page", page+"");
        params.put("pagecount", "8");
        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/my_pinglun_list",
                params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String content) {
                        Log.i("seventeen", content);
                        Gson gson = new Gson();
                        Me_CommetList_Bean bean = gson
                                .fromJson(content,Me_CommetList_Bean.class);
                        if (bean.getReturn_code() == 0) {
                            // Later pages add their rows to the list the adapter already holds and
                            // refresh it. Page 1 instead hands the bean to addData and reattaches
                            // the adapter.
                            if (page != 1) {
                                adapter.getData().getData().addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                noData.setVisibility(View.GONE);
                            } else {
                                // An empty first page only shows the no-data view. Rows that are
                                // already listed stay in place.
                                if(bean.getData().size()==0){
                                    noData.setVisibility(View.VISIBLE);
                                }else {
                                    adapter.addData(bean);
                                    lv.setAdapter(adapter);
                                    noData.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // On an error code, a later page is rolled back (page 3 becomes 2) and
                            // the server message is shown. On the first page, the list is detached
                            // and the no-data view is shown.
                            if (page != 1) {
                                page--;
                                Toast.makeText(getApplication(),
                                        bean.getMsg(),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                lv.setAdapter(null);
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Reached on every successful response, whatever the return code, so the
                        // loading dialog and the swipe spinner always end.
                        Dialogs.dismis();
                        mSwipeLayout.setRefreshing(false);

                        super.onSuccess(content);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // Rolls back a failed load-more so the next onLoad asks for the same page
                        // again, while page 1 stays 1. The no-data view is then shown even if rows
                        // from earlier pages are still listed.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getApplication(), "请检测网络",
                                Toast.LENGTH_SHORT).show();
                        Dialogs.dismis();
                        noData.setVisibility(View.VISIBLE);
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }
}
