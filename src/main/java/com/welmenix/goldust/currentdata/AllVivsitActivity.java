/*
 * Shows a screen with three tabs of live data, each backed by its own VisitFragment inside one
 * frame. onCreate inflates the layout, binds the views, reads the intent's type extra, sets up the
 * title bar and click listeners, and then opens tab 1 or tab 2 when the extra is "1" or "2".
 * setSelect is the only place tabs are switched: it hides every created tab fragment, adds or
 * shows the chosen one, and moves the underline and background highlight to that tab's header. The
 * three tab fields are created lazily and, after the activity is recreated, recovered from the
 * fragment manager by their tags.
 */
package com.welmenix.goldust.currentdata;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class AllVivsitActivity extends FragmentActivity implements View.OnClickListener {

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
    /**
     * Holds the tab fragments once they exist. A field stays null until its tab is first selected
     * or until setSelect finds the fragment by its tag.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;

    /**
     * initData replaces this with the intent's type extra, which is null when the extra is absent.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_all);
        // Binding must follow setContentView, because the generated binder looks the ids up in the
        // inflated layout, and every later step uses the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
        addListener();
        // For example, type "2" calls setSelect(2) and opens the second tab. Any other value,
        // including "3" and null, selects nothing, so the frame stays empty until a header is
        // tapped.
        if ("1".equals(type)) {
            setSelect(1);
        } else if ("2".equals(type)) {
            setSelect(2);
        }

    }

    private void initData() {
        type = getIntent().getStringExtra("type");
    }

    /**
     * Uses the return icon for back, sets a fixed title and removes the right-hand area of the
     * title bar from the layout.
     */
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("实时数据");
        llRight.setVisibility(View.GONE);

    }

    private void addListener() {
        back.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }

    /**
     * Headers tv1 to tv3 select tabs 1 to 3, back closes the activity, and any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                setSelect(1);
                break;
            case R.id.tv3:
                setSelect(3);
                break;
            case R.id.back:
                finish();
                break;

            case R.id.tv2:
                setSelect(2);
                break;
        }
    }


    /*
      * 设置当前选项卡内容
      * */
    public void setSelect(int tab) {
        // After a recreation the fragment manager restores the fragments added earlier, but these
        // fields start out null. Looking them up by the tags used in add stops a second copy from
        // being added to the frame.
        FragmentManager fm = getSupportFragmentManager();
        if (mTab01 == null) mTab01 = fm.findFragmentByTag("tab1");
        if (mTab02 == null) mTab02 = fm.findFragmentByTag("tab2");
        if (mTab03 == null) mTab03 = fm.findFragmentByTag("tab3");
        FragmentTransaction transaction = fm.beginTransaction();
        // All existing tabs are hidden first, so only the one shown or added below is visible once
        // the transaction commits.
        hideFragment(transaction);
        switch (tab) {
            case 1:
                // For example, the first tap on tv1 creates a VisitFragment whose arguments carry
                // type "1" and adds it under tag "tab1". Later taps only show that fragment again.
                if (mTab01 == null) {
                    mTab01 = new VisitFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    mTab01.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab01, "tab1");
                } else
                    transaction.show(mTab01);
                // Only the selected header's underline is visible. INVISIBLE keeps the space of
                // the other underlines in the layout.
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);

                // The selected header takes the blank colour, and the other two take
                // collectiontop1.
                tv1.setBackgroundColor(getResources().getColor(R.color.blank));
                tv2.setBackgroundColor(getResources().getColor(R.color.collectiontop1));
                tv3.setBackgroundColor(getResources().getColor(R.color.collectiontop1));

                break;
            case 2:
                if (mTab02 == null) {
                    mTab02 = new VisitFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    mTab02.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab02, "tab2");
                } else
                    transaction.show(mTab02);


                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.collectiontop1));
                tv2.setBackgroundColor(getResources().getColor(R.color.blank));
                tv3.setBackgroundColor(getResources().getColor(R.color.collectiontop1));

                break;

            case 3:
                if (mTab03 == null) {
                    mTab03 = new VisitFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    mTab03.setArguments(bundle);
                    transaction.add(R.id.frameLayout, mTab03, "tab3");
                } else
                    transaction.show(mTab03);

                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);

                tv1.setBackgroundColor(getResources().getColor(R.color.collectiontop1));
                tv2.setBackgroundColor(getResources().getColor(R.color.collectiontop1));
                tv3.setBackgroundColor(getResources().getColor(R.color.blank));

                break;

        }
        // Nothing is hidden, shown or added until this commit. A tab number other than 1 to 3
        // still commits the hides and leaves the frame empty.
        transaction.commit();
    }

    /**
     * Null fields are skipped, because a tab fragment exists only after it has been selected once
     * or found by its tag.
     */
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

}
