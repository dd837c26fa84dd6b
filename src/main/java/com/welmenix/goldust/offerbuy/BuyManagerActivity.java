/*
 * Buy-request management screen with two tabs, each an InBuyFragment told which list to show
 * through its "type" argument ("1" or "3"). Both tabs share one frame layout: setSelect hides
 * whichever tab exists, then adds or shows the chosen one. The publish button first fetches the
 * user's company info. Only when its wan field is "1" does it open PublishBuyOfferFiberActivity in
 * "add" mode; otherwise it shows a toast. The right-hand text opens ForQuotationActivity.
 */
package com.welmenix.goldust.offerbuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.welmenix.goldust.adapter.PopupManagerAdapter;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 求购管理
 */
public class BuyManagerActivity extends FragmentActivity implements View.OnClickListener, MethodTools.MyItemClickListener, MyOkHttpResult{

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
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line3)
    TextView line3;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.fb_bt)
    Button fbBt;

    //右侧弹出的pup
    PopupWindow mPopupWindow;

    /**
     * Static, so the value 2 written by initView is shared by every instance of this activity.
     */
    public static int RIGHTTYPE = 1;

    /**
     * Cached tab fragments. setSelect looks them up by tag first, so fragments the FragmentManager
     * restored after recreation are reused rather than added a second time.
     */
    private Fragment mTab01;
    private Fragment mTab03;

    MyOkHttpClient myOkHttpClient;
    PersonalMessageBean bean;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_manager);
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        // Tab 1 is shown first.
        setSelect(1);

    }


    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        ivRight.setImageResource(R.mipmap.unselectright);
        // The right side shows the "报价信息" text instead of the icon. Its llRight container takes
        // the click.
        ivRight.setVisibility(View.GONE);
        titleCenter.setText("我的求购");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("报价信息");
        RIGHTTYPE = 2;
    }


    private void addListener() {
        back.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv3.setOnClickListener(this);
        llRight.setOnClickListener(this);
        fbBt.setOnClickListener(this);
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
            case R.id.fb_bt:
                //跳转发布的认证的界面
                //先判断是否已经认证
                requestNet();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv2:
                setSelect(2);
                break;

            case R.id.ll_right:
                Intent intent = new Intent(getApplication(), ForQuotationActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*显示或隐藏pupl窗口*/
    public void pupWindow(View v) {
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();
        }
        if (mPopupWindow.isShowing()) {
            Log.i("show", "1");
            mPopupWindow.dismiss();
            ivRight.setImageResource(R.mipmap.unselectright);
        } else {
            Log.i("show", "2");
            // The right icon is switched to match the popup's open or closed state.
            mPopupWindow.showAsDropDown(v);
            ivRight.setImageResource(R.mipmap.selectright);
        }
    }

    private void initPopup() {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        // The popup is a third of the screen width reported by MethodTools.getwidth.
        mPopupWindow = new PopupWindow(layout, (MethodTools.getwidth(this)) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);
        ArrayList<String> list = new ArrayList<>();
        // This order fixes the positions onItemClick expects: 0 for publish and 1 for quotations.
        list.add("发布求购");
        list.add("报价信息");
        PopupManagerAdapter adapter = new PopupManagerAdapter(this, list);
        adapter.addlisetener(this);
        lv.setAdapter(adapter);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

    }


    /*显示第几页*/
    public void setSelect(int i) {
        //获取fragment管理者
        FragmentManager fm = getSupportFragmentManager();
        if (mTab01 == null) {
            mTab01 = fm.findFragmentByTag("tab01");
        }
        if (mTab03 == null) {
            mTab03 = fm.findFragmentByTag("tab03");
        }

        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //首先隐藏所有的fragment
        hideFragment(transaction);

        switch (i) {
            case 1:
                if (mTab01 == null) {
                    mTab01 = new InBuyFragment();

                    Bundle bundle = new Bundle();
                    // The "type" argument is the only difference between the two tabs. The second
                    // tab uses "3".
                    bundle.putString("type", "1");
                    mTab01.setArguments(bundle);

                    //把碎片加载到帧布局中
                    transaction.add(R.id.frameLayout, mTab01, "tab01");
                } else {
                    transaction.show(mTab01);
                }

                // The line under the tab and the tab's background mark the current tab. case 3
                // mirrors this.
                line1.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                tv1.setBackgroundColor(getResources().getColor(R.color.topline));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));
                break;

            case 3:
                if (mTab03 == null) {
                    mTab03 = new InBuyFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    mTab03.setArguments(bundle);

                    //把碎片加载到帧布局中
                    transaction.add(R.id.frameLayout, mTab03, "tab03");
                } else {
                    transaction.show(mTab03);
                }

                line1.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.topline));
                break;
        }

        //执行事务
        transaction.commit();
    }

    /*隐藏所有的fragment*/
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The popup is closed and its icon reset before the next screen opens.
        mPopupWindow.dismiss();
        ivRight.setImageResource(R.mipmap.unselectright);
        if (postion == 0) {
            Intent intent = new Intent(getApplication(), PublishBuyOfferFiberActivity.class);
            intent.putExtra("addORchange", "add");
            startActivity(intent);
        } else if (postion == 1) {
            Intent intent = new Intent(getApplication(), ForQuotationActivity.class);
            startActivity(intent);
        }
    }

    public void requestNet(){
        Dialogs.shows(this, "正在加载中...");
        // Tag 0 is passed, but the reply handlers do not check it.
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid,this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("nineteenOK",json);
            Gson gson = new Gson();
            // The parsed reply is kept in the bean field.
            bean = gson.fromJson(json,PersonalMessageBean.class);
            if(bean.getReturn_code() == 0){
                // Only wan equal to "1" allows publishing. A null data object throws here, is
                // caught below, and the dialog still closes.
                if("1".equals(bean.getData().getWan())){
                    Intent intent = new Intent(getApplication(), PublishBuyOfferFiberActivity.class);
                    intent.putExtra("addORchange", "add");
                    startActivity(intent);
                }else{
                    Toast.makeText(getApplication(),"企业信息未完善，不能发布求购",Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // Closes the loading dialog on success, on refusal and on a parse error alike.
            Dialogs.dismis();
        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("nineteenError",error+"-"+errorCode);
        // Errors only close the dialog. There is no retry and no message to the user.
        Dialogs.dismis();
    }


}
