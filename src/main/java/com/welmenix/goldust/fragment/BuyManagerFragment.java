/*
 * Shows three tabs, each an InBuyFragment child inside one frame, plus a title-bar icon that
 * toggles a drop-down menu. onCreateView inflates and binds the layout, sets up the title bar,
 * registers listeners and opens tab 1. setSelect hides every created tab and adds or shows the
 * chosen one through the child fragment manager, moving the underline and highlight to its header.
 * The menu is built on first use, and picking an entry closes it and starts the publish or
 * quotation screen. onDestroyView releases the bound views.
 */
package com.welmenix.goldust.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welmenix.goldust.adapter.PopupManagerAdapter;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.ForQuotationActivity;
import com.welmenix.goldust.offerbuy.InBuyFragment;
import com.welmenix.goldust.offerbuy.PublishBuyOfferFiberActivity;

import java.util.ArrayList;

public class BuyManagerFragment extends Fragment implements View.OnClickListener, MethodTools.MyItemClickListener {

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
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.line3)
    TextView line3;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;

    View layout;
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    /**
     * Public and static, so every instance shares this value and it outlives this fragment.
     * initView sets it to 2 each time a view is created.
     */
    public static int RIGHTTYPE = 1;
    /**
     * initPopup builds this on the first tap of the right icon, and every later toggle reuses it.
     */
    PopupWindow mPopupWindow;
    /**
     * Kept from onCreateView so that initPopup can inflate the menu layout later.
     */
    LayoutInflater inflater;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.activity_buy_manager, null);
        // Passing layout as the source fills the @Bind fields from this fragment's own view before
        // initView uses them.
        ButterKnife.bind(this, layout);
        context = getActivity();
        this.inflater = inflater;
        initData();
        initView();
        addListener();

        // Tab 1 is always shown whenever the view is created.
        setSelect(1);

        return layout;
    }

    private void initData() {

    }

    private void initView() {
        back.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.unselectright);
        titleCenter.setText("我的求购");
        tvRight.setVisibility(View.GONE);
        // These lookups reassign ids that ButterKnife has already bound, taking the views from the
        // same layout.
        tv1 = (TextView) layout.findViewById(R.id.tv1);
        tv2 = (TextView) layout.findViewById(R.id.tv2);
        tv3 = (TextView) layout.findViewById(R.id.tv3);
        line1 = (TextView) layout.findViewById(R.id.line1);
        line2 = (TextView) layout.findViewById(R.id.line2);
        line3 = (TextView) layout.findViewById(R.id.line3);

        RIGHTTYPE = 2;

    }

    private void addListener() {

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        ivRight.setOnClickListener(this);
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

            case R.id.tv2:
                setSelect(2);
                break;

            // The menu is anchored to llRight rather than to the tapped icon.
            case R.id.iv_right://右侧点击事件
                pupWindow(llRight);
                break;
        }
    }

    public void pupWindow(View v) {
        // The menu is built only on the first call, while mPopupWindow is still null.
        if (mPopupWindow == null || "".equals(mPopupWindow)) {
            initPopup();
        }
        // Each tap toggles the menu. An open menu is closed and the icon returns to the unselected
        // image. Otherwise the menu opens below the anchor and the icon shows the selected image.
        if (mPopupWindow.isShowing()) {
            Log.i("show", "1");
            mPopupWindow.dismiss();
            ivRight.setImageResource(R.mipmap.unselectright);
        } else {
            Log.i("show", "2");
            mPopupWindow.showAsDropDown(v);
            ivRight.setImageResource(R.mipmap.selectright);
        }
    }

    private void initPopup() {
        View layout = inflater.inflate(R.layout.listviewpup1, null);
        // The width is 200 pixels and the height wraps the list.
        mPopupWindow = new PopupWindow(layout, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);

        ArrayList<String> list = new ArrayList<String>();
        list.add("发布求购");
        list.add("报价信息");

        PopupManagerAdapter adapter = new PopupManagerAdapter(getActivity(), list);
        // Taps on menu rows come back to this fragment's onItemClick with the row's position, 0
        // for the first entry and 1 for the second.
        adapter.addlisetener(this);
        lv.setAdapter(adapter);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
    }

    /*
     * 设置当前选项卡内容
     * */
    public void setSelect(int tab) {
        // This is the child fragment manager. The tab fragments therefore belong to this fragment,
        // and R.id.frameLayout is resolved in this fragment's view hierarchy, so the tabs are
        // placed again when the view is rebuilt.
        FragmentManager fm = getChildFragmentManager();
        // Unlike the activity's version, no tags are used here, so the tab fields are the only
        // record of what has been added.
        FragmentTransaction transaction = fm.beginTransaction();
        // Existing tabs are hidden first, so only the chosen one is visible after the commit.
        hideFragment(transaction);
        switch (tab) {
            case 1:
                // For example, the first call to setSelect(2) creates an InBuyFragment with type
                // "2" and adds it to the frame. A later setSelect(2) only shows it.
                if (mTab01 == null) {
                    mTab01 = new InBuyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    mTab01.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab01);
                } else
                    transaction.show(mTab01);
                // Only the selected header keeps a visible underline and the topline colour. The
                // others get invisible underlines and the blank colour.
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.topline));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));

                break;
            case 2:
                if (mTab02 == null) {
                    mTab02 = new InBuyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    mTab02.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab02);
                } else
                    transaction.show(mTab02);


                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.topline));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));

                break;

            case 3:
                if (mTab03 == null) {
                    mTab03 = new InBuyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    mTab03.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab03);
                } else
                    transaction.show(mTab03);

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.topline));

                break;

        }
        // The hides and the show or add take effect only at this commit. A tab number outside 1 to
        // 3 still commits the hides.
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
    }

    /**
     * The menu is closed and the icon reset before anything starts. Position 0 opens the publish
     * screen with addORchange set to "add", position 1 opens the quotation screen, and any other
     * position only closes the menu.
     */
    @Override
    public void onItemClick(View view, int postion) {

        mPopupWindow.dismiss();
        ivRight.setImageResource(R.mipmap.unselectright);
        if (postion == 0) {
            Intent intent = new Intent(getActivity(), PublishBuyOfferFiberActivity.class);
            intent.putExtra("addORchange", "add");
            startActivity(intent);
        } else if (postion == 1) {
            Intent intent = new Intent(getActivity(), ForQuotationActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. The tab fields and the popup stay on
        // the instance.
        ButterKnife.unbind(this);
    }
}
