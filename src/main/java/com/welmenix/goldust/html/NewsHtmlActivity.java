/*
 * Shows a news page or banner page in a WebView and turns certain in-page links into native
 * actions. onCreate runs three steps in order: initData picks the URL from the intent extras,
 * initView loads it, and addListener wires the header buttons and the WebViewClient. A link
 * matching the shoucan path posts a request to shoucan_add through setdata once a stored login
 * exists. Links matching the weixin or pengyou paths open the share panel, and any other link
 * loads in the same WebView. The title, content, id and baseurl fields are shared by the comment
 * button, the shoucan request and sharing.
 */
package com.welmenix.goldust.html;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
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

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.CommentActivity;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.Share;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

public class NewsHtmlActivity extends Activity {
    WebView webView;
    /**
     * URL loaded into the WebView, also forwarded to CommentActivity and used by share. It keeps
     * its initial value unless type is "1" or "2".
     */
    String baseurl = "";
    /**
     * News id read from the intent only when type is "1". It is sent as newsid by setdata and as
     * newid to CommentActivity.
     */
    String id = "";
    String url = "";
    String type = "";
    /**
     * Filled from the stored preference just before setdata runs, because setdata sends whatever
     * value it holds.
     */
    String userid ="";
    TextView noData;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    ImageView back;
    LinearLayout ll_right;
    RelativeLayout top_left;
    String title = "";
    String content = "";
    /**
     * Carries a ButterKnife annotation, but in this class initView assigns it with findViewById.
     */
    @Bind(R.id.title_center)
    TextView titleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_html);
        // initData must come first because initView loads baseurl, and addListener needs the views
        // that initView looks up.
        initData();
        initView();
        addListener();
    }

    private void initData() {
        noData = (TextView) findViewById(R.id.noData);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        Log.i("aaaa", type);
        // Type "1" builds the page address from the host and the news id, e.g. id "42" gives HOST
        // + "/jxw/index.php/newsinfo/42".
        if ("1".equals(type)) {
            id = getIntent().getStringExtra("id");
            baseurl = GlobalBaseData.HOST + "/jxw/index.php/newsinfo/" + id;
        } else if ("2".equals(type)) {
            url = getIntent().getStringExtra("bannerhtml");
            Log.i("aaaa", url);
            // An empty bannerhtml extra switches to a fixed fallback page and makes the noData
            // view visible.
            if ("".equals(url)) {
                baseurl = "https://www.baidu.com/";
                noData.setVisibility(View.VISIBLE);
            } else {
                baseurl = url;
            }
        }
    }

    private void initView() {

        webView = (WebView) findViewById(R.id.webview);
        // 启用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(baseurl);

        back = (ImageView) findViewById(R.id.back);
        back.setImageResource(R.mipmap.tab_return1);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        top_left = (RelativeLayout) findViewById(R.id.top_left);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText("新闻");
    }

    private void addListener() {
        ll_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the comment screen with this page's id, URL, title and content; for a type
                // "2" page, newid is the empty initial id.
                Intent intent = new Intent(getApplication(), CommentActivity.class);
                intent.putExtra("newid", id);
                intent.putExtra("baseurl", baseurl);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页中的收藏、分享按钮以特定链接通知客户端
                String myurl = url.replace(GlobalBaseData.HOST + "/jxw/index.php","");
                Log.i("aaa",url);
                // After the host prefix is removed, each special link is matched by exact
                // equality, so a link with any extra query or fragment falls through to a normal
                // load.
                if("/newsinfo/shoucan//www.baidu.com".equals(myurl)){
                    // Without a stored preference, the user is sent to LoginActivity and no
                    // request is made.
                    if(MethodTools.getSharePreference(NewsHtmlActivity.this) == null){
                        Toast.makeText(getApplication(),"还未登录，不能进行收藏",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplication(),LoginActivity.class);
                        startActivity(intent);
                    } else{
                        userid = MethodTools.getSharePreference(NewsHtmlActivity.this).getUserid();
                        setdata();
                    }
                } else if("/newsinfo/weixin//www.baidu.com".equals(myurl)){
                    share();
                } else if("/newsinfo/pengyou//www.baidu.com".equals(myurl)){
                    share();
                } else {
                    // Ordinary links load in this same WebView; returning true for every link
                    // tells the WebView that loading was handled here.
                    view.loadUrl(url);
                }

                return true;
            }
        });
        top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }
    /**
     * Posts userid and the news id to shoucan_add, signed with the MD5 of the current timeline
     * value followed by a fixed salt string.
     */
    private void setdata() {
        String timeline = MethodTools.getTime1();
        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline
                + "SIGN_SALT_PLACEHOLDER"));
        params.put("userid", userid);
        params.put("newsid", id);
        Log.i("useridqq",userid);

        httpClient.post(GlobalBaseData.HOST + "/jxw/index.php/userinfo/shoucan_add", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    Log.i("fifteen", content);
                    Gson gson = new Gson();
                    Commet_Bean bean = gson.fromJson(content, Commet_Bean.class);
                    // Both branches show the server's msg. If parsing throws, the exception is
                    // printed and both the toast and Dialogs.dismis are skipped, though
                    // super.onSuccess still runs afterwards.
                    if (bean.getReturn_code() == 0) {
                        Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Dialogs.dismis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(content);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // On a network failure a fixed toast is shown and the dialog is dismissed.
                Toast.makeText(getApplication(), "请检测网络", Toast.LENGTH_SHORT).show();
                Dialogs.dismis();
            }
        });
    }
    /**
     * Passes title, content, baseurl (in three argument positions) and the address of icon120.jpg
     * under HOST's upload folder to Share.showShare, which shows the panel over this activity.
     */
    public void share(){
        String url = baseurl;
        String urlapp = GlobalBaseData.HOST + "/jxw/upload/icon120.jpg";
        Share.getInstance().showShare(NewsHtmlActivity.this, title, url, content, urlapp, url, "", url);

    }

}
