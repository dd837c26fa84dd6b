/*
 * Sends user feedback. The confirm button first requires a stored login (getSharePreference not
 * null) and then non-empty text. It then issues a GET to news/feedback with the timeline, its
 * md5-helper signature, the text and the user id. The reply is parsed into Commet_Bean:
 * return_code 0 shows the server message and closes the screen, while any other code shows the
 * message and keeps the text for another try. Dialogs.dismis runs after both success and network
 * failure.
 */
package com.welmenix.goldust.personal;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class FeedActivity extends Activity {
	
	ImageView back;
	LinearLayout ll_right;
	TextView title_center;
	EditText feedback_content;
	Button bt_sure;
	/**
	 * Filled only when a request is actually built; it stays empty after a failed check.
	 */
	String userid = "";
	AsyncHttpClient httpClient = new AsyncHttpClient();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		
		initData();
		initView();
		addListener();
		
	}
	
	private void initData(){

	}
	
	private void initView(){
		back = (ImageView) findViewById(R.id.back);
		back.setImageResource(R.mipmap.tab_return1);
		title_center = (TextView) findViewById(R.id.title_center);
		title_center.setText("意见反馈");
		ll_right = (LinearLayout)findViewById(R.id.ll_right);
		ll_right.setVisibility(View.GONE);
		feedback_content=(EditText) findViewById(R.id.feedback_content);
		bt_sure=(Button)findViewById(R.id.bt_sure);
	}

	private void addListener(){
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setData();
			}
		});
	}
	private void setData(){
		// A null profile is treated as not logged in and is checked before the text, so an empty
		// box with no login still shows the login toast.
		if(MethodTools.getSharePreference(this)==null){
			Toast.makeText(getApplication(), "未登录", Toast.LENGTH_SHORT).show();
		}else {
			if("".equals(feedback_content.getText().toString())){
				Toast.makeText(getApplication(), "反馈内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				userid = MethodTools.getSharePreference(this).getUserid();
				String timeline = MethodTools.getTime1();
				RequestParams params = new RequestParams();
				params.put("timeline", timeline);
				params.put("sign", MethodTools.md5(timeline+"SIGN_SALT"));
				// The feedback body travels under the key "title".
				params.put("title", feedback_content.getText().toString());
				params.put("userid", userid);
				// As a GET, the params are sent in the query string rather than a form body.
				httpClient.get(GlobalBaseData.HOST + "/jxw/index.php" + "news/feedback", params,
						new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						Log.i("sixteen",content);
						Gson gson = new Gson();
						Commet_Bean bean = gson.fromJson(content,
								Commet_Bean.class);
						if (bean.getReturn_code() == 0) {
							Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
						}
						super.onSuccess(content);
						// Called after super.onSuccess, on the success path as well as on failure.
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
		}
	}
	
}
