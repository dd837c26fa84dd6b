/*
 * Edits an existing purchase request. It loads the request's details and six option lists from the
 * server, then fills either a yarn form or a raw-material form. The user can change fields, choose
 * options from popup lists, set component percentages that must total 100, and replace or remove
 * up to four photos before submitting. onCreate binds views, reads the request and user ids, and
 * sends all requests. ResponceOk routes each reply by the integer tag given with its request: 1–6
 * for lists, 7 for details, 8 for the edit result. The productType text, either "纱线" or "原料",
 * decides which form's fields are read, written and validated. New photos are tracked by the
 * compressed file path stored in each image slot's tag, while server photos the user deletes are
 * collected in imgList and dropped from the URL list on submit.
 */
package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.welmenix.goldust.adapter.CompanyTypeAdapter;
import com.welmenix.goldust.adapter.DanWeiAdapter;
import com.welmenix.goldust.adapter.MaterialsType1ChangeAdapter;
import com.welmenix.goldust.adapter.MaterialsTypeChangeAdapter;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.BuyDetailBean;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.global.BitmapUtils;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.EditDialog;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.goldust.manager.LeiBieActivity;
import com.welmenix.goldust.myview.MyNoScrolListview;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * One instance serves as the click listener for all its views, the item listener for both
 * component adapters, the text watcher for both description boxes, and the callback for every HTTP
 * request it sends.
 */
