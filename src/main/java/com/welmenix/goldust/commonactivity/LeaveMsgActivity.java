/*
 * Shows a form for leaving a message with contact details, pre-fills most contact fields from the
 * server, and sends the filled form back. onCreate binds the views, reads the user id from shared
 * preferences and the id extra from the launching intent, wires the listeners, then starts the
 * profile request. Both requests report through ResponceOk or ResponceError, with type 1 for the
 * profile fetch and type 0 for the submission. commit checks four required fields before sending,
 * and a successful submission closes the screen. The resent flag, shared by both request paths,
 * allows one automatic retry after error code 1003.
 */
package com.welmenix.goldust.commonactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class LeaveMsgActivity extends Activity implements View.OnClickListener,TextWatcher,MyOkHttpResult{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_left)
    RelativeLayout topLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.comName)
    EditText comName;
    @Bind(R.id.comPeople)
    EditText comPeople;
    @Bind(R.id.comPhone)
    EditText comPhone;
    @Bind(R.id.comFAX)
    EditText comFAX;
    @Bind(R.id.comQQ)
    EditText comQQ;
    @Bind(R.id.comContent)
    EditText comContent;
    @Bind(R.id.comContentNum)
    TextView comContentNum;

    /**
     * Created in initData before the first request, and reused by both requestNet and requestNet1.
     */
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Filled from the intent's "id" extra. getStringExtra gives null when the extra is absent, and
     * that null is passed on unchanged to SetLeaveMessage.
     */
    String id = "";
    /**
     * True only while a retry after error 1003 is pending. Any successful response or any other
     * error sets it back to false.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_msg);
        // Must follow setContentView, because binding looks up ids in the layout just set.
        // initView and initEvent use the bound fields, and the profile request goes last so its
        // reply finds views to fill.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet1();
    }

    private void initData(){
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    private void initView(){
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("我要留言");
        llRight.setVisibility(View.GONE);
        // Every edit to the message body goes through onTextChanged, which keeps the counter below
        // it current.
        comContent.addTextChangedListener(this);
    }

    private void initEvent(){
        back.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next:
                commit();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks contact person, phone, fax and content in that order, and toasts only the first empty
     * one. Company name and QQ may stay empty. Text made only of spaces passes, since only the
     * exact empty string is rejected.
     */
    public void commit(){
        if("".equals(comPeople.getText().toString())){
            Toast.makeText(getApplication(),"联系人不能为空",Toast.LENGTH_SHORT).show();
        }else if("".equals(comPhone.getText().toString())){
            Toast.makeText(getApplication(),"联系电话不能为空",Toast.LENGTH_SHORT).show();
        }else if("".equals(comFAX.getText().toString())){
            Toast.makeText(getApplication(),"联系传真不能为空",Toast.LENGTH_SHORT).show();
        }else if("".equals(comContent.getText().toString())) {
            Toast.makeText(getApplication(), "留言内容不能为空", Toast.LENGTH_SHORT).show();
        }else{
            requestNet();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the raw length over 200. For example, 37 typed characters give "37/200"; nothing
        // here limits the count.
        comContentNum.setText(s.toString().length()+"/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void requestNet(){
        // Opens the loading dialog only when Dialogs.getShowOrDismiss() returns true. Both
        // response callbacks close it again.
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"正在加载中...");
        }
        // Type 0 sends the reply to the BaseBean branch of ResponceOk. Field texts are read at
        // call time, so a retry sends whatever the fields hold then.
        myOkHttpClient.SetLeaveMessage("userinfo/pro_feedback",userid,id,comName.getText().toString(),comPeople.getText().toString(),comPhone.getText().toString(),comFAX.getText().toString(),comQQ.getText().toString(),comContent.getText().toString(),this,0);
    }

    public void requestNet1(){
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"正在加载中...");
        }
        // Type 1 sends the reply to the branch that fills the form.
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post",userid,this,1);
    }

    @Override
    public void ResponceOk(String response, int type) {
        try{
            // Any response ends the retry cycle, so a later 1003 may again be retried once.
            resent = false;
            Log.i("thirty-seven",response);
            // Closed before parsing, so a parse failure below still leaves no dialog showing.
            Dialogs.dismis();
            Gson gson = new Gson();
            if(type==0){
                BaseBean baseBean = gson.fromJson(response,BaseBean.class);
                // A return_code of 0 means success: the server's msg is shown and the screen
                // closes. Any other code shows msg and keeps the form open for editing.
                if(baseBean.getReturn_code()==0){
                    Toast.makeText(getApplication(),baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(getApplication(),baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }else if(type==1){
                PersonalMessageBean personalMessageBean = gson.fromJson(response,PersonalMessageBean.class);
                // On success, copies five values from data into comName, comPeople, comPhone,
                // comFAX and comQQ, replacing whatever the user typed there. The message body is
                // left untouched.
                if(personalMessageBean.getReturn_code()==0){
                    comName.setText(personalMessageBean.getData().getGongsi());
                    comPeople.setText(personalMessageBean.getData().getLxr());
                    comPhone.setText(personalMessageBean.getData().getDianhua());
                    comFAX.setText(personalMessageBean.getData().getChuanzhen());
                    comQQ.setText(personalMessageBean.getData().getQq());
                }
            }
        }catch (Exception e){
            // Parse failures land here and are only printed, including a null data object reached
            // at getData(). The form then stays as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void ResponceError(int error_code, String desc, int type) {
        Log.i("thirty-sevenError",desc+"-"+error_code);
        // On 1003 the same request is sent again once, reading the field values anew, and the
        // dialog stays open; a second 1003 in a row closes it. Every other code closes the dialog.
        if(error_code==1003&&type==0&&!resent){
            resent = true;
            requestNet();
        }else if(error_code==1003&&type==1&&!resent){
            resent = true;
            requestNet1();
        }else {
            // Also reached on a second 1003 in a row, because resent is then true. Clearing it
            // lets a later request retry once more.
            resent = false;
            Dialogs.dismis();
        }
    }


}
