/*
 * Shows and edits the signed-in user's profile. initData loads the stored DataEntity, and initView
 * fills the head image, nickname, phone, company, address and sex radio buttons from it. Tapping a
 * row opens a text dialog (ShowDialog) or the gallery picker; these change only the on-screen
 * values and picturePath. The "save" text in the title bar calls setDate, which posts all current
 * values plus the picked photo file to userinfoedit. On return_code 0, the returned bean is
 * stored, MianActivity.instance.personalChange is set to 1 and the screen closes.
 */
package com.welmenix.goldust.personal;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class EditPersonalActivity extends Activity {
	
	RelativeLayout rl_nickname,rl_company_name,rl_company_address,title_icon; 
	TextView nickname,company_name,company_address,contact_number,tv_right,title_center;
	ImageView back,headImage,iv_right;
	LinearLayout ll_right;
	RadioButton radioButton1,radioButton2;
	
	AlertDialog dialog;
	
	/**
	 * Snapshot read once in onCreate; it supplies the initial view values and is not refreshed
	 * while the screen is open.
	 */
	Login_Bean.DataEntity login_bean;
	
	AsyncHttpClient httpClient = new AsyncHttpClient();
	
	/**
	 * Stays empty until a gallery pick yields a path; setDate sends whatever it holds as the photo
	 * file.
	 */
	String picturePath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_data);

		// initData must come first, because initView dereferences login_bean to fill the views.
		initData();
		initView();
		addListener();
	}

	private void initData() {
		login_bean = MethodTools.getSharePreference(this);
	}

	private void initView() {
		
		back = (ImageView) findViewById(R.id.back);
		back.setImageResource(R.mipmap.tab_return1);
		title_center = (TextView) findViewById(R.id.title_center);
		title_center.setText("修改资料");
		ll_right = (LinearLayout) findViewById(R.id.ll_right);
		ll_right.setVisibility(View.VISIBLE);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_right = (TextView) findViewById(R.id.tv_right);
		iv_right.setVisibility(View.GONE);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("保存");
		
		title_icon = (RelativeLayout) findViewById(R.id.title_icon);
		headImage = (ImageView) findViewById(R.id.headImage);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		nickname = (TextView) findViewById(R.id.nickname);
		radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
		radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
		rl_company_name = (RelativeLayout) findViewById(R.id.rl_company_name);
		company_name = (TextView) findViewById(R.id.company_name);
		rl_company_address = (RelativeLayout) findViewById(R.id.rl_company_address);
		company_address = (TextView) findViewById(R.id.company_address);
		contact_number = (TextView) findViewById(R.id.contact_number);
		
		MethodTools.HeadViewImage(this, login_bean.getPhoto(), headImage);
		nickname.setText(login_bean.getUsername());
		contact_number.setText(login_bean.getTel());
		company_name.setText(login_bean.getGongsi());
		company_address.setText(login_bean.getAddr());
		// Sex code "1" checks radioButton1 and "2" checks radioButton2; any other value leaves
		// both as the layout set them.
		if ("1".equals(login_bean.getSex())){
			radioButton1.setChecked(true);
		}else if ("2".equals(login_bean.getSex())) {
			radioButton2.setChecked(true);
		}
		
	}

	private void addListener() {
		
		tv_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setDate();
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Request code 1 here is the value onActivityResult tests for.
				Intent picture = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(picture, 1);
				
			}
		});
		rl_nickname.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowDialog("昵称", 1);
			}
		});
		rl_company_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		rl_company_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowDialog("地址", 3);
			}
		});
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);  
	    // Only a successful pick with data is handled; a cancelled pick leaves picturePath and the
	    // preview unchanged.
	    if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
	        Uri selectedImage = data.getData();
	        String[] filePathColumns = { MediaStore.Images.Media.DATA };
	        // Asks the content provider for the DATA column to turn the picked URI into a file
	        // path. A null or empty cursor returns without touching picturePath, and an opened
	        // cursor is closed on both exit paths.
	        Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
	        if (c == null) return;
	        if (!c.moveToFirst()) { c.close(); return; }
	        int columnIndex = c.getColumnIndex(filePathColumns[0]);
	        picturePath = c.getString(columnIndex);
	        c.close();
	        MethodTools.HeadViewImage(this, "file://" + picturePath,headImage);
	    }
	}
	

	/**
	 * The type selects which TextView receives the text: 1 is nickname, 2 is company name and 3 is
	 * address; any other type changes nothing. Empty input shows a toast and leaves every field as
	 * it was.
	 */
	public void ShowDialog(String title , final int type){

		final EditText editText=new EditText(this);
		editText.setBackgroundResource(R.drawable.edittext);
		AlertDialog.Builder builder = new AlertDialog.Builder(EditPersonalActivity.this);
		// The dialog field always holds the most recently built dialog.
		dialog = builder.setTitle(title)
		.setView(editText)
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
		}})
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if ("".equals(editText.getText().toString())) {
					Toast.makeText(getApplication(), "修改内容不能为空", Toast.LENGTH_SHORT).show();
				}else {
					if (type == 1){
						nickname.setText(editText.getText().toString());
					}else if(type == 2){
						company_name.setText(editText.getText().toString());
					}else if(type == 3){
						company_address.setText(editText.getText().toString());
					}
					dialog.dismiss();
				}
			}
}).show();
	}
	
	/**
	 * Sends the current on-screen text rather than login_bean, so only edits made through the
	 * dialogs or the picker differ from the stored profile.
	 */
	private void setDate(){
		String userid = MethodTools.getSharePreference(this).getUserid();
		Log.i("dada",userid);
		String timeline = MethodTools.getTime1();
		RequestParams params = new RequestParams();
		params.put("timeline", timeline);
		params.put("sign", MethodTools.md5(timeline+"SIGN_SALT"));
		params.put("userid", userid);
		params.put("username", nickname.getText().toString());
		params.put("gongsi", company_name.getText().toString());
		params.put("addr", company_address.getText().toString());
		// If the library rejects the path with FileNotFoundException, for example while
		// picturePath is still empty, the photo is left out and the other fields are still sent.
		try {
			params.put("photo", new File(picturePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Anything other than radioButton1 sends "2". If neither button was checked from a stored
		// code, this still submits "2".
		if (radioButton1.isChecked()){
			params.put("sex", "1");
		}else {
			params.put("sex", "2");
		}
		
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.php"+ "userinfo/" + "userinfoedit", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						try {
							Log.i("seven", content);
							Gson gson = new Gson();
							Login_Bean bean = gson.fromJson(content, Login_Bean.class);
							if (bean.getReturn_code() == 0){
								
								// The server's returned bean replaces the locally stored profile,
								// so the next screen to read preferences sees the saved values.
								MethodTools.setSharePreference(EditPersonalActivity.this, bean,"");
								Toast.makeText(getApplication(), "保存成功",Toast.LENGTH_SHORT).show();
								
								
								MianActivity.instance.personalChange = 1;
								finish();
						        
							}else {
								Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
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
