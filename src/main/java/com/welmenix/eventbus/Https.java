/*
 * Sends a GET request signed with the MD5 of the current time string plus a fixed suffix, and
 * hands the outcome to subscribers as a MeEvent on the default EventBus. setData builds the signed
 * parameters and passes them to baseRequsetGet. Success posts the reply body and failure posts the
 * error text, so each request yields one event.
 */
package com.welmenix.eventbus;

import com.welmenix.goldust.global.GlobalBaseData;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.welmenix.goldust.global.MethodTools;

import de.greenrobot.event.EventBus;

public class Https {
	/**
	 * Set by each constructor call, so it always points at the most recently created instance.
	 */
	public static Https INSTANCE = null;
	String url = GlobalBaseData.HOST + "/jxw/index.phpnews/feedbacklist";
    String message = "";
    public Https(){
    	INSTANCE = this;
    }
    public void setData(){
    	String timeline = MethodTools.getTime1();  
		String sign = MethodTools.md5(timeline + "your_sign_salt");  //验证签名
		RequestParams params = new RequestParams();
		params.put("timeline",timeline);  //加密时间
		params.put("sign", sign);
		baseRequsetGet(params);
    }
    public void baseRequsetGet(RequestParams params) {  
	    // 请求结果通过 EventBus 发出
	    HttpRequest.get(url, params, new BaseHttpRequestCallback<String>(){   
	        @Override  
	         protected void onSuccess(String t) {  
	             message = t;
	             Log.i("qwer", message);
	             EventBus.getDefault().post(new MeEvent(message));
	              super.onSuccess(t);  
	        }  
	        @Override
	        public void onFailure(int errorCode, String msg) {
	        	message = msg;
	        	EventBus.getDefault().post(new MeEvent(message));
	        	Log.i("qwert", message);
	        	super.onFailure(errorCode, msg);
	        }
	    });  
	   }  
}
