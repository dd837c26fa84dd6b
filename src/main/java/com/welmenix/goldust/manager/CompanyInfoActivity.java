/*
 * Shows a company's information in three tabs (profile, certification, contact) that share one
 * frame layout. It switches tabs by hiding every fragment and then adding or showing the chosen
 * one. The current tab, kept in type, decides what the right-hand edit button does: the profile
 * and contact tabs open separate edit screens, while the certification tab opens a one-photo
 * picker. A picked photo is compressed and sent with the certification images already on record,
 * and on success the certification fragment reloads. Fragments read lookOrEdit and id through the
 * static instance, so onCreate reads the intent before the first tab is created.
 */
package com.welmenix.goldust.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.BitmapUtils;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;

import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class CompanyInfoActivity  extends FragmentActivity implements View.OnClickListener, MyOkHttpResult {

    /**
     * 初始化控件和变量
     */

    public static CompanyInfoActivity instance = null;
    //**********************************************************************************************
    ImageView back;
    ImageView iv_right;
    TextView title_center;
    RelativeLayout top_left;
    public TextView tv_right;
    LinearLayout ll_right;

    TextView tv1, tv2, tv3;
    MyOkHttpClient myOkHttpClient;

    private Fragment mTab01;
    private CompanyCertificateFragment mTab02;
    private Fragment mTab03;
    int type = 1;//1表示企业简介，2表示企业认证，3表示联系方式
    /**
     * Overwritten in initData by the "lookOrEdit" intent extra, so it is null when the extra is
     * missing. "1" hides the edit area and makes the profile tab load the company given by id.
     */
    public String lookOrEdit="";
    String id="";

    TextView line1, line2, line3;
    public static int REQUEST = 1;

    /**
     * img holds the certification images already on record after the first, joined by commas; img1
     * holds the compressed new photo; requestNet sends both.
     */
    String userid, img1, img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_info);
        instance = this;

        // initData must run before initView, which branches on lookOrEdit, and setSelect(1) needs
        // the views found in initView.
        initData();
        initView();
        addListener();
        setSelect(1);
    }

    private void initData() {
        img1=img="";
        lookOrEdit=getIntent().getStringExtra("lookOrEdit");
        id=getIntent().getStringExtra("id");
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();


    }


    private void initView() {

        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);

        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);

        title_center = (TextView) findViewById(R.id.title_center);
        title_center.setText("企业信息");


        top_left = (RelativeLayout) findViewById(R.id.top_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("编辑");
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tv_right.setVisibility(View.GONE);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);

        // A null lookOrEdit matches neither branch, so ll_right then keeps the visibility set in
        // the layout.
        if("".equals(lookOrEdit)){
            ll_right.setVisibility(View.VISIBLE);
        }else if("1".equals(lookOrEdit)){
            ll_right.setVisibility(View.GONE);
        }
    }

    /**
     * 添加监听
     */
    private void addListener() {
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyInfoActivity.this.finish();
            }
        });
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv1:
                setSelect(1);
                break;

            case R.id.tv3:
                setSelect(3);
                break;

            case R.id.tv2:
                setSelect(2);
                break;

            case R.id.tv_right:
                // setSelect(2) leaves tv_right as the previous tab set it, so after the first
                // selection the same visible button serves all three tabs.
                if (type == 1) {
                   Intent intent = new Intent(getApplication(), EditCompanyConnectActivity.class);
                    startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(getApplication(), EditCompanyMessageActivity.class);
                    startActivity(intent);
                } else if (type == 2) {
                    // Allows one photo and the camera; the picked list comes back in
                    // onActivityResult under the SELECTED_PHOTOS key.
                    PhotoPickerIntent intent = new PhotoPickerIntent(instance);
                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * 设置选中
     *
     * @param tab
     */

    public void setSelect(int tab) {
        // Each call builds and commits one transaction; a tab's fragment is created on its first
        // selection and only hidden afterwards, so its view is kept between selections.
        FragmentManager fm = getSupportFragmentManager();
        /**
         * 开启事务
         */
        FragmentTransaction transaction = fm.beginTransaction();
        /**
         * 先隐藏掉所有的Fragment，防止有多个Fragment显示在界面上的情况
         */
        hideFragment(transaction);
        switch (tab) {

            case 1:
                type = 1;
                if (mTab01 == null) {
                    mTab01 = new CompanyProfileFragment();
                    transaction.add(R.id.frameLayout, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                // The other underlines are made invisible rather than gone, so the tab row keeps
                // its spacing.
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.topline));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));

                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("编辑");
                break;
            case 2:
                type = 2;
                // The certificate fragment is added once and shown again on later selections.
                if (mTab02 == null) {
                    mTab02 = new CompanyCertificateFragment();
                    transaction.add(R.id.frameLayout, mTab02);
                } else {
                    transaction.show(mTab02);
                }

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.topline));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));
                break;

            case 3:
                type = 3;
                if (mTab03 == null) {
                    mTab03 = new CompanyConnectFragment();
                    transaction.add(R.id.frameLayout, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);


                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.topline));
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("编辑");
                break;
        }
        transaction.commit();
    }

    /**
     * Tabs whose fragment has not been created yet are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("json", "111");
        // A cancelled picker leaves img and img1 unchanged and sends nothing.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Rebuilds img from the certification fragment's last loaded data; if that list is
            // null, img keeps its previous value.
            if (mTab02.bean.getData().getRzxximg() != null) {
            // ii marks whether the first kept item is stored yet: for a list [a, b, c], index 0 is
            // skipped, a later pass stores b, and img becomes "b,c"; a one-item list gives "".
            int ii = 0;
            img = "";
            // 第一张之后的已有认证图片以逗号拼接
            for (int i = 0; i < mTab02.bean.getData().getRzxximg().size(); i++) {
                if (i != 0) {
                    if (ii == 0) {
                        img = (String) mTab02.bean.getData().getRzxximg().get(i);
                        ii = 1;
                    } else {
                        img = img + "," + (String) mTab02.bean.getData().getRzxximg().get(i);
                    }
                }
            }
            }
            // Only the first selected photo is used; its compressed form goes into img1 before the
            // upload.
            img1 = BitmapUtils.INSTANCE.compress(photos.get(0));
            Log.i("json", img1);
            requestNet();
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        // The response body is not read; the certification tab reloads to show the new licence.
        Dialogs.dismis();
        mTab02.requestNet();
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("json", error);
        // Closes the loading dialog and shows the server's error text to the user.
        Dialogs.dismis();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    public void requestNet() {
        // Posts userid, the kept images and the new photo with request type 0; the reply arrives
        // in ResponceOk or ResponceError.
        myOkHttpClient.SetComRenZheng("userinfo/userinfoedit", userid, img, img1, this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning while tab 2 is current, such as from the photo picker, the certification
        // tab is selected again. On the first resume type is 1, so nothing happens.
        if (type == 2)
            setSelect(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still points here, so a newer instance created before
        // this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
