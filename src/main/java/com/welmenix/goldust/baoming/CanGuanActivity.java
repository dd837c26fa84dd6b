/*
 * Runs a visit registration form. On start it fetches a list of options from the server and turns
 * each into a row with a checkbox image, a title and a number box. On commit it checks ten text
 * fields, reads the checked row and posts everything. Both requests go through MyOkHttpClient with
 * this activity as callback and an int type (29 for options, 1 for submit), which comes back to
 * ResponceOk or ResponceError to pick the branch. listLayout, yaoqiu and the zhushu pair are the
 * state shared between building the rows, toggling them and reading them at submit.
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

public class CanGuanActivity extends Activity implements View.OnClickListener, MyOkHttpResult {

    String userid = "";

    MyOkHttpClient myOkHttpClient;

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
    @Bind(R.id.zycgcp)
    EditText zycgcp;
    @Bind(R.id.yxcgcp)
    EditText yxcgcp;
    @Bind(R.id.commit)
    TextView commit;

    /**
     * Holds the last parsed option reply; addText reads titles from it by index, so it must be set
     * before rows are added.
     */
    ComPanytypeBean yaoqiu;
    ArrayList<ComPanytypeBean.DataEntity> list;
    /**
     * Holds the inflated option rows in the order added, so a row's index here equals the index
     * passed to addText and check.
     */
    ArrayList<View> listLayout = new ArrayList<>();
    /**
     * Title and typed number of the checked option row, set by getCheck; they keep their old
     * values, initially empty, when no row is checked.
     */
    String zhushu = "";
    String zhushuNum = "";
    /**
     * Taken from the launching intent's "bid" extra; it is null if the extra is absent.
     */
    String bid = "";
    /**
     * Records that the option request was already re-sent once after a 1003 error; any successful
     * reply clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cz_activity);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        // Order matters: initView creates myOkHttpClient and list, which the option request and
        // its reply use, so the request is made last.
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
        titleCenter.setText("参观报名");
        llRight.setVisibility(View.GONE);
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
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                //提交
                //参观报名
                tiJiao();
                // Reads the checked row into zhushu and zhushuNum again; any request sent by
                // tiJiao was already built from the values read inside it.
                getCheck();
                break;
            default:
                break;
        }
    }


    // type 1 submits the visit registration, type 29 loads the selectable options
    public void requestNetForTypeList(int type) {
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true; both
        // reply callbacks dismiss it.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // The trailing int of each call is the type handed back to ResponceOk or ResponceError;
        // any other type sends no request.
        if (type == 1) {
            //参观
            myOkHttpClient.SetCanGuan("userinfo/canguang_feedback", userid, bid, comName.getText().toString(),
                    comAdress.getText().toString(), zwsl.getText().toString(),
                    lxdh.getText().toString(), dzyj.getText().toString(), xm.getText().toString(),
                    zw.getText().toString(), sj.getText().toString(), zhushu,
                    zhushuNum, zycgcp.getText().toString(), yxcgcp.getText().toString(), CanGuanActivity.this, 1);
        } else if (type == 29) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 29);
        }

    }

    /**
     * The dialog is dismissed before parsing, so a malformed reply still closes it. A parse
     * exception is logged, a failed submit is also shown to the user, and the form stays open.
     */
    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Any reply ends a retry sequence, so a later 1003 error may trigger a fresh re-send.
            resent = false;
            Log.i("chengType" + type, json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 29) {
                yaoqiu = gson.fromJson(json, ComPanytypeBean.class);
                // Rows are appended and never cleared, so a second successful option reply adds
                // its entries after the existing ones.
                if (yaoqiu.getData() != null) {

                    list.addAll(yaoqiu.getData());
                    for (int i = 0; i < yaoqiu.getData().size(); i++) {
                        addText(i);
                    }

                }
                //参观
            } else if (type == 1) {
                BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                // A return code of 0 is success and closes the form; any other code shows the
                // server's message and leaves the form open for another try.
                if (baseBean.getReturn_code() == 0) {
                    Toast.makeText(getApplication(), "报名成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplication(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (type == 1) {
                Toast.makeText(getApplication(), "报名失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("eighteenError", error + "-" + errorCode);
        // A 1003 on the option load re-sends the request once; a second 1003 in a row closes the
        // dialog. Other errors, including any on submit, just close the dialog.
        if (errorCode == 1003 && type == 29 && !resent) {
            resent = true;
            requestNetForTypeList(29);
        } else {
            resent = false;
            Dialogs.dismis();
        }
    }

    /**
     * Builds row i from yaoqiu's entry i and adds it to both yaoqiuLL and listLayout, keeping
     * their indices equal. The click listener captures i, so tapping this row's image always
     * toggles this row through check.
     */
    public void addText(final int i) {
        View v = getLayoutInflater().inflate(R.layout.layout_yq_item, null);
        final ImageView check5 = (ImageView) v.findViewById(R.id.check5);
        final TextView checkTv5 = (TextView) v.findViewById(R.id.checkTv5);
        final EditText checkNum5 = (EditText) v.findViewById(R.id.checkNum5);
        checkNum5.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The row view itself is tagged with an Integer 0, but the selection state lives on
        // check5's tag, which starts as null and counts as unchecked.
        v.setTag(0);
        checkTv5.setText(yaoqiu.getData().get(i).getTitle());
        yaoqiuLL.addView(v);
        listLayout.add(v);
        check5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(i);
            }
        });
    }

    /**
     * Keeps at most one row checked: the tapped row flips between "1" and "0", and every other row
     * is set to "0". Example with three rows and row 1 checked: tapping row 2 unchecks row 1 and
     * checks row 2; tapping row 2 again leaves no row checked.
     */
    public void check(int index) {
        for (int i = 0; i < listLayout.size(); i++) {
            ImageView check5 = (ImageView) listLayout.get(i).findViewById(R.id.check5);
            if (index == i) {
                if ("1".equals(check5.getTag())) {
                    check5.setTag("0");
                    check5.setImageResource(R.mipmap.nocheck);
                } else {
                    check5.setImageResource(R.mipmap.checked);
                    check5.setTag("1");
                }
            } else {
                check5.setTag("0");
                check5.setImageResource(R.mipmap.nocheck);
            }
        }
    }

    /**
     * Scans all rows and copies the title and typed number of a row tagged "1". Because check
     * allows only one such row, the result is that row; with none checked, the previous zhushu and
     * zhushuNum stay.
     */
    public void getCheck() {
        for (int i = 0; i < listLayout.size(); i++) {
            View v = listLayout.get(i);
            ImageView check5 = (ImageView) listLayout.get(i).findViewById(R.id.check5);
            TextView checkTv5 = (TextView) v.findViewById(R.id.checkTv5);
            EditText checkNum5 = (EditText) v.findViewById(R.id.checkNum5);
            if ("1".equals(check5.getTag())) {
                zhushu = checkTv5.getText().toString();
                zhushuNum = checkNum5.getText().toString();
            }
        }
    }


    /**
     * Checks the ten text fields in a fixed order and stops at the first empty one with a toast
     * naming it. Only text of length zero fails, so spaces pass, and the option row and its number
     * are not required.
     */
    public void tiJiao() {
        if (!"".equals(comName.getText().toString())) {
            if (!"".equals(comAdress.getText().toString())) {
                if (!"".equals(zwsl.getText().toString())) {
                    if (!"".equals(lxdh.getText().toString())) {
                        if (!"".equals(dzyj.getText().toString())) {
                            if (!"".equals(xm.getText().toString())) {
                                if (!"".equals(zw.getText().toString())) {
                                    if (!"".equals(sj.getText().toString())) {
                                        if (!"".equals(zycgcp.getText().toString())) {
                                            if (!"".equals(yxcgcp.getText().toString())) {
                                                // The checked option is read here so that zhushu and
                                                // zhushuNum are current when
                                                // requestNetForTypeList(1) builds the request.
                                                getCheck();
                                                requestNetForTypeList(1);
                                            } else {
                                                Toast.makeText(getApplication(), "意向采购产品不能为空", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getApplication(), "主要采购产品不能为空", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getApplication(), "手机不能为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplication(), "职务不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplication(), "电子邮件不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getApplication(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "展位质量不能为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplication(), "企业地址不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplication(), "企业名称不能为空", Toast.LENGTH_SHORT).show();
        }

    }

}
