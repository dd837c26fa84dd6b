/*
 * Hosts a bottom tab bar: the checked child of a radio group picks which fragment is shown in the
 * container. Tab fragments are created lazily and afterwards only hidden and shown. setSelect
 * hides every existing tab and then shows or adds the chosen one in one transaction; the third tab
 * instead opens a separate buying screen and needs a stored login. A static instance and the
 * public change and personalChange flags let other code ask onResume to rebuild the home tab or
 * reload the personal one.
 */
package com.welmenix.goldust.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.fragment.HomePageFragment;
import com.welmenix.goldust.fragment.InfoFragment;
import com.welmenix.goldust.fragment.PersonalFragment;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.BuyManagerActivity;

public class MianActivity extends FragmentActivity {
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.homepage)
    RadioButton homepage;
    @Bind(R.id.information)
    RadioButton information;
    @Bind(R.id.askToBuy)
    RadioButton askToBuy;
    @Bind(R.id.me)
    RadioButton me;

    private HomePageFragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    private PersonalFragment mTab04 = null;
    @Bind(R.id.select)
    RadioGroup select;
    public static MianActivity instance = null;
    /**
     * Tab last shown; after onCreate it is 1, 2 or 4, never 3, since tab 3 opens another screen.
     * onResume reselects it.
     */
    int currenPostion = 0;
    /**
     * Set to 1 from outside to make the next onResume rebuild the home tab.
     */
    public int change = 0;
    public int personalChange = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_again);
        instance = this;
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        //通过设置fragment管理器实例设置fragment显示
        setSelect(1);

        ((RadioButton) select.getChildAt(0)).setChecked(true);

    }

    private void initEvent() {
        select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Child index i selects tab i + 1, so checking the third child calls setSelect(3).
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        setSelect(i + 1);
                    }
                }
            }
        });
    }

    //给相关fragment添加相应的fragment(包括自定义fragment和方法)
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 1:
                currenPostion = 1;
                // Each fragment is added once and then only shown or hidden, so it keeps its state
                // across tab switches.
                if (mTab01 == null) {
                    mTab01 = new HomePageFragment();
                    transaction.add(R.id.fl, mTab01);
                } else {
                    transaction.show(mTab01);

                }
                // Sent each time tab 1 is selected, whether the fragment was just added or shown
                // again.
                mTab01.handler.sendEmptyMessage(1);
                break;
            case 2:
                currenPostion = 2;
                if (mTab02 == null) {
                    mTab02 = new InfoFragment();
                    transaction.add(R.id.fl, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 3:
                // A null preference object means no stored login. In that case the hide-only
                // transaction is committed, the previous tab is reselected and its button
                // rechecked, and the method returns before the final commit.
                if (MethodTools.getSharePreference(getApplication()) == null) {
                    Toast.makeText(getApplication(), "未登录", Toast.LENGTH_SHORT).show();
                    transaction.commit();
                    setSelect(currenPostion);
                    ((RadioButton) select.getChildAt(currenPostion - 1)).setChecked(true);
                    return;
                } else {
                    // currenPostion is left unchanged, so onResume shows the previous tab again
                    // when the buying screen closes.
                    Intent intent = new Intent(getApplication(), BuyManagerActivity.class);
                    startActivity(intent);
                }
                break;
            case 4:
                currenPostion = 4;
                if (mTab04 == null) {
                    mTab04 = new PersonalFragment();
                    transaction.add(R.id.fl, mTab04);
                } else {
                    transaction.show(mTab04);
                }
                break;
        }
        transaction.commit();
    }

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
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (change == 1) {
            if (mTab01 != null) {
                // Removing and dropping the home fragment makes setSelect(1) build a fresh one.
                // Clearing the flag keeps this to once per request.
                getSupportFragmentManager().beginTransaction().remove(mTab01).commit();
            }
            mTab01 = null;
            setSelect(1);
            ((RadioButton) select.getChildAt(0)).setChecked(true);
            change = 0;
        }
        // Runs on every resume, including the first, and keeps the checked button matching the
        // shown tab.
        setSelect(currenPostion);
        ((RadioButton) select.getChildAt(currenPostion - 1)).setChecked(true);
        // Reloads through the fragment's static instance, only when that tab exists and a reload
        // was flagged.
        if (mTab04 != null && personalChange == 1) {
            PersonalFragment.instance.initData();
            personalChange = 0;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this activity, so destroying an older instance leaves
        // a newer one's reference alone.
        if (instance == this) {
            instance = null;
        }
    }
}
