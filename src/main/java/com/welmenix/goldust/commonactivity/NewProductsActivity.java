/*
 * Shows a supply detail page in a WebView and turns certain link clicks on that page into native
 * actions. initData builds the page URL from the intent's "id" and the saved user id, initView
 * loads it, and initEvent wires the back button, link interception and the two bottom buttons.
 * Collecting, contacting and sharing go through requestNet, which shows a loading dialog and calls
 * MyOkHttpClient with a tag of 0, 1 or 2. ResponceOk and ResponceError route on that same tag. The
 * fields id, userid, title and jianjie carry values between these steps.
 */
package com.welmenix.goldust.commonactivity;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.bean.CompMsgBean;
import com.welmenix.goldust.bean.ProductDetailBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.Share;
import com.welmenix.goldust.manager.CompanyInfoActivity;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

/**
 * 供应详情
 */
public class NewProductsActivity extends Activity implements MyOkHttpResult {
    /**
     * The intent's "id" is used by the page URL, the message screen, all three requests and the
     * share link.
     */
    String id = "";
    String baseurl = "";
    /**
     * Refreshed from the saved preferences before the collect and contact requests, so a login
     * made after the page opened is used.
     */
    String userid = "";
    String title = "";
    String jianjie = "";
    /**
     * Only the value "0" is checked. It blocks leaving a message.
     */
    String self = "";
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
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.leaveMessage)
    TextView leaveMessage;
    @Bind(R.id.needTalk)
    TextView needTalk;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * These four are rebuilt by each dialogForTalk call. The dial button later reads dialogPhone
     * from the most recent call.
     */
    View view;
    TextView dialogName;
    TextView dialogPeople;
    TextView dialogPhone;
    MyOkHttpClient myOkHttpClient;
    ProductDetailBean detailBean;
    /**
     * One flag is shared by types 0 and 1. It allows a single resend after error code 1003, and
     * any success or final error clears it.
     */
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_newproducts_html);
        // Binding must come before initView and initEvent, which use the bound views.
        ButterKnife.bind(this);
        // initData runs first because initView loads the baseurl it builds.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        self = getIntent().getStringExtra("self");
        if (MethodTools.getSharePreference(this) == null) {
            userid = "";
        } else {
            userid = MethodTools.getSharePreference(this).getUserid();
        }
        id = getIntent().getStringExtra("id");
        // With id "12" and no saved preference, userid is "", so the URL is HOST +
        // "/jxw/index.php/supply/12/" with a trailing slash. A missing "id" extra gives null,
        // which Java concatenation writes as "null".
        baseurl = GlobalBaseData.HOST + "/jxw/index.php/supply/" + id + "/" + userid;
        myOkHttpClient = new MyOkHttpClient();
        Log.i("baseurl", baseurl);
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("供应详情");
        llRight.setVisibility(View.GONE);
        // JavaScript is enabled so the loaded page can run its scripts.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(baseurl);
    }

    private void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("aaa", url);
                // Each branch tests for a fixed HOST-based prefix and then removes it with replace
                // to get the trailing value. For example, the prefix followed by "88" gives id
                // "88". replace removes every occurrence of the prefix, not only the first.
                if (url.contains(GlobalBaseData.HOST + "/ziliao//www.baidu.com/")) {//查看公司信息
                    String id = url.replace(GlobalBaseData.HOST + "/ziliao//www.baidu.com/", "");
                    Intent intent = new Intent(getApplication(), CompanyInfoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("lookOrEdit", "1");
                    startActivity(intent);
                } else if (url.contains(GlobalBaseData.HOST + "/gongying//www.baidu.com/")) {//跳转到另一个供应界面
                    String id = url.replace(GlobalBaseData.HOST + "/gongying//www.baidu.com/", "");
                    Intent intent = new Intent(getApplication(), SupplierDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (url.contains(GlobalBaseData.HOST + "/zang//www.baidu.com/")) {//收藏
                    // Collecting needs a saved login. Without one, the user gets a toast and the
                    // login screen, and no request is sent.
                    if (MethodTools.getSharePreference(getApplication()) == null) {
                        Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplication(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        userid = MethodTools.getSharePreference(getApplication()).getUserid();
                        requestNet(0);
                    }
                } else if (url.contains(GlobalBaseData.HOST + "/fenxiang//www.baidu.com/")) {//分享
                    // The text after the share prefix is another user's id, so the String overload
                    // of requestNet is called, which sends tag 2.
                    String otherUserid = url.replace(GlobalBaseData.HOST + "/fenxiang//www.baidu.com/", "");
                    requestNet(otherUserid);
                } else {
                    // Any other link is loaded in this same WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        //请求对对方留言
        leaveMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving a message needs a login, like collecting.
                if (MethodTools.getSharePreference(getApplication()) == null) {
                    Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // When self is "0", the click only shows a toast refusing a message on one's
                    // own product. Any other value, including null, opens LeaveMsgActivity with
                    // this product id.
                    if ("0".equals(self)) {
                        Toast.makeText(
                                getApplication(), "不能对自己的产品留言", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Intent intent = new Intent(getApplication(), LeaveMsgActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            }
        });
        //请求对方生意说
        needTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodTools.getSharePreference(getApplication()) == null) {
                    Toast.makeText(getApplication(), "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // userid is refreshed here for the same reason as in the collect branch, then
                    // tag 1 is sent.
                    userid = MethodTools.getSharePreference(getApplication()).getUserid();
                    requestNet(1);
                }
            }
        });
    }

    //生意说
    public void dialogForTalk(CompMsgBean bean) {
        // A fresh view is inflated on every call, so the three dialog fields point at the newest
        // dialog.
        view = getLayoutInflater().inflate(R.layout.layout_connect_talk, null);
        dialogName = (TextView) view.findViewById(R.id.dialogName);
        dialogPeople = (TextView) view.findViewById(R.id.dialogPeople);
        dialogPhone = (TextView) view.findViewById(R.id.dialogPhone);
        // A missing data object, or any single null field, leaves only the label text. The dialog
        // is always shown, even when empty.
        if (bean.getData() != null) {
            if (bean.getData().getGongsi() == null) {
                dialogName.setText("公    司：");
            } else {
                dialogName.setText("公    司：" + bean.getData().getGongsi());
            }
            if (bean.getData().getName() == null) {
                dialogPeople.setText("联系人：");
            } else {
                dialogPeople.setText("联系人：" + bean.getData().getName());
            }
            if (bean.getData().getDianhua() == null) {
                dialogPhone.setText("电    话：");
            } else {
                dialogPhone.setText("电    话：" + bean.getData().getDianhua());
            }
        } else {
            dialogName.setText("公    司：");
            dialogPeople.setText("联系人：");
            dialogPhone.setText("电    话：");
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setView(view)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is recovered by removing the label from the phone text. With
                        // no phone, the URI is just "tel:". ACTION_DIAL opens the dialer without
                        // placing the call.
                        Intent intent3 = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + dialogPhone.getText().toString().replace("电    话：", "")));
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                    }
                })
                .show();
    }

    public void requestNet(int type) {
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true.
        // ResponceOk and ResponceError close it.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Tag 0 collects and tag 1 fetches contact details. The last argument repeats the tag so
        // the callbacks can tell the requests apart. Any other tag sends nothing.
        if (type == 0) {//收藏
            myOkHttpClient.SetCollection("userinfo/shoucan_add", userid, "", "", id, this, 0);
        } else if (type == 1) {//生意说
            myOkHttpClient.SetChat("pro/pro_info", userid, id, this, 1);
        }
    }

    public void requestNet(String otherUserid) {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // Sends tag 2 with the other user's id and this product's id. Its result feeds share().
        myOkHttpClient.GetMyProInfo("userinfo/my_pro_info", otherUserid, id, this, 2);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            // Success clears the retry flag, so a later 1003 error can be resent once again.
            resent = false;
            Log.i("thirty-five", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 0) {
                // Only the exact msg "收藏成功" shows the added toast. Any other msg, including null,
                // shows the removal toast.
                if ("收藏成功".equals(gson.fromJson(json, Commet_Bean.class).getMsg())) {
                    Toast.makeText(getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplication(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
            } else if (type == 1) {
                CompMsgBean bean = gson.fromJson(json, CompMsgBean.class);
                dialogForTalk(bean);
            } else if (type == 2) {
                detailBean = gson.fromJson(json, ProductDetailBean.class);
                // title and jianjie must be set before share() reads them. Null data throws here
                // and is reported to the user, so nothing is shared.
                title = detailBean.getData().getTitle();
                jianjie = detailBean.getData().getIntro();
                share();
            }
        } catch (Exception e) {
            // Parse errors and null data from any tag end here with the failure toast. The loading
            // dialog was already closed above.
            e.printStackTrace();
            Toast.makeText(getApplication(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-fiveError", error + "-" + errorCode);
        // On 1003, types 0 and 1 are resent once and the loading dialog stays up; a second 1003 in
        // a row closes it. Type 2 with 1003 is not resent and closes the dialog. Every other code
        // closes the dialog.
        if (errorCode == 1003) {
            if (type == 0 && !resent) {
                resent = true;
                requestNet(0);
            } else if (type == 1 && !resent) {
                resent = true;
                requestNet(1);
            } else {
                resent = false;
                Dialogs.dismis();
            }
        } else {
            resent = false;
            Dialogs.dismis();
        }
    }
    //分享
    public void share() {
        // The shared link uses only the product id, not any user id. The same url is passed in
        // three argument positions, and the icon is a fixed image on HOST.
        String url = GlobalBaseData.HOST + "/jxw/index.php/supply_share/" + id;
        String urlapp = GlobalBaseData.HOST + "/jxw/upload/icon120.jpg";
        Share.getInstance().showShare(this, title, url, jianjie, urlapp, url, "", url);
    }
}
