/*
 * Shows the help-and-feedback screen: a question list loaded from the server, an entry for writing
 * feedback, and a back button. onCreate fixes the order of setup. ButterKnife.bind fills the view
 * fields through the generated binder, initData creates the HTTP client, initView titles the page
 * and attaches the adapter, addListener wires the clicks, and requestNet starts the load. The
 * client calls back into ResponceOk or ResponceError, which refill the adapter or report the
 * problem, then close the shared loading dialog. Tapping a row passes its content to
 * FeedBackDetailActivity.
 */
package com.welmenix.goldust.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.QuestionAdapter;
import com.welmenix.goldust.bean.FeekBackBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

public class FeedBackActivity extends Activity implements MyOkHttpResult {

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
    @Bind(R.id.title_relativeLayout)
    RelativeLayout titleRelativeLayout;
    @Bind(R.id.advice)
    LinearLayout advice;
    @Bind(R.id.lv)
    ListView lv;
    MyOkHttpClient myOkHttpClient;
    FeekBackBean bean;
    QuestionAdapter adapter;
    /**
     * Set while the single retry after error code 1003 is in flight. Both callbacks reset it, so a
     * later failure gets a retry of its own.
     */
    boolean resent = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_and_feedback);
        // Must run before initView and addListener, because both of them dereference the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        requestNet();
    }

    private void initData() {
        myOkHttpClient=new MyOkHttpClient();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("帮助与反馈");
        llRight.setVisibility(View.GONE);

        advice = (LinearLayout) findViewById(R.id.advice);
        lv = (ListView) findViewById(R.id.lv);

        // The adapter is attached with whatever bean holds at this point, before any response has
        // arrived; ResponceOk later passes in the parsed bean.
        adapter = new QuestionAdapter(this);
        adapter.setBean(bean);
        lv.setAdapter(adapter);
    }

    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        advice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedBackActivity.this, FeedActivity.class);
                startActivity(intent);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so a row maps to the entry at the same
                // position. Its content goes under the key "content", which FeedBackDetailActivity
                // reads.
                FeekBackBean.DataEntity dataEntity = (FeekBackBean.DataEntity) lv.getAdapter().getItem(position);
                Intent intent = new Intent(getApplication(), FeedBackDetailActivity.class);
                intent.putExtra("content", dataEntity.getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            resent = false;
            Log.i("eighteen", json);
            Gson gson = new Gson();
            bean = gson.fromJson(json, FeekBackBean.class);
            // A return_code of 0 means success. Any other code shows the server's message as a
            // toast and leaves the list as it was.
            if(bean.getReturn_code()==0){
                adapter.setBean(bean);
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(getApplication(),bean.getMsg(),Toast.LENGTH_SHORT).show();
            }

            Dialogs.dismis();
        }catch (Exception e){
            e.printStackTrace();
            Dialogs.dismis();
            Toast.makeText(getApplication(),"加载失败",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("eighteenError",error+"-"+errorCode);
        // 1003: request is retried once; a second 1003 in a row closes the dialog
        if(errorCode==1003&&!resent){
            resent = true;
            requestNet();
        }else {
            resent = false;
            Dialogs.dismis();
        }
    }

    public void requestNet(){
        // The loading dialog opens only when Dialogs.getShowOrDismiss() returns true. The request
        // itself is always sent, with type 0 and this activity as the callback.
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this, "正在加载中...");
        }
        myOkHttpClient.FeedBackList("news/feedbacklist",this,0);
    }
}
