/*
 * Screen for viewing and editing a company's contact details. onCreate binds the views, reads the
 * user id from shared preferences, sets up the title bar with a save label, and asks the server
 * for the current details with request type 3. Tapping save runs commit, which checks the fields
 * in order, copies them into string fields and sends them with request type 0. Both answers arrive
 * in ResponceOk, where the type code alone decides whether to fill the form or close the screen.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.os.Bundle;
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
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class EditCompanyMessageActivity extends
        Activity implements View.OnClickListener, MyOkHttpResult {
    /***********获取控件实例**************/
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
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.comPeople)
    EditText comPeople;
    @Bind(R.id.comDepartment)
    EditText comDepartment;
    @Bind(R.id.comPhone)
    EditText comPhone;
    @Bind(R.id.comFAX)
    EditText comFAX;
    @Bind(R.id.comTel)
    EditText comTel;
    @Bind(R.id.comEmail)
    EditText comEmail;
    @Bind(R.id.comQQ)
    EditText comQQ;
    @Bind(R.id.comLocation)
    EditText comLocation;
    @Bind(R.id.comAddress)
    EditText comAddress;

    /**
     * Created in initData; requestNetForTypeList and requestNet both use it, so initData must run
     * before either is called.
     */
    MyOkHttpClient myOkHttpClient;
    public static int REQUEST = 1;
    /**********
     * 获取信息
     *******/
    String userid;
    /**
     * These fields hold the last validated input; only commit fills them, and requestNet sends
     * them as they stand.
     */
    String lxr;//联系人
    String bmzw;//部门职位
    String dianhua; //电话
    String chuanzhen;//传真
    String shouji;//手机
    String youxiang;//邮箱
    String qq;//QQ
    String dizhi;//地址
    String youbian;//邮编

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comp_msg);
        ButterKnife.bind(this);
        // initData comes before the request because the request needs the client and user id;
        // binding comes first because initView writes to bound views.
        initData();
        initView();
        initEvent();
        requestNetForTypeList(3);
    }

    /************
     * 获取数据
     *****************/
    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("企业信息");
        // Hiding the icon and showing the text makes the right slot of the title bar act as the
        // save button.
        ivRight.setVisibility(View.GONE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

    }

    private void initEvent() {
        back.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The two handled IDs are the views given this listener in initEvent; any other ID does
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;


            case R.id.tv_right:

                commit();

                break;
            default:
                break;

        }
    }

    public void requestNetForTypeList(int type) {
        // The progress dialog opens only when Dialogs.getShowOrDismiss returns true; ResponceOk
        // and ResponceError dismiss it.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(EditCompanyMessageActivity.this, "添加中...");
        }
        // Only type 3 sends a request, and the same 3 comes back as ResponceOk's type to select
        // the form-filling branch.
        if (type == 3) {

            myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid
                    , this, 3);
        }
    }

    public void commit() {
        // Checks run top to bottom and stop at the first failure with a single toast, so one
        // problem is reported per tap; comQQ is never checked and may be empty.
        if ("".equals(comPeople.getText().toString())) {
            Toast.makeText(getApplication(), "联系人不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comDepartment.getText().toString())) {
            Toast.makeText(getApplication(), "部门职位不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comPhone.getText().toString())) {
            Toast.makeText(getApplication(), "电话不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comFAX.getText().toString())) {
            Toast.makeText(getApplication(), "传真不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comTel.getText().toString())) {
            Toast.makeText(getApplication(), "手机不能为空", Toast.LENGTH_SHORT).show();
        } else if (comTel.getText().toString().length() != 11) {
            Toast.makeText(getApplication(), "手机格式错误", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comEmail.getText().toString())) {
            Toast.makeText(getApplication(), "邮箱不能为空", Toast.LENGTH_SHORT).show();
        } else if (!MethodTools.EmailFormat(comEmail.getText().toString())) {
            Toast.makeText(getApplication(), "邮箱格式错误", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comLocation.getText().toString())) {
            Toast.makeText(getApplication(), "地址不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comAddress.getText().toString())) {
            Toast.makeText(getApplication(), "邮编不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The user id is read again from preferences instead of relying on the value stored by
            // initData.
            userid = MethodTools.getSharePreference(this).getUserid();
            lxr = comPeople.getText().toString();
            bmzw = comDepartment.getText().toString();
            dianhua = comPhone.getText().toString();
            chuanzhen = comFAX.getText().toString();
            shouji = comTel.getText().toString();
            youxiang = comEmail.getText().toString();
            qq = comQQ.getText().toString();
            dizhi = comLocation.getText().toString();
            youbian = comAddress.getText().toString();
            // requestNet sends the fields assigned just above, so they must be set before this
            // call.
            requestNet();
        }
    }

    public void requestNet() {
        // Unlike requestNetForTypeList, this shows the dialog without consulting
        // Dialogs.getShowOrDismiss.
        Dialogs.shows(this, "正在加载中...");
        // Type 0 marks the answer as the save result when it reaches ResponceOk.
        myOkHttpClient.SetComPanyConnect("userinfo/userinfoedit"
                , userid, lxr, bmzw, dianhua, chuanzhen, shouji, youxiang, qq, dizhi, youbian
                , this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        // Any exception while handling the answer, such as bad JSON or a null data object, is
        // printed and reported with a toast, and the fields stay as they are.
        try {
            Log.i("nineteenOK", json);
            Dialogs.dismis();
            // For a save, a non-zero return_code shows a toast and keeps the screen open; zero
            // closes it and asks the company contact fragment to reload.
            if (type == 0) {
                PersonalMessageBean result = new Gson().fromJson(json, PersonalMessageBean.class);
                if (result.getReturn_code() != 0) {
                    Toast.makeText(getApplication(), "提交失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();
                // The fragment's static instance may be null when it is not alive, and then the
                // refresh is skipped.
                if (CompanyConnectFragment.instance != null) {
                    CompanyConnectFragment.instance.requestNet();
                }
            } else if (type == 3) {
                Gson gson = new Gson();
                PersonalMessageBean bean = gson.fromJson(json, PersonalMessageBean.class);
                // The form is filled only when return_code is 0; otherwise the fields keep their
                // current text and no message is shown.
                if (bean.getReturn_code() == 0) {
                    comPeople.setText(bean.getData().getLxr());
                    comDepartment.setText(bean.getData().getBmzw());
                    comPhone.setText(bean.getData().getDianhua());
                    comFAX.setText(bean.getData().getChuanzhen());
                    comTel.setText(bean.getData().getShouji());
                    comEmail.setText(bean.getData().getYouxiang());
                    comQQ.setText(bean.getData().getQq());
                    comLocation.setText(bean.getData().getDizhi());
                    comAddress.setText(bean.getData().getYoubian());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message depends on which request failed: the load text for type 3 and the submit
            // text for any other type.
            Toast.makeText(getApplication(), type == 3 ? "加载失败" : "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("nineteenError", error + "-" + errorCode);
        // The dialog is closed whichever request failed.
        Dialogs.dismis();
        Toast.makeText(getApplication(), "提交失败", Toast.LENGTH_SHORT).show();
    }
}
