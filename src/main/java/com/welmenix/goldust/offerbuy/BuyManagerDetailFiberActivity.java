/*
 * Shows a buy-request detail screen as an image banner rather than a web page. It uses the same
 * header and the same edit/refresh/delete drop-down menu as the web-based detail screen. onCreate
 * binds the views, then calls initView, which fills the banner from three local image resources,
 * and initEvent, which wires the back and menu taps. A menu tap goes through onItemClick. Edit
 * opens the publish screen in change mode, while refresh and delete show confirmation dialogs. No
 * network requests are made here.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.Banner1Adapter;
import com.welmenix.goldust.adapter.PopupManagerAdapter;
import com.welmenix.goldust.global.MethodTools;

import java.util.ArrayList;

public class BuyManagerDetailFiberActivity extends Activity implements View.OnClickListener,MethodTools.MyItemClickListener {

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
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    PopupWindow mPopupWindow;
    /**
     * Holds drawable resource ids, one per banner page. It is filled in initView.
     */
    ArrayList<Integer> bannerlist;
    /**
     * Two drawables are passed to setPageIndicator for the banner's page dots.
     */
    private int[] mPageIndicator = new int[]{R.mipmap.dot01,R.mipmap.dot02};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_manager_detail_fiber);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {

    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("求购详情");
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.unselectright);

        // The list has three entries of the same image, so the banner shows three identical pages.
        bannerlist=new ArrayList<>();
        bannerlist.add(R.mipmap.banner);
        bannerlist.add(R.mipmap.banner);
        bannerlist.add(R.mipmap.banner);

        setBanner(bannerlist);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    /**
     * The banner calls createHolder to get holders for its pages, and each call returns a new
     * Banner1Adapter. The list bean supplies one data item per page.
     */
    private void setBanner(ArrayList<Integer> bean) {
        convenientBanner.setPages(new CBViewHolderCreator<Banner1Adapter>() {
            @Override
            public Banner1Adapter createHolder() {
                Banner1Adapter banner1Adapter = new Banner1Adapter();
                return banner1Adapter;
            }
        },bean)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer)
                .setPageIndicator(mPageIndicator);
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
        // The popup is built on the first tap only and reused afterwards.
        if (mPopupWindow==null||"".equals(mPopupWindow)){
            initPopup();
        }
        // Each tap toggles the popup. The right icon switches between the selected and unselected
        // images to match its state.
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
        // The width is 200 pixels. The height wraps the list.
        mPopupWindow = new PopupWindow(layout, 200, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);
        // The list order sets the positions that onItemClick checks: 0 edit, 1 refresh, 2 delete.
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

    /**
     * "取消" is set as the positive button and "确定" as the negative button.
     */
    public void dialog(){
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("你所选的求购是否删除")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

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

            }
        }).show();
    }

    //popup点击事件
    @Override
    public void onItemClick(View view, int postion) {
        mPopupWindow.dismiss();
        ivRight.setImageResource(R.mipmap.unselectright);
        // Position 2 shows the delete dialog, 1 shows the refresh dialog, and 0 opens the publish
        // screen.
        if (postion==2){
            dialog();
        }else if (postion==1){
            dialogRefresh();
        }else if (postion==0){
            Intent intent=new Intent(getApplication(),PublishBuyOfferFiberActivity.class);
            // Only the "addORchange" extra with value "change" is sent. No request id is passed to
            // the publish screen.
            intent.putExtra("addORchange","change");
            startActivity(intent);
        }
    }

}
