/*
 * Drives the sign-up screen: the user enters a phone number, requests an SMS code, fills in
 * nickname, password twice and the code, then submits. Requesting a code posts the number to the
 * server. On return_code 0 it locks the button, starts a 60-second countdown thread that updates
 * the button label through the Handler, and registers an SMS content observer. Submitting checks
 * the fields in a fixed order, then posts a signed request with the MD5-hashed password and closes
 * the screen on success. The number used for the code request is remembered and must still match
 * at submit time.
 */
package com.welmenix.goldust.activity;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Registers_Bean;
import com.welmenix.goldust.bean.Verificication_Bean;
import com.welmenix.goldust.global.AutoGetCode;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.html.XieYiActivity;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

/**
 * Description 注册页面：包括自动获取验证码
 */
public class RegisterActivity extends Activity {
    Button register, bt_verificationCode;
    EditText phone, nickname, password, confirm_password, verification_code;
    TextView title_center, agree_content;
    ImageView back;
    CheckBox agree;
    LinearLayout ll_right;

    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Seconds left before the code button unlocks. It is written by the countdown thread and by
     * the main thread when a new code is granted, hence volatile.
     */
    volatile int delaytime = 60;
    Handler handler;
    AutoGetCode autoGetCode;
    /**
     * Phone number for which a code was last requested. It starts empty, so submitting before any
     * code request fails the match check.
     */
    String photoNum = "";
    AlertDialog dialog;//加载等待框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        initData();
        initView();
        addListener();
        //处理获取验证码按钮
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 88) {
                    bt_verificationCode.setText(delaytime + "s");
                    if (delaytime == 0) {
                        bt_verificationCode.setClickable(true);
                        bt_verificationCode.setText("再次获取");
                    }
                }
            }
        };

    }

    private void initData() {
    }

    private void initView() {
        phone = (EditText) findViewById(R.id.phone);
        bt_verificationCode = (Button) findViewById(R.id.bt_verificationCode);
        nickname = (EditText) findViewById(R.id.nickname);
        password = (EditText) findViewById(R.id.password);
        confirm_password = (EditText) findViewById(R.id.confirm_password);
        verification_code = (EditText) findViewById(R.id.verification_code);
        register = (Button) findViewById(R.id.register);
        agree = (CheckBox) findViewById(R.id.agree);
        agree_content = (TextView) findViewById(R.id.agree_content);
        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setVisibility(View.GONE);
        title_center = (TextView) findViewById(R.id.title_center);
        title_center.setText("注册");
        agree.setChecked(true);

    }


    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_verificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact 11-character entry passes; the empty check is already implied by
                // the length test. photoNum is set at click time, before the server answers, so it
                // changes even if the request then fails.
                if (!"".equals(phone.getText().toString()) && phone.getText().toString().length() == 11) {
                    getCode();
                    photoNum = phone.getText().toString();
                } else {
                    Toast.makeText(getApplication(), "手机号不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows a toast. setData
                // runs only when every check passes, including that the number equals the one the
                // code was requested for.
                if (!"".equals(phone.getText().toString()) && phone.getText().toString().length() == 11) {
                    if (!photoNum.equals(phone.getText().toString())) {
                        Toast.makeText(getApplication(), "手机号前后不对应", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(nickname.getText().toString())) {
                        Toast.makeText(getApplication(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(password.getText().toString())) {
                        Toast.makeText(getApplication(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(confirm_password.getText().toString())) {
                        Toast.makeText(getApplication(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!password.getText().toString().equals(confirm_password.getText().toString())) {
                        Toast.makeText(getApplication(), "密码不一致", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(verification_code.getText().toString())) {
                        Toast.makeText(getApplication(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!agree.isChecked()) {
                        Toast.makeText(getApplication(), "协议未勾选", Toast.LENGTH_SHORT).show();
                    } else {
                        setData();
                    }

                } else {
                    Toast.makeText(getApplication(), "手机号不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the agreement page. The agreement checkbox itself starts checked in initView.
        agree_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), XieYiActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取验证码网络请求
     */
    private void getCode() {
        // Each request carries a fresh timeline from MethodTools.getTime1 and a sign that is the
        // MD5 of that timeline joined with a fixed suffix; setData builds the same pair.
        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline + "SIGN_SECRET_PLACEHOLDER"));
        params.put("tel", phone.getText().toString());
        params.put("type", "1");
        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/createcode", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    Log.i("seven",content);
                    Gson gson = new Gson();
                    Verificication_Bean bean = gson.fromJson(content, Verificication_Bean.class);
                    if (bean.getReturn_code() == 0) {
                        // A locked button means a countdown thread is already running. Resetting
                        // delaytime to 60 then restarts that countdown instead of starting a
                        // second thread on the same counter. Example: 20 seconds in, another
                        // success sets delaytime back to 60 and the existing thread keeps ticking
                        // down from there.
                        boolean running = !bt_verificationCode.isClickable();
                        delaytime = 60;
                        bt_verificationCode.setClickable(false);
                        if (!running) {
                            new Thread(new ThreadShow()).start();
                        }
                        // SMS watching starts only after the server has accepted the code request.
                        getcode();
                    } else {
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
                Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 注册网络请求
     */
    private void setData() {
        // The waiting dialog is dismissed in both onSuccess and onFailure, so it closes however
        // the request ends.
        Dialogs.shows(this,"正在加载中...");
        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline + "SIGN_SECRET_PLACEHOLDER"));
        params.put("tel", phone.getText().toString());
        // Only the MD5 hash of the password is sent; the confirm field is used just for the local
        // match check.
        params.put("password", MethodTools.md5(password.getText().toString()));
        params.put("username", nickname.getText().toString());
        params.put("code", verification_code.getText().toString());
        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/reg", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    Log.i("six",content);
                    Gson gson = new Gson();
                    Registers_Bean bean = gson.fromJson(content, Registers_Bean.class);
                    if (bean.getReturn_code() == 0) {
                        // Closing returns to whichever screen started registration. Dialogs.dismis
                        // below still runs after finish.
                        finish();
                    } else {
                        Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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

    //获取验证码
    public void getcode() {
        // Removes the observer left by an earlier request, so repeated code requests keep at most
        // one observer registered.
        if (autoGetCode != null) {
            getContentResolver().unregisterContentObserver(autoGetCode);
        }
        autoGetCode = new AutoGetCode(this, new Handler(), verification_code);
        // With notifyForDescendants true, changes under any child URI of the SMS provider also
        // reach the observer, which is handed the verification code field.
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, autoGetCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops SMS change callbacks from reaching an observer tied to a
        // destroyed activity.
        if (autoGetCode != null && !"".equals(autoGetCode)) {
            getContentResolver().unregisterContentObserver(autoGetCode);
        }
    }

    /**
     * Countdown loop: it sleeps one second, decrements delaytime and posts message 88, until
     * delaytime reaches zero. Example: starting at 60, it posts 60 ticks over about a minute, the
     * last showing 0.
     */
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            while (delaytime > 0) {
                try {
                    Thread.sleep(1000);
                    // The decrement comes after the sleep, so the first label, 59s, appears one
                    // second after the countdown starts.
                    delaytime--;
                    Message msg = new Message();
                    msg.what = 88;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
