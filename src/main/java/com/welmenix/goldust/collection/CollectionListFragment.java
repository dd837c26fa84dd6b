/*
 * Shows the user's collected news items in a pull-to-refresh list and lets an entry be deleted.
 * Views are found by id, and getData posts a signed, paged request through AsyncHttpClient. For
 * page 1 the parsed bean goes to the adapter, which is then attached to lv. Later pages append to
 * the data list held by the adapter's bean. Tapping a row opens the article screen. The adapter's
 * delete callback posts a delete and, on success, reloads from page 1. page and bean are shared by
 * the refresh listener and every request callback.
 */
package com.welmenix.goldust.collection;

import com.welmenix.goldust.global.GlobalBaseData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.CollectionListAdapter1;
import com.welmenix.goldust.bean.CollectionList_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class CollectionListFragment extends Fragment implements MethodTools.MyItemClickListener {

    /**
     * 我的收藏信息列表
     */
        CollectionList_Bean bean;
        ListView lv;
        CollectionListAdapter1 adapter;
        Context context;
        View layout ;

        VerticalSwipeRefreshLayout mSwipeLayout;
        /**
         * A single client serves both the list and the delete requests.
         */
        AsyncHttpClient httpClient = new AsyncHttpClient();

        String id="";
        /**
         * One-based page number. onLoad increments it before requesting, and onFailure undoes that
         * for pages above 1.
         */
        int page = 1;
        String userid = "";
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            layout = inflater.inflate(R.layout.fragment_collection,null);
            context =getActivity();

            initData();
            initView(inflater);
            addListener();
            // Runs after addListener so the refresh callbacks are in place before the first reply
            // arrives.
            getData();
            return layout;
        }

        private void initData() {
            userid = MethodTools.getSharePreference(getActivity()).getUserid();
        }

        private void initView(LayoutInflater inflater) {


            mSwipeLayout = (VerticalSwipeRefreshLayout) layout.findViewById(R.id.id_swipe_ly);
            lv = (ListView) layout.findViewById(R.id.lv);
            // The adapter is created here but attached to lv only when page 1 succeeds in getData.
            adapter = new CollectionListAdapter1(getActivity(),this);

        }

        private void addListener() {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the row from whichever adapter lv currently holds, so it depends on
                    // getData having attached one.
                    CollectionList_Bean.DataEntity newslistEntity = (CollectionList_Bean.DataEntity) lv.getAdapter().getItem(position);
                    Intent intent = new Intent(getActivity(), NewsHtmlActivity.class);
                    intent.putExtra("title", newslistEntity.getTitle());
                    intent.putExtra("content",newslistEntity.getContent());
                    intent.putExtra("id", newslistEntity.getNewsid());
                    intent.putExtra("type", "1");
                    startActivity(intent);

                }
            });


            //设置刷新
            MethodTools.SwipeRefreshUtil(mSwipeLayout,lv, new MethodTools.OnSwipeRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh does not clear anything itself. The page-1 branch in getData calls
                    // addData and setAdapter instead of appending.
                    page = 1;
                    getData();
                }

                @Override
                public void onLoad() {
                    page++;
                    getData();

                }
            });


        }


        private void getData() {
            // The sign is the MD5 of this timeline plus a fixed suffix, so timeline and sign must
            // come from the same value.
            String timeline =  MethodTools.getTime1();
            RequestParams params = new RequestParams();
            params.put("timeline", timeline);
            params.put("sign", MethodTools.md5(timeline+"YOUR_SIGN_SALT"));
            params.put("userid", userid);
            params.put("page",page+"");
            params.put("pagecount","8");

            Log.i("myid", userid);
            httpClient.post(GlobalBaseData.HOST + "/jxw/index.php"+"userinfo/shoucan_list", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    try {


                        Log.i("sixteen", content);
                        Gson gson = new Gson();
                        bean = gson.fromJson(content, CollectionList_Bean.class);

                        if (bean.getReturn_code() == 0) {
                            // Example: after a refresh, page is 1, so the bean goes to addData and
                            // lv is reattached. On load-more with page 2, bean.getData() is
                            // appended to the adapter's existing list and the adapter is only
                            // notified.
                            if (page != 1) {
                                adapter.getData().getData().addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.addData(bean);
                                lv.setAdapter(adapter);
                            }
                        } else {
                            // On a non-zero return_code, a load-more shows the server message and
                            // keeps its incremented page. Page 1 detaches the adapter so the list
                            // shows empty.
                            if (page != 1) {
                                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                lv.setAdapter(null);
                            }

                        }
                        mSwipeLayout.setRefreshing(false);
                    }catch (Exception e){
                        Log.e("sixteen", "shoucan_list parse failed", e);
                        mSwipeLayout.setRefreshing(false);
                    }
                    // Runs after the local handling, even when parsing threw.
                    super.onSuccess(content);
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    Toast.makeText(getActivity(), "请检测网络", Toast.LENGTH_SHORT).show();
                    mSwipeLayout.setRefreshing(false);
                    // Undoes onLoad's increment so the next load-more asks for the same page
                    // again.
                    if (page > 1) {
                        page--;
                    }

                }
            });
        }

        @Override
        public void onItemClick(View view, int postion) {
            // Looks up the sid in the adapter's bean, so postion indexes the adapter's data rather
            // than any list held here.
            String strid = adapter.getData().getData().get(postion).getSid();
            deleteData(strid);
        }




        /**
         * Signs the request the same way as getData, with sidstr naming the entry to remove.
         */
        private void deleteData(String sidstr) {
            String timeline =  MethodTools.getTime1();
            RequestParams params = new RequestParams();
            params.put("timeline", timeline);
            params.put("sign", MethodTools.md5(timeline+"YOUR_SIGN_SALT"));
            params.put("userid", userid);
            params.put("sidstr",sidstr);

            httpClient.post(GlobalBaseData.HOST + "/jxw/index.php"+"userinfo/shoucan_del", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    Log.i("sixteen",content);
                    Gson gson = new Gson();
                    // Only return_code and msg are read from the parsed reply.
                    bean = gson.fromJson(content, CollectionList_Bean.class);

                    if(bean.getReturn_code()==0){
                        Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                        // A successful delete reloads the whole list from page 1 instead of
                        // removing one row locally.
                        page=1;
                        getData();
                    }else{
                        Toast.makeText(getActivity(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                    mSwipeLayout.setRefreshing(false);
                    super.onSuccess(content);
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    Toast.makeText(getActivity(), "请检测网络",Toast.LENGTH_SHORT).show();
                    mSwipeLayout.setRefreshing(false);

                }
            });
        }


    }