public class ChangeBuyActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener, MethodTools.MyItemClickListener1, TextWatcher, MyOkHttpResult {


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
    @Bind(R.id.headimg)
    ImageView headimg;
    @Bind(R.id.next)
    TextView next;
    /**
     * This static is assigned in onCreate to the most recently created instance. In this file it
     * is used as the context for EditDialog and for PhotoPickerIntent.
     */
    public static ChangeBuyActivity instance = null;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.materials)
    RelativeLayout materials;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.product_type)
    TextView productType;
    @Bind(R.id.dateTime_ll)
    LinearLayout dateTimeLl;
    @Bind(R.id.iv_head1)
    ImageView ivHead1;
    @Bind(R.id.iv_delete1)
    ImageView ivDelete1;
    @Bind(R.id.iv_head2)
    ImageView ivHead2;
    @Bind(R.id.iv_delete2)
    ImageView ivDelete2;
    @Bind(R.id.iv_head3)
    ImageView ivHead3;
    @Bind(R.id.iv_delete3)
    ImageView ivDelete3;
    @Bind(R.id.iv_head4)
    ImageView ivHead4;
    @Bind(R.id.iv_delete4)
    ImageView ivDelete4;
    @Bind(R.id.yarn_ll)
    LinearLayout yarnLl;
    @Bind(R.id.fiber_ll)
    LinearLayout fiberLl;
    @Bind(R.id.dateTime_tvF)
    TextView dateTimeTvF;
    @Bind(R.id.yarnName)
    EditText yarnName;
    @Bind(R.id.yarnMaterials)
    TextView yarnMaterials;
    @Bind(R.id.yarnCount)
    TextView yarnCount;
    @Bind(R.id.yarnNum)
    EditText yarnNum;
    @Bind(R.id.yarnPrice)
    EditText yarnPrice;
    @Bind(R.id.yarnType)
    public TextView yarnType;
    @Bind(R.id.yarnQuality)
    TextView yarnQuality;
    @Bind(R.id.yarnDateTime)
    EditText yarnDateTime;
    @Bind(R.id.yarnCanTime)
    TextView yarnCanTime;
    @Bind(R.id.yarnContent)
    EditText yarnContent;
    @Bind(R.id.yarnContentNum)
    TextView yarnContentNum;
    @Bind(R.id.fiberContent)
    EditText fiberContent;
    @Bind(R.id.fiberContentNum)
    TextView fiberContentNum;
    @Bind(R.id.yarnCountLL)
    LinearLayout yarnCountLL;
    @Bind(R.id.productBigLL)
    LinearLayout productBigLL;
    @Bind(R.id.yarnTypell)
    LinearLayout yarnTypell;
    @Bind(R.id.yarnQualityLL)
    LinearLayout yarnQualityLL;
    @Bind(R.id.yarnCanTimeLL)
    LinearLayout yarnCanTimeLL;


    @Bind(R.id.fiberType)
    public TextView fiberType;
    @Bind(R.id.fiberTypeLL)
    LinearLayout fiberTypeLL;
    @Bind(R.id.fiberProType)
    public TextView fiberProType;
    @Bind(R.id.fiberProTypeLL)
    LinearLayout fiberProTypeLL;
    @Bind(R.id.fiberCanTime)
    TextView fiberCanTime;
    @Bind(R.id.fiberCanTimeLL)
    LinearLayout fiberCanTimeLL;
    @Bind(R.id.materialsLL)
    LinearLayout materialsLL;
    @Bind(R.id.fiberName)
    EditText fiberName;
    @Bind(R.id.fibeiGuiGe)
    EditText fibeiGuiGe;
    @Bind(R.id.fiberNum)
    EditText fiberNum;
    @Bind(R.id.yarndanwei)
    TextView yarndanwei;
    @Bind(R.id.fiberdanwei)
    TextView fiberdanwei;
    /**
     * This is the camera output path, written by doTakePhoto just before the camera starts.
     * onActivityResult reads it for request code 5 to load and compress the shot.
     */
    String mCameraPath = "";
    /**
     * This records the photo slot (1–4) that the next gallery result fills. It is set by the
     * tapped slot's click. While it is still 0, a gallery result only shows the limit toast.
     */
    int imgageType = 0;
    /**
     * One popup is shared by all the option lists. initType rebuilds it whenever a list is
     * (re)opened, and mPopupWindow1 below is the separate, built-once unit popup.
     */
    PopupWindow mPopupWindow;
    PopupWindow mPopupWindow1;
    /**
     * This is the full component list from tag 5. initMaterials splits it into materialsllBean1
     * (short titles, grid) and materialsllBean2 (long titles, list). Those two hold the check
     * marks and percentages the user edits.
     */
    ComPanytypeBean materialsllBean;
    ComPanytypeBean materialsllBean1 = new ComPanytypeBean();
    ComPanytypeBean materialsllBean2 = new ComPanytypeBean();
    /**
     * bigBean is built locally by initBigType. The other beans are filled by ResponceOk:
     * zhishuBean by tag 1, typeBean by 2, qualityBean by 3, timeBean by 4 and proBean by 6. Until
     * a reply arrives, each one is null.
     */
    ComPanytypeBean bigBean;
    ComPanytypeBean zhishuBean;
    ComPanytypeBean typeBean;
    ComPanytypeBean qualityBean;
    ComPanytypeBean proBean;
    ComPanytypeBean timeBean;
    MyOkHttpClient myOkHttpClient;
    /**
     * This flag allows the detail request to be resent only once after an error 1003. Any
     * successful response clears it again.
     */
    boolean resent = false;

    /**
     * These are per-list retry counters for tags 1–6. ResponceError resends while a counter is
     * below 3, so starting from 1 each list gets at most two retries. Because the counters are
     * static, they are shared by every instance for as long as the process lives.
     */
    public static int REQUEST1 = 1;
    public static int REQUEST2 = 1;
    public static int REQUEST3 = 1;
    public static int REQUEST4 = 1;
    public static int REQUEST5 = 1;
    public static int REQUEST6 = 1;
    MaterialsTypeChangeAdapter materialsTypeAdapter;
    MaterialsType1ChangeAdapter materialsType1Adapter;
    /**
     * These views belong to the free-form "other" row in the component header. They are found only
     * when initMaterials first builds that header, so they are null until the panel has been
     * opened once.
     */
    EditText checknum;
    EditText  mingcheng;
    ImageView checkiv;
    /**
     * This is the sum of all chosen percentages, recomputed from zero on each confirm tap.
     */
    int materalsNum=0;




    /**
     * Views must be bound before initData because initData sets their images and texts. initData
     * must also run before any request, because it creates myOkHttpClient and reads the bid and
     * userid that requestNet(20) sends. Replies come back through ResponceOk in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_buy_offer);
        ButterKnife.bind(this);
        instance = this;
        initData();
        initEvent();
        requestNetForTypeList(14);//纱支
        requestNetForTypeList(15);//品类
        requestNetForTypeList(16);//纺线品质类别
        requestNetForTypeList(17);//有效期
        requestNetForTypeList(18);//成分
        requestNetForTypeList(19);//原料品类
        requestNet(20);//求购详情
    }

    /**
     * This records whether the component panel's header has already been built. It keeps
     * initMaterials from adding a second header to listView.
     */
    boolean materalsShow=false;
    /**
     * The request id comes from the "id" intent extra and the user id from saved preferences. Both
     * stay "" only if those sources give nothing back.
     */
    private void initData() {
        bid=getIntent().getStringExtra("id");
        userid= MethodTools.getSharePreference(this).getUserid();
        myOkHttpClient = new MyOkHttpClient();
        initBigType();
        back.setImageResource(R.mipmap.tab_return1);
        llRight.setVisibility(View.GONE);
        titleCenter.setText("修改求购");
        next.setText("提交");
    }

    /**
     * This runs only after the tag 7 reply has filled buyDetailBean. Type "1" shows and fills the
     * yarn form. Any other value shows the raw-material form, which reads title, category,
     * subtype, spec, dates, validity and description from the same data.
     */
    private void initView1() {
        if ("1".equals(buyDetailBean.getData().getType())){
            productType.setText("纱线");
            yarnLl.setVisibility(View.VISIBLE);
            fiberLl.setVisibility(View.GONE);
            yarnName.setText(buyDetailBean.getData().getTitle());
            yarnMaterials.setText(buyDetailBean.getData().getChengfen());
            yarnCount.setText(buyDetailBean.getData().getZhisu());
            yarnPrice.setText(buyDetailBean.getData().getJiage());
            yarnType.setText(buyDetailBean.getData().getFenlei());
            yarnQuality.setText(buyDetailBean.getData().getWstzl());
            yarnDateTime.setText(buyDetailBean.getData().getJiaohuoqi());
            yarnCanTime.setText(buyDetailBean.getData().getYouxian());
            yarnContent.setText(buyDetailBean.getData().getJianjie());
            // The amount is stored with its unit attached, and the unit is stripped for the number
            // field and shown in the unit field, e.g. "5吨" shows as "5" and "吨". "吨" is checked
            // before "公斤", and only the matched unit is removed.
            if(buyDetailBean.getData().getNum().contains("吨")){
                yarnNum.setText(buyDetailBean.getData().getNum().replace("吨",""));
                yarndanwei.setText("吨");
            }else  if(buyDetailBean.getData().getNum().contains("公斤")){
                yarnNum.setText(buyDetailBean.getData().getNum().replace("公斤",""));
                yarndanwei.setText("公斤");
            }else {
                yarnNum.setText(buyDetailBean.getData().getNum());
            }
        }else {
            productType.setText("原料");
            yarnLl.setVisibility(View.GONE);
            fiberLl.setVisibility(View.VISIBLE);
            fiberName.setText(buyDetailBean.getData().getTitle());
            fiberType.setText(buyDetailBean.getData().getLeibie());
            fiberProType.setText(buyDetailBean.getData().getFenlei());
            fibeiGuiGe.setText(buyDetailBean.getData().getGuige());
            dateTimeTvF.setText(buyDetailBean.getData().getJiaohuoqi());
            fiberCanTime.setText(buyDetailBean.getData().getYouxian());
            fiberContent.setText(buyDetailBean.getData().getJianjie());
            if(buyDetailBean.getData().getNum().contains("吨")){
                fiberNum.setText(buyDetailBean.getData().getNum().replace("吨",""));
                fiberdanwei.setText("吨");
            }else  if(buyDetailBean.getData().getNum().contains("公斤")){
                fiberNum.setText(buyDetailBean.getData().getNum().replace("公斤",""));
                fiberdanwei.setText("公斤");
            }else {
                fiberNum.setText(buyDetailBean.getData().getNum());
            }
        }
        // Server photo URLs fill the slots in list order, and any beyond the fourth are ignored.
        // Their tags are not set, so isNo does not upload them as new files. They remain as URLs
        // in buyDetailBean's photo list and are sent back through imgDown.
        if (buyDetailBean.getData().getPhoto() != null) {
            for (int i = 0; i < buyDetailBean.getData().getPhoto().size(); i++) {
                if (i == 0) {
                    Glide.with(getApplication()).load(buyDetailBean.getData().getPhoto().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);//设置图片
                    ivDelete1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    Glide.with(getApplication()).load(buyDetailBean.getData().getPhoto().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);//设置图片
                    ivDelete2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    Glide.with(getApplication()).load(buyDetailBean.getData().getPhoto().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);//设置图片
                    ivDelete3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    Glide.with(getApplication()).load(buyDetailBean.getData().getPhoto().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);//设置图片
                    ivDelete4.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Every clickable view uses this activity's onClick, and both description boxes share its
     * onTextChanged. Clicks are told apart by view id.
     */
    private void initEvent() {
        //监听事件
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        headimg.setOnClickListener(this);
        ivHead1.setOnClickListener(this);
        ivHead2.setOnClickListener(this);
        ivHead3.setOnClickListener(this);
        ivHead4.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        ivDelete2.setOnClickListener(this);
        ivDelete3.setOnClickListener(this);
        ivDelete4.setOnClickListener(this);
        yarnContent.addTextChangedListener(this);
        fiberContent.addTextChangedListener(this);
        productBigLL.setOnClickListener(this);
        yarnCountLL.setOnClickListener(this);
        yarnTypell.setOnClickListener(this);
        yarnQualityLL.setOnClickListener(this);
        yarnCanTimeLL.setOnClickListener(this);
        fiberTypeLL.setOnClickListener(this);
        fiberProTypeLL.setOnClickListener(this);
        fiberCanTimeLL.setOnClickListener(this);
        materialsLL.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        yarndanwei.setOnClickListener(this);
        fiberdanwei.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The camera result is placed into the first slot whose tag is empty, not into a
            // chosen slot.
            case R.id.headimg://拍照
                doTakePhoto();
                break;
            // Tapping a slot records its index before opening the gallery, so the single picked
            // photo lands in that slot.
            case R.id.iv_head1:
                imgageType = 1;
                doPickPhotoFromGallery();
                break;
            // This resets the slot to the add-image placeholder and clears its tag so isNo uploads
            // nothing from it. If the server list had a photo at this index, that URL is queued in
            // imgList so isNo drops it from the kept URLs.
            case R.id.iv_delete1://删除图片
                ivHead1.setImageResource(R.mipmap.addimg);
                ivHead1.setTag("");
                ivDelete1.setVisibility(View.GONE);
                if(buyDetailBean.getData().getPhoto()!=null&&buyDetailBean.getData().getPhoto().size()>=1) {
                    imgList.add(buyDetailBean.getData().getPhoto().get(0));
                }
            break;
            case R.id.iv_head2:
                imgageType = 2;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete2://删除图片
                ivHead2.setImageResource(R.mipmap.addimg);
                ivHead2.setTag("");
                ivDelete2.setVisibility(View.GONE);
                if(buyDetailBean.getData().getPhoto()!=null&&buyDetailBean.getData().getPhoto().size()>=2) {
                    imgList.add(buyDetailBean.getData().getPhoto().get(1));
                }
                break;
            case R.id.iv_head3:
                imgageType = 3;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete3://删除图片
                ivHead3.setImageResource(R.mipmap.addimg);
                ivHead3.setTag("");
                ivDelete3.setVisibility(View.GONE);
                if(buyDetailBean.getData().getPhoto()!=null&&buyDetailBean.getData().getPhoto().size()>=3) {
                    imgList.add(buyDetailBean.getData().getPhoto().get(2));
                }
                break;
            case R.id.iv_head4:
                imgageType = 4;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete4://删除图片
                ivHead4.setImageResource(R.mipmap.addimg);
                ivHead4.setTag("");
                ivDelete4.setVisibility(View.GONE);
                if(buyDetailBean.getData().getPhoto()!=null&&buyDetailBean.getData().getPhoto().size()>=4) {
                    imgList.add(buyDetailBean.getData().getPhoto().get(3));
                }
                break;
            // Type 0 is the product-kind list. Picking from it switches which form is visible and
            // changes productType's text, which every later branch reads.
            case R.id.productBigLL:
                pupWindow(productBigLL, bigBean, 0);
                break;
            // This opens the category screen with type "4" and mytype "2" for raw material; the
            // yarn version below sends "3" and "1". The activity is started without a request
            // code, so nothing comes back through onActivityResult.
            case R.id.fiberProTypeLL:
                Intent intent0 = new Intent(getApplication(), LeiBieActivity.class);
                intent0.putExtra("type", "4");
                intent0.putExtra("mytype", "2");
                startActivity(intent0);
                break;
            case R.id.fiberdanwei:
                pupWindow1(fiberdanwei);
                break;
            case R.id.materialsLL:
                initMaterials();
                break;
            case R.id.yarnCountLL:
                pupWindow(yarnCountLL, zhishuBean, 1);
                break;
            case R.id.yarndanwei:
                pupWindow1(yarndanwei);
                break;

            case R.id.yarnTypell:
                Intent intent = new Intent(getApplication(), LeiBieActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("mytype", "1");
                startActivity(intent);
                break;
            case R.id.yarnQualityLL:
                pupWindow(yarnQualityLL, qualityBean, 3);
                break;
            // Only entries whose check is "0" and whose percentage text is non-empty count. For
            // example, ticked entries A at 60 and B at 40 produce "A60% ;B40% ;" with a sum of
            // 100, which is accepted. The "other" row adds its percentage when checkiv's tag is
            // "1", labelled "其他" if no name was typed.
            case R.id.sure_tv:
                StringBuilder selectNum = new StringBuilder();
                materalsNum=0;
                for(int i=0;i<materialsllBean1.getData().size();i++){
                    if("0".equals(materialsllBean1.getData().get(i).getCheck())&& materialsllBean1.getData().get(i).getEditNum()!=null&&!"".equals(materialsllBean1.getData().get(i).getEditNum())){
                        selectNum.append(materialsllBean1.getData().get(i).getTitle()+materialsllBean1.getData().get(i).getEditNum()+"% ;");
                        materalsNum=materalsNum+Integer.valueOf(materialsllBean1.getData().get(i).getEditNum());
                    }
                }
                for(int i=0;i<materialsllBean2.getData().size();i++){
                    if("0".equals(materialsllBean2.getData().get(i).getCheck())&&materialsllBean2.getData().get(i).getEditNum()!=null&&!"".equals(materialsllBean2.getData().get(i).getEditNum())){
                        selectNum.append(materialsllBean2.getData().get(i).getTitle()+materialsllBean2.getData().get(i).getEditNum()+"% ;");
                        materalsNum=materalsNum+Integer.valueOf(materialsllBean2.getData().get(i).getEditNum());
                    }
                }
                if("1".equals(checkiv.getTag())&&!"".equals(checknum.getText().toString())){
                    if("".equals(mingcheng.getText().toString())){
                        selectNum.append("其他"+checknum.getText().toString()+"% ");
                        materalsNum=materalsNum+Integer.valueOf(checknum.getText().toString());
                    }else {
                        selectNum.append(mingcheng.getText().toString() + checknum.getText().toString() + "% ");
                        materalsNum=materalsNum+Integer.valueOf(checknum.getText().toString());
                    }
                }
                // Any total other than exactly 100 keeps the panel open and leaves yarnMaterials
                // unchanged. For example, 60 plus 30 gives 90, which is rejected.
                if(materalsNum!=100){
                    Toast.makeText(getApplication(),"成份比例不是100%",Toast.LENGTH_SHORT).show();
                    return;
                }
                yarnMaterials.setText(selectNum.toString());
                materials.setVisibility(View.GONE);
                break;

            // Cancelling only hides the panel. Check marks and typed percentages stay in the beans
            // and reappear the next time it is shown.
            case R.id.cancel_tv:
                materials.setVisibility(View.GONE);
                break;
            case R.id.next://判断是否为空

                isNo();
                break;
            case R.id.yarnCanTimeLL:
                pupWindow(yarnCanTimeLL, timeBean, 4);
                break;
            case R.id.fiberCanTimeLL:
                pupWindow(fiberCanTimeLL, timeBean, 4);
                break;

            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    //单位页面
    private void getDanwei(View myview) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow1 = new PopupWindow(layout,
                myview.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);

        final DanWeiAdapter adapter = new DanWeiAdapter(this);

        lv.setAdapter(adapter);
        mPopupWindow1.setOutsideTouchable(false);

        mPopupWindow1.setTouchable(true); //设置PopupWindow可触摸

        mPopupWindow1.setFocusable(true); //获取焦点
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if ("原料".equals(productType.getText().toString())) {
                    if (postion == 0) {
                        fiberdanwei.setText("吨");
                    } else
                        fiberdanwei.setText("公斤");
                } else if ("纱线".equals(productType.getText().toString())) {
                    if (postion == 0) {
                        yarndanwei.setText("吨");
                    } else
                        yarndanwei.setText("公斤");
                }
                mPopupWindow1.dismiss();
            }
        });
    }

    /**
     * The unit popup is built once and then only shown or hidden. A tap while it is showing
     * dismisses it instead of re-showing it under the other anchor.
     */
    public void pupWindow1(View v) {
        if (mPopupWindow1 == null) {
            getDanwei(v);
            mPopupWindow1.showAsDropDown(v);
        } else if (mPopupWindow1.isShowing()) {
            mPopupWindow1.dismiss();
        } else {
            mPopupWindow1.showAsDropDown(v);
        }
    }

    //成分勾选切换
    @Override
    public void onItemClick(View view, int postion) {
        if (!"".equals(materialsllBean1.getData().get(postion).getCheck())&&materialsllBean1.getData().get(postion).getCheck() != null) {
            materialsllBean1.getData().get(postion).setCheck("");
        } else
            materialsllBean1.getData().get(postion).setCheck("0");
        materialsTypeAdapter.notifyDataSetChanged();
    }

    /**
     * This is the same toggle for materialsllBean2, the long-title list, which has its own adapter
     * to refresh.
     */
    @Override
    public void onItemClick1(View view, int postion) {
        if (!"".equals(materialsllBean2.getData().get(postion).getCheck())&&materialsllBean2.getData().get(postion).getCheck() != null) {
            materialsllBean2.getData().get(postion).setCheck("");
        } else
            materialsllBean2.getData().get(postion).setCheck("0");
        materialsType1Adapter.notifyDataSetChanged();
    }

    /**
     * This stores the raw percentage text typed for row pos. It is parsed as an integer only when
     * sure_tv sums the selection.
     */
    public void changeEdit(int pos,String edit){
        materialsllBean1.getData().get(pos).setEditNum(edit);
    }
    public void changeEdit1(int pos,String edit){
        materialsllBean2.getData().get(pos).setEditNum(edit);
    }
    /**
     * This is the type of the option list built most recently, -1 before any. pupWindow compares
     * it to tell a second tap on the same row from a switch to another list.
     */
    int currentType=-1;
    //选择弹窗
    public void pupWindow(final View v, final ComPanytypeBean bean, final int type) {
        if (mPopupWindow == null) {
            initType(bean, type);
            mPopupWindow.showAsDropDown(v);
        } else if (type==currentType) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                initType(bean, type);
                mPopupWindow.showAsDropDown(v);
            }
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                initType(bean, type);
                mPopupWindow.showAsDropDown(v);
            } else {
                initType(bean, type);
                mPopupWindow.showAsDropDown(v);
            }
        }
        currentType=type;
    }

    /**
     * The popup width always follows productBigLL, whatever the anchor. bean is read when an item
     * is clicked, so a list whose reply has not arrived yet gives the adapter a null bean.
     */
    private void initType(final ComPanytypeBean bean, final int type) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow = new PopupWindow(layout,
                productBigLL.getWidth(), ListView.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);

        final CompanyTypeAdapter adapter = new CompanyTypeAdapter(this, bean);

        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);//设置非PopupWindow区域可触摸

        mPopupWindow.setTouchable(true); //设置PopupWindow可触摸
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (type) {
                    case 0:
                        // Position 0 is "原料" and 1 is "纱线", in the order initBigType builds them,
                        // so this order and that list must change together.
                        if (postion == 0) {
                            yarnLl.setVisibility(View.GONE);
                            fiberLl.setVisibility(View.VISIBLE);
                        } else if (postion == 1) {
                            yarnLl.setVisibility(View.VISIBLE);
                            fiberLl.setVisibility(View.GONE);
                        }
                        productType.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 1:
                        // Choosing "其他" opens a dialog that writes the user's own value into
                        // yarnCount instead of copying the title.
                        if ("其他".equals(bean.getData().get(postion).getTitle())) {
                            EditDialog CustomEditDialog = new EditDialog();
                            CustomEditDialog.ShowDialog(instance,yarnCount);
                        } else
                            yarnCount.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 2:
                        if ("原料".equals(productType.getText().toString()))
                            fiberType.setText(bean.getData().get(postion).getTitle());
                        else if ("纱线".equals(productType.getText().toString()))
                            yarnType.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 3:
                        yarnQuality.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 4:
                        if ("原料".equals(productType.getText().toString()))
                            fiberCanTime.setText(bean.getData().get(postion).getTitle());
                        else if ("纱线".equals(productType.getText().toString()))
                            yarnCanTime.setText(bean.getData().get(postion).getTitle());

                        break;
                    case 6:
                        if ("原料".equals(productType.getText().toString()))
                            fiberProType.setText(bean.getData().get(postion).getTitle());
                        else if ("纱线".equals(productType.getText().toString()))
                            yarnType.setText(bean.getData().get(postion).getTitle());
                        break;
                }
                mPopupWindow.dismiss();
            }
        });
    }
    /**
     * This maps list codes 14–19 to callback tags 1–6. For example, 17 sends tag 4, whose reply
     * fills timeBean. Any other code sends nothing.
     */
    public void requestNetForTypeList(int type) {
        if (type == 14) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 1);
        } else if (type == 15) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 2);
        } else if (type == 16) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 3);
        } else if (type == 17) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 4);
        } else if (type == 18) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 5);
        } else if (type == 19) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, this, 6);
        }
    }

    String bid="",userid="";
    /**
     * Only code 20 sends anything, the detail request with tag 7. The loading dialog shown here is
     * dismissed by the tag 7 reply or by ResponceError.
     */
    public void requestNet(int type) {
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"正在加载中...");
        }
        if (type == 20) {//求购详情
            myOkHttpClient.GetBuyDetail("userinfo/my_buy_info",userid,bid, this, 7);
        }
    }
    /**
     * Each reply is parsed with Gson into the bean for its tag. Any exception, such as malformed
     * JSON or missing data in the detail reply, is printed and swallowed, so the bean keeps its
     * previous value and the form is not refilled.
     */
    @Override
    public void ResponceOk(String s, int type) {
        try {
            resent = false;
            Log.i("chengType" + type, s);
            Gson gson = new Gson();
            if (type == 1) {

                zhishuBean = gson.fromJson(s, ComPanytypeBean.class);
            } else if (type == 2) {

                typeBean = gson.fromJson(s, ComPanytypeBean.class);
            } else if (type == 3) {

                qualityBean = gson.fromJson(s, ComPanytypeBean.class);
            } else if (type == 4) {

                timeBean = gson.fromJson(s, ComPanytypeBean.class);
            } else if (type == 5) {
                materialsllBean = gson.fromJson(s, ComPanytypeBean.class);
            } else if (type == 6) {
                proBean = gson.fromJson(s, ComPanytypeBean.class);
            }else if (type==7){
                Dialogs.dismis();
                buyDetailBean=gson.fromJson(s,BuyDetailBean.class);
                initView1();
            }else if (type==8){
                Dialogs.dismis();
                // A refusal shows the server's message and keeps the form.
                BaseBean bean = gson.fromJson(s, BaseBean.class);
                if (bean.getReturn_code() != 0) {
                    Toast.makeText(getApplication(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The success dialog's callback closes the screen, so the activity stays open
                // until the user dismisses that dialog.
                EditDialog customSuccessDialog=new EditDialog();
                customSuccessDialog.successDialog(this, "修改成功", new EditDialog.sucDialog() {
                    @Override
                    public void succcess() {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each list is resent until its counter reaches 3. For example, tag 3 failing with REQUEST3 at
     * 1 resends and makes it 2, a second failure resends and makes it 3, and a third failure is
     * not retried. The detail request is resent only for error 1003 and only once per failure
     * streak, through resent.
     */
    @Override
    public void ResponceError(int error, String s, int type) {
        Log.i("eighteenError", s + "-" + error);
        if (REQUEST1 < 3 && type == 1) {
            requestNetForTypeList(14);
            REQUEST1++;
        } else if (REQUEST2 < 3 && type == 2) {
            requestNetForTypeList(15);
            REQUEST2++;
        } else if (REQUEST3 < 3 && type == 3) {
            requestNetForTypeList(16);
            REQUEST3++;
        } else if (REQUEST4 < 3 && type == 4) {
            requestNetForTypeList(17);
            REQUEST4++;
        } else if (REQUEST5 < 3 && type == 5) {
            requestNetForTypeList(18);
            REQUEST5++;
        } else if (REQUEST6 < 3 && type == 6) {
            requestNetForTypeList(19);
            REQUEST6++;
        } else if (type == 7&&error==1003&&!resent) {
            resent = true;
            requestNet(20);

        }
        Dialogs.dismis();

    }

    /**
     * This builds the two product kinds locally. Their order is relied on by initType's case 0.
     * Their ids "2" and "1" match the type codes isNo sends for raw material and yarn.
     */
    public void initBigType() {
        bigBean = new ComPanytypeBean();
        ComPanytypeBean.DataEntity dataEntity = new ComPanytypeBean.DataEntity();
        dataEntity.setTitle("原料");
        dataEntity.setId("2");
        ComPanytypeBean.DataEntity dataEntity1 = new ComPanytypeBean.DataEntity();
        dataEntity1.setTitle("纱线");
        dataEntity1.setId("1");
        List<ComPanytypeBean.DataEntity> dataEntities = new ArrayList<ComPanytypeBean.DataEntity>();
        dataEntities.add(dataEntity);
        dataEntities.add(dataEntity1);
        bigBean.setData(dataEntities);
    }

    /**
     * This stays null until the tag 7 reply is parsed. Delete clicks and isNo dereference it.
     */
    BuyDetailBean buyDetailBean;
    //成分选择页面
    public void initMaterials() {
        if(materalsShow){
            materials.setVisibility(View.VISIBLE);

        }else {
            materials.setVisibility(View.VISIBLE);
            materalsShow=true;
            List<ComPanytypeBean.DataEntity> datas1 = new ArrayList<>();
            List<ComPanytypeBean.DataEntity> datas2 = new ArrayList<>();
            for (int i = 0; i < materialsllBean.getData().size(); i++) {
                if(materialsllBean.getData().get(i).getTitle().length()>4){
                    datas2.add(materialsllBean.getData().get(i));
                }else if(!"其他".equals(materialsllBean.getData().get(i).getTitle()))
                    datas1.add(materialsllBean.getData().get(i));
            }
            materialsllBean1.setData(datas1);
            materialsllBean2.setData(datas2);
            View layout = getLayoutInflater().inflate(R.layout.layout_gridview, null);
            MyNoScrolGridView lv = (MyNoScrolGridView) layout.findViewById(R.id.gridView);
            MyNoScrolListview lvfootview = (MyNoScrolListview) layout.findViewById(R.id.lvfootview);
            checkiv = (ImageView) layout.findViewById(R.id.checkiv);
            checknum = (EditText) layout.findViewById(R.id.checknum);
            mingcheng = (EditText) layout.findViewById(R.id.mingcheng);
            materialsTypeAdapter = new MaterialsTypeChangeAdapter(this, materialsllBean1);
            materialsTypeAdapter.addListener(this);
            lv.setAdapter(materialsTypeAdapter);
            materialsType1Adapter = new MaterialsType1ChangeAdapter(this, materialsllBean2);
            materialsType1Adapter.addListener(this);
            lvfootview.setAdapter(materialsType1Adapter);

            listView.addHeaderView(layout);
            listView.setAdapter(null);
            // checkiv's tag is the selected state, "1" for ticked and "" otherwise, with a
            // matching image. sure_tv tests this tag.
            checkiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("1".equals(checkiv.getTag())){
                        checkiv.setImageResource(R.mipmap.checkfalse);
                        checkiv.setTag("");
                    }else {
                        checkiv.setImageResource(R.mipmap.chcektrue);
                        checkiv.setTag("1");
                    }
                }
            });
            checknum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Values above 100 are clamped to "100". Setting the text triggers this watcher
                // again, but 100 is not above 100, so it stops there.
                @Override
                public void afterTextChanged(Editable editable) {
                    if(!"".equals(editable.toString())&&Integer.valueOf(editable.toString())>100){
                        checknum.setText("100");
                    }
                }
                });
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * This counts characters for whichever description box is in use, chosen by productType rather
     * than by which box changed. For example, 12 characters show as "12/200".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if ("原料".equals(productType.getText().toString())) {
            fiberContentNum.setText(charSequence.toString().length() + "/" + "200");
        } else if ("纱线".equals(productType.getText().toString())) {
            yarnContentNum.setText(charSequence.toString().length() + "/" + "200");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 拍照获取图片
     */
    protected void doTakePhoto() {
        mCameraPath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
        startActivityForResult(intent, 5);
    }

    /**
     * The picker is limited to one photo and no camera tile, and answers with request code 6.
     */
    protected void doPickPhotoFromGallery() {
        PhotoPickerIntent intent = new PhotoPickerIntent(instance);
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        startActivityForResult(intent, 6);
    }

    /**
     * These are the URLs of server photos the user deleted. isNo removes each from the photo list.
     * Removing a URL that is already gone leaves the list unchanged.
     */
    ArrayList<String> imgList=new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the slots stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    Uri uri = Uri.fromFile(new File(mCameraPath));
                    // A slot counts as free when its tag is null or "". The compressed path stored
                    // in the tag is what isNo uploads. If all four tags are set, the photo is not
                    // placed.
                    if (ivHead1.getTag() == null || "".equals(ivHead1.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                        ivHead1.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete1.setVisibility(View.VISIBLE);
                    } else if (ivHead2.getTag() == null || "".equals(ivHead2.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                        ivHead2.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete2.setVisibility(View.VISIBLE);
                    } else if (ivHead3.getTag() == null || "".equals(ivHead3.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                        ivHead3.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete3.setVisibility(View.VISIBLE);
                    } else if (ivHead4.getTag() == null || "".equals(ivHead4.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                        ivHead4.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete4.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    if (data != null) {
                        // Only the first selected path is used, which matches the picker's
                        // one-photo limit.
                        ArrayList<String> path = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (imgageType == 1) {
                            Glide.with(getApplication()).load("file://" + path.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                            ivHead1.setTag(BitmapUtils.INSTANCE.compress(path.get(0)));
                            ivDelete1.setVisibility(View.VISIBLE);
                        } else if (imgageType == 2) {
                            Glide.with(getApplication()).load("file://" + path.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                            ivHead2.setTag(BitmapUtils.INSTANCE.compress(path.get(0)));
                            ivDelete2.setVisibility(View.VISIBLE);
                        } else if (imgageType == 3) {
                            Glide.with(getApplication()).load("file://" + path.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                            ivHead3.setTag(BitmapUtils.INSTANCE.compress(path.get(0)));
                            ivDelete3.setVisibility(View.VISIBLE);
                        } else if (imgageType == 4) {
                            Glide.with(getApplication()).load("file://" + path.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                            ivHead4.setTag(BitmapUtils.INSTANCE.compress(path.get(0)));
                            ivDelete4.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
            }
        }
    }


    //修改求购判断是否为空
    public void isNo() {
        ArrayList<String> imgPath = new ArrayList<>();
        if(!"".equals(ivHead1.getTag()) &&ivHead1.getTag()!= null){
            imgPath.add((String)ivHead1.getTag());
        }
        if(!"".equals(ivHead2.getTag())&& ivHead2.getTag()!= null){
            imgPath.add((String)ivHead2.getTag());
        }
        if(!"".equals(ivHead3.getTag()) && ivHead3.getTag()!= null){
            imgPath.add((String)ivHead3.getTag());
        }
        if(!"".equals(ivHead4.getTag()) && ivHead4.getTag()!= null){
            imgPath.add((String)ivHead4.getTag());
        }
        Log.i("twenty-one",imgPath.size()+"");
        for(int b=0;b<imgList.size();b++){
            buyDetailBean.getData().getPhoto().remove(imgList.get(b));//去掉被删图片地址
        }
        String imgDown="";
        if(buyDetailBean.getData().getPhoto() !=null){
            for( int j=0;j<buyDetailBean.getData().getPhoto().size();j++){
                if(j==0){
                    imgDown=buyDetailBean.getData().getPhoto().get(j);
                }else {
                    imgDown=imgDown+"@_@"+buyDetailBean.getData().getPhoto().get(j);
                }
            }
        }
        if ("纱线".equals(productType.getText().toString())) {
            if ("".equals(productType.getText().toString())) {
                Toast.makeText(this, "产品大类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnCount.getText().toString())) {
                Toast.makeText(this, "支数不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnType.getText().toString())) {
                Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnCanTime.getText().toString())) {
                Toast.makeText(this, "有效期不能为空", Toast.LENGTH_SHORT).show();
            }else {
                Dialogs.shows(this,"修改中...");
                // The yarn type code is "1". The category text is sent twice, and the spec is sent
                // as "". The amount is sent as number plus unit, for example "5" with "吨" gives
                // "5吨", which is the form initView1 splits apart.
                myOkHttpClient.SetBuyEdit("userinfo/my_buy_edit",userid,"1",yarnType.getText().toString(),yarnType.getText().toString(),"",yarnNum.getText().toString()+yarndanwei.getText().toString(),yarnDateTime.getText().toString(),yarnCanTime.getText().toString(),yarnContent.getText().toString(),yarnMaterials.getText().toString(),yarnPrice.getText().toString(),imgPath,yarnName.getText().toString(),yarnQuality.getText().toString(),yarnCount.getText().toString(),imgDown,bid, this, 8);
            }
        } else if ("原料".equals(productType.getText().toString())) {
            if ("".equals(productType.getText().toString())) {
                Toast.makeText(this, "产品大类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberProType.getText().toString())) {
                Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fibeiGuiGe.getText().toString())) {
                Toast.makeText(this, "产品规格不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberCanTime.getText().toString())) {
                Toast.makeText(this, "有效期不能为空", Toast.LENGTH_SHORT).show();
            }else {
                Dialogs.shows(this,"修改中...");
                // The raw-material type code is "2". Materials, price, quality and count are sent
                // as "" because that form has no such fields.
                myOkHttpClient.SetBuyEdit("userinfo/my_buy_edit",userid,"2",fiberProType.getText().toString(),fiberProType.getText().toString(),fibeiGuiGe.getText().toString(),fiberNum.getText().toString()+fiberdanwei.getText().toString(),dateTimeTvF.getText().toString(),fiberCanTime.getText().toString(),fiberContent.getText().toString(),"","",imgPath,fiberName.getText().toString(),"","",imgDown,bid, this, 8);

            }
        }
    }

}
