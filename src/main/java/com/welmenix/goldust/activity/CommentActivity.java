/*
 * Shows the comment thread for one news item, opened with the item id, title, content and page URL
 * as intent extras. A header view shows the comment count, and the list is paged eight comments at
 * a time: pull-to-refresh reloads page 1, while loading more appends the next page to the
 * adapter's existing data. Posting a comment, toggling the favorite star and liking a comment each
 * send a request carrying the user id, then reload or patch the view from the JSON reply. Each
 * request is signed with the MD5 of the current time string plus a fixed suffix.
 */
package com.welmenix.goldust.activity;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.CommentListAdapter;
import com.welmenix.goldust.bean.CommetList_Bean;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.Share;
import com.welmenix.goldust.myview.VerticalSwipeRefreshLayout;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class CommentActivity extends Activity implements MethodTools.MyItemClickListener{
	RelativeLayout top_left;
	ImageView back;
	LinearLayout ll_right,noData;
	TextView title_center,nodata;
	ListView lv;
	EditText comment_et;
	TextView send_tv,title_tv,all_data,comment_num;
	ImageView shoucan_iv,share_iv;
	View headView;
	/**
	 * One client shared by the list, comment and favorite requests; the like request builds its
	 * own.
	 */
	AsyncHttpClient httpClient = new AsyncHttpClient();
	String newid= "";//新闻id
	/**
	 * Page link taken from the intent and passed to the share dialog in several of its URL slots.
	 */
	String baseurl = "";
	/**
	 * Empty until stored login data supplies an id. It is re-read from preferences before each
	 * comment or favorite post, so a login made after onCreate is picked up.
	 */
	String userid = "";
	/**
	 * Page requested by getdata: 1 replaces the list and fills the article header, and any higher
	 * number appends to the rows already shown.
	 */
	int page = 1;
	CommentListAdapter adapter;
	VerticalSwipeRefreshLayout mSwipeLayout;
	String title = "",content = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_comment);
		initData();
		initView();
		addListener();
		// "".equals(newid) is false for null, so a missing extra falls through to the null check
		// and the else branch: no request is sent and only the no-data text shows.
		if(!"".equals(newid)&&newid!=null){
			getdata();
			nodata.setVisibility(View.GONE);
		}else{
			nodata.setVisibility(View.VISIBLE);
		}
	}
	
	private void initData() {
		newid = getIntent().getStringExtra("newid");
		title= getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		baseurl=getIntent().getStringExtra("baseurl");
		// A null preference means no stored login; userid then stays empty and the list is fetched
		// without one.
		if(MethodTools.getSharePreference(this)!=null){
			userid = MethodTools.getSharePreference(this).getUserid();
		}
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.back);
		back.setImageResource(R.mipmap.tab_return1);
		ll_right = (LinearLayout) findViewById(R.id.ll_right);
		ll_right.setVisibility(View.GONE);
		
		title_center = (TextView) findViewById(R.id.title_center);
		title_center.setText("评论");
		top_left = (RelativeLayout) findViewById(R.id.top_left);
		noData = (LinearLayout) findViewById(R.id.noData);
		
		title_tv = (TextView) findViewById(R.id.title_tv);
		all_data = (TextView) findViewById(R.id.all_data);
		headView = getLayoutInflater().inflate(R.layout.layout_comment_head, null);
		comment_num = (TextView) headView.findViewById(R.id.comment_num);
		lv = (ListView) findViewById(R.id.lv);
		// The header is added before getdata ever calls setAdapter, which older Android versions
		// require for list headers.
		lv.addHeaderView(headView);
		comment_et = (EditText) findViewById(R.id.comment_et);
		send_tv = (TextView) findViewById(R.id.send_tv);
		shoucan_iv = (ImageView) findViewById(R.id.shoucan_iv);
		share_iv = (ImageView)findViewById(R.id.share_iv);
		// The activity is passed as the adapter's click listener, so like taps arrive in
		// onItemClick.
		adapter = new CommentListAdapter(CommentActivity.this,this);
		
		mSwipeLayout=(VerticalSwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		nodata = (TextView) findViewById(R.id.nodata);
		
	}

	private void addListener() {
		// Refresh resets page to 1 and load advances it by one; getdata then uses page to decide
		// whether to replace or append.
		MethodTools.SwipeRefreshUtil(mSwipeLayout,lv,new MethodTools.OnSwipeRefreshListener() {
			
			@Override
			public void onRefresh() {
				page = 1;
				getdata();
				
			}
			
			@Override
			public void onLoad() {
				page = page+1;
				getdata();
				
			}
		});
		top_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		send_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This local shadows the content field, which keeps the intent's content for
				// sharing.
				String content = comment_et.getText().toString();
				if(MethodTools.getSharePreference(CommentActivity.this)==null){
					Toast.makeText(getApplication(), "还未登录，不能进行评论", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getApplication(),LoginActivity.class);
					startActivity(intent);
				}else if("".equals(content)){
					Toast.makeText(getApplication(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
				}else {
					userid = MethodTools.getSharePreference(CommentActivity.this).getUserid();
					setdata(content);
				}
				
			}
		});
		
		shoucan_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(MethodTools.getSharePreference(CommentActivity.this)==null){
					Toast.makeText(getApplication(), "还未登录，不能进行收藏", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getApplication(),LoginActivity.class);
					startActivity(intent);
				}else{
					userid = MethodTools.getSharePreference(CommentActivity.this).getUserid();
					// One request serves both adding and removing the favorite, and the reply
					// message decides how the star is drawn.
					setdata1();
				}
				
			}
		});
		
		share_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String url =baseurl;
				// The share image is a fixed icon on the host, while the page link comes from
				// baseurl.
				String urlapp = GlobalBaseData.HOST + "/jxw/upload/icon120.jpg";
				Share.getInstance().showShare(CommentActivity.this, title, url,content, urlapp, url, "", url);
				
			}
		});
	}
	private void getdata() {
		// The loading dialog opened here is closed on each exit path of the reply handlers,
		// including a parse failure.
		Dialogs.shows(CommentActivity.this, "正在加载中...");
		String timeline = MethodTools.getTime1();  
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", MethodTools.md5(timeline + "your_sign_salt"));
		params.put("userid", userid);
		params.put("newsid", newid);
		params.put("page", page+"");
		// Pages hold eight comments each, so page 3 asks the server for the third block of eight.
		params.put("pagecount", "8");
		Log.i("adadada", String.valueOf(newid));
		httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/pinglun_list", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				Log.i("thirteen", content);
				Gson gson = new Gson();
				try {
					CommetList_Bean bean = gson.fromJson(content, CommetList_Bean.class);
					if(bean.getReturn_code()==0){
						// Later pages extend the list the adapter already holds: after pages 1 and
						// 2 of eight comments each, sixteen rows sit under the header.
						if(page!=1){//每页数据
							adapter.getData().getData().addAll(bean.getData());
							adapter.notifyDataSetChanged();
							noData.setVisibility(View.GONE);
							comment_num.setText("评论（"+bean.getTotal()+"）");
						}else{//第一页
							// An empty first page shows the no-data view and leaves any adapter
							// contents in place.
							if(bean.getData().size()==0){
								noData.setVisibility(View.VISIBLE);
							}else{
								adapter.addData(bean);
								lv.setAdapter(adapter);
								comment_num.setText("评论（"+bean.getTotal()+"）");
								noData.setVisibility(View.GONE);
							}
							
							// The article title and metadata line are refreshed only with the
							// first page.
							title_tv.setText(bean.getTitle());
							all_data.setText(bean.getCid()+" "+bean.getSource()+" "+bean.getAuthor()+" "+bean.getTime());
						}
						// The server sends the favorite flag as the text "true". The view tag
						// mirrors the star, with "1" for filled and "0" for empty.
						if("true".equals(bean.getShou())){
							shoucan_iv.setImageResource(R.mipmap.tab_star02);
							shoucan_iv.setTag("1");
						}else{
							shoucan_iv.setImageResource(R.mipmap.tab_star);
							shoucan_iv.setTag("0");
						}
					}else{
						// A non-zero code on a later page only shows the server message; on the
						// first page it detaches the adapter and shows the no-data view.
						if(page!=1)
							Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
						else{
							lv.setAdapter(null);
							noData.setVisibility(View.VISIBLE);
						}
							
					}
					Dialogs.dismis();
					mSwipeLayout.setRefreshing(false);

				} catch (Exception e) {
					e.printStackTrace();
					Dialogs.dismis();
					mSwipeLayout.setRefreshing(false);
				}
				super.onSuccess(content);
			}

			// A network failure shows the no-data view even while earlier pages are still listed.
			@Override
             public void onFailure(Throwable error) {
				super.onFailure(error);
				Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
				Dialogs.dismis();
				noData.setVisibility(View.VISIBLE);
				mSwipeLayout.setRefreshing(false);
				
			}
		});
	}
	
	private void setdata(String content) {
		String timeline = MethodTools.getTime1();  
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", MethodTools.md5(timeline + "your_sign_salt"));
		params.put("userid", userid);
		params.put("newsid", newid);
		// The comment text goes to the server under the key title, together with the user and news
		// ids.
		params.put("title", content);
		
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/pinglun_add", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				Log.i("five", content);
				Gson gson = new Gson();
				Commet_Bean bean = gson.fromJson(content, Commet_Bean.class);
				// On success the input is cleared and page 1 is reloaded, so the new comment and
				// the updated count appear.
				if(bean.getReturn_code()==0){
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
					comment_et.setText("");
					page  =1;
					getdata();
					
				}else{
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
				}
				super.onSuccess(content);
				Dialogs.dismis();
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
				Dialogs.dismis();			}
		});
		
	}
	
	/**
	 * Toggles the favorite for this news item. The star follows the exact success message: each of
	 * the two known messages sets it filled or empty, and any other message leaves it unchanged.
	 */
	private void setdata1() {
		
		String timeline = MethodTools.getTime1();  
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", MethodTools.md5(timeline + "your_sign_salt"));
		params.put("userid", userid);
		params.put("newsid", newid);
		
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/shoucan_add", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				Log.i("fifteen", content);
				Gson gson = new Gson();
				Commet_Bean bean = gson.fromJson(content, Commet_Bean.class);
				if(bean.getReturn_code()==0){
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
					if("收藏成功".equals(bean.getMsg())){//收藏成功
						shoucan_iv.setImageResource(R.mipmap.tab_star02);
						shoucan_iv.setTag("1");
					}else if("取消收藏成功".equals(bean.getMsg())){
						shoucan_iv.setImageResource(R.mipmap.tab_star);
						shoucan_iv.setTag("0");
					}
				}else{
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			    Dialogs.dismis();
				super.onSuccess(content);
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
				Dialogs.dismis();
			}
		});
	}
	
	/**
	 * Posts to shoucan_del and, on return code 0, sets the star to empty with tag "0".
	 */
	private void setdata2() {
		
		String timeline = MethodTools.getTime1();  
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", MethodTools.md5(timeline + "your_sign_salt"));
		params.put("userid", userid);
		params.put("newsid", newid);
		
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/shoucan_del", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				Log.i("fifteen", content);
				Gson gson = new Gson();
				Commet_Bean bean = gson.fromJson(content, Commet_Bean.class);
				if(bean.getReturn_code()==0){
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
					shoucan_iv.setImageResource(R.mipmap.tab_star);
					shoucan_iv.setTag("0");
				}else{
					Toast.makeText(getApplication(), bean.getMsg(),Toast.LENGTH_SHORT).show();
				}
			    Dialogs.dismis();
				super.onSuccess(content);
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
				Dialogs.dismis();
			}
		});
	}
	/*
	 * @see com.welmenix.goldust.global.MethodTools.MyItemClickListener#onItemClick(android.view.View, int)
	 * 点赞
	 */
	@Override
	public void onItemClick(View view, int postion) {
		// Likes need a stored login, but unlike commenting, no login screen is opened here.
		if(MethodTools.getSharePreference(CommentActivity.this)==null){
			Toast.makeText(this, "还未登录，不能进行赞", Toast.LENGTH_SHORT).show();
		}else{
			// This local userid shadows the field, so a like does not update the field.
			String userid = MethodTools.getSharePreference(this).getUserid();
			setdata1(userid,adapter.getData().getData().get(postion).getPid(),postion);
		}
	}
	/**
	 * Sends a like for comment pid and, on success, raises the count of the row at postion in
	 * place instead of reloading the list.
	 */
	private void setdata1(String userid,String pid,final int postion) {
		String timeline = MethodTools.getTime1();  
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", MethodTools.md5(timeline + "your_sign_salt"));
		params.put("userid", userid);
		params.put("pid", pid);
		// A fresh client is built for each like request rather than using the shared field.
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/pinglun_zan", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				Log.i("fifteen", content);
				Gson gson = new Gson();
				Commet_Bean bean1 = gson.fromJson(content, Commet_Bean.class);
			  if(bean1.getReturn_code()==0){
				Toast.makeText(CommentActivity.this, bean1.getMsg(),Toast.LENGTH_SHORT).show();  
				// The stored count is text, so it is parsed, increased by one and written back:
				// "4" becomes "5". A non-numeric count throws NumberFormatException.
				adapter.bean.getData().get(postion).setZan(Integer.parseInt(adapter.getData().getData().get(postion).getZan())+1+"");
				adapter.notifyDataSetChanged();
				
			  }else{
				  Toast.makeText(CommentActivity.this, bean1.getMsg(),Toast.LENGTH_SHORT).show();
			  }
			   Dialogs.dismis();
				super.onSuccess(content);
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				Toast.makeText(CommentActivity.this, "请检测网络", Toast.LENGTH_SHORT).show();
				Dialogs.dismis();
				
			}
		});
	}

}
