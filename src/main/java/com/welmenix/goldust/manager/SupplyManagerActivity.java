/*
 * Hosts two product list fragments behind a pair of tabs and a drop-down menu that switches their
 * display mode. setSelect hides both fragments, then shows or creates the chosen one in fl and
 * records the choice in fragmengttype. The popup menu reports taps to onItemClick, which forwards
 * mode changes to both fragments or opens MessageActivity for the messages entry. The 全选 text
 * beside the menu icon sends allcheck to whichever fragment is current. A static instance field
 * exposes the live activity to other code.
 */
package com.welmenix.goldust.manager;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.PopupSupplyManagerAdapter;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

public class SupplyManagerActivity extends FragmentActivity implements View.OnClickListener, MethodTools.MyItemClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this object, so a
     * newer instance created in between is not wiped.
     */
    public static SupplyManagerActivity instance = null;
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
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.search)
    LinearLayout search;
    //定义2个Fragment对象
    private YarnFragment mTab01;
    private FiberFragment mTab02;
    /**
     * Rebuilt by every setSelect call, and each transaction is committed before that method
     * returns.
     */
    FragmentTransaction transaction;
    /**
     * Built lazily by initPopup on the first menu tap, then kept for the life of the activity.
     */
    PopupWindow mPopupWindow;
    /**
     * Which tab is showing, 1 or 2. allcheck uses it to choose the fragment.
     */
    public int fragmengttype=1;
    /**
     * Last menu position chosen other than 2. Position 2 is the messages entry, which leaves the
     * mode unchanged.
     */
    public int currentPositon=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_manager);
        ButterKnife.bind(this);
        instance = this;
        initData();
        initView();
        addListener();
        // Selecting tab 1 here makes sure mTab01 exists before any menu item can call into it.
        setSelect(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void initData() {

    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("供应管理");
        ivRight.setImageResource(R.mipmap.unselectright);
        // Hidden at start. It only appears once menu position 3 switches the fragments to mode 1.
        tvRight.setVisibility(View.GONE);
    }
    private void addListener() {
        back.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        llRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                setSelect(1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv2:
                setSelect(2);
                break;
            case R.id.ll_right:
                pupWindow(llRight);
                break;
            case R.id.tv_right:
                allcheck();
                break;
        }
    }

    public void setSelect(int index) {
        // Looking fragments up by tag first picks up any that the fragment manager restored after
        // recreation, so a second copy is not added under the same tag.
        FragmentManager fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        if (mTab01 == null) {
            mTab01 = (YarnFragment) fm.findFragmentByTag("tab01");
        }
        if (mTab02 == null) {
            mTab02 = (FiberFragment) fm.findFragmentByTag("tab02");
        }
        // Both fragments are hidden before the chosen one is shown, so only one is visible after
        // the commit.
        hideFragment(transaction);
        switch (index) {
            case 1:
                fragmengttype=1;
                // The first visit adds the fragment with type argument "1". Later visits only show
                // it again, which keeps its state.
                if (mTab01 == null) {
                    mTab01 = new YarnFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    mTab01.setArguments(bundle);
                    transaction.add(R.id.fl, mTab01, "tab01");
                } else {
                    transaction.show(mTab01);
                }
                // The two tabs swap colors: the chosen one gets blank text over a top background,
                // and the other gets the reverse.
                tv1.setTextColor(getResources().getColor(R.color.blank));
                tv1.setBackgroundColor(getResources().getColor(R.color.top));
                tv2.setTextColor(getResources().getColor(R.color.top));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                break;
            case 2:
                fragmengttype=2;
                if (mTab02 == null) {
                    mTab02 = new FiberFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    mTab02.setArguments(bundle);
                    transaction.add(R.id.fl, mTab02, "tab02");
                } else {
                    transaction.show(mTab02);
                }
                tv2.setTextColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.top));
                tv1.setTextColor(getResources().getColor(R.color.top));
                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                break;
        }
        transaction.commit();
    }
    /**
     * Skips a fragment that was never created, since tab 2 is only built the first time it is
     * selected.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }
    public void pupWindow(View v) {
        // The menu opens in select mode (popup position 3) too, where "全选" beside the icon
        // selects all, so the menu can switch the mode back.
        // The popup is built on first use and reused after that.
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();
        }
        // A tap while the menu is open closes it. Otherwise the menu drops down under the given
        // view.
        if (mPopupWindow.isShowing()) {
            Log.i("show", "1");
            mPopupWindow.dismiss();
        } else {
            Log.i("show", "2");
            mPopupWindow.showAsDropDown(v);
        }
    }

    private void initPopup() {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        // The width is getwidth's value divided by 5 and then doubled in integer math, so 1080
        // gives 216 * 2 = 432. The height wraps the list.
        mPopupWindow = new PopupWindow(layout, MethodTools.getwidth(this) / 5 * 2, ActionBar.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        ArrayList<String> list = new ArrayList<String>();
        // The order of these four entries fixes positions 0 to 3, which onItemClick switches on.
        list.add("展示中的产品");
        list.add("待审核的产品");
        list.add("产品消息");
        list.add("刷新消息");
        PopupSupplyManagerAdapter adapter = new PopupSupplyManagerAdapter(this, list);
        // The adapter calls back to this activity's onItemClick when a row is tapped.
        adapter.addlisetener(this);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);//如果为true，则可以清除
        mPopupWindow.setTouchable(true);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Position 2 opens another screen without changing the fragments, so it does not overwrite
        // the remembered position.
        if(postion!=2){
            currentPositon=postion;
        }
        mPopupWindow.dismiss();
        // Position 0 returns both fragments to mode 0 and restores the icon. Position 3 switches
        // them to mode 1 and shows "全选" beside the icon, which still opens this menu.
        if (postion == 0) {
            mTab01.change(0);
            if(mTab02!=null){
                mTab02.change(0);
            }
            ivRight.setImageResource(R.mipmap.unselectright);
            tvRight.setVisibility(View.GONE);
        } else if (postion == 1) {
            // Position 1 calls setReview on both fragments and leaves the title bar as it is.
            mTab01.setReview();
            if(mTab02!=null) {
                mTab02.setReview();
            }
        } else if (postion == 2) {
            // The messages screen opens on top of this one, which stays on the back stack.
            Intent intent = new Intent(getApplication(), MessageActivity.class);
            startActivity(intent);
        }else if(postion==3){
            mTab01.change(1);
            if(mTab02!=null) {
                mTab02.change(1);
            }
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("全选");
        }
    }
    /**
     * Sends the call to the fragment of the current tab. fragmengttype becomes 2 only inside
     * setSelect(2), which creates mTab02 first, so the else branch finds it set.
     */
    public void allcheck(){
        if(fragmengttype==1){
            mTab01.allcheck();
        }else {
            mTab02.allcheck();
        }
    }
}
