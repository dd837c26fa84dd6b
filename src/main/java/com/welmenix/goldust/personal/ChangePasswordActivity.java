/*
 * Lets a signed-in user change their password. The register button checks the three fields in
 * order, and setDate then posts the user id, a timestamp signature, and md5-helper digests of the
 * new and old passwords to the edit_pwd endpoint. The reply is parsed with Gson into Login_Bean
 * and its message is shown as a toast. On return_code 0, the new password's digest is also stored
 * through MethodTools.setSharePreference.
 */
package com.welmenix.goldust.personal;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class ChangePasswordActivity extends Activity {

	EditText ago_password,new_password,confirm_password;
	Button register;
	ImageView back;
	LinearLayout ll_right;
	TextView title_center;
	
	/**
	 * One client per activity, reused for every submit of this screen.
	 */
	AsyncHttpClient httpClient = new AsyncHttpClient();
	Handler handler;
	int delaytime = 60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		
		initData();
		// initView must run before addListener, because the listeners are attached to the views it
		// looks up; in the other order back and register would still be null.
		initView();
		addListener();
	}
	
	
	private void initData(){

	}
	
	private void initView(){
		register = (Button) findViewById(R.id.register);
		ago_password = (EditText) findViewById(R.id.ago_password);
		new_password = (EditText) findViewById(R.id.new_password);
		confirm_password = (EditText) findViewById(R.id.confirm_password);
		
		back = (ImageView) findViewById(R.id.back);
		back.setImageResource(R.mipmap.tab_return1);
		title_center = (TextView) findViewById(R.id.title_center);
		title_center.setText("修改密码");
		ll_right = (LinearLayout)findViewById(R.id.ll_right);
		ll_right.setVisibility(View.GONE);
	}

	private void addListener(){
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Only the first failing check shows a toast and no request is sent. For example,
				// old "a", new "b", confirm "c" passes the three empty checks and stops at the
				// mismatch toast.
				if ("".equals(ago_password.getText().toString())){
					Toast.makeText(getApplication(), "原密码不能为空",Toast.LENGTH_SHORT).show();
				}else if("".equals(new_password.getText().toString())){
					Toast.makeText(getApplication(), "新密码不能为空", Toast.LENGTH_SHORT).show();
				}else if ("".equals(confirm_password.getText().toString())) {
					Toast.makeText(getApplication(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
				}else if (!new_password.getText().toString().equals(confirm_password.getText().toString())) {
					Toast.makeText(getApplication(), "密码不一致",
							Toast.LENGTH_SHORT).show();
				}else {
					setDate();
				}
			}
		});
		
	}
	
	private void setDate(){
		String userid = MethodTools.getSharePreference(this).getUserid();
		String timeline = MethodTools.getTime1();
		RequestParams params = new RequestParams();
		params.put("timeline", timeline);
		// The sign is the md5 helper applied to the timeline followed by a fixed suffix, so it
		// changes with every timeline value sent.
		params.put("sign", MethodTools.md5(timeline+"SIGN_SALT"));
		params.put("userid", userid);
		// Both passwords go out as digests, never as typed text; the old one is sent under the key
		// "ordpwd".
		params.put("newpwd", MethodTools.md5(new_password.getText().toString()));
		params.put("ordpwd", MethodTools.md5(ago_password.getText().toString()));
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.php"+ "userinfo/" + "edit_pwd", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						try {
							Log.i("seven", content);
							Gson gson = new Gson();
							Login_Bean bean = gson.fromJson(content, Login_Bean.class);
							if (bean.getReturn_code() == 0){
								
								// The field is read again when the reply arrives, so the stored
								// digest reflects whatever new_password holds at that moment.
								MethodTools.setSharePreference(ChangePasswordActivity.this, MethodTools.md5(new_password.getText().toString()));
								Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
						        
							}else {
								Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplication(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
						}

						super.onSuccess(content);
						
					}

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						Toast.makeText(getApplication(), "请检测网络",Toast.LENGTH_SHORT).show();
						
					}
				});
		
		
	}
}
