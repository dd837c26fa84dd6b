/*
 * Shows a user's company profile, lets them edit it and sends it to the server. onCreate binds the
 * views and then issues four requests on one shared MyOkHttpClient: type lists 8, 9 and 39, plus
 * the current profile. Every reply comes back through ResponceOk, which tells them apart by
 * request code and stores the parsed lists in fields that the pickers read later. Company type and
 * yearly purchase are picked from one shared drop-down PopupWindow, main products from a checkbox
 * grid dialog, and the logo through a photo picker. Saving validates the form, copies the field
 * texts into string fields and posts them with request code 0.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import com.welmenix.goldust.adapter.GridviewSelectTypeAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.BitmapUtils;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * The activity is its own listener for clicks, ComContent text changes, HTTP replies and
 * main-product grid taps, so each of those callbacks is a method below.
 */
public class EditCompanyConnectActivity extends Activity implements View.OnClickListener, TextWatcher, MyOkHttpResult, MethodTools.MyItemClickListener {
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
    @Bind(R.id.ComContent)
    EditText ComContent;
    @Bind(R.id.ComContentNum)
    TextView ComContentNum;
    @Bind(R.id.comName)
    EditText comName;
    @Bind(R.id.comLocation)
    EditText comLocation;
    @Bind(R.id.comMomey)
    EditText comMomey;
    @Bind(R.id.comDB)
    EditText comDB;
    @Bind(R.id.comSize)
    EditText comSize;
    @Bind(R.id.comMainPurchases)
    EditText comMainPurchases;
    @Bind(R.id.comProNum)
    EditText comProNum;
    @Bind(R.id.comType)
    TextView comType;
    @Bind(R.id.comMainPro)
    TextView comMainPro;
    @Bind(R.id.comAddress)
    EditText comAddress;
    @Bind(R.id.comMainProLL)
    LinearLayout comMainProLL;
    @Bind(R.id.comLocationLl)
    LinearLayout comLocationLl;
    @Bind(R.id.comMomeyLl)
    LinearLayout comMomeyLl;
    @Bind(R.id.comDBLl)
    LinearLayout comDBLl;
    @Bind(R.id.comNameLl)
    LinearLayout comNameLl;
    @Bind(R.id.lookImgView)
    TextView lookImgView;
    @Bind(R.id.compImg)
    TextView compImg;
    @Bind(R.id.rootView)
    LinearLayout rootView;

    @Bind(R.id.comTypeLL)
    LinearLayout comTypeLL;
    /**
     * A snapshot of the form that commit or commit1 fills just before requestNet sends it. userid
     * is also read earlier, in initData, for the profile request.
     */
    String qyjj,gongsi,zcd,zczb,qyfl,zycp,qygm,zycgcp,qywz,ncgsl,userid,sxwpj,frdb;
    /**
     * The type lists parsed from replies 1, 2 and 39. Each stays null until its reply arrives, and
     * the pickers read whatever is stored when they open.
     */
    ComPanytypeBean comTypeBean,MainProBean,NianCaiGou;
    MyOkHttpClient myOkHttpClient;
    /**
     * The profile parsed from reply 3. onClick reads its wan flag to choose which validation path
     * a save takes.
     */
    PersonalMessageBean bean;
    /**
     * mPopupWindow is the one drop-down shared by the company-type and yearly-purchase pickers.
     * mPopupWindow1 is the full-screen logo preview.
     */
    PopupWindow mPopupWindow, mPopupWindow1,nianPopupWindow;

    GridviewSelectTypeAdapter gridviewSelectAdapter;

    /**
     * Both views belong to the most recent main-product dialog and are replaced each time
     * dialogMain builds one.
     */
    EditText other;
    ImageView checkiv;
    public static int REQUEST=1;

    @Bind(R.id.nianCaiGou_tv)
    TextView nianCaiGouTv;
    @Bind(R.id.nianCaiGou_ll)
    LinearLayout nianCaiGouLl;

    @Bind(R.id.MainPro_tv)
    TextView MainProTv;

    @Bind(R.id.nianCaiGouLayout)
    LinearLayout nianCaiGouLayout;

