/*
 * Final step of publishing a buy request: it takes the yarn or fiber details and image paths
 * passed as intent extras from the previous screen, collects contact details and posts everything
 * in one request. onCreate binds views, copies the extras, sets the title and click handlers, and
 * then asks for the user's profile to prefill contact person, phone and company. Both network
 * calls report to the same ResponceOk, which tells them apart by request type: 1 for the profile,
 * 0 for publishing. After a successful publish, confirming the dialog closes this screen and the
 * activity held in PublishBuyOfferFiberActivity.instance.
 */
package com.welmenix.goldust.offerbuy;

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
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.EditDialog;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PublishNextActivity extends Activity implements View.OnClickListener, MyOkHttpResult {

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
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.people)
    EditText people;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.gongsi)
    EditText gongsi;

    /**
     * Paths of images chosen earlier, read from the "imgPath" extra and sent with the publish
     * request.
     */
    ArrayList<String> imgPath = null;
    MyOkHttpClient myOkHttpClient;

    /**
     * These empty defaults are overwritten in initData, and any extra that was not supplied
     * becomes null rather than "".
     */
    String type = "", yarnName = "", yarnMaterials = "", yarnCount = "", yarnNum = "";
    String yarnPrice = "", yarnType = "", yarnQuality = "", yarnDateTime = "";
    String yarnCanTime = "", yarnContent = "";
    /**
     * connectPeople, connectPhone and comGongsi are not read from extras; commit fills them from
     * the edit texts just before sending.
     */
    String fiberName = "", fiberType = "", fiberProType = "", fibeiGuiGe = "",
            fiberNum = "", dateTimeTvF = "", fiberCanTime = "", fiberContent = "", connectPeople = "", connectPhone = "", comGongsi = "";

    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_next);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Starts the profile load at once so the contact fields get prefilled; its reply arrives
        // with type 1.
        requestNet1();
    }


    private void initData() {
        imgPath = getIntent().getStringArrayListExtra("imgPath");
        type = getIntent().getStringExtra("type");
        yarnName = getIntent().getStringExtra("yarnName");
        yarnMaterials = getIntent().getStringExtra("yarnMaterials");
        yarnCount = getIntent().getStringExtra("yarnCount");
        yarnNum = getIntent().getStringExtra("yarnNum");
        yarnPrice = getIntent().getStringExtra("yarnPrice");
        yarnType = getIntent().getStringExtra("yarnType");
        yarnQuality = getIntent().getStringExtra("yarnQuality");
        yarnDateTime = getIntent().getStringExtra("yarnDateTime");
        yarnCanTime = getIntent().getStringExtra("yarnCanTime");
        yarnContent = getIntent().getStringExtra("yarnContent");

        fiberName = getIntent().getStringExtra("fiberName");
        fiberType = getIntent().getStringExtra("fiberType");
        fiberProType = getIntent().getStringExtra("fiberProType");
        fibeiGuiGe = getIntent().getStringExtra("fibeiGuiGe");
        fiberNum = getIntent().getStringExtra("fiberNum");
        dateTimeTvF = getIntent().getStringExtra("dateTimeTvF");
        fiberCanTime = getIntent().getStringExtra("fiberCanTime");
        fiberContent = getIntent().getStringExtra("fiberContent");
        myOkHttpClient = new MyOkHttpClient();
        // Read here so that requestNet1, called right after initialisation, sends the current user
        // id.
        userid = MethodTools.getSharePreference(PublishNextActivity.this).getUserid();
    }


    private void initView() {

        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("发布求购");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {

        back.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both back and sure_tv; any other id does nothing.
        switch (view.getId()) {
            case R.id.sure_tv:
                commit();
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    public void commit() {
        // The contact person is checked before the phone, so with both empty only the
        // contact-person message appears. The company name may stay empty.
        if ("".equals(people.getText().toString())) {
            Toast.makeText(getApplication(), "联系人不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(phone.getText().toString())) {
            Toast.makeText(getApplication(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
        } else {
            comGongsi = gongsi.getText().toString();
            connectPeople = people.getText().toString();
            connectPhone = phone.getText().toString();
            requestNet();
        }
    }

    public void requestNet() {
        Log.i("twenty-one", imgPath.size() + "");
        // The user id is read again from preferences just before sending.
        userid = MethodTools.getSharePreference(PublishNextActivity.this).getUserid();
        // Shows a loading dialog that ResponceOk or ResponceError closes.
        Dialogs.shows(PublishNextActivity.this, "添加中...");
        // Type "1" sends the yarn fields and "2" sends the fiber fields. In both branches
        // yarnMaterials, yarnPrice, yarnQuality, yarnCount, fibeiGuiGe, the contact data and
        // imgPath go in the same positions, and 0 marks the reply as a publish result.
        if ("1".equals(type)) {
            myOkHttpClient.setForBuy("userinfo/buy_add", userid, type, yarnType, yarnType, fibeiGuiGe, yarnNum
                    , yarnDateTime, yarnCanTime, yarnContent, yarnMaterials, yarnPrice, connectPhone, connectPeople, imgPath, yarnName, yarnQuality, yarnCount, comGongsi, PublishNextActivity.this, 0);
        } else if ("2".equals(type)) {
            myOkHttpClient.setForBuy("userinfo/buy_add", userid, type, fiberProType, fiberProType, fibeiGuiGe, fiberNum
                    , dateTimeTvF, fiberCanTime, fiberContent, yarnMaterials, yarnPrice, connectPhone, connectPeople, imgPath, fiberName, yarnQuality, yarnCount, comGongsi, PublishNextActivity.this, 0);
        }
    }


    /**
     * userid----MethodTools.getSharePreference(this).getUserid()
     */
    public void requestNet1() {
        Dialogs.shows(PublishNextActivity.this, "正在加载中...");
        // Request type 1 routes the reply to the profile branch of ResponceOk.
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid, PublishNextActivity.this, 1);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Dismissed before parsing, so the loading dialog closes even when Gson throws and the
            // exception is only printed.
            Dialogs.dismis();
            Log.i("twenty-one", json);
            Gson gson = new Gson();
            if (type == 0) {
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                // A return_code of 0 means the publish succeeded; otherwise the server's msg is
                // shown as a toast and the screen stays open.
                if (bean.getReturn_code() == 0) {
                    new EditDialog().successDialog(PublishNextActivity.this, "发布成功", new EditDialog.sucDialog() {
                        @Override
                        public void succcess() {
                            // Finishes the activity referenced by
                            // PublishBuyOfferFiberActivity.instance and then this one, so the user
                            // returns past both screens.
                            PublishBuyOfferFiberActivity.instance.finish();
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            } else if (type == 1) {
                PersonalMessageBean bean = gson.fromJson(json, PersonalMessageBean.class);
                // With a non-zero code the contact fields keep whatever they already held.
                if (bean.getReturn_code() == 0) {
                    gongsi.setText(bean.getData().getGongsi());
                    people.setText(bean.getData().getLxr());
                    phone.setText(bean.getData().getDianhua());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        // Only closes the loading dialog and logs the error; no message is shown to the user.
        Dialogs.dismis();
        Log.i("twenty-one", error + errorCode);
    }
}
