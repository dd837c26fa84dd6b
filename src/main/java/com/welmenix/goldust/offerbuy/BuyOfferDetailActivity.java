/*
 * Shows the detail page of one buy request in a WebView and reacts to two special links inside
 * that page. initData builds the page URL from the "id" extra and the stored user id, initView
 * loads it, and initEvent installs the link handler, so onCreate must keep that order after
 * ButterKnife.bind fills the view fields. The contact link checks login and calls requestNet,
 * whose JSON reply ResponceOk parses into bean and shows through dialog1; the offer link opens
 * OfferPriceActivity. The top-right control shares the request using the "title" and "jianjie"
 * extras.
 */
package com.welmenix.goldust.offerbuy;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.bean.ComDetailBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.Share;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class BuyOfferDetailActivity extends Activity implements View.OnClickListener, MyOkHttpResult {

    String baseurl = "";
    String id = "";
    String userid = "";
    String title="";
    String jianjie="";
    /**
     * Null until ResponceOk parses a reply; dialog1 reads it, so dialog1 only works after a
     * successful request.
     */
    ComDetailBean bean;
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
    @Bind(R.id.ll_background_top)
    LinearLayout llBackgroundTop;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_offer_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        userid = MethodTools.getSharePreference(this).getUserid();
        // The null-safe "".equals check comes first, so a missing id reaches id != null and falls
        // to the fallback URL; with id "42" and user id "7" the URL ends in /buyinfo/42/7.
        if (!"".equals(id) && id != null) {
            baseurl =	GlobalBaseData.HOST + "/jxw/index.php/buyinfo/"+id + "/" + userid;
        } else {
            baseurl = "https://www.baidu.com/";
        }
        myOkHttpClient = new MyOkHttpClient();
        title=getIntent().getStringExtra("title");
        jianjie=getIntent().getStringExtra("jianjie");
        Log.i("baseurl", baseurl);
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("求购详情");
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.sharecompany);
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(baseurl);

    }

    private void initEvent() {
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);

        // Every navigation in the page passes through here and returns true, so the WebView never
        // follows a link by itself; ordinary links are loaded again through view.loadUrl, which
        // keeps them inside this WebView.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                url.replace(GlobalBaseData.HOST + "/jxw/index.php","");
                Log.i("aaa", url);
                // Only an exact match of the whole URL picks the contact or offer branch; any
                // other URL is simply loaded.
                if((GlobalBaseData.HOST + "/chakan//www.baidu.com").equals(url)){
                    // A null preference object counts as not logged in, so the user is sent to
                    // LoginActivity instead of fetching contact details.
                    if(MethodTools.getSharePreference(BuyOfferDetailActivity.this) == null){
                        Toast.makeText(getApplication(), "还未登录，", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(getApplication(), LoginActivity.class);
                        startActivity(i);
                    }else{
                        requestNet();
                    }
                } else if((GlobalBaseData.HOST + "/baojia//www.baidu.com").equals(url)){
                    // The listing id travels as "bid" so the offer screen knows which request it
                    // answers.
                    Intent i = new Intent(getApplication(), OfferPriceActivity.class);
                    i.putExtra("bid",id);
                    startActivity(i);
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_right:
                share();
                break;
        }
    }

    /**
     * The positive slot carries the cancel text and does nothing, while the negative slot carries
     * the confirm text and goes on to dialog1.
     */
    public void dialog() {
        AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("查看联系方式将会扣除20积分是否继续")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog1();

                    }
                }).show();


    }

    /**
     * Fills five labelled lines from bean's data; a null value leaves only the label, for example
     * a null tel shows just "电    话：". Requires bean and its data to be non-null.
     */
    public void dialog1() {

        View view = getLayoutInflater().inflate(R.layout.layout_connect_dialog, null);
        TextView comName = (TextView) view.findViewById(R.id.comName);
        TextView peopleName = (TextView) view.findViewById(R.id.peopleName);
        TextView phone = (TextView) view.findViewById(R.id.phone);
        TextView comFax = (TextView) view.findViewById(R.id.comFax);
        TextView comQQ = (TextView) view.findViewById(R.id.comQQ);


        if (bean.getData().getGongsi() == null) {
            comName.setText("采购方：");
        } else {
            comName.setText("采购方："+bean.getData().getGongsi());
        }
        if (bean.getData().getName() == null) {
            peopleName.setText("联系人：");
        } else {
            peopleName.setText("联系人："+bean.getData().getName());
        }
        if (bean.getData().getTel() == null) {
            phone.setText("电    话：");
        } else {
            phone.setText("电    话："+bean.getData().getTel());
        }
        if (bean.getData().getChuanzhen() == null) {
            comFax.setText("传    真：");
        } else {
            comFax.setText("传    真："+bean.getData().getChuanzhen());
        }
        if (bean.getData().getQq() == null) {
            comQQ.setText("Q      Q：");
        } else {
            comQQ.setText("Q      Q："+bean.getData().getQq());
        }
        AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setView(view)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }
    /**
     * Share link and icon are built from HOST; title and jianjie come straight from the intent
     * extras, so they are null when the caller did not pass them.
     */
    public void share(){
        String url = GlobalBaseData.HOST + "/jxw/index.php/buyinfo_share/" + id;
        String urlapp = GlobalBaseData.HOST + "/jxw/upload/icon120.jpg";
        Share.getInstance().showShare(this,title,url,jianjie,urlapp,url,"",url);
    }
    /**
     * The loading dialog is dismissed after dialog1 in the normal path and again in the catch
     * block, so a parse error or a failure inside dialog1 still closes it and shows a load-failure
     * toast.
     */
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("thirty-two", json);
            Gson gson = new Gson();
            bean = gson.fromJson(json, ComDetailBean.class);
            dialog1();
            Dialogs.dismis();
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.dismis();
            Toast.makeText(getApplication(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("thirty-twoError", error + "-" + errorCode);
        Dialogs.dismis();
    }
    /**
     * Shows the loading dialog only when Dialogs.getShowOrDismiss() is true, then asks for the
     * contact details with type 0; the reply arrives on this activity's ResponceOk or
     * ResponceError.
     */
    public void requestNet() {
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        myOkHttpClient.GetConnectDetail("pro/buy_info", userid, id,this,0);
    }
}
