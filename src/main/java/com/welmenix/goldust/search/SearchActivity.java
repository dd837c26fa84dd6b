/*
 * Runs a news search screen. On start it loads a hot-keyword list into a grid, and a search,
 * started by the search button or by tapping a keyword, sends the edit text's contents to a search
 * endpoint and shows the results in a list. The screen switches between the hot-topic panel
 * (ll_listview) and the results panel (ll_lv) by toggling their visibility. Both requests send a
 * timestamp and an MD5 signature built from it. Tapping a result opens NewsHtmlActivity, and the
 * shared field page decides whether a response replaces the list or appends to it.
 */
package com.welmenix.goldust.search;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.HotAdapter;
import com.welmenix.goldust.adapter.SearchListViewAdapter;
import com.welmenix.goldust.bean.HotBean;
import com.welmenix.goldust.bean.Search_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class SearchActivity extends Activity {
	ImageView back;
	TextView back1;
	TextView title_center;
	LinearLayout ll_right;
	EditText search_et;
	ImageView search_iv;
	TextView tv_title;
	TextView tv_noData;
	LinearLayout ll_lv;
	LinearLayout ll_listview;
	LinearLayout ll_background_top;
	ListView lv;
	MyNoScrolGridView myNoScrolGridView;
	SearchListViewAdapter adapter;
	HotAdapter adapter1;
	AsyncHttpClient httpClient = new AsyncHttpClient();
	/**
	 * Sent as the request's page number; when it is 1 a successful response replaces the list
	 * adapter's contents, and any other value appends to them.
	 */
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initData();
		initView();
		addListener();
		getData();
	}
		private void initData() {

		}

		private void initView() {
			back = (ImageView) findViewById(R.id.back);
			back.setImageResource(R.mipmap.tab_return1);
			ll_right = (LinearLayout) findViewById(R.id.ll_right);
			ll_right.setVisibility(View.GONE);
			title_center = (TextView) findViewById(R.id.title_center);
			title_center.setText("搜索");
			back1 = (TextView) findViewById(R.id.back1);
			search_et = (EditText) findViewById(R.id.search_et);
			search_iv = (ImageView) findViewById(R.id.search_iv);
			tv_noData = (TextView) findViewById(R.id.tv_noData);
			lv = (ListView) findViewById(R.id.listview);
			tv_title = (TextView) findViewById(R.id.tv_title);
			ll_lv = (LinearLayout) findViewById(R.id.ll_lv);
			ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
			// Both adapters start empty; the list adapter is attached to lv only after the first
			// successful page-1 search, and adapter1 only after the keyword list loads.
			adapter = new SearchListViewAdapter(getApplication());
			adapter1 = new HotAdapter(getApplication());
			myNoScrolGridView = (MyNoScrolGridView) findViewById(R.id.myNoScrolGridView);
		}

		private void addListener() {
			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			back1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Resets to the hot-topic panel locally, without sending any request.
					search_et.setText("");
					ll_lv.setVisibility(View.GONE);
					tv_title.setText("近期热点");
					ll_listview.setVisibility(View.VISIBLE);
				}
			});
			search_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = search_et.getText().toString();
					// Spaces are stripped only for this blank check, so "   " counts as empty,
					// while " a b " passes and is still sent unchanged because setData reads
					// search_et itself.
					name = name.replace(" ", "");
					if ("".equals(name)) {
						ll_lv.setVisibility(View.GONE);
						tv_title.setText("近期热点");
						ll_listview.setVisibility(View.VISIBLE);
					} else {
						setData();
					}
				}
			});

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The item comes from whatever adapter lv currently holds; both the "title"
					// and "content" extras receive the item's title.
					Search_Bean.DataEntity dataEntity = (Search_Bean.DataEntity) lv.getAdapter().getItem(position);
					Intent intent = new Intent(getApplication(), NewsHtmlActivity.class);
					intent.putExtra("id",dataEntity.getNewsid());
					intent.putExtra("type","1");
					intent.putExtra("title",dataEntity.getTitle());
					intent.putExtra("content",dataEntity.getTitle());
					startActivity(intent);
				}
			});

			myNoScrolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// position indexes the HotBean list held by adapter1, and the keyword is
					// written into search_et first because setData reads its keyword from there.
					HotBean.DataEntity dataEntity = adapter1.getData().getData().get(position);
					String keyword = dataEntity.getTitle();
					search_et.setText(keyword);
					setData();
				}
			});
		}

		/**
		 * Builds a signed, paged search request for the current search_et text and updates the
		 * panels from the response.
		 */
		private void setData() {
			String timeline = MethodTools.getTime1();
			RequestParams params = new RequestParams();
			params.put("timeline", timeline);
			// The signature is the MD5 of the timestamp followed by a fixed suffix, and the
			// timestamp is sent alongside it so both come from the same value.
			params.put("sign", MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER"));
			params.put("page",""+page);
			// Each page asks for at most 8 results.
			params.put("pagecount","8");
			params.put("keyword",search_et.getText().toString());
			httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/searchlist", params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					Log.i("twelve", content);
					Gson gson = new Gson();
					Search_Bean bean = gson.fromJson(content, Search_Bean.class);
					// A return_code of 0 is treated as success; any other code falls to the else
					// branch.
					if(bean.getReturn_code() == 0){
						// Later pages append to the list already held for this keyword, while page
						// 1 replaces the adapter's data through addData and re-attaches it to lv.
						if(page != 1){
							adapter.getData(search_et.getText().toString()).getData().addAll(bean.getData());
							adapter.notifyDataSetChanged();
						}else{
							adapter.addData(bean,search_et.getText().toString());
							lv.setAdapter(adapter);
						}
						// Both branches show the results panel and hide the hot panel; an empty
						// result only adds the no-data label.
						if(bean.getData().size() == 0){
							tv_noData.setVisibility(View.VISIBLE);
							ll_lv.setVisibility(View.VISIBLE);
							tv_title.setText("新闻");
							ll_listview.setVisibility(View.GONE);
						}else{
							tv_noData.setVisibility(View.GONE);
							ll_lv.setVisibility(View.VISIBLE);
							tv_title.setText("新闻");
							ll_listview.setVisibility(View.GONE);
						}
					}else{
						// On a failed first page the list is cleared by detaching its adapter, and
						// the panel visibility stays as it was, whereas later pages only show the
						// server's message.
						if(page != 1){
							Toast.makeText(getApplication(),bean.getMsg(),Toast.LENGTH_SHORT).show();
						}else{
							lv.setAdapter(null);
						}
					}
					super.onSuccess(content);
					Dialogs.dismis();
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
	 * Loads the hot-keyword list once, with no paging parameters, and fills and attaches the grid
	 * adapter on success.
	 */
	private void getData() {
		String timeline = MethodTools.getTime1();
		RequestParams params = new RequestParams();
		params.put("timeline", timeline);
		params.put("sign", MethodTools.md5(timeline + "SIGN_SALT_PLACEHOLDER"));
		httpClient.get(GlobalBaseData.HOST + "/jxw/index.phpnews/keyword_list", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				Log.i("sixteen", content);
				Gson gson = new Gson();
				HotBean bean = gson.fromJson(content, HotBean.class);
				if(bean.getReturn_code() == 0){
					adapter1.addData(bean);
					myNoScrolGridView.setAdapter(adapter1);
				}else{
					Toast.makeText(getApplication(),bean.getMsg(),Toast.LENGTH_SHORT).show();
				}
				super.onSuccess(content);
				Dialogs.dismis();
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
	 * Applies the same blank check as the search button on every text change, so each change to
	 * non-blank text would call setData and send a request.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

	@Override
	public void afterTextChanged(Editable s) {
		Log.d("TAG", "afterTextChanged--------------->");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		Log.d("TAG", "beforeTextChanged--------------->");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String name = s.toString().replace(" ", "");
		if ("".equals(name)) {
			ll_lv.setVisibility(View.GONE);
			tv_title.setText("近期热点");
			ll_listview.setVisibility(View.VISIBLE);
		} else {
			setData();
		}
	}
};



}
