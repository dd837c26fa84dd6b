/*
 * Lets the user rate and comment on the record named by the intent's "id" extra, or collect it.
 * onCreate loads the detail (request type 0), which fills the logo and name and stores uid. The
 * submit button checks the rating and text and sends type 1, and the collect row sends type 2.
 * requestNet refuses types 1 and 2 with a toast until uid is filled, so both depend on the detail
 * load succeeding first. The 0, 1 or 2 passed last to each client call matches the type that
 * ResponceOk and ResponceError branch on.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.ComDetailBean;
import com.welmenix.goldust.bean.Commet_Bean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

public class EvaluateActivity extends Activity implements View.OnClickListener, TextWatcher, MyOkHttpResult {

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
    MyOkHttpClient client;
    String userid = "";
    String id = "";
    @Bind(R.id.commint)
    TextView commint;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ComContent)
    EditText ComContent;
    @Bind(R.id.ComContentNum)
    TextView ComContentNum;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.collection_iv)
    ImageView collectionIv;
    @Bind(R.id.collection_ll)
    LinearLayout collectionLl;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.ratingBarType)
    TextView ratingBarType;
    /**
     * xingji holds the rating, doubled, as text; commint() sets it just before the type 1 request.
     */
    String xingji = "";
    ComDetailBean bean;
    /**
     * uid starts empty and is set only from a parsed type 0 response.
     */
    String uid = "";
    boolean resent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecaluate);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNet(0);
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        userid = MethodTools.getSharePreference(this).getUserid();
        client = new MyOkHttpClient();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("评价");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        commint.setOnClickListener(this);
        ComContent.addTextChangedListener(this);
        collectionLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commint:
                commint();
                break;
            case R.id.collection_ll:
                requestNet(2);
                break;
        }
    }

    public void commint() {
        // The rating is checked before the text, so with both empty only the rating toast shows;
        // the text check is an exact empty match, so whitespace-only text passes.
        if (ratingBar.getRating() == 0) {
            Toast.makeText(getApplication(), "评星不能不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(ComContent.getText().toString())) {
            Toast.makeText(getApplication(), "评价内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The star value is doubled and turned into text, e.g. 3.5 stars gives the float 7.0
            // and xingji "7.0"; a rating of 0 never reaches here.
            xingji = ratingBar.getRating() * 2 + "";
            requestNet(1);
        }
    }

    public void dialog() {
        // The positive button's handler is empty, so pressing it only closes the dialog and the
        // activity stays open.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("评价成功获得20积分")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter is rebuilt from the full current text on each edit, e.g. 15 characters shows
        // "15/200"; it only displays the count.
        ComContentNum.setText(s.toString().length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void requestNet(int type) {
        // Returning here skips both the loading dialog and the request.
        if ((type == 1 || type == 2) && (uid == null || "".equals(uid))) {
            Toast.makeText(getApplication(), "数据加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Dialogs.getShowOrDismiss())
            Dialogs.shows(this, "正在加载中...");
        if (type == 0) {
            client.GetCompDetail("userinfo/buy_bao_info", userid, id, this, 0);
        } else if (type == 1) {
            client.SetCompEva("userinfo/buy_bao_pingjia", userid, uid, ComContent.getText().toString(), xingji, this, 1);
        }else if(type==2){
            client.SetCollection("userinfo/shoucan_add",userid,"",uid,"",this,2);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("forty-one", json);
            // The dialog is dismissed before parsing, so an exception below still leaves it
            // closed.
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 0) {
                bean = gson.fromJson(json, ComDetailBean.class);
                // If getData() is null this throws, the catch below shows a toast, and uid stays "".
                uid = bean.getData().getUid();
                // Glide shows the placeholder until the logo loads, and caches both the source and
                // the resized image on disk.
                Glide.with(this)
                        .load(bean.getData().getLogo())
                        .placeholder(R.mipmap.newsloading1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(iv);
                name.setText(bean.getData().getGongsi());
            } else if (type == 1) {
                // This local bean shadows the field, so the detail stored in the field is left
                // untouched.
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                if (bean.getReturn_code() == 0) {
                    dialog();
                } else {
                    Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }else if(type==2){
                // Any other message, including a null one, shows the second toast, so the outcome
                // rests on this exact text alone.
                if("收藏成功".equals(gson.fromJson(json,Commet_Bean.class).getMsg())){
                    Toast.makeText(getApplication(),"收藏成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplication(),"取消收藏成功",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures for types 1 and 2 are only printed, with no toast.
            if (type == 0) {
                Toast.makeText(getApplication(), "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("forty-oneError", error + "-" + errorCode);
        // Only the detail request is retried on 1003, once; a second 1003 in a row closes the
        // dialog. Rating and collect errors close the dialog and show the network toast.
        if (type == 0) {
            if (errorCode == 1003 && !resent) {
                resent = true;
                requestNet(0);
            } else {
                resent = false;
                Dialogs.dismis();
            }
        } else {
            Dialogs.dismis();
            Toast.makeText(this, "请检测网络", Toast.LENGTH_SHORT).show();
        }
    }
}
