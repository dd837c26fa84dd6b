/*
 * Lets a user enter a quote for the buy request named by the "bid" extra and send it to the
 * server. onCreate binds the views and then runs initData, initView and initEvent; the last two
 * come after binding because they use the bound fields. Tapping commit sends the user id, bid, the
 * price joined with the unit text, and the remark through MyOkHttpClient. The reply comes back to
 * ResponceOk or ResponceError. A popup list built on first use sets the unit, and iTB opens a
 * dialog whose WebView shows the quoting notice page.
 */
package com.welmenix.goldust.offerbuy;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.DanWeiAdapter;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.EditDialog;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;

public class OfferPriceActivity extends Activity implements  TextWatcher, MyOkHttpResult {

    public static int REQUEST = 1;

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
    @Bind(R.id.iTB)
    TextView iTB;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.ComContent)
    EditText ComContent;
    @Bind(R.id.ComContentNum)
    TextView ComContentNum;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.danwei)
    TextView danwei;

    MyOkHttpClient client;
    /**
     * Both start empty and are replaced in initData; bid becomes null if the starting intent
     * carries no "bid" extra.
     */
    String userid = "", bid = "";
    /**
     * Built on the first tap of danwei and reused afterwards, so its width stays the width danwei
     * had at that first tap.
     */
    PopupWindow mPopupWindow1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_price);
        // Must follow setContentView, because binding looks up every required view in the content
        // view and fails if one is missing.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }


    private void initData() {
        client = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(OfferPriceActivity.this).getUserid();
        bid = getIntent().getStringExtra("bid");
    }


    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("报价填写");
        llRight.setVisibility(View.GONE);
        // The activity is its own watcher, so each edit of the remark refreshes the character
        // counter in onTextChanged.
        ComContent.addTextChangedListener(this);
    }


    private void initEvent() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaojiaXuZhi();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is rejected; a price made of a single space passes
                // and is sent.
                if ("".equals(price.getText().toString())) {
                    Toast.makeText(getApplication(), "报价不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    requestNet();
                }
            }
        });

        danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pupWindow1(danwei);
            }
        });
    }

    /*单位选择弹窗*/
    public void pupWindow1(View view) {
        // The first tap builds the popup through getDanwei and shows it below the given view;
        // later taps toggle it between shown and dismissed.
        if (mPopupWindow1 == null) {
            getDanwei();
            mPopupWindow1.showAsDropDown(view);
        } else {
            if (mPopupWindow1.isShowing()) {
                mPopupWindow1.dismiss();// 关闭
            } else {
                mPopupWindow1.showAsDropDown(view);// 显示
            }
        }
    }

    /*创建单位选择弹窗*/
    private void getDanwei() {
        View conentView = getLayoutInflater().inflate(R.layout.listviewpup1, null);

        mPopupWindow1 = new PopupWindow(conentView, danwei.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) conentView.findViewById(R.id.lv);
        DanWeiAdapter adapter = new DanWeiAdapter(OfferPriceActivity.this);
        listView.setAdapter(adapter);
        mPopupWindow1.setOutsideTouchable(false);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setFocusable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Position 0 sets the unit to "元/吨"; every other position sets "元/公斤". Either
                // choice also closes the popup.
                if (postion == 0) {
                    danwei.setText("元/吨");
                } else {
                    danwei.setText("元/公斤");
                }

                mPopupWindow1.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s = charSequence.toString();
        // Counter text only, e.g. 15 characters typed gives "15/200"; the length itself is not
        // limited here.
        ComContentNum.setText(s.length() + "/" + 200);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("twenty-eight", json);
            Dialogs.dismis();

            new EditDialog().successDialog(OfferPriceActivity.this, "报价成功", new EditDialog.sucDialog() {
                @Override
                public void succcess() {
                    finish();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        // Closes the loading dialog; the user sees no message, only a log line with the error and
        // code.
        Log.i("twenty-eightError", error + "-" + errorCode);
        Dialogs.dismis();
    }

    public void requestNet() {
        // Price and unit are joined into one string, e.g. "3500" and "元/吨" give "3500元/吨". The
        // remark is passed separately, and 0 is the request type handed back to the callbacks.
        client.SetBuyBaoJia("userinfo/buy_baojia", userid, bid, price.getText().toString() + danwei.getText().toString(), ComContent.getText().toString(), OfferPriceActivity.this, 0);
    }

    public void BaojiaXuZhi() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_baojia, null);
        // show() returns the dialog that the close icon dismisses below.
        final AlertDialog dialog = builder.setView(layout).show();
        WebView webView = layout.findViewById(R.id.webview);
        ImageView deletes = layout.findViewById(R.id.delete);

        // The notice page address is built from GlobalBaseData.HOST plus the notice path.
        String baseurl = GlobalBaseData.HOST + "/jxw/index.php/offer_notice ";
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(baseurl);
        // Returning true after loading the URL in the same view keeps followed links inside this
        // dialog instead of opening another app.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });

        deletes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
