/*
 * Shows an exhibitor sign-up form, loads a list of options into tickable rows, and submits the
 * form. onCreate binds the views, reads bid from the intent, sets up the HTTP client and requests
 * the option list as request type 29. The shared callbacks ResponceOk and ResponceError tell
 * requests apart by that same type number. Each option becomes one row in yaoqiuLL with a tick
 * image and a number field. Pressing commit validates the text fields, copies the ticked row's
 * title and number, and sends everything as request type 1. A success code closes the screen.
 */
package com.welmenix.goldust.baoming;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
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
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CanZhangActivity extends Activity implements View.OnClickListener, MyOkHttpResult {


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
    @Bind(R.id.comName)
    EditText comName;
    @Bind(R.id.comAdress)
    EditText comAdress;
    @Bind(R.id.zwsl)
    EditText zwsl;
    @Bind(R.id.lxdh)
    EditText lxdh;
    @Bind(R.id.dzyj)
    EditText dzyj;
    @Bind(R.id.xm)
    EditText xm;
    @Bind(R.id.zw)
    EditText zw;
    @Bind(R.id.sj)
    EditText sj;
    @Bind(R.id.yaoqiuLL)
    LinearLayout yaoqiuLL;
    @Bind(R.id.zyczcp)
    EditText zyczcp;
    @Bind(R.id.commit)
    TextView commit;

    /**
     * Filled from shared preferences in initView. It stays empty until then.
     */
    String userid = "";
    MyOkHttpClient myOkHttpClient;
    /**
     * Holds the options from the type list. Entries are only ever added, and only on the first
     * response that builds rows.
     */
    ArrayList<ComPanytypeBean.DataEntity> list;
    /**
     * Holds the inflated option rows in display order. Index i here matches option i and the index
     * that check receives.
     */
    ArrayList<View> listLayout = new ArrayList<>();
    /**
     * zhushu and zhushuNum hold the ticked row's title and number. getCheck fills them just before
     * a submit.
     */
    String zhushu = "";
    String zhushuNum = "";
    /**
     * getStringExtra returns null when the intent has no "bid" extra.
     */
    String bid = "";
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView uses them. myOkHttpClient is
        // created in initView, so the type-list request must come after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cg_activity);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNetForTypeList(29);
    }

    private void initData() {
        bid = getIntent().getStringExtra("bid");
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("参展报名");
        llRight.setVisibility(View.GONE);
        // userid is read once here, so every request from this screen uses the value from when the
        // screen opened.
        userid = MethodTools.getSharePreference(this).getUserid();
        myOkHttpClient = new MyOkHttpClient();
        list = new ArrayList<>();
    }

    private void initEvent() {
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                tiJiao();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * type does two jobs: it picks which request to send, and it comes back in the callbacks so
     * they know which response arrived. Any value other than 1 or 29 sends nothing but can still
     * show the dialog.
     */
    public void requestNetForTypeList(int type) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        if (type == 1) {
            // The form values are read here, when the request is sent. zhushu and zhushuNum must
            // already be set by getCheck.
            myOkHttpClient.SetCanZhang("userinfo/canzhan_feedback",
                    userid,
                    bid,
                    comName.getText().toString(),
                    comAdress.getText().toString(),
                    zwsl.getText().toString(),
                    lxdh.getText().toString(),
                    dzyj.getText().toString(),
                    xm.getText().toString(),
                    zw.getText().toString(),
                    sj.getText().toString(),
                    zhushu,
                    zhushuNum,
                    zyczcp.getText().toString(), this, type);
        } else if (type == 29) {
            // The type number 29 is also sent as the string argument "29".
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, type);
        }
    }

    /**
     * Holds the last parsed type-list response. addText reads row titles from it, so it must be
     * set before any rows are built.
     */
    ComPanytypeBean yaoqiu;

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, json);
            // The dialog is dismissed before parsing. A malformed response therefore still hides
            // it; the exception is printed and nothing else happens.
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 29) {
                yaoqiu = gson.fromJson(json, ComPanytypeBean.class);
                if (yaoqiu.getData() != null && listLayout.isEmpty()) {
                    // Rows are built only once, so a second type-29 response adds no rows.
                    list.addAll(yaoqiu.getData());
                    for (int i = 0; i < yaoqiu.getData().size(); i++) {
                        addText(i);
                    }
                }
            } else if (type == 1) {
                BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                // Return code 0 means the sign-up succeeded, so the screen closes. Any other code
                // shows the server's message and keeps the form open, so the user can retry.
                if (baseBean.getReturn_code() == 0) {
                    Toast.makeText(getApplication(), "报名成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplication(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("eighteenError", error + "-" + errorCode);
        // On error code 1003 the type list is requested again once, whichever request failed; a
        // second 1003 in a row closes the dialog. Every other error only closes the dialog.
        if (errorCode == 1003 && !resent) {
            resent = true;
            requestNetForTypeList(29);
        } else {
            resent = false;
            Dialogs.dismis();
        }
    }

    public void addText(final int i) {
        // Inflated with no parent, then added to yaoqiuLL below. Rows appear in the same order as
        // the options.
        View v = getLayoutInflater().inflate(R.layout.layout_yq_item, null);
        ImageView check = (ImageView) v.findViewById(R.id.check5);
        TextView checkTv = (TextView) v.findViewById(R.id.checkTv5);
        EditText checkNum = (EditText) v.findViewById(R.id.checkNum5);
        checkNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        v.setTag(0);
        checkTv.setText(yaoqiu.getData().get(i).getTitle());
        yaoqiuLL.addView(v);
        listLayout.add(v);
        // The listener captures this row's index i, so a tap on the tick image toggles the row
        // that was built for option i.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(i);
            }
        });
    }

    /**
     * Toggles row k and clears every other row. Example with three rows where row 1 is ticked:
     * check(2) ticks row 2 and clears rows 0 and 1. Calling check(2) again clears row 2 too, which
     * leaves no row ticked.
     */
    public void check(int k) {
        for (int i = 0; i < listLayout.size(); i++) {
            ImageView check = (ImageView) listLayout.get(i).findViewById(R.id.check5);
            if (k == i) {
                // A row that was never tapped has no tag, which counts as unticked here. Its first
                // tap ticks it.
                if ("1".equals(check.getTag())) {
                    check.setTag("0");
                    check.setImageResource(R.mipmap.nocheck);
                } else {
                    check.setImageResource(R.mipmap.checked);
                    check.setTag("1");
                }
            } else {
                check.setTag("0");
                check.setImageResource(R.mipmap.nocheck);
            }
        }
    }

    /**
     * At most one row is checked. If none is, zhushu and zhushuNum are empty.
     */
    public void getCheck() {
        // Cleared first, so a submit with no ticked row sends empty values rather than a choice
        // from an earlier attempt.
        zhushu = "";
        zhushuNum = "";
        for (int i = 0; i < listLayout.size(); i++) {
            View v = listLayout.get(i);
            ImageView check = (ImageView) v.findViewById(R.id.check5);
            TextView checkTv = (TextView) v.findViewById(R.id.checkTv5);
            EditText checkNum = (EditText) v.findViewById(R.id.checkNum5);
            if ("1".equals(check.getTag())) {
                zhushu = checkTv.getText().toString();
                zhushuNum = checkNum.getText().toString();
            }
        }

    }

    /**
     * Only the first empty field, in the order shown, is reported. An entry of only spaces counts
     * as filled. Ticking an option row is not required to submit.
     */
    public void tiJiao() {
        if ("".equals(comName.getText().toString())) {
            Toast.makeText(getApplication(), "企业名称不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(comAdress.getText().toString())) {
            Toast.makeText(getApplication(), "企业地址不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(zwsl.getText().toString())) {
            Toast.makeText(getApplication(), "展位质量不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(lxdh.getText().toString())) {
            Toast.makeText(getApplication(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(dzyj.getText().toString())) {
            Toast.makeText(getApplication(), "电子邮件不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(xm.getText().toString())) {
            Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(zw.getText().toString())) {
            Toast.makeText(getApplication(), "职务不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(sj.getText().toString())) {
            Toast.makeText(getApplication(), "手机不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(zyczcp.getText().toString())) {
            Toast.makeText(getApplication(), "主要参观产品不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // getCheck must run before the request, because the request reads zhushu and zhushuNum
            // when it is sent.
            getCheck();
            requestNetForTypeList(1);

        }
    }
}
