/*
 * Collects name, phone, address and an optional contents text for item sid, then submits them.
 * After ButterKnife binds the views, initData reads the user id and sid, initView sets up the
 * header, and initEvent wires the back and commit buttons and the contents counter. commit
 * validates the three required fields, then requestNet sends everything through MyOkHttpClient,
 * and the reply arrives in ResponceOk or ResponceError. A successful reply closes the screen and
 * sets ShopActivity.instance.type to 1 when that instance exists.
 */
package com.welmenix.goldust.jifen;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class ExchangeActivity extends Activity implements View.OnClickListener, TextWatcher, MyOkHttpResult {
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
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.telPhone)
    EditText telPhone;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.contents)
    EditText contents;
    @Bind(R.id.contentNum)
    TextView contentNum;
    @Bind(R.id.commit)
    TextView commit;
    MyOkHttpClient myOkHttpClient;
    /**
     * initData calls getUserid directly on the stored preference, so a stored preference must
     * exist when this screen starts.
     */
    String userid = "";
    /**
     * Item id taken from the "sid" intent extra and sent unchanged with the request.
     */
    String sid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // bind must come before initView and initEvent because both use the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(ExchangeActivity.this).getUserid();
        sid = getIntent().getStringExtra("sid");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("兑换资料填写");
        llRight.setVisibility(View.GONE);

    }

    private void initEvent() {
        back.setOnClickListener(this);
        contents.addTextChangedListener(this);
        commit.setOnClickListener(this);
    }

    public void requestNet() {
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true, while
        // both ResponceOk and ResponceError call Dialogs.dismis.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(ExchangeActivity.this, "正在加载中...");
        }

        // The four text fields are sent exactly as typed, without trimming, with request type 0
        // passed through to the callbacks.
        myOkHttpClient.SetJiFengDuiHuan("userinfo/shop_duihuan", userid, sid, name.getText().toString(),
                telPhone.getText().toString(), address.getText().toString(), contents.getText().toString(), this, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                setCommit();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void setCommit() {
        // Checks run in the order name, phone, address, and only the first empty field is
        // reported; contents may be empty. A field holding only spaces passes, since
        // TextUtils.isEmpty tests for length zero.
        if (TextUtils.isEmpty(name.getText().toString())) {
            Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(telPhone.getText().toString())) {
            Toast.makeText(getApplication(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address.getText().toString())) {
            Toast.makeText(getApplication(), "收件地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            requestNet();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the contents length over 200, e.g. 15 typed characters gives "15/200"; nothing
        // here caps the length.
        contentNum.setText(s.toString().length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void ResponceOk(String json, int type) {
        Dialogs.dismis();
        Log.i("chengType" + type, json);
        try {

            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(json, BaseBean.class);
            if (bean.getReturn_code() == 0) {
                // finish is called before the toast, and the toast uses the application context
                // rather than this activity.
                finish();
                Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                //刷新积分
                if(ShopActivity.instance != null){
                    // Sets type to 1 on the ShopActivity instance if one exists; acting on that
                    // value is left to ShopActivity.
                    ShopActivity.instance.type = 1;
                }


            }  else{
                Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // A parse error is only printed; the dialog was already dismissed at the start of this
            // method.
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        // On an error only the dialog is closed. No message is shown, and the form keeps its
        // values for another attempt.
        Dialogs.dismis();

    }
}
