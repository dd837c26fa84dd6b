/*
 * Edits a product listing that already exists on the server. onCreate binds the views, then starts
 * six option-list requests and one request for the product itself. Each answer reaches ResponceOk
 * under its own code: the list answers fill the option beans, and the product answer fills the
 * form through initBean. The user picks options from popups, sets the composition in a panel,
 * swaps pictures in four photo slots and edits up to five picture-and-text rows. commit checks the
 * form for the kind shown in productType and sends, in one edit request, the new local slot
 * photos, the server photos still kept and the row lists; a successful reply closes the screen.
 * State shared across these steps: view tags carry image paths or URLs, and imgList collects the
 * server photos removed from slots.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.welmenix.goldust.adapter.MaterialsPro1ChangeAdapter;
import com.welmenix.goldust.adapter.MaterialsProChangeAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.ProductDetailBean;
import com.welmenix.goldust.global.BitmapUtils;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.EditDialog;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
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
 * Gets every view click through onClick, composition item toggles through onItemClick (grid list)
 * and onItemClick1 (second list), and network answers through ResponceOk and ResponceError.
 */
public class ChangeProductActivity extends Activity implements View.OnClickListener
        , MethodTools.MyItemClickListener, MethodTools.MyItemClickListener1,MyOkHttpResult {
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
    @Bind(R.id.materials_ll)
    LinearLayout materialsLl;
    @Bind(R.id.imgAndtext)
    LinearLayout imgAndtext;
    @Bind(R.id.add)
    TextView add;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.product_type)
    TextView productType;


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
    @Bind(R.id.productBigLL)
    LinearLayout productBigLL;
    @Bind(R.id.fiberTypeLL)
    LinearLayout fiberTypeLL;
    @Bind(R.id.fiberProTypeLL)
    LinearLayout fiberProTypeLL;
    @Bind(R.id.materialsLL)
    LinearLayout materialsLL;
    @Bind(R.id.yarnCountLL)
    LinearLayout yarnCountLL;
    @Bind(R.id.yarnTypell)
    LinearLayout yarnTypell;
    @Bind(R.id.yarnQualityLL)
    LinearLayout yarnQualityLL;
    @Bind(R.id.fiberType)
    public TextView fiberType;
    @Bind(R.id.fiberProType)
    public TextView fiberProType;
    @Bind(R.id.yarnMaterials)
    TextView yarnMaterials;
    @Bind(R.id.yarnCount)
    TextView yarnCount;
    @Bind(R.id.yarnType)
    public TextView yarnType;
    @Bind(R.id.yarnQuality)
    TextView yarnQuality;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * mPopupWindow is shared by every option list and is rebuilt each time it opens; mPopupWindow1
     * holds the unit list and is built once, then reused.
     */
    PopupWindow mPopupWindow, mPopupWindow1;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.materials)
    RelativeLayout materials;
    @Bind(R.id.fiberName)
    EditText fiberName;
    @Bind(R.id.fiberGuiGe)
    EditText fiberGuiGe;
    @Bind(R.id.fiberNum)
    EditText fiberNum;
    @Bind(R.id.yarnName)
    EditText yarnName;
    @Bind(R.id.yarnNum)
    EditText yarnNum;
    @Bind(R.id.yarnPrice)
    EditText yarnPrice;
    @Bind(R.id.fiberPrice)
    EditText fiberPrice;

    @Bind(R.id.fiberdanwei)
    TextView fiberdanwei;

    /**
     * Static handle to the current screen, set in onCreate; the photo picker intents and the
     * EditDialog created inside the inner listeners use it as their context.
     */
    public static ChangeProductActivity instance = null;
    /**
     * bigBean is built locally by initBigType. The others are filled by ResponceOk codes 1 to 6
     * and stay null until their answer arrives.
     */
    ComPanytypeBean bigBean, zhishuBean, typeBean, qualityBean, materialsllBean, timeBean, proBean;
    MaterialsPro1ChangeAdapter materialsType1Adapter;
    MaterialsProChangeAdapter materialsTypeAdapter;
    /**
     * Retry counters for the six option-list requests, read and increased in ResponceError.
     * Because they are static, every instance shares them and onCreate does not reset them.
     */
    public static  int REQUEST1 =1;
    public static  int REQUEST2 =1;
    public static  int REQUEST3 =1;
    public static  int REQUEST4 =1;
    public static  int REQUEST5 =1;
    public static  int REQUEST6 =1;
    /**
     * Every picture-and-text row added by either addImageAndText, in screen order; commit walks
     * this list to build the row picture and text lists.
     */
    ArrayList<View> listLayout = new ArrayList<>();
    /**
     * Image view of the row whose picker is open; onActivityResult code 1 loads the chosen picture
     * into it.
     */
    ImageView iv;
    /**
     * Product kind taken from the intent: in initBean, 0 fills the "原料" form and 1 fills the "纱线"
     * form.
     */
    int currentType = 0;
    /**
     * File the camera writes to; it is kept here because the camera result is read from this path,
     * not from the returned Intent.
     */
    String mCameraPath = "";
    /**
     * Photo slot (1 to 4) that opened the gallery; onActivityResult code 6 uses it to choose where
     * the picture goes.
     */
    int imgageType = 0;
    /**
     * materialsllBean split in two by initMaterials: items whose title is at most four characters
     * go to materialsllBean1 (the grid), longer ones to materialsllBean2 (the list). Each item
     * carries its own check mark and percentage text.
     */
    ComPanytypeBean materialsllBean1 = new ComPanytypeBean();
    ComPanytypeBean materialsllBean2 = new ComPanytypeBean();
    /**
     * Percentage sum rebuilt on each sure_tv tap; the composition is accepted only when it equals
     * exactly 100.
     */
    int materalsNum = 0;
    /**
     * checkiv, checknum and mingcheng form the free "other" entry of the composition panel. They
     * are found in initMaterials and stay null until that panel is first opened.
     */
    ImageView checkiv;
    EditText checknum;
    EditText mingcheng;
    /**
     * Set once initMaterials has built the panel, so the header is added to listView only once and
     * the check and percentage state held in the two beans survives reopening.
     */
    boolean materalsShow = false;
    @Bind(R.id.yarndanwei)
    TextView yarndanwei;

    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Number of picture-and-text rows on screen, restored ones included; addImageAndText() refuses
     * a new row once this is above 4.
     */
    int size = 0;
    /**
     * Product as returned by the detail request; it is null until ResponceOk code 8, which is why
     * the slot and commit code check it before use.
     */
    ProductDetailBean detailBean;
    String proid = "";
    /**
     * Server photo URLs that the user deleted or replaced in slots 1 to 4; commit removes these
     * from the server list before sending it.
     */
    ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. initData
        // must run before the requests, because it creates myOkHttpClient and reads userid and
        // proid.
        setContentView(R.layout.activity_add_product);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Each list request answers with its own code, 1 to 6, in ResponceOk. The requests run
        // independently, so opening an option popup before its answer arrives hands a null bean to
        // the adapter.
        requestNetForTypeList(14);
        requestNetForTypeList(15);
        requestNetForTypeList(16);
        requestNetForTypeList(17);
        requestNetForTypeList(18);
        requestNetForTypeList(19);
