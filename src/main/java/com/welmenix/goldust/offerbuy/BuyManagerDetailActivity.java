/*
 * Shows one buy request in a WebView and offers a drop-down menu to edit, refresh or delete that
 * request. The page address is built from the request id passed in the intent and the stored user
 * id. A menu tap goes through onItemClick to a confirmation dialog. requestNet then sends the
 * delete or refresh through MyOkHttpClient with a type code, 0 for delete and 1 for refresh. The
 * callbacks ResponceOk and ResponceError use that code to tell replies apart. The fields id,
 * userid and deleteRetried are shared between the request and callback paths.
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
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.welmenix.goldust.activity.LookCompanyActivity;
import com.welmenix.goldust.adapter.PopupManagerAdapter;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BuyManagerDetailActivity extends Activity implements View.OnClickListener,MethodTools.MyItemClickListener,MyOkHttpResult {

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


    /**
     * Empty until initData runs. initView depends on it being built first.
     */
    String baseurl="";

    PopupWindow mPopupWindow;
    String id="";
    String userid="";
    MyOkHttpClient myOkHttpClient;
    /**
     * Limits the automatic resend of a delete after error 1003 to one per confirmed delete. The
     * confirm button resets it, and ResponceError sets it.
     */
    boolean deleteRetried=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_manager_detail);
        // Must run before initView and initEvent, because both dereference the bound view fields.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // If the intent carries no "id" extra, this is null. String concatenation below then puts
        // "null" into the URL.
        id=getIntent().getStringExtra("id");
        userid= MethodTools.getSharePreference(BuyManagerDetailActivity.this).getUserid();
        // With id "42" and userid "7", the URL is HOST followed by "/jxw/index.php/buyinfo/42/7".
        baseurl= GlobalBaseData.HOST + "/jxw/index.php/buyinfo/"+id+"/"+userid;
        myOkHttpClient=new MyOkHttpClient();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("求购详情");
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.unselectright);
        WebSettings webSettings = webview.getSettings();
        // Enabled before loadUrl, so the page's scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webview.loadUrl(baseurl);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);
        // Every navigation is routed here and marked as handled by returning true. Each URL either
        // starts an activity or is loaded again in this same WebView.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("myurl",url);
                // contains matches the marker anywhere in the URL. replace removes every
                // occurrence of the marker. For a URL of HOST, then the marker, then "abc", the
                // keyword is "abc".
                if (url.contains(GlobalBaseData.HOST + "/gonghuo//www.baidu.com/")){
                    String keyword=url.replace(GlobalBaseData.HOST + "/gonghuo//www.baidu.com/","");
                    Intent intent=new Intent(getApplication(), LookCompanyActivity.class);
                    intent.putExtra("keyword",""+keyword);
                    startActivity(intent);


                }else if (url.contains(GlobalBaseData.HOST + "/ybaojia//www.baidu.com")){
                    Intent intent=new Intent(getApplication(), ForQuotationActivity.class);
                    startActivity(intent);
                }else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ll_right:
                pupWindow(llRight);
                break;
        }
    }


    //弹出
    public void pupWindow(View v){
        // The popup is built on the first tap only and reused afterwards, so its menu list is
        // fixed once created.
        if (mPopupWindow==null||"".equals(mPopupWindow)){
            initPopup();
        }
        // Each tap toggles the popup. The right icon switches between the selected and unselected
        // images to match.
        if (mPopupWindow.isShowing()){
            Log.i("show","1");
            mPopupWindow.dismiss();
            ivRight.setImageResource(R.mipmap.unselectright);
        }else {
            Log.i("show","2");
            mPopupWindow.showAsDropDown(v);
            ivRight.setImageResource(R.mipmap.selectright);

        }
    }

    private void initPopup() {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1,null);
        // The width is 200 pixels. The height follows the list's content.
        mPopupWindow = new PopupWindow(layout, 200,ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);
        // The order of this list sets the positions that onItemClick checks: 0 edit, 1 refresh, 2
        // delete.
        ArrayList<String> list=new ArrayList<>();
        list.add("修改求购");
        list.add("求购刷新");
        list.add("删除求购");
        PopupManagerAdapter adapter=new PopupManagerAdapter(this,list);
        adapter.addlisetener(this);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
    }

    public void dialog(){
        // The "取消" button is set as the positive button and does nothing. The "确定" button is set
        // as the negative button and starts the delete.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("你所选的求购是否删除")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset here, so each newly confirmed delete gets its own single resend after
                // error 1003.
                deleteRetried=false;
                requestNet(0);
            }
        }).show();
    }

    public void dialogRefresh(){
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("刷新后将重新发布求购是否刷新")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The refresh reply only closes the loading dialog in ResponceOk. No message is
                // shown for it.
                requestNet(1);
            }
        }).show();
    }

    //popup点击事件
    @Override
    public void onItemClick(View view, int postion) {
        // The popup is closed and the icon reset before any action, so the menu state is
        // consistent whichever item is chosen.
        mPopupWindow.dismiss();
        ivRight.setImageResource(R.mipmap.unselectright);
        if (postion==2){
            dialog();
        }else if (postion==1){
            dialogRefresh();
        }else if (postion==0){
            Intent intent=new Intent(getApplication(),ChangeBuyActivity.class);
            // Passes the same request id, so the edit screen works on the request shown here.
            intent.putExtra("id",id);
            startActivity(intent);
        }
    }

    public void requestNet(int type){
        // During a resend from ResponceError, the loading dialog is still open. This check decides
        // whether shows is called again.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(this, "正在加载中...");
        }
        // The same 0 or 1 is passed as the last argument. The callbacks compare their type
        // parameter against these values.
        if (type==0){
            myOkHttpClient.DeletePro("pro/buy_del",userid,id,this,0);
        }else if (type==1){
            myOkHttpClient.GetRefalsh("pro/buy_shuaxin",userid,id,this,1);
        }



    }

    @Override
    public void ResponceOk(String json, int type) {
        // Any exception, such as a JSON parse failure, is printed; on a delete the user is told
        // it failed, and the screen stays as it is.
        try {
            Log.i("forty",json);
            // The loading dialog is closed for every successful reply, whatever its type.
            Dialogs.dismis();
            if (type==0){
                Gson gson=new Gson();
                BaseBean deleteBuyBean=gson.fromJson(json,BaseBean.class);
                // A return_code of 0 counts as success: a toast is shown and the screen closes.
                // Any other code shows the server's msg and keeps the screen open.
                if (deleteBuyBean.getReturn_code()==0){
                    Toast.makeText(getApplication(),"删除成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(getApplication(),deleteBuyBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }


        }catch (Exception e){
            e.printStackTrace();
            if (type==0){
                Toast.makeText(getApplication(),"删除失败",Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("fortyError",error+"-"+errorCode);
        // Code 1003 on a delete sends the delete again once without closing the loading dialog.
        // Any other case closes it.
        if (errorCode==1003&&type==0&&!deleteRetried){
            // Set before resending, so that a second 1003 on the resent delete falls to the else
            // branch and closes the dialog.
            deleteRetried=true;
            requestNet(0);
        }else {
            Dialogs.dismis();
        }

    }
}
