/*
 * Signs a user in with a phone number and password and, on success, moves to the main screen. The
 * login button checks that the phone has exactly 11 characters and that the password is not empty,
 * hashes the password with MethodTools.md5 and hands the hash to setData, which posts it with a
 * timestamp and signature. A zero return_code stores the response and the hash, marks the personal
 * fragment, starts MianActivity and finishes this activity; any other code shows the server
 * message. Separate links open registration and password recovery.
 */
package com.welmenix.goldust.activity;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.fragment.PersonalFragment;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class LoginActivity extends Activity {
    TextView register;
    Button button;
    EditText username;
    EditText password;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    ImageView img_return;
    TextView forget_pwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login1);
        initData();
        initView();
        addListener();
    }
    private void initData(){
    }
    private void initView(){
        register=(TextView) findViewById(R.id.register);
        button=(Button) findViewById(R.id.button);
        username=(EditText) findViewById(R.id.username);
        password=(EditText) findViewById(R.id.password);
        img_return=(ImageView) findViewById(R.id.img_return);
        // The return arrow is hidden, and a GONE view receives no clicks, so its listener below
        // has no effect while it stays hidden.
        img_return.setVisibility(View.GONE);
        forget_pwd=(TextView) findViewById(R.id.forget_pwd);
    }
    private void addListener(){
        img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity stays on the back stack, so pressing back from registration
                // returns here.
                Intent intent = new Intent(getApplication(), RegisterActivity.class);
                startActivity(intent);
            }
        });
        forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A phone number that is empty or not 11 characters long is reported before the
                // password is checked.
                if(!"".equals(username.getText().toString())&&username.getText().toString().length()==11){
                    if("".equals(password.getText().toString())){
                        Toast.makeText(getApplication(),"密码不能为空",Toast.LENGTH_SHORT).show();
                    }else{
                        // Only the hash leaves this listener, and the same value is stored on a
                        // successful login.
                        String md5password=MethodTools.md5(password.getText().toString());
                        setData(md5password);
                    }
                }else{
                    Toast.makeText(getApplication(),"手机号不正确",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * md5password is final so that the response callback can pass it to setSharePreference.
     */
    private void setData(final String md5password){
        Dialogs.shows(this, "正在加载中...");
        /*
         *  请求参数：
         *    sign:接口验证码
         *    timeline:当前时间戳
         *    tel:手机号
         *    password:密码
         * */
        String timeline= MethodTools.getTime1();
        RequestParams params=new RequestParams();
        params.put("timeline",timeline);
        params.put("sign", MethodTools.md5(timeline+"YOUR_SIGN_SALT"));
        params.put("tel",username.getText().toString());
        params.put("password",md5password);
        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/login", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try{
                    Log.i("five",content);
                    Gson gson=new Gson();
                    Login_Bean lb=gson.fromJson(content,Login_Bean.class);
                    if(lb.getReturn_code()==0){
                        //保存登陆访问数据
                        MethodTools.setSharePreference(LoginActivity.this,lb,md5password);
                        //当前登陆成功后说明用户信息发生改变，此时应该更新对应的实例数据
                        if(PersonalFragment.instance!=null){
                            // The flag is set only when a fragment instance already exists; a
                            // fragment created later is not touched here.
                            PersonalFragment.instance.change=1;
                        }
                        Intent intent=new Intent(getApplication(),MianActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // from the main screen does not return here.
                        finish();
                    }else{
                        Toast.makeText(getApplication(),lb.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                super.onSuccess(content);
                // The dialog is closed after the try block, so it closes even when parsing throws.
                Dialogs.dismis();
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A network failure is not retried; the user has to tap login again.
                Toast.makeText(getApplication(),"请检测网络",Toast.LENGTH_SHORT).show();
                Dialogs.dismis();
            }
        });
    }
}
