/*
 * Shows the member centre screen and switches it between a logged-out state and a logged-in state,
 * depending on whether MethodTools returns a stored login bean. When logged in, getData posts the
 * user id with a timestamp and an md5 signature, then fills the avatar, nickname and rating from
 * the reply and stores the returned bean again. A single onClick dispatches every tap: guarded
 * entries open other screens only after login, and the avatar opens either the login screen or the
 * gallery picker. A picked image's file path is resolved in onActivityResult and uploaded by
 * setdate. The static instance field exposes the live activity to other code.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.collection.CollectionListActivity;
import com.welmenix.goldust.fragment.HomePageFragment;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.CompanyManagerActivity;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class PersonalActivity extends Activity implements View.OnClickListener {
	ImageView  icon;//头像
	TextView login_nickname;//昵称
	RatingBar ratingBar;
	RelativeLayout modify_password;//修改密码
	RelativeLayout help_feedback;//帮助与反馈
	RelativeLayout contact_customer_service;//联系客服
	RelativeLayout my_reviews,my_collection,my_points,company_manager;//我的点评,我的收藏,我的积分,企业管理
	RelativeLayout company_visits;
	RelativeLayout product_visits;
	RelativeLayout eixt_rl;
	Button eixt_bt;
	ImageView img_return;
	/**
	 * One client is shared by the profile request in getData and the avatar upload in setdate.
	 */
	AsyncHttpClient httpClient = new AsyncHttpClient();
	Login_Bean bean;
	ImageView img_edit;
	String userid;
	/**
	 * Acts as the login-state flag for the avatar and nickname taps. "1" sends a tap to
	 * LoginActivity, and "2" opens the image picker. It is set to "2" only after getData succeeds,
	 * and reset to "1" whenever no stored login is found.
	 */
	String key="1";
	/**
	 * Set to 1 when the user confirms exit in exitSystem; nothing in this class reads it.
	 */
	public int change=0;
	TextView time;
	TextView comNum,proNum;
	Button signature;
	LinearLayout signatureShow;
	/**
	 * Assigned in onCreate and cleared in onDestroy, so other code can reach the currently live
	 * screen or see null once it is gone.
	 */
	public static PersonalActivity instance = null;

	/**
	 * initView must run before initData and addListener, because both use the view fields it
	 * assigns and would hit null references otherwise.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_center);
		instance = this;
		MethodTools.allActivity(this);
		initView();
		initData();
		addListener();
	}
	
	/**
	 * With no stored login, the screen is put in its logged-out look. Otherwise the loading dialog
	 * is shown and the profile request is sent.
	 */
	private void initData() {
		if(MethodTools.getSharePreference(PersonalActivity.this)==null){
			icon.setImageResource(R.mipmap.tab_club);
			login_nickname.setText("立即登录");
			icon.setClickable(true);
			key="1";
			eixt_rl.setVisibility(View.GONE);
		}else{
			userid = MethodTools.getSharePreference(PersonalActivity.this).getUserid();
			// The dialog is dismissed only inside getData's success and failure callbacks, so it
			// stays up until the request finishes.
			Dialogs.shows(PersonalActivity.this, "正在加载中...");
				getData();
		}
		
		
		
	}

	private void initView() {
		icon = (ImageView) findViewById(R.id.icon);
		img_return = (ImageView) findViewById(R.id.img_return);
		login_nickname = (TextView) findViewById(R.id.login_nickname);
		img_edit = (ImageView) findViewById(R.id.img_edit);
		modify_password = (RelativeLayout) findViewById(R.id.modify_password);
		help_feedback = (RelativeLayout) findViewById(R.id.help_feedback);
		contact_customer_service = (RelativeLayout) findViewById(R.id.contact_customer_service);
		eixt_rl = (RelativeLayout) findViewById(R.id.eixt_rl);
		eixt_bt = (Button) findViewById(R.id.eixt_bt);
		my_collection = (RelativeLayout) findViewById(R.id.my_collection);
		my_reviews = (RelativeLayout) findViewById(R.id.my_reviews);
		my_points = (RelativeLayout) findViewById(R.id.my_points);
		company_manager = (RelativeLayout) findViewById(R.id.company_manager);
		company_visits = (RelativeLayout) findViewById(R.id.company_visits);
		product_visits = (RelativeLayout) findViewById(R.id.product_visits);	
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		signature = (Button) findViewById(R.id.signature);
		signatureShow = (LinearLayout) findViewById(R.id.signatureShow);
		time = (TextView) findViewById(R.id.time);
		comNum = (TextView) findViewById(R.id.comNum);
		proNum = (TextView) findViewById(R.id.proNum);
		
	}

	/**
	 * Every view registered here shares the single onClick below, which tells them apart by view
	 * id.
	 */
	private void addListener(){
		icon.setOnClickListener(this);
		img_return.setOnClickListener(this);
		modify_password.setOnClickListener(this);
		img_edit.setOnClickListener(this);
		help_feedback.setOnClickListener(this);
		contact_customer_service.setOnClickListener(this);
		eixt_rl.setOnClickListener(this);
		eixt_bt.setOnClickListener(this);
		login_nickname.setOnClickListener(this);
		my_collection.setOnClickListener(this);
		my_reviews.setOnClickListener(this);
		my_points.setOnClickListener(this);
		company_manager.setOnClickListener(this);
		company_visits.setOnClickListener(this);
		product_visits.setOnClickListener(this);
		signature.setOnClickListener(this);
		
	}


	
	
	@Override
	public void onClick(View v) {
		// eixt_rl, company_visits, product_visits and signature are registered as listeners but
		// have no case here, so a tap on them does nothing.
		switch (v.getId()) {
		case R.id.icon:
			if("1".equals(key)){
				Intent intent = new Intent(getApplication(),LoginActivity.class);
				startActivity(intent);
			}else{
				Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
				// Request code 1 is the value onActivityResult checks before treating the result
				// as a picked avatar.
				startActivityForResult(picture, 1);  
			}
			break;
		case R.id.img_return:
			finish();
			// After finishing, the home fragment is asked to refresh if one is currently alive, so
			// it can reflect changes made here.
			if(HomePageFragment.instance!=null){
				HomePageFragment.instance.refalsh();
			}			
			break;
		case R.id.login_nickname:
			if("1".equals(key)){
				Intent intent = new Intent(getApplication(),LoginActivity.class);
			startActivity(intent);
			}
			break;
		case R.id.company_manager:
			// Each guarded entry uses the same pattern: with no stored login it shows a toast and
			// the inner break leaves the switch before the screen is started.
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent = new Intent(getApplication(),CompanyManagerActivity.class);
			startActivity(intent);
			break;
		case R.id.my_collection:
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent1 = new Intent(getApplication(),CollectionListActivity.class);
			startActivity(intent1);
			break;
		case R.id.my_reviews:
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent2 = new Intent(getApplication(),MeCommentActivity.class);
			startActivity(intent2);
			break;
		case R.id.modify_password:
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent3 = new Intent(getApplication(),ChangePasswordActivity.class);
			startActivity(intent3);
			break;
		case R.id.help_feedback:
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent4 = new Intent(getApplication(),FeedBackActivity.class);
			startActivity(intent4);
			break;
		case R.id.contact_customer_service:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// press call.
			Intent intent5 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0571-00000000"));    
			intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
			startActivity(intent5);  
			break;
		case R.id.eixt_bt:
			exitSystem();
			break;
		case R.id.img_edit:
			if(MethodTools.getSharePreference(PersonalActivity.this)==null){
				Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
				break;}
			Intent intent6 = new Intent(getApplication(),EditPersonalActivity.class);
			startActivity(intent6);
			break;
		}

	}	
	
	/**
	 * Handles only results from the picker (request code 1) that are OK and carry data. It returns
	 * quietly if the URI, cursor, column or path is missing, so a failed lookup never triggers an
	 * upload.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {        
	    super.onActivityResult(requestCode, resultCode, data);  
	    if (requestCode == 1 && resultCode == RESULT_OK && null != data) {  
	  
	        Uri selectedImage = data.getData();  
	        if (selectedImage == null) {
	        	return;
	        }
	        // The DATA column of the media store row holds the image's file path on the device,
	        // which setdate needs in order to open the file.
	        String[] filePathColumns = { MediaStore.MediaColumns.DATA };  
	        Cursor c = getContentResolver().query(selectedImage, filePathColumns,  
	                null, null, null);  
	        if (c == null) {
	        	return;
	        }
	        String picturePath = null;
	        if (c.moveToFirst()) {
	        	int columnIndex = c.getColumnIndex(filePathColumns[0]);  
	        	if (columnIndex >= 0) {
	        		picturePath = c.getString(columnIndex);  
	        	}
	        }
	        // The cursor is closed on every path after a successful query, before the path check
	        // and the upload.
	        c.close(); 
	        if (picturePath == null || picturePath.length() == 0) {
	        	return;
	        }
	        // upload the picked picture as the new avatar
	        setdate(picturePath);
	    }  
	  
	}
	/**
	 * The sign parameter is the md5 of the same timeline value sent alongside it, concatenated
	 * with a fixed suffix; setdate builds its request the same way.
	 */
	private void getData() {
		String timeline = MethodTools.getTime1();
		RequestParams params = new RequestParams();
		params.put("timeline", timeline);
		params.put("sign", MethodTools.md5(timeline + "bocweb"));
		params.put("userid", userid);
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/userinfo_post",params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {
						Log.i("eight", content);
						Gson gson = new Gson();
						bean = gson.fromJson(content, Login_Bean.class);
						// A return_code of 0 is treated as success. Any other code shows the
						// server's msg text and leaves the screen unchanged.
						if (bean.getReturn_code() == 0) {
							MethodTools.HeadViewImage(PersonalActivity.this,bean.getData().getPhoto(),icon);
							login_nickname.setText(bean.getData().getUsername());
							// Switching key to "2" makes the next avatar tap open the gallery
							// picker instead of the login screen.
							key="2";
							// The freshly fetched bean replaces the stored login, so later checks
							// of the stored login see the updated profile.
							MethodTools.setSharePreference(PersonalActivity.this, bean,"");
							eixt_rl.setVisibility(View.VISIBLE);
							ratingBar.setRating(Float.valueOf(bean.getData().getXinji()));
						} else {
							Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
						}
						super.onSuccess(content);
						// Reached after both the success and the error branch, so the loading
						// dialog from initData is closed in either case.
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
	
	@Override
	protected void onResume() {
		super.onResume();
		time.setText("实时数据("+MethodTools.getHour()+"更新)");
		if(MethodTools.getSharePreference(PersonalActivity.this)==null){
			icon.setImageResource(R.mipmap.tab_club);
			login_nickname.setText("立即登录");
			key="1";
			icon.setClickable(true);
			eixt_rl.setVisibility(View.GONE);
			signature.setVisibility(View.VISIBLE);
			signatureShow.setVisibility(View.GONE);
		}else{
			userid = MethodTools.getSharePreference(PersonalActivity.this).getUserid();
				getData();
		}
	}
	
	/**
	 * Uploads the picked file as the photo part of a multipart post. If the file cannot be opened,
	 * the stack trace is printed and nothing is sent.
	 */
	private void setdate(final String picturePath){
		// This local userid shadows the field and is read afresh from the stored login.
		String userid = MethodTools.getSharePreference(PersonalActivity.this).getUserid();
		String timeline = MethodTools.getTime1();
		RequestParams params = new RequestParams();
		params.put("timeline", timeline);
		params.put("sign", MethodTools.md5(timeline + "bocweb"));
		params.put("userid", userid);
		try {
			params.put("photo", new File(picturePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/userinfoedit",params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {
						Log.i("seven", content);
						Gson gson = new Gson();
						Login_Bean bean = gson.fromJson(content, Login_Bean.class);
						if (bean.getReturn_code() == 0) {
							MethodTools.setSharePreference(PersonalActivity.this, bean,"");
							Toast.makeText(getApplication(), "保存成功", Toast.LENGTH_SHORT).show();
							MethodTools.HeadViewImage(PersonalActivity.this, "file://"+picturePath, icon);
						} else {
							Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
						}
						super.onSuccess(content);
						
					}

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
					}
				});
	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is cleared only if it still points to this object, so a newer instance that
		// has already replaced it is not wiped out.
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * Asks for confirmation first. Cancel just closes the dialog, while confirm clears the stored
	 * login and opens the login screen.
	 */
	public void exitSystem() {
		new AlertDialog.Builder(this)
				.setTitle("退出")
				.setMessage("确定退出吗")
				.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								// Once the stored login is cleared, onResume finds none on the
								// next return and puts the screen back into its logged-out state.
								MethodTools.clearSharePreference(PersonalActivity.this);
								instance.change=1;
								Intent intent = new Intent(getApplication(), LoginActivity.class);
								startActivity(intent);
							}
						}).show();
	}
}