// Loads the product itself; the answer comes back as code 8 and fills the form through initBean.
requestNet(20);
    }

    /**
     * Expects the intent to carry "proid" and "currentType", the latter as a numeric string;
     * Integer.valueOf throws when currentType is missing or not a number.
     */
    private void initData() {
        myOkHttpClient=new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        // bigBean is built here, before any click, so the product-kind popup needs no network
        // answer.
        initBigType();
        proid = getIntent().getStringExtra("proid");
        currentType = Integer.valueOf(getIntent().getStringExtra("currentType"));
        Log.i("proid", proid);
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("修改供应");
        llRight.setVisibility(View.GONE);
    }

    private void initEvent() {
        // Sends every tappable view on the main layout to onClick. The panel's check box and each
        // row's buttons get their listeners where those views are created.
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        commit.setOnClickListener(this);
        headimg.setOnClickListener(this);
        ivHead1.setOnClickListener(this);
        ivHead2.setOnClickListener(this);
        ivHead3.setOnClickListener(this);
        ivHead4.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        ivDelete2.setOnClickListener(this);
        ivDelete3.setOnClickListener(this);
        ivDelete4.setOnClickListener(this);
        productBigLL.setOnClickListener(this);
        yarnCountLL.setOnClickListener(this);
        yarnTypell.setOnClickListener(this);
        yarnQualityLL.setOnClickListener(this);
        fiberTypeLL.setOnClickListener(this);
        fiberProTypeLL.setOnClickListener(this);
        materialsLL.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        yarndanwei.setOnClickListener(this);
        fiberdanwei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headimg://封面
                doTakePhoto();
                break;
            case R.id.iv_head1:
                // The slot number is saved before the gallery opens, because onActivityResult code
                // 6 reads it to decide which slot receives the picture.
                imgageType = 1;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete1:
                // Clearing a slot sets its tag to "", so commit skips it and isFree treats it as
                // empty. The server photo at the same index is recorded so it can be dropped on
                // commit. Example: with three server photos, deleting slot 2 adds the second URL
                // to imgList.
                ivHead1.setImageResource(R.mipmap.addimg);
                ivHead1.setTag("");
                ivDelete1.setVisibility(View.GONE);
                //记录用户删除的原有图片，提交时从图片列表中去掉
                if (detailBean != null && detailBean.getData().getPhoto().size() >= 1) {
                    imgList.add(detailBean.getData().getPhoto().get(0));
                }
                break;
            case R.id.iv_head2:
                imgageType = 2;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete2:
                ivHead2.setImageResource(R.mipmap.addimg);
                ivHead2.setTag("");
                ivDelete2.setVisibility(View.GONE);
                if (detailBean != null && detailBean.getData().getPhoto().size() >= 2) {
                    imgList.add(detailBean.getData().getPhoto().get(1));
                }
                break;
            case R.id.iv_head3:
                imgageType = 3;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete3:
                ivHead3.setImageResource(R.mipmap.addimg);
                ivHead3.setTag("");
                ivDelete3.setVisibility(View.GONE);
                if (detailBean != null && detailBean.getData().getPhoto().size() >= 3) {
                    imgList.add(detailBean.getData().getPhoto().get(2));
                }
                break;
            case R.id.iv_head4:
                imgageType = 4;
                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete4:
                ivHead4.setImageResource(R.mipmap.addimg);
                ivHead4.setTag("");
                ivDelete4.setVisibility(View.GONE);
                if (detailBean != null && detailBean.getData().getPhoto().size() >= 4) {
                    imgList.add(detailBean.getData().getPhoto().get(3));
                }
                break;
            case R.id.productBigLL:
                // Type 0 selects the product kind from the two local entries in bigBean.
                pupWindow(productBigLL, bigBean, 0);
                break;
            case R.id.fiberTypeLL://原料类型
                // A tap here does nothing.
                break;

            case R.id.fiberProTypeLL://原料分类

                // Started with startActivity and no request code, so no result for this pick comes
                // back through onActivityResult.
                Intent intent = new Intent(getApplication(), LeiBieActivity.class);
                intent.putExtra("type", "8");
                intent.putExtra("mytype", "2");
                startActivity(intent);

                break;
            case R.id.materialsLL://原料成份
                // Needs materialsllBean, filled by answer code 5, before the panel can be built.
                initMaterials();
                break;
            case R.id.yarnCountLL://纱线支数
                // Types 1 and 3 show the count and quality lists, using the beans filled by
                // answers 1 and 3.
                pupWindow(yarnCountLL, zhishuBean, 1);
                break;
            case R.id.yarnTypell://纱线类型
                Intent intent1 = new Intent(getApplication(), LeiBieActivity.class);
                intent1.putExtra("type", "7");
                intent1.putExtra("mytype","1");
                startActivity(intent1);
                break;
            case R.id.yarnQualityLL://品质

                pupWindow(yarnQualityLL, qualityBean, 3);
                break;

            case R.id.add:
                addImageAndText();
                break;

            case R.id.commit:
                commit();
                break;
            case R.id.sure_tv:
                // Rebuilds the composition text from scratch. Each item marked "0" that has a
                // percentage adds "title" + "percent% ;". The ticked "other" entry then adds its
                // name, or "其他" when the name is blank, plus its percent. Example: items at 60 and
                // 30 plus other at 10 give 100, so the text goes into yarnMaterials and the panel
                // closes. At 90 a toast is shown and the panel stays open.
                StringBuilder builder = new StringBuilder();
                // Reset here so that repeated taps do not add onto an earlier sum.
                materalsNum = 0;
                for (int i = 0; i < materialsllBean1.getData().size(); i++) {
                    if ("0".equals(materialsllBean1.getData().get(i).getCheck())) {
                        if (materialsllBean1.getData().get(i).getEditNum() != null && !"".equals(materialsllBean1.getData().get(i).getEditNum())) {
                            builder.append(materialsllBean1.getData().get(i).getTitle() + materialsllBean1.getData().get(i).getEditNum() + "% ;");
                            materalsNum += Integer.valueOf(materialsllBean1.getData().get(i).getEditNum());
                        }
                    }

                }
                for (int i = 0; i < materialsllBean2.getData().size(); i++) {
                    if ("0".equals(materialsllBean2.getData().get(i).getCheck())) {
                        if (materialsllBean2.getData().get(i).getEditNum() != null && !"".equals(materialsllBean2.getData().get(i).getEditNum())) {
                            builder.append(materialsllBean2.getData().get(i).getTitle() + materialsllBean2.getData().get(i).getEditNum() + "% ;");
                            materalsNum += Integer.valueOf(materialsllBean2.getData().get(i).getEditNum());
                        }
                    }

                }
                // Tag "1" marks the other entry as ticked; an empty percentage leaves it out even
                // when ticked.
                if ("1".equals(checkiv.getTag()) && !"".equals(checknum.getText().toString())) {
                    if ("".equals(mingcheng.getText().toString())) {
                        builder.append("其他" + checknum.getText().toString() + "% ");
                        materalsNum += Integer.valueOf(checknum.getText().toString());
                    } else {
                        builder.append(mingcheng.getText().toString() + checknum.getText().toString() + "% ");
                        materalsNum += Integer.valueOf(checknum.getText().toString());
                    }
                }
                if (materalsNum != 100) {
                    Toast.makeText(getApplication(), "成份比例不是100%", Toast.LENGTH_SHORT).show();
                } else {
                    yarnMaterials.setText(builder.toString());
                    materials.setVisibility(View.GONE);
                }
                break;
            case R.id.cancel_tv:
                // Cancel hides the panel but keeps every check and percentage, so reopening it
                // shows the same choices.
                materials.setVisibility(View.GONE);
                break;
            case R.id.yarndanwei:
            // Both unit labels share one popup; getDanwei's listener decides which label to set by
            // reading productType.
            case R.id.fiberdanwei:
                pupWindow1(v);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getDanwei(View myview) {
        // Builds the unit popup at the width of the tapped label. Position 0 sets "吨" and any
        // other position sets "公斤", on the fiber label or the yarn label depending on the kind
        // text at the time of the tap. Since productType is read on each pick, one popup serves
        // both labels.
        final View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow1 = new PopupWindow(layout, myview.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        DanWeiAdapter adapter = new DanWeiAdapter(this);
        lv.setAdapter(adapter);
        mPopupWindow1.setOutsideTouchable(false);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setFocusable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if ("原料".equals(productType.getText().toString())) {
                    if (postion == 0) {
                        fiberdanwei.setText("吨");
                    } else {
                        fiberdanwei.setText("公斤");
                    }
                } else if ("纱线".equals(productType.getText().toString())) {
                    if (postion == 0) {
                        yarndanwei.setText("吨");
                    } else {
                        yarndanwei.setText("公斤");
                    }

                }
                mPopupWindow1.dismiss();

            }

        });

    }

    /**
     * Builds the popup only on the first tap and reuses it afterwards, so its width stays that of
     * the first label tapped. A tap while the popup is showing closes it.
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

    /**
     * Adds an empty row, up to five in total: size is 0 to 4 before the increment, so a tap when
     * size is 5 shows only a toast. Rows restored by initBean count toward the same limit.
     */
    public void addImageAndText() {
        if (size > 4) {
            Toast.makeText(getApplication(), "最多添加五条", Toast.LENGTH_SHORT).show();
        } else {
            size++;
            View layout = getLayoutInflater().inflate(R.layout.layout_add_img_text, null);
            final ImageView image_iv = (ImageView) layout.findViewById(R.id.image_iv);
            final LinearLayout addImg = (LinearLayout) layout.findViewById(R.id.addImg);
            final ImageView delete_iv = (ImageView) layout.findViewById(R.id.delete_iv);
            imgAndtext.addView(layout);
            listLayout.add(layout);
            // Opening the picker hides the add button at once. The picture lands in this row
            // because iv is pointed at this row's image before the request code 1 result can
            // arrive.
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_iv.setVisibility(View.VISIBLE);
                    addImg.setVisibility(View.GONE);
                    PhotoPickerIntent intent = new PhotoPickerIntent(ChangeProductActivity.instance);
                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, 1);
                    iv = image_iv;
                }
            });
            delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the row to its empty look; tapping add again reopens the picker for
                    // the same row.
                    image_iv.setImageResource(R.mipmap.addbackground);
                    // An empty tag sends this row from commit() without a picture.
                    image_iv.setTag("");
                    delete_iv.setVisibility(View.GONE);
                    delete_iv.setTag("");
                    addImg.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Restores a saved row. Its image tag holds the server URL, so commit sends that URL back
     * unchanged unless the user deletes or replaces the picture. This path does not check the
     * five-row limit but still raises size.
     */
    public void addImageAndText(String photo, String content) {
        size++;
        View layout = getLayoutInflater().inflate(R.layout.layout_add_img_text, null);
        final ImageView image_iv = (ImageView) layout.findViewById(R.id.image_iv);
        final LinearLayout addImg = (LinearLayout) layout.findViewById(R.id.addImg);
        final ImageView delete_iv = (ImageView) layout.findViewById(R.id.delete_iv);
        final EditText content_et = (EditText) layout.findViewById(R.id.content_et);
        // The URL is loaded straight from the server; only the tag set below decides what commit
        // sends.
        Glide.with(getApplication()).load(photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image_iv);
        image_iv.setTag(photo);
        content_et.setText(content);
        delete_iv.setVisibility(View.VISIBLE);
        addImg.setVisibility(View.GONE);
        delete_iv.setTag(photo);
        imgAndtext.addView(layout);
        listLayout.add(layout);
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_iv.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.GONE);
                PhotoPickerIntent intent = new PhotoPickerIntent(ChangeProductActivity.instance);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, 1);
                iv = image_iv;
            }
        });
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_iv.setImageResource(R.mipmap.addbackground);
                image_iv.setTag("");
                delete_iv.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Type of the list last shown in mPopupWindow; pupWindow compares against it to tell a second
     * tap on the same field from a tap on a different one.
     */
    int currentpupType = -1;

    /**
     * Rebuilds the popup through initType every time it opens, so each field gets its own content.
     * A second tap on the field whose list is showing closes it; a tap on another field while it
     * shows closes it and reopens it there. Example: with the count list (type 1) open, tapping
     * quality (type 3) closes the popup and reopens it with the quality list.
     */
    public void pupWindow(View v, ComPanytypeBean bean, int type) {
        if (mPopupWindow == null) {
            initType(bean, type);
            mPopupWindow.showAsDropDown(v);
        } else if (type == currentpupType) {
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


        currentpupType = type;


    }

    /**
     * Every list popup takes productBigLL's width. The pick is handled by type: 0 switches the
     * kind, 1 sets the count (the "其他" entry opens a dialog to type a value into yarnCount
     * instead), 2 sets the category for the current kind, 3 sets the quality, 6 sets fiberProType.
     * The popup closes after any pick.
     */
    private void initType(final ComPanytypeBean bean, final int type) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow = new PopupWindow(layout, productBigLL.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        CompanyTypeAdapter adapter = new CompanyTypeAdapter(this, bean);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setTouchable(true);
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (type) {
                    case 0:
                        // Position 0 of bigBean is "原料", which shows the fiber form; position 1 is
                        // "纱线", which shows the yarn form.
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
                        if ("其他".equals(bean.getData().get(postion).getTitle())) {
                            new EditDialog().ShowDialog(instance, yarnCount);
                        } else {
                            yarnCount.setText(bean.getData().get(postion).getTitle());
                        }
                        break;
                    case 2:
                        if ("原料".equals(productType.getText().toString())) {
                            fiberType.setText(bean.getData().get(postion).getTitle());
                        } else if ("纱线".equals(productType.getText().toString())) {
                            yarnType.setText(bean.getData().get(postion).getTitle());
                        }

                        break;
                    case 3:
                        yarnQuality.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 6:
                        fiberProType.setText(bean.getData().get(postion).getTitle());
                        break;
                }
                mPopupWindow.dismiss();
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // The picker is limited to one photo, so only the first entry is used. The
                        // tag keeps the path returned by BitmapUtils.INSTANCE.compress, and that
                        // tag is what commit sends.
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Glide.with(this).load(photos.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv);
                        iv.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                    }
                    break;
                case 5:
                    //相机返回结果
                    Uri picUrl = Uri.fromFile(new File(mCameraPath));
                    // The "output" extra makes the camera write to mCameraPath, so the returned
                    // Intent is not read and may be null. The photo goes to the first free slot,
                    // in order 1 to 4; if none is free, only a toast is shown.
                    if (isFree(ivHead1, 1)) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead1);
                        replaced(ivHead1, 1);
                        ivHead1.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete1.setVisibility(View.VISIBLE);
                    } else if (isFree(ivHead2, 2)) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead2);
                        replaced(ivHead2, 2);
                        ivHead2.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete2.setVisibility(View.VISIBLE);
                    } else if (isFree(ivHead3, 3)) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead3);
                        replaced(ivHead3, 3);
                        ivHead3.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete3.setVisibility(View.VISIBLE);
                    } else if (isFree(ivHead4, 4)) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead4);
                        replaced(ivHead4, 4);
                        ivHead4.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete4.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 6:
                    if (data != null) {
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The gallery result goes to the slot that opened it; if imgageType is not
                        // 1 to 4, only the toast is shown.
                        if (imgageType == 1) {
                            Glide.with(getApplication()).load("file://" + photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead1);
                            replaced(ivHead1, 1);
                            ivHead1.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete1.setVisibility(View.VISIBLE);
                        } else if (imgageType == 2) {
                            Glide.with(getApplication()).load("file://" + photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead2);
                            replaced(ivHead2, 2);
                            ivHead2.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete2.setVisibility(View.VISIBLE);
                        } else if (imgageType == 3) {
                            Glide.with(getApplication()).load("file://" + photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead3);
                            replaced(ivHead3, 3);
                            ivHead3.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete3.setVisibility(View.VISIBLE);
                        } else if (imgageType == 4) {
                            Glide.with(getApplication()).load("file://" + photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead4);
                            replaced(ivHead4, 4);
                            ivHead4.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete4.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A new picture in slot n replaces the server photo shown there (such slots have no tag), so
     * that photo is dropped on commit like a deleted one.
     */
    private void replaced(ImageView slot, int n) {
        // Example: slot 2 shows the second of three server photos and has no tag. Picking a new
        // picture adds that URL to imgList once; after that the tag holds a path, so a later
        // replacement adds nothing more.
        if (slot.getTag() == null && detailBean != null && detailBean.getData().getPhoto().size() >= n) {
            imgList.add(detailBean.getData().getPhoto().get(n - 1));
        }
    }

    /**
     * Slot n is free when its tag is "", or when it has no tag and shows no server photo.
     */
    private boolean isFree(ImageView slot, int n) {
        // Example: with two server photos, an untouched slot 2 is not free, while slot 3 is free.
        if (slot.getTag() == null) {
            return detailBean == null || detailBean.getData().getPhoto() == null
                    || detailBean.getData().getPhoto().size() < n;
        }
        return "".equals(slot.getTag());
    }

    protected void doTakePhoto() {
        // Names the file after System.currentTimeMillis() in the external storage root; the
        // "output" extra tells the camera to write to it, and the result returns as code 5.
        mCameraPath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("output", Uri.fromFile(new File(mCameraPath)));
        startActivityForResult(intent, 5);
    }

    protected void doPickPhotoFromGallery() {
        // Opens the picker for one photo with the camera entry hidden; the result returns as code
        // 6, and the caller must set imgageType first.
        PhotoPickerIntent intent = new PhotoPickerIntent(instance);
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        startActivityForResult(intent, 6);

    }

    /**
     * 请求类型列表，type 14-19 分别对应返回结果的 1-6
     *
     * @param type
     */
    public void requestNetForTypeList(int type){
        // Sends the list number itself as a string parameter; any type outside 14 to 19 sends
        // nothing.
        if (type == 14) {
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,1);

        } else if (type == 15) {
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,2);

        } else if (type == 16) {
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,3);

        } else if (type == 17) {
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,4);
        } else if(type == 18){
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,5);
        }else if(type==19){
            myOkHttpClient.GetTypeList("pro/typelist",type+"",this,6);
        }
    }
    /**
     * 根据type不同，调用不同的网络请求接口
     *
     * @param type
     */
    public void requestNet(int type) {
        // The loading dialog is shown only when Dialogs.getShowOrDismiss() returns true; only type
        // 20 sends a request.
        if(Dialogs.getShowOrDismiss()){
            Dialogs.shows(this,"正在加载中...");
        }
        if (type == 20) {
            myOkHttpClient.GetMyProInfo("userinfo/my_pro_info",userid,proid,this,8);
        }
    }

    @Override
    public void ResponceOk(String json, int type) {
        // Any exception, malformed JSON included, is caught and printed, so the matching field
        // keeps its previous value. Codes not handled here are ignored.
        try{
            Log.i("chengType"+type,json);
            Gson gson=new Gson();
            if(type==1){
                zhishuBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==2){
                typeBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==3){
                qualityBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==4){
                timeBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==5){
                materialsllBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==6){
                proBean=gson.fromJson(json,ComPanytypeBean.class);
            }else if(type==7){
                Toast.makeText(getApplication(),"添加成功",Toast.LENGTH_SHORT).show();
                Dialogs.dismis();
            }else if(type==8){
                // initBean runs only after detailBean is set, since it reads every form value from
                // it.
                detailBean=gson.fromJson(json,ProductDetailBean.class);
                 Dialogs.dismis();
                initBean();
            }else if(type==9){
                Dialogs.dismis();
                // Code 9 answers the edit request sent by commit; closing the success dialog
                // finishes the screen.
                new EditDialog().successDialog(this, "修改成功", new EditDialog.sucDialog() {
                    @Override
                    public void succcess() {
                        finish();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initBean() {
        // Requires detailBean and its amount text to be present. A currentType other than 0 or 1
        // leaves the form empty but still loads the photos and rows below.
        if(currentType==0){//原料
            productType.setText("原料");
            yarnLl.setVisibility(View.GONE);
            fiberLl.setVisibility(View.VISIBLE);
            fiberName.setText(detailBean.getData().getTitle());
            fiberType.setText(detailBean.getData().getLeibie());
            fiberProType.setText(detailBean.getData().getFenlei());
            fiberGuiGe.setText(detailBean.getData().getGuige());
            fiberPrice.setText(detailBean.getData().getJiage());
            // The stored amount carries its unit: "5吨" shows as "5" with the unit 吨 and "200公斤" as
            // "200" with 公斤. Text without either unit is shown unchanged.
            if(detailBean.getData().getNum().contains("吨")){
                fiberNum.setText(detailBean.getData().getNum().replace("吨",""));
                fiberdanwei.setText("吨");
            }else if(detailBean.getData().getNum().contains("公斤")){
                fiberNum.setText(detailBean.getData().getNum().replace("公斤",""));
                fiberdanwei.setText("公斤");
            }else{
                fiberNum.setText(detailBean.getData().getNum());
            }
        }else if(currentType==1){//纱线
            productType.setText("纱线");
            yarnLl.setVisibility(View.VISIBLE);
            fiberLl.setVisibility(View.GONE);
            yarnName.setText(detailBean.getData().getTitle());
            yarnMaterials.setText(detailBean.getData().getChengfen());
            yarnCount.setText(detailBean.getData().getZhisu());
            yarnNum.setText(detailBean.getData().getNum());
            yarnPrice.setText(detailBean.getData().getJiage());
            yarnType.setText(detailBean.getData().getLeibie());
            yarnQuality.setText(detailBean.getData().getWstzl());
            if(detailBean.getData().getNum().contains("吨")){
                yarnNum.setText(detailBean.getData().getNum().replace("吨",""));
                yarndanwei.setText("吨");
            }else if(detailBean.getData().getNum().contains("公斤")){
                yarnNum.setText(detailBean.getData().getNum().replace("公斤",""));
                yarndanwei.setText("公斤");
            }else{
                yarnNum.setText(detailBean.getData().getNum());
            }
        }
        // At most the first four server photos are shown, one per slot in order. Their slots keep
        // no tag, which isFree, replaced and commit all read as an untouched server photo.
        if(detailBean.getData().getPhoto()!=null){
            for(int i=0;i<detailBean.getData().getPhoto().size();i++){
                if(i==0){
                    Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivHead1);
                    ivDelete1.setVisibility(View.VISIBLE);
                }else if(i==1){
                    Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivHead2);
                    ivDelete2.setVisibility(View.VISIBLE);
                }else if(i==2){
                    Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivHead3);
                    ivDelete3.setVisibility(View.VISIBLE);
                }else if(i==3){
                    Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivHead4);
                    ivDelete4.setVisibility(View.VISIBLE);
                }
            }
        }
        // Each saved image is paired with the content at the same index, so the content list must
        // be at least as long as the image list.
        if(detailBean.getData().getImg()!=null){
            for (int i=0;i<detailBean.getData().getImg().size();i++){
                addImageAndText(detailBean.getData().getImg().get(i),detailBean.getData().getContent().get(i));
            }
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        // Dismisses the dialog and retries a list request only while its counter is below 3. The
        // counters start at 1, so each list is retried at most twice in all. Failures of the
        // product load (8) and of the edit (9) are not retried.
        Log.i("errorcode",error+"-"+errorCode+"-"+type);
        Dialogs.dismis();
        if(REQUEST1 <3&&type==1){
            requestNetForTypeList(14);
            REQUEST1++;
        }else if(REQUEST2 <3&&type==2){
            requestNetForTypeList(15);
            REQUEST2++;
        }else if(REQUEST3 <3&&type==3){
            requestNetForTypeList(16);
            REQUEST3++;
        }else if(REQUEST4 <3&&type==4){
            requestNetForTypeList(17);
            REQUEST4++;
        }else if(REQUEST5 <3&&type==5){
            requestNetForTypeList(18);
            REQUEST5++;
        }else if(REQUEST6 <3&&type==6){
            requestNetForTypeList(19);
            REQUEST6++;
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Toggles the grid item between "0", which sure_tv counts as selected, and ""; a null mark
        // counts as unselected.
        if("".equals(materialsllBean1.getData().get(postion).getCheck())||materialsllBean1.getData().get(postion).getCheck()==null){
            materialsllBean1.getData().get(postion).setCheck("0");
        }else{
            materialsllBean1.getData().get(postion).setCheck("");
        }
        materialsTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick1(View view, int postion) {
        // Same toggle as onItemClick, for the second composition list.
        if("".equals(materialsllBean2.getData().get(postion).getCheck())||materialsllBean2.getData().get(postion).getCheck()==null){
            materialsllBean2.getData().get(postion).setCheck("0");
        }else{
            materialsllBean2.getData().get(postion).setCheck("");
        }
        materialsType1Adapter.notifyDataSetChanged();
    }

    public void changeEdit(int pos,String edit){
        // Stores the percentage text for row pos of the grid list; sure_tv turns it into a number
        // with Integer.valueOf.
        materialsllBean1.getData().get(pos).setEditNum(edit);
    }

    public void changeEdit1(int pos,String edit){
        // Same as changeEdit, for the second composition list.
        materialsllBean2.getData().get(pos).setEditNum(edit);
    }
    public void initBigType() {
        // The ids match the kind codes commit sends: "2" for "原料" and "1" for "纱线".
        bigBean = new ComPanytypeBean();
        ComPanytypeBean.DataEntity dataEntity = new ComPanytypeBean.DataEntity();
        dataEntity.setTitle("原料");
        dataEntity.setId("2");
        ComPanytypeBean.DataEntity dataEntity1 = new ComPanytypeBean.DataEntity();
        dataEntity1.setTitle("纱线");
        dataEntity1.setId("1");
        List<ComPanytypeBean.DataEntity> dataEntityList = new ArrayList<>();
        dataEntityList.add(dataEntity);
        dataEntityList.add(dataEntity1);
        bigBean.setData(dataEntityList);
    }

    public void initMaterials() {
        // Every later call only shows the already-built panel.
        if (materalsShow) {
            materials.setVisibility(View.VISIBLE);
        } else {
            materials.setVisibility(View.VISIBLE);
            materalsShow = true;
            List<ComPanytypeBean.DataEntity> dataEntities1 = new ArrayList<>();
            List<ComPanytypeBean.DataEntity> dataEntities2 = new ArrayList<>();
            for (int i = 0; i < materialsllBean.getData().size(); i++) {
                // Example: a title of five characters goes to the second list, one of four
                // characters to the grid.
                if (materialsllBean.getData().get(i).getTitle().length() > 4) {
                    dataEntities2.add(materialsllBean.getData().get(i));
                } else {
                    dataEntities1.add(materialsllBean.getData().get(i));
                }
            }
            materialsllBean1.setData(dataEntities1);
            materialsllBean2.setData(dataEntities2);
            View headView = (View) getLayoutInflater().inflate(R.layout.layout_gridview, null);
            MyNoScrolGridView gridView = (MyNoScrolGridView) headView.findViewById(R.id.gridView);
            MyNoScrolListview lvfootview = (MyNoScrolListview) headView.findViewById(R.id.lvfootview);
            checkiv = (ImageView) headView.findViewById(R.id.checkiv);
            checknum = (EditText) headView.findViewById(R.id.checknum);
            mingcheng = (EditText) headView.findViewById(R.id.mingcheng);

            materialsTypeAdapter = new MaterialsProChangeAdapter(this, materialsllBean1);
            materialsTypeAdapter.addListener(this);
            gridView.setAdapter(materialsTypeAdapter);
            materialsType1Adapter = new MaterialsPro1ChangeAdapter(this, materialsllBean2);
            materialsType1Adapter.addListener(this);
            lvfootview.setAdapter(materialsType1Adapter);
            // The header carries both lists and the other entry; no list adapter is set, so the
            // header is all listView shows.
            listView.addHeaderView(headView);
            listView.setAdapter(null);
            checkiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(checkiv.getTag())) {
                        checkiv.setImageResource(R.mipmap.checkfalse);
                        checkiv.setTag("");
                    } else {
                        checkiv.setImageResource(R.mipmap.chcektrue);
                        checkiv.setTag("1");
                    }
                }
            });
            checknum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped. "150" becomes "100"; that setText runs this watcher
                    // again with "100", which is not above 100, so it stops there.
                    if (!"".equals(s.toString())) {
                        if (Integer.valueOf(s.toString()) > 100) {
                            checknum.setText("100");
                        }
                    }
                }
            });
        }

    }
    boolean first = true;
    public void commit() {
first =true;
        ArrayList<String> imgPath = new ArrayList<>();

        if (!"".equals(ivHead1.getTag()) && ivHead1.getTag() != null) {
            imgPath.add((String) ivHead1.getTag());
            Log.i("asdfg",(String)ivHead1.getTag());
        }
        if (!"".equals(ivHead2.getTag()) && ivHead2.getTag() != null) {
            imgPath.add((String) ivHead2.getTag());
            Log.i("asdfg",(String)ivHead2.getTag());

        }
        if (!"".equals(ivHead3.getTag()) && ivHead3.getTag() != null) {
            imgPath.add((String) ivHead3.getTag());
            Log.i("asdfg",(String)ivHead3.getTag());

        }
        if (!"".equals(ivHead4.getTag()) && ivHead4.getTag() != null) {
            imgPath.add((String) ivHead4.getTag());
            Log.i("asdfg",(String)ivHead4.getTag());

        }
        ArrayList<String> kept = new ArrayList<>();
        if(detailBean!=null && detailBean.getData().getPhoto()!=null){
            kept.addAll(detailBean.getData().getPhoto());
        }
        for(int i=0;i<imgList.size();i++){
            // Drops the server photos the user deleted from slots 1-4 from a copy, so the server
            // list keeps the slot order that the delete icons read.
            kept.remove(imgList.get(i));
        }
        String photo="";
        // photo is left as "" when no server photo list exists or every server photo was removed.
        if(detailBean!=null && detailBean.getData().getPhoto()!=null){
            for(int i=0;i<kept.size();i++){
                if(i==0){
                    photo=kept.get(i);
                }else{
                    photo=photo+"@_@"+kept.get(i);
                }
            }
        }
        ArrayList<String> contextList = new ArrayList<>();
        String img = "";
        ArrayList<String> photos = new ArrayList<>();
        // With no rows, both row lists are sent empty.
        if (listLayout.size() > 0) {
            Log.i("asd", listLayout.size() + "");
            for (int i = 0; i < listLayout.size(); i++) {
                {
                    View mylayout = listLayout.get(i);
                    EditText etContent = (EditText) mylayout.findViewById(R.id.content_et);
                    ImageView image_iv = (ImageView) mylayout.findViewById(R.id.image_iv);
                    Log.i("asd", etContent.getText().toString() + i + "i");
                    // A row with a picture or a text takes one place in both lists ("" for the one
                    // it lacks), so imgN and contentN stay the same row; empty rows are skipped.
                    String tag = image_iv.getTag() == null ? "" : (String) image_iv.getTag();
                    if (!"".equals(tag) || !"".equals(etContent.getText().toString())) {
                        Log.i("tag", tag);
                        photos.add(tag);
                        contextList.add(etContent.getText().toString());
                        Log.i("asd1", etContent.getText().toString());
                    }
                    Log.i("asd", etContent.getText().toString() + i + "i");

                }
            }
        }

        // Only the form for the kind shown is checked, and the first empty field stops the send
        // with its toast.
        if ("纱线".equals(productType.getText().toString())) {//纱线修改
            if ("".equals(yarnName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnMaterials.getText().toString())) {
                Toast.makeText(this, "原料成份不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnCount.getText().toString())) {
                Toast.makeText(this, "支数不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnNum.getText().toString())) {
                Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnPrice.getText().toString())) {
                Toast.makeText(this, "价格不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnType.getText().toString())) {
                Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnQuality.getText().toString())) {
                Toast.makeText(this, "乌斯特质量不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Dialogs.shows(this,"修改中...");
                // Kind "1" matches the bigBean id. The amount goes out with its unit appended,
                // e.g. "5" and "吨" become "5吨", the same form initBean splits apart.
                myOkHttpClient.SetChangePro1("userinfo/my_pro_edit", userid,"1",yarnName.getText().toString()
                ,yarnType.getText().toString(),yarnNum.getText().toString()+yarndanwei.getText().toString(),yarnCount.getText().toString(),yarnQuality.getText().toString()
                ,yarnMaterials.getText().toString(),yarnPrice.getText().toString(),imgPath,contextList,yarnType.getText().toString(),"",proid,photo,img,"",photos,detailBean,ChangeProductActivity.this,9);
            }
        } else if ("原料".equals(productType.getText().toString())) {//原料修改
            // The fiber branch requires at least one picture, new or kept; the yarn branch has no
            // such check.
            if (imgPath.size() == 0 && "".equals(photo)) {
                Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if ("".equals(fiberName.getText().toString())) {
                    Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(fiberProType.getText().toString())) {
                    Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(fiberGuiGe.getText().toString())) {
                    Toast.makeText(this, "产品规格不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(fiberNum.getText().toString())) {
                    Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Dialogs.shows(this,"修改中...");
                    // Kind "2" matches the bigBean id; fiberProType is sent in both category
                    // positions, and the yarn-only values are sent as "".
                    myOkHttpClient.SetChangePro1("userinfo/my_pro_edit", userid,"2",fiberName.getText().toString()
                            ,fiberProType.getText().toString(),fiberNum.getText().toString()+fiberdanwei.getText().toString(),"","","",
                            fiberPrice.getText().toString(),imgPath,contextList,fiberProType.getText().toString(),fiberGuiGe.getText().toString(),proid,photo,img,"",photos,detailBean,ChangeProductActivity.this,9);
                }
            }
        }
    }
}