    /**
     * logo is the compressed path of a newly picked image and is the value a save sends. getLogo
     * is what the preview shows, taken from either the picked image or the server profile. Both
     * start empty, so a save made without picking an image sends an empty logo.
     */
    String ncgl="",logo="",getLogo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comp_connect);
        // Has to follow setContentView, because the binder looks views up in the inflated layout
        // and throws on any missing id.
        ButterKnife.bind(this);
        // initData must run before the requests below, because they use the client it creates and
        // the userid it reads.
        initData();
        initView();
        initEvent();
        // Each id maps to a request code that ResponceOk handles: 8 gives code 1, 9 gives code 2,
        // 3 gives code 3 and 39 gives code 39.
        requestNetForTypeList(8);
        requestNetForTypeList(9);
        requestNetForTypeList(3);
        requestNetForTypeList(39);
    }
    private void initData(){
        myOkHttpClient= new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
    }
    private void initView(){
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("企业信息");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
    }
    private void initEvent(){
        back.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ComContent.addTextChangedListener(this);
        comTypeLL.setOnClickListener(this);
        comMainProLL.setOnClickListener(this);
        compImg.setOnClickListener(this);
        lookImgView.setOnClickListener(this);
        nianCaiGouLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookImgView:
                // getLogo stays empty or null until the server profile or a picked image supplies
                // one; only after that does tapping open the preview.
                if (!"".equals(getLogo) && getLogo!=null){
                    initType();
                }
                break;
            case R.id.compImg:
                PhotoPickerIntent intent = new PhotoPickerIntent(EditCompanyConnectActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.comTypeLL:
                // Tag 1 makes the shared drop-down write the chosen item into comType. Tag 39
                // below writes it into nianCaiGouTv instead.
                pupWindow(comTypeLL,comTypeBean,1);
                break;
            case R.id.comMainProLL:
                dialogMain();
                break;
            case R.id.nianCaiGou_ll:
                pupWindow(nianCaiGouLl,NianCaiGou,39);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // bean is assigned only by the code-3 reply, and is null until it arrives. When wan
                // is "1", the name, location, capital and legal-representative fields are locked,
                // so commit1 skips checking them.
                if (bean != null && bean.getData() != null && "1".equals(bean.getData().getWan())){
                    commit1();
                }else {
                    commit();
                }
                break;
        }
    }

    /**
     * Each call builds a new full-screen PopupWindow that loads getLogo with Glide and shows it
     * centred over rootView. Tapping the image dismisses it, and the background drawable is set so
     * that outside touches can also close it.
     */
    private void initType(){
        View view = getLayoutInflater().inflate(R.layout.layout_imgview, null);
        ImageView imagview = (ImageView) view.findViewById(R.id.imagview);
        Glide.with(this).load(getLogo).diskCacheStrategy(DiskCacheStrategy.ALL).into(imagview);
        mPopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow1.setOutsideTouchable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        imagview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow1.dismiss();
            }
        });
        mPopupWindow1.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with request code 1 is handled; a cancelled picker leaves logo and
        // getLogo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 1:
                    if (data !=null){
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The first selected path is compressed, and the result becomes both the
                        // value saved (logo) and the image previewed (getLogo).
                        logo = BitmapUtils.INSTANCE.compress(photos.get(0));
                        getLogo = BitmapUtils.INSTANCE.compress(photos.get(0));
                        // If compress returns an empty string or null, the label falls back to the
                        // waiting text, and tapping it opens no preview.
                        if (!"".equals(getLogo)&&getLogo!=null){
                            lookImgView.setText("查看图片");
                        }else {
                            lookImgView.setText("等待上传");
                        }
                    }
                    break;
             }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length over 1000; for example, 37 characters display as
        // 37/1000.
        ComContentNum.setText(s.toString().length()+"/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    public void onItemClick(View view, int postion) {
        if ("".equals(MainProBean.getData().get(postion).getCheck())||MainProBean.getData().get(postion).getCheck()==null){
            MainProBean.getData().get(postion).setCheck("0");
        }else {
            MainProBean.getData().get(postion).setCheck("");
        }
        gridviewSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Used when the profile is locked. It checks only size, type, main product and website,
     * stopping with a toast at the first empty one. It then reads every field, including the four
     * disabled ones, which still hold the server values, and sends them.
     */
    public void commit1(){
        if("".equals(comSize.getText().toString())){
            Toast.makeText(getApplication(),"企业规模不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comType.getText().toString())) {
            Toast.makeText(getApplication(),"企业分类不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comMainPro.getText().toString())) {
            Toast.makeText(getApplication(),"主营产品不能为空",Toast.LENGTH_SHORT).show();

        } else if ("".equals(comAddress.getText().toString())) {
            Toast.makeText(getApplication(),"企业网址不能为空",Toast.LENGTH_SHORT).show();

        }else {
            // userid is read again from shared preferences at save time rather than reusing the
            // value from initData.
            userid = MethodTools.getSharePreference(this).getUserid();
            gongsi = comName.getText().toString();
            zcd = comLocation.getText().toString();
            zczb = comMomey.getText().toString();
            frdb = comDB.getText().toString();
            qygm = comSize.getText().toString();
            zycgcp = comMainPurchases.getText().toString();
            ncgsl = comProNum.getText().toString();
            qyfl = comType.getText().toString();
            zycp = comMainPro.getText().toString();
            qywz = comAddress.getText().toString();
            qyjj = ComContent.getText().toString();
            // ncgl is empty unless the yarn-purchasing type is chosen, because both type handlers
            // clear nianCaiGouTv for any other type.
            ncgl = nianCaiGouTv.getText().toString();
            requestNet();
        }
    }
    /**
     * Full validation checks eight fields in screen order, from name through website, and stops at
     * the first empty one with a toast. Main purchases, purchase count, the company intro and the
     * yearly-purchase text may be left empty.
     */
    public void commit(){
        if ("".equals(comName.getText().toString())){
            Toast.makeText(getApplication(),"企业名称不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comLocation.getText().toString())) {
            Toast.makeText(getApplication(),"注册地不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comMomey.getText().toString())) {
            Toast.makeText(getApplication(),"注册资本不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comDB.getText().toString())) {
            Toast.makeText(getApplication(),"法人代表不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comSize.getText().toString())) {
                    Toast.makeText(getApplication(),"企业规模不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comType.getText().toString())) {
                    Toast.makeText(getApplication(),"企业分类不能为空",Toast.LENGTH_SHORT).show();
        } else if ("".equals(comMainPro.getText().toString())) {
                    Toast.makeText(getApplication(),"主营产品不能为空",Toast.LENGTH_SHORT).show();

        } else if ("".equals(comAddress.getText().toString())) {
                    Toast.makeText(getApplication(),"企业网址不能为空",Toast.LENGTH_SHORT).show();

        }else {
            userid = MethodTools.getSharePreference(this).getUserid();
            gongsi = comName.getText().toString();
            zcd = comLocation.getText().toString();
            zczb = comMomey.getText().toString();
            frdb = comDB.getText().toString();
            qygm = comSize.getText().toString();
            zycgcp = comMainPurchases.getText().toString();
            ncgsl = comProNum.getText().toString();
            qyfl = comType.getText().toString();
            zycp = comMainPro.getText().toString();
            qywz = comAddress.getText().toString();
            qyjj = ComContent.getText().toString();
            ncgl = nianCaiGouTv.getText().toString();
            requestNet();
        }
    }

    /**
     * The loading dialog shown here is dismissed by ResponceOk or ResponceError. The form is
     * posted with request code 0, and the literal "" between qywz and qyjj is sent empty on every
     * save.
     */
    public void requestNet(){
        Dialogs.shows(this,"正在加载中...");
        myOkHttpClient.SetComPanyMessage("userinfo/userinfoedit",userid,gongsi,zcd,zczb,frdb,qygm,zycgcp,ncgsl,qyfl,zycp,qywz,"",qyjj,logo,ncgl,this,0);
    }

    public void requestNetForTypeList(int ID){
        if (Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"添加中...");
        }
       // Ids 8, 9 and 39 fetch type lists under request codes 1, 2 and 39. Id 3 fetches the user's
       // profile instead, under code 3.
       if (ID==8){
           myOkHttpClient.GetTypeList("pro/typelist",""+ID,this,1);
       } else if (ID==9) {
           myOkHttpClient.GetTypeList("pro/typelist",""+ID,this,2);
       }else if (ID==39)
       {
           myOkHttpClient.GetTypeList("pro/typelist",""+ID,this,39);
       }else if (ID==3){
           myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post",userid,this,3);
       }

    }

    @Override
    public void ResponceOk(String json, int reqyestCode) {
        try {
            Log.i("twenty",json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (reqyestCode == 0) {
                // After a save the screen closes, and the profile fragment reloads only if its
                // instance is still alive. A refused save keeps the screen and its edits.
                PersonalMessageBean result = gson.fromJson(json, PersonalMessageBean.class);
                if (result.getReturn_code() != 0) {
                    Toast.makeText(getApplication(), "提交失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();
                if (CompanyProfileFragment.instance!=null){
                    CompanyProfileFragment.instance.requestNet();
                }
            }else if (reqyestCode==1){
                // Replies 1, 2 and 39 only store their list; the pickers read it when they are
                // opened.
                comTypeBean = gson.fromJson(json,ComPanytypeBean.class);
            }else if (reqyestCode==2){
                MainProBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if (reqyestCode==39){
                NianCaiGou=gson.fromJson(json,ComPanytypeBean.class);
                Log.i("nian",""+NianCaiGou.getData().size());
            }
            else if (reqyestCode==3){
                // bean is stored whatever return_code it carries, and onClick reads it. The form
                // is filled only when return_code is 0.
                bean = gson.fromJson(json,PersonalMessageBean.class);
                if (bean.getReturn_code()==0){
                    comName.setText(bean.getData().getGongsi());
                    comLocation.setText(bean.getData().getZcd());
                    comMomey.setText(bean.getData().getZczb());
                    comDB.setText(bean.getData().getFrdb());
                    comSize.setText(bean.getData().getQygm());
                    comMainPurchases.setText(bean.getData().getZycgcp());
                    comProNum.setText(bean.getData().getNcgsl());
                    comType.setText(bean.getData().getQyfl());
                    comMainPro.setText(bean.getData().getZycp());
                    comAddress.setText(bean.getData().getQywz());
                    ComContent.setText(bean.getData().getQyjj());

                    // When wan is "1", the name, location, capital and representative fields are
                    // greyed out and disabled; commit1 is the save path that matches this state.
                    if ("1".equals(bean.getData().getWan())){
                        comNameLl.setBackgroundResource(R.drawable.edittext_gray);
                        comLocationLl.setBackgroundResource(R.drawable.edittext_gray);
                        comMomeyLl.setBackgroundResource(R.drawable.edittext_gray);
                        comDBLl.setBackgroundResource(R.drawable.edittext_gray);
                        comName.setEnabled(false);
                        comLocation.setEnabled(false);
                        comMomey.setEnabled(false);
                        comDB.setEnabled(false);

                    }
                    // getLogo comes from the server here, while logo stays empty until the user
                    // picks a new image.
                    getLogo = bean.getData().getLogo();
                    if (!"".equals(getLogo) && getLogo!=null){
                        lookImgView.setText("查看图片");
                    }else {
                        lookImgView.setText("等待上传");
                    }
                    // Applies the same rule as the type picker. The yarn-purchasing type shows the
                    // yearly-purchase row and relabels the product line; any other type hides the
                    // row and clears nianCaiGouTv, so ncgl is saved empty.
                    if ("纱线采购企业".equals(bean.getData().getQyfl())){
                        nianCaiGouLayout.setVisibility(View.VISIBLE);
                        MainProTv.setText("主要采购纱线：");
                        nianCaiGouTv.setText(bean.getData().getNcgl());
                    }else {
                        nianCaiGouLayout.setVisibility(View.GONE);
                        MainProTv.setText("主营产品：");
                        nianCaiGouTv.setText("");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void ResponceError(int errorCode, String errorMsg, int requestCode) {
        Log.i("nineteenError",errorMsg+"-"+errorCode);

        Dialogs.dismis();
    }

    /**
     * Toggles the shared drop-down. On first use it is built and shown under view. After that, a
     * showing popup is only dismissed, whichever row was tapped. A hidden one is rebuilt from the
     * given list and tag and shown under view.
     */
    public void pupWindow(View view,ComPanytypeBean bean,int tag){
        if (mPopupWindow==null){
            initComType(bean,tag);
            mPopupWindow.showAsDropDown(view);
            return;
        }
        if (mPopupWindow.isShowing()){
            Log.i("show","1");
            mPopupWindow.dismiss();
        }else {
            initComType(bean,tag);
            mPopupWindow.showAsDropDown(view);
        }
    }

    private void initComType(final ComPanytypeBean bean,final int type){
        View view = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        // Both pickers take their width from comTypeLL, so that row must already be laid out; the
        // height wraps the list.
        mPopupWindow = new PopupWindow(view, comTypeLL.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv= (ListView) view.findViewById(R.id.lv);
        CompanyTypeAdapter adapter = new CompanyTypeAdapter(this,bean);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // type is the tag passed through pupWindow. Each branch writes the chosen title as
                // the view's text and its id as the view's tag. Choosing a type other than yarn
                // purchasing also hides the yearly row and clears its text.
                if (type ==1){
                    if ("纱线采购企业".equals(bean.getData().get(postion).getTitle())){
                        nianCaiGouLayout.setVisibility(View.VISIBLE);
                        MainProTv.setText("主要采购纱线：");
                    }else {
                        nianCaiGouLayout.setVisibility(View.GONE);
                        MainProTv.setText("主营产品：");
                        nianCaiGouTv.setText("");
                    }

                    comType.setText(bean.getData().get(postion).getTitle());
                    comType.setTag(bean.getData().get(postion).getId());
                }else if (type==2){
                    comMainPro.setText(bean.getData().get(postion).getTitle());
                    comMainPro.setTag(bean.getData().get(postion).getId());
                }else if (type==39){
                    nianCaiGouTv.setText(bean.getData().get(postion).getTitle());
                    nianCaiGouTv.setTag(bean.getData().get(postion).getId());
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the main-product list as a checkbox grid, plus a separate "other" check with free
     * text. On confirm, the chosen titles are joined into comMainPro, with at most five
     * selections.
     */
    public void dialogMain(){
        // The main product list (type list 9) may not have arrived yet.
        if (MainProBean == null || MainProBean.getData() == null) {
            return;
        }
        View view=getLayoutInflater().inflate(R.layout.layout_gridviewtype, null);
        MyNoScrolGridView gridView= (MyNoScrolGridView) view.findViewById(R.id.gridView);
        checkiv= (ImageView) view.findViewById(R.id.checkiv);
        other= (EditText) view.findViewById(R.id.other);
        // Items titled 其他 are removed from MainProBean itself, because checkiv and other stand in
        // for that choice. The shared list is changed, so later dialogs find those items already
        // gone.
        if (MainProBean.getData()!=null){
            for (int i=0;i<MainProBean.getData().size();i++){
                if ("其他".equals(MainProBean.getData().get(i).getTitle())){
                    MainProBean.getData().remove(i);
                }
            }
        }
        gridviewSelectAdapter = new GridviewSelectTypeAdapter(this,MainProBean);
        gridviewSelectAdapter.addListener(this);
        gridView.setAdapter(gridviewSelectAdapter);
        checkiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of "1" marks the extra "other" option as checked; an empty or null tag
                // marks it unchecked.
                if ("1".equals(checkiv.getTag())){
                    checkiv.setImageResource(R.mipmap.checkfalse);
                    checkiv.setTag("");
                }else {
                    checkiv.setImageResource(R.mipmap.chcektrue);
                    checkiv.setTag("1");
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button carries the 取消 label and an empty handler. The negative button,
        // labelled 确认, does the joining and validation.
        builder.setTitle("提示").setView(view).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Appends each checked title followed by ； and counts them in k. For example,
                // checked items A and B give "A；B；" with k=2; with the other box also checked and
                // empty, this becomes "A；B；其他" with k=3.
                StringBuilder builder =new StringBuilder();
                int k=0;
                for (int i=0 ;i<MainProBean.getData().size();i++){
                    ComPanytypeBean.DataEntity dataEntity = (ComPanytypeBean.DataEntity) gridView.getAdapter().getItem(i);
                    if (!"".equals(dataEntity.getCheck())&&dataEntity.getCheck()!=null){
                        builder.append(dataEntity.getTitle()+"；");
                        k++;
                    }
                }
                if ("1".equals(checkiv.getTag())){
                    if ("".equals(other.getText().toString())){
                        builder.append("其他");
                    }else {
                        builder.append(other.getText().toString());
                    }
                    k++;
                }
               // More than five selections shows a toast and leaves comMainPro unchanged. For
               // example, five grid items plus the other box gives k=6. The dialog closes either
               // way.
               if (k>5){
                    Toast.makeText(getApplication(),"主要产品不能超过5个",Toast.LENGTH_SHORT).show();
                }else {
                    comMainPro.setText(builder.toString());
                }

            }
        }).show();
    }
}
