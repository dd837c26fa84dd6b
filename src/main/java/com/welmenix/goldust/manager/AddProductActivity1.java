/*
 * Edits an existing product listing, either fiber (化纤) or yarn (纱线), and sends the changed form
 * back to the server. onCreate reads the product id and kind from the intent, then requests six
 * option lists plus the product details. ResponceOk stores each reply by its tag, and the detail
 * reply fills the form through initBean. Users can change four photo slots, up to five
 * image-and-text rows, options picked from popups and a composition panel that must total 100%.
 * View tags carry photo state between the pickers, the delete icons and commit, which merges kept
 * server images, new local images and texts into one edit request.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.welmenix.goldust.adapter.MaterialsPro1Adapter;
import com.welmenix.goldust.adapter.MaterialsProAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.ProductDetailBean;
import com.welmenix.goldust.global.BitmapUtils;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.goldust.myview.MyNoScrolListview;
import com.welmenix.goldust.search.CategoryActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class AddProductActivity1 extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener, MethodTools.MyItemClickListener1,MyOkHttpResult {
    /**
     * Points at the most recently created instance. It is cleared when that instance is
     * destroyed.
     */
    public static AddProductActivity1 instance = null;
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
    /**
     * Holds the rows added by either addImageAndText overload, in screen order. commit walks this
     * list by index and matches row i with the server's i-th image.
     */
    ArrayList<View> listLayout = new ArrayList<View>();
    /**
     * Image view of the row whose picker was opened last. onActivityResult draws the request code
     * 1 result into whichever row set this most recently.
     */
    ImageView iv;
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
    /**
     * 0 for fiber and 1 for yarn, parsed from the intent in initData. initBean uses it to choose
     * which section to fill.
     */
    int currentType = 0;
    /**
     * Set by doTakePhoto before the camera starts, and read back in onActivityResult under request
     * code 5.
     */
    String mCameraPath = "";//拍摄路径
    /**
     * The slot, 1 to 4, that the gallery result under request code 6 goes to. The slot's click
     * sets it just before the gallery opens.
     */
    int imgageType = 0;
    PopupWindow mPopupWindow;
    /**
     * initMaterials splits materialsllBean into these two once: short titles go to bean1 for the
     * grid, longer ones to bean2 for the list. Their check and percentage fields hold the panel's
     * state.
     */
    ComPanytypeBean materialsllBean1 = new ComPanytypeBean();
    ComPanytypeBean materialsllBean2 = new ComPanytypeBean();
    /**
     * Running percentage total, rebuilt from zero on each sure_tv tap.
     */
    int materalsNum = 0;
    /**
     * Set once the panel header is built, so later taps only show the panel again instead of
     * adding a second header.
     */
    boolean materalsShow = false;
    MaterialsPro1Adapter materialsType1Adapter;
    MaterialsProAdapter materialsTypeAdapter;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Also counts rows restored from the server, since both addImageAndText overloads raise it.
     */
    int size = 0;//图片和内容条数
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.materials)
    RelativeLayout materials;
    /**
     * bigBean is built locally by initBigType. The other option lists arrive in ResponceOk under
     * tags 1 to 6 and stay null until then.
     */
    ComPanytypeBean bigBean;
    ComPanytypeBean timeBean;
    ComPanytypeBean proBean;
    ComPanytypeBean zhishuBean;
    ComPanytypeBean typeBean;
    /**
     * Retry counters for option-list tags 1 to 6, used by ResponceError. They are static, so their
     * values persist across instances of this activity in the same process.
     */
    public static int REQUEST1 = 1;
    public static int REQUEST2 = 1;
    public static int REQUEST3 = 1;
    public static int REQUEST4 = 1;
    public static int REQUEST5 = 1;
    public static int REQUEST6 = 1;
    ComPanytypeBean qualityBean;
    ComPanytypeBean materialsllBean;
    @Bind(R.id.fiberProType)
    TextView fiberProType;
    @Bind(R.id.yarnMaterials)
    TextView yarnMaterials;
    @Bind(R.id.yarnCount)
    TextView yarnCount;
    @Bind(R.id.yarnType)
    public TextView yarnType;
    @Bind(R.id.yarnQuality)
    TextView yarnQuality;
    @Bind(R.id.fiberType)
    public TextView fiberType;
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
    // existing photos the user deleted, dropped from the list on commit
    ArrayList<String> imgList=new ArrayList<String>();
    /**
     * The order matters. The layout must exist before ButterKnife.bind, and initData must create
     * the HTTP client and read userid and proid before any request goes out. Types 14 to 19 fetch
     * option lists, and 20 fetches the product itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        requestNetForTypeList(14);
        requestNetForTypeList(15);
        requestNetForTypeList(16);
        requestNetForTypeList(17);
        requestNetForTypeList(18);
        requestNetForTypeList(19);
        requestNetForTypeList(20);

    }

    /**
     * Clears instance only while it still points here, so a newer instance created before this one
     * is destroyed keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Integer.valueOf throws if the currentType extra is missing or not a number, so callers must
     * pass it as a string such as "0" or "1".
     */
    private void initData() {
        myOkHttpClient=new MyOkHttpClient();
        userid = MethodTools.getSharePreference(this).getUserid();
        initBigType();
        proid=getIntent().getStringExtra("proid");
        currentType=Integer.valueOf(getIntent().getStringExtra("currentType"));
        Log.i("proid",proid);
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("修改供应");
        llRight.setVisibility(View.GONE);

    }

    /**
     * Every view listed here goes to the single onClick below. Rows built by addImageAndText get
     * their own listeners instead.
     */
    private void initEvent() {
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headimg:
                doTakePhoto();
                break;
            case R.id.iv_head1:
                imgageType = 1;
                doPickPhotoFromGallery();
                break;
            // Resets the slot to the placeholder with tag "". That tag marks the slot as free for
            // the next camera photo and keeps it out of commit's new uploads. If the server had a
            // photo at this index, it is queued in imgList so that commit drops it. Example: with
            // server photos [a, b], deleting slot 2 adds b.
            case R.id.iv_delete1:
                ivHead1.setImageResource(R.mipmap.addimg);
                ivHead1.setTag("");
                ivDelete1.setVisibility(View.GONE);
                if(detailBean != null && detailBean.getData().getPhoto().size()>=1) {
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
                if(detailBean != null && detailBean.getData().getPhoto().size()>=2) {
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
                if(detailBean != null && detailBean.getData().getPhoto().size()>=3) {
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
                if(detailBean != null && detailBean.getData().getPhoto().size()>=4) {
                    imgList.add(detailBean.getData().getPhoto().get(3));
                }
                break;
            case R.id.productBigLL:
                // Type 0 lists the two local categories, and picking one switches between the
                // fiber and yarn sections.
                pupWindow(productBigLL, bigBean, 0);
                break;
            case R.id.fiberTypeLL:
                // Opens the category screen with type "8" for fiber (and "7" for yarn below).
                // Nothing here reads a result back from that screen.
                Intent intent = new Intent(getApplication(), CategoryActivity.class);
                intent.putExtra("type", "8");
                startActivity(intent);
                break;
            case R.id.fiberProTypeLL:
                pupWindow(fiberProTypeLL, proBean, 6);
                break;
            case R.id.materialsLL:
                initMaterials();
                break;
            case R.id.yarnCountLL:
                pupWindow(yarnCountLL, zhishuBean, 1);
                break;
            case R.id.yarnTypell:
                Intent intent1 = new Intent(getApplication(), CategoryActivity.class);
                intent1.putExtra("type", "7");
                startActivity(intent1);
                break;
            case R.id.yarnQualityLL:
                pupWindow(yarnQualityLL, qualityBean, 3);
                break;
            case R.id.add:
                addImageAndText();
                break;
            case R.id.commit:
               commit();
                break;
            // Only entries checked with "0" that hold a non-empty percentage count. Example:
            // titles A at 60 and B at 40 give "A60% ;B40% ;" and a total of 100, so the text goes
            // to yarnMaterials and the panel closes. A total of 90 shows a toast and leaves the
            // panel open.
            case R.id.sure_tv:
                StringBuilder builder = new StringBuilder();
                // Reset before summing, because the total is rebuilt on each tap rather than kept
                // from the last one.
                materalsNum = 0;
                for (int i = 0; i < materialsllBean1.getData().size(); i++) {
                    if ("0".equals(materialsllBean1.getData().get(i).getCheck()) && materialsllBean1.getData().get(i).getEditNum() != null && !"".equals(materialsllBean1.getData().get(i).getEditNum())) {
                        builder.append(materialsllBean1.getData().get(i).getTitle() + materialsllBean1.getData().get(i).getEditNum() + "% ;");
                        materalsNum = materalsNum + Integer.valueOf(materialsllBean1.getData().get(i).getEditNum());
                    }
                }
                for (int i = 0; i < materialsllBean2.getData().size(); i++) {
                    if ("0".equals(materialsllBean2.getData().get(i).getCheck()) && materialsllBean2.getData().get(i).getEditNum() != null && !"".equals(materialsllBean2.getData().get(i).getEditNum())) {
                        builder.append(materialsllBean2.getData().get(i).getTitle() + materialsllBean2.getData().get(i).getEditNum() + "% ;");
                        materalsNum = materalsNum + Integer.valueOf(materialsllBean2.getData().get(i).getEditNum());
                    }
                }
                if (materalsNum != 100) {
                    Toast.makeText(getApplication(), "成份比例不是100%", Toast.LENGTH_SHORT).show();
                } else {
                    yarnMaterials.setText(builder.toString());
                    materials.setVisibility(View.GONE);
                }
                break;
            // Hides the panel without touching yarnMaterials. Checks and percentages stay in the
            // beans for the next time the panel opens.
            case R.id.cancel_tv:
                materials.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            default:
        }
    }

    /**
     * Adds an empty row unless five already exist. size runs from 0 to 4 before the increment, so
     * the sixth call shows the limit toast instead. Each row is also kept in listLayout, whose
     * order commit relies on.
     */
    public void addImageAndText() {
        if (size > 4) {
            Toast.makeText(getApplication(), "最多添加五条", Toast.LENGTH_SHORT).show();
        } else {
            size++;
            final View layout = getLayoutInflater().inflate(R.layout.layout_add_img_text, null);
            final ImageView image_iv = (ImageView) layout.findViewById(R.id.image_iv);
            final LinearLayout addImg = (LinearLayout) layout.findViewById(R.id.addImg);
            final ImageView delete_iv = (ImageView) layout.findViewById(R.id.delete_iv);
            imgAndtext.addView(layout);
            listLayout.add(layout);
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_iv.setVisibility(View.VISIBLE);
                    addImg.setVisibility(View.GONE);

                    // Opens the picker for a single photo with request code 1. iv is pointed at
                    // this row so that onActivityResult knows where to draw the result.
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddProductActivity1.this);

                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, 1);
                    iv = image_iv;



                }
            });
            delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the row's image and sets its tag to "". The row still stays in
                    // imgAndtext and listLayout, and size is not lowered, so commit refuses to
                    // send until an image is picked again.
                    image_iv.setImageResource(R.mipmap.addbackground);
                    image_iv.setTag("");
                    delete_iv.setVisibility(View.GONE);
                    delete_iv.setTag("");
                    addImg.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Restores a row from the server. The image URL becomes the tag, and commit compares it with
     * the server list to keep that image instead of uploading it. This overload skips the five-row
     * check but still raises size.
     */
    public void addImageAndText(String photo,String content) {

        size++;
        final View layout = getLayoutInflater().inflate(R.layout.layout_add_img_text, null);
        final ImageView image_iv = (ImageView) layout.findViewById(R.id.image_iv);
        final LinearLayout addImg = (LinearLayout) layout.findViewById(R.id.addImg);
        final ImageView delete_iv = (ImageView) layout.findViewById(R.id.delete_iv);
        final EditText content_et= (EditText) layout.findViewById(R.id.content_et);
        Glide.with(getApplication()).load(photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_iv);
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


                PhotoPickerIntent intent = new PhotoPickerIntent(AddProductActivity1.this);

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
     * Type of the list last shown in mPopupWindow, or -1 before any list has been shown.
     */
    int currentpupType = -1;

    /**
     * Every show rebuilds the window through initType. A second tap on the same field hides an
     * open list, and a tap on another field swaps lists. Example: tapping productBigLL (0) shows
     * the categories. Tapping yarnCountLL (1) then dismisses them and shows the counts, and
     * tapping it again hides them.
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
     * Builds a fresh window as wide as productBigLL that lists bean's titles. The selection
     * handler writes the chosen title into the field that type names, then closes the window.
     */
    private void initType(ComPanytypeBean bean, int type) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow = new PopupWindow(layout, productBigLL.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        final CompanyTypeAdapter adapter = new CompanyTypeAdapter(this, bean);
        lv.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        Log.i("show", "4");
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (type) {
                    case 0://产品大类
                        // Positions follow the order set in initBigType: 0 is fiber and 1 is yarn.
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
                        yarnCount.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 2://产品类别
                        if ("化纤".equals(productType.getText().toString())) {
                            fiberType.setText(bean.getData().get(postion).getTitle());
                        }else if("纱线".equals(productType.getText().toString())){
                            yarnType.setText(bean.getData().get(postion).getTitle());
                        }
                        break;
                    case 3:
                        yarnQuality.setText(bean.getData().get(postion).getTitle());
                        break;
                    case 6://类别
                        fiberProType.setText(bean.getData().get(postion).getTitle());
                        break;
                    default:
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Ignores cancelled or failed results. Request codes are 1 for the row picker, 5 for the
     * camera and 6 for the gallery. These codes are separate from the response tags used in
     * ResponceOk.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // SELECTED_PHOTOS holds the picker's choices, and only the first is used
                        // because the count was set to 1. The compressed result becomes the tag,
                        // which commit uploads as a new row image.
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Glide.with(this).load(photos.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
                        iv.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                    }
                    break;
                case 5:
                    // The camera writes to mCameraPath through EXTRA_OUTPUT, so data is not read
                    // here. The photo goes to the first slot whose tag is "", or null while no
                    // server photo shows there. If all four slots are set, it is dropped with a
                    // toast.
                    Uri uri = Uri.fromFile(new File(mCameraPath));
                    if ((ivHead1.getTag() == null && !showsServerPhoto(ivHead1, 0)) || "".equals(ivHead1.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                        // The tag both marks the slot as taken for the next camera shot and puts
                        // it among commit's new uploads.
                        ivHead1.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete1.setVisibility(View.VISIBLE);
                    } else if ((ivHead2.getTag() == null && !showsServerPhoto(ivHead2, 1)) || "".equals(ivHead2.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                        ivHead2.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete2.setVisibility(View.VISIBLE);
                    } else if ((ivHead3.getTag() == null && !showsServerPhoto(ivHead3, 2)) || "".equals(ivHead3.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                        ivHead3.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete3.setVisibility(View.VISIBLE);
                    } else if ((ivHead4.getTag() == null && !showsServerPhoto(ivHead4, 3)) || "".equals(ivHead4.getTag())) {
                        Glide.with(getApplication()).load("file://" + mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                        ivHead4.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete4.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    if (imgageType == 1) {
                        Glide.with(getApplication()).load("file://" + picturePath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                        // This must run before setTag, because showsServerPhoto looks for a null
                        // tag. Afterwards the replaced server photo would no longer be detected
                        // and would stay in the request.
                        if (showsServerPhoto(ivHead1, 0)) { imgList.add(detailBean.getData().getPhoto().get(0)); }
                        ivHead1.setTag(BitmapUtils.INSTANCE.compress(picturePath));
                        ivDelete1.setVisibility(View.VISIBLE);
                    } else if (imgageType == 2) {
                        Glide.with(getApplication()).load("file://" + picturePath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                        if (showsServerPhoto(ivHead2, 1)) { imgList.add(detailBean.getData().getPhoto().get(1)); }
                        ivHead2.setTag(BitmapUtils.INSTANCE.compress(picturePath));
                        ivDelete2.setVisibility(View.VISIBLE);
                    } else if (imgageType == 3) {
                        Glide.with(getApplication()).load("file://" + picturePath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                        if (showsServerPhoto(ivHead3, 2)) { imgList.add(detailBean.getData().getPhoto().get(2)); }
                        ivHead3.setTag(BitmapUtils.INSTANCE.compress(picturePath));
                        ivDelete3.setVisibility(View.VISIBLE);
                    } else if (imgageType == 4) {
                        Glide.with(getApplication()).load("file://" + picturePath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                        if (showsServerPhoto(ivHead4, 3)) { imgList.add(detailBean.getData().getPhoto().get(3)); }
                        ivHead4.setTag(BitmapUtils.INSTANCE.compress(picturePath));
                        ivDelete4.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                    }

                    break;
                default:
            }
        }

    }

    /**
     * Names the file by the current time in milliseconds under the external storage root and
     * passes it as EXTRA_OUTPUT. The camera writes to that file, and request code 5 reads it back
     * through mCameraPath.
     */
    protected void doTakePhoto() {
        mCameraPath = Environment.getExternalStorageDirectory()
                + "/" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
        startActivityForResult(intent, 5);
    }


    /**
     * True while the slot still shows the server photo that initBean put at this index.
     */
    private boolean showsServerPhoto(ImageView slot, int index) {
        // A slot that a picker has set, or that has been cleared, has a non-null tag and fails
        // this check even when the server has a photo at that index.
        return slot.getTag() == null && detailBean != null && detailBean.getData().getPhoto().size() > index;
    }

    /**
     * onActivityResult turns the result under code 6 into a file path through the media store's
     * DATA column.
     */
    protected void doPickPhotoFromGallery() {
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 6);
    }

    /**
     * Maps option types 14 to 19 to response tags 1 to 6 in order, and type 20 to tag 8 for the
     * product details. Any other type sends nothing. Example: 16 requests the list returned as tag
     * 3, which is stored in qualityBean.
     */
    public void requestNetForTypeList(int type) {
        if (type == 14) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 1);
        } else if (type == 15) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 2);
        } else if (type == 16) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 3);
        } else if (type == 17) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 4);
        } else if (type == 18) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 5);
        } else if (type == 19) {
            myOkHttpClient.GetTypeList("pro/typelist", type + "", this, 6);
        }else if (type == 20) {
            myOkHttpClient.GetMyProInfo("userinfo/my_pro_info", userid,proid, this, 8);
        }
    }

    /**
     * Dismisses any progress dialog, then parses the reply by tag. Tag 1 goes to zhishuBean (used
     * for yarnCount), 3 to qualityBean, 5 to materialsllBean, 6 to proBean (used for
     * fiberProType), 8 to the product details and 9 to the edit result. Any exception from parsing
     * or filling is printed and swallowed, so a bad reply leaves the earlier bean in place.
     */
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("chengType" + type, json);
            Dialogs.dismis();
            Gson gson = new Gson();
            if (type == 1) {
                zhishuBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 2) {
                typeBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 3) {
                qualityBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 4) {
                timeBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 5) {
                materialsllBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 6) {
                proBean = gson.fromJson(json, ComPanytypeBean.class);
            } else if (type == 7) {
                Toast.makeText(getApplication(), "添加成功", Toast.LENGTH_SHORT).show();
            } else if (type == 8) {
                // initBean reads detailBean, so it runs only after this parse succeeds.
                detailBean= gson.fromJson(json,ProductDetailBean.class);
               initBean();
            } else if (type == 9) {
                Toast.makeText(getApplication(), "修改成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills only the section that currentType selects, so the fields of the other section stay
     * empty. Server photos go into slots by index with no tag, which showsServerPhoto treats as
     * still showing the server image. A fifth or later photo gets no slot.
     */
    private void initBean() {
        if(currentType==0){
            productType.setText("化纤");
            yarnLl.setVisibility(View.GONE);
            fiberLl.setVisibility(View.VISIBLE);
            fiberName.setText(detailBean.getData().getTitle());
            fiberType.setText(detailBean.getData().getLeibie());
            fiberProType.setText(detailBean.getData().getFenlei());
            fiberGuiGe.setText(detailBean.getData().getGuige());
            fiberNum.setText(detailBean.getData().getNum());
            fiberPrice.setText(detailBean.getData().getJiage());
        }else if(currentType==1){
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
        }
        for(int i=0;i<detailBean.getData().getPhoto().size();i++){
            if(i==0){
                Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                ivDelete1.setVisibility(View.VISIBLE);
            }else if(i==1){
                Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                ivDelete2.setVisibility(View.VISIBLE);
            }else if(i==2){
                Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                ivDelete3.setVisibility(View.VISIBLE);
            }else if(i==3){
                Glide.with(getApplication()).load(detailBean.getData().getPhoto().get(i))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                ivDelete4.setVisibility(View.VISIBLE);
            }

        }


        // Assumes the content list has at least as many entries as the image list. Each image and
        // its text become one restored row.
        for(int i=0;i<detailBean.getData().getImg().size();i++){
            addImageAndText(detailBean.getData().getImg().get(i),detailBean.getData().getContent().get(i));
        }

    }

    /**
     * Retries only the option lists. Each counter starts at 1 and a retry happens while it is
     * below 3, so each list is retried twice: 1 to 2 to 3, then no more. Tags 8 and 9 are not
     * retried.
     */
    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("errorcode", error + "-" + errorCode + "-" + type);
        Dialogs.dismis();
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
        }

    }

    /**
     * Toggles a grid entry. An empty or null check becomes "0", meaning selected, and "0" becomes
     * empty again. sure_tv counts only entries marked "0".
     */
    @Override
    public void onItemClick(View view, int postion) {
        if ("".equals(materialsllBean1.getData().get(postion).getCheck()) || materialsllBean1.getData().get(postion).getCheck() == null) {
            materialsllBean1.getData().get(postion).setCheck("0");
        } else {
            materialsllBean1.getData().get(postion).setCheck("");
        }
        materialsTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle, for the list of long-titled materials in materialsllBean2.
     */
    @Override
    public void onItemClick1(View view, int postion) {
        if ("".equals(materialsllBean2.getData().get(postion).getCheck()) || materialsllBean2.getData().get(postion).getCheck() == null) {
            materialsllBean2.getData().get(postion).setCheck("0");
        } else {
            materialsllBean2.getData().get(postion).setCheck("");
        }
        materialsType1Adapter.notifyDataSetChanged();
    }

    /**
     * Stores the typed percentage as text. sure_tv parses it with Integer.valueOf, but only for
     * checked entries.
     */
    public void changeEdit(int pos, String edit) {
        materialsllBean1.getData().get(pos).setEditNum(edit);
    }

    public void changeEdit1(int pos, String edit) {
        materialsllBean2.getData().get(pos).setEditNum(edit);
    }

    /**
     * The ids "2" for fiber and "1" for yarn match the kind that commit sends for each category.
     * The list order sets popup positions 0 and 1.
     */
    public void initBigType() {
        bigBean = new ComPanytypeBean();
        ComPanytypeBean.DataEntity dataEntity = new ComPanytypeBean.DataEntity();
        dataEntity.setTitle("化纤");
        dataEntity.setId("2");


        ComPanytypeBean.DataEntity dataEntity1 = new ComPanytypeBean.DataEntity();
        dataEntity1.setTitle("纱线");
        dataEntity1.setId("1");


        List<ComPanytypeBean.DataEntity> dataEntityList = new ArrayList<ComPanytypeBean.DataEntity>();
        dataEntityList.add(dataEntity);
        dataEntityList.add(dataEntity1);
        bigBean.setData(dataEntityList);
    }

    /**
     * Needs materialsllBean from tag 5. On the first call, titles longer than four characters go
     * to the list and the rest go to the grid; for example, a three-character title lands in the
     * grid. Later calls only show the panel, keeping earlier checks and percentages.
     */
    public void initMaterials() {
        if (materalsShow) {
            materials.setVisibility(View.VISIBLE);
        } else {
            materials.setVisibility(View.VISIBLE);
            materalsShow = true;
            List<ComPanytypeBean.DataEntity> dataEntities1 = new ArrayList<ComPanytypeBean.DataEntity>();
            List<ComPanytypeBean.DataEntity> dataEntities2 = new ArrayList<ComPanytypeBean.DataEntity>();
            for (int i = 0; i < materialsllBean.getData().size(); i++) {
                if (materialsllBean.getData().get(i).getTitle().length() > 4) {
                    dataEntities2.add(materialsllBean.getData().get(i));
                } else {
                    dataEntities1.add(materialsllBean.getData().get(i));
                }
            }
            materialsllBean1.setData(dataEntities1);
            materialsllBean2.setData(dataEntities2);
            View headView = getLayoutInflater().inflate(R.layout.layout_gridview, null);
            MyNoScrolGridView gridView = (MyNoScrolGridView) headView.findViewById(R.id.gridView);
            MyNoScrolListview lvfootview = (MyNoScrolListview) headView.findViewById(R.id.lvfootview);
            materialsTypeAdapter = new MaterialsProAdapter(this, materialsllBean1);
            materialsTypeAdapter.addListener(this);
            gridView.setAdapter(materialsTypeAdapter);
            materialsType1Adapter = new MaterialsPro1Adapter(this, materialsllBean2);
            materialsType1Adapter.addListener(this);
            lvfootview.setAdapter(materialsType1Adapter);
            // The grid and list live in one header view. Setting the adapter after addHeaderView
            // follows the order ListView expects.
            listView.addHeaderView(headView);
            listView.setAdapter(null);

        }
    }
    /**
     * Read from the intent in initData and sent with both the detail request and the edit.
     */
    String proid="";
    ProductDetailBean detailBean;
    boolean first=true;
    /**
     * Does nothing until the detail reply has arrived. Slot tags yield only new local photos,
     * since restored server photos keep a null tag. The server photos minus those in imgList are
     * joined into photo.
     */
    public void commit(){
        if (detailBean == null) {
            return;
        }
        // Reset on every call, because an earlier call may have stopped part-way after changing
        // it.
        first=true;
        ArrayList<String> imgPath = new ArrayList<String>();
        if(!"".equals(ivHead1.getTag())&&ivHead1.getTag()!=null){
            imgPath.add((String)ivHead1.getTag());
            Log.i("asdfg",(String)ivHead1.getTag());
        }
        if(!"".equals(ivHead2.getTag())&&ivHead2.getTag()!=null){
            imgPath.add((String)ivHead2.getTag());
            Log.i("asdfg",(String)ivHead2.getTag());
        }
        if(!"".equals(ivHead3.getTag())&&ivHead3.getTag()!=null){
            imgPath.add((String)ivHead3.getTag());
            Log.i("asdfg",(String)ivHead3.getTag());
        }
        if(!"".equals(ivHead4.getTag())&&ivHead4.getTag()!=null){
            imgPath.add((String)ivHead4.getTag());
            Log.i("asdfg",(String)ivHead4.getTag());
        }
        // Removes by value from a copy, so the loaded detail keeps the slot order that the delete
        // icons read.
        ArrayList<String> kept = new ArrayList<String>(detailBean.getData().getPhoto());
        // Example: server photos [a, b, c] with imgList [b] leave [a, c], joined as "a@_@c".
        for(int i=0;i<imgList.size();i++){
            kept.remove(imgList.get(i));
        }
        String photo="";
        for(int i=0;i<kept.size();i++){
            if(i==0){
                 photo=kept.get(i);
            }else{
                 photo+="@_@"+kept.get(i);
            }

        }
        ArrayList<String> contextList = new ArrayList<String>();
        String img="";
        ArrayList<String> photos=new ArrayList<>();
        if(listLayout.size()>0){
            Log.i("asd",listLayout.size()+"");
        // Each row needs both an image and text, or commit stops with a toast. A row whose tag
        // equals the server image at the same index is kept by URL in img, and any other image
        // goes to photos for upload. Example: server images [x, y] and rows tagged x, p and q give
        // img "x" and photos [p, q].
        for(int i=0;i<listLayout.size();i++) {
            View mylayout = listLayout.get(i);
            EditText etContent = (EditText) mylayout.findViewById(R.id.content_et);
            ImageView image_iv = (ImageView) mylayout.findViewById(R.id.image_iv);
            Log.i("asd",etContent.getText().toString()+i+"i");
            if (!"".equals(image_iv.getTag())&&image_iv.getTag()!=null) {
                String tag=(String) image_iv.getTag();
                Log.i("tag",tag);
                if(detailBean.getData().getImg().size()>i) {
                    if(tag.equals(detailBean.getData().getImg().get(i))) {
                        if (first) {
                            img = tag;
                            first = false;
                        } else {
                            img += "@_@" + tag;
                        }
                    }else{
                        photos.add(tag);
                    }
                }else{
                    photos.add(tag);
                }
                if (!"".equals(etContent.getText().toString())) {
                    contextList.add(etContent.getText().toString());
                    Log.i("asd1",etContent.getText().toString());
                    Log.i("asd",etContent.getText().toString()+i+"i");
                    continue;
                }else {
                    Toast.makeText(getApplication(), "图文不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }else {
                Toast.makeText(getApplication(), "图文不能为空", Toast.LENGTH_SHORT).show();
                return;
            }


        }
        }
        //纱线
        if("纱线".equals(productType.getText().toString())) {
            // The row checks above run first, so a bad row blocks either category. An image is
            // required, either in a new slot or as a kept server photo.
            if (imgPath.size() == 0&&"".equals(photo)) {
                Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnName.getText().toString())) {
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
                Toast.makeText(this, "所属类别不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnQuality.getText().toString())) {
                Toast.makeText(this, "乌斯特质量不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Dialogs.shows(this,"修改中...");
                // Kind "1" marks yarn, and the fiber-only fields go as empty strings. Response tag
                // 9 reports the outcome in ResponceOk.
                myOkHttpClient.SetChangePro("userinfo/my_pro_edit",userid,"1",yarnName.getText().toString(),yarnType.getText().toString(),yarnNum.getText().toString()
                ,yarnCount.getText().toString(),yarnQuality.getText().toString(),yarnMaterials.getText().toString(),yarnPrice.getText().toString(),
                        imgPath,contextList,"","",proid,photo,img,"",photos, this, 9);

            }
        }else if("化纤".equals(productType.getText().toString())) {
            if (imgPath.size() == 0&&"".equals(photo)) {
                Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            }  else if ("".equals(fiberType.getText().toString())) {
                Toast.makeText(this, "所属类别不能为空", Toast.LENGTH_SHORT).show();
            }
            else if ("".equals(fiberProType.getText().toString())) {
                Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
            }
            else if ("".equals(fiberGuiGe.getText().toString())) {
                Toast.makeText(this, "产品规格不能为空", Toast.LENGTH_SHORT).show();
            }
            else if ("".equals(fiberNum.getText().toString())) {
                Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
            }
            else {
                Dialogs.shows(this,"修改中...");
                // Kind "2" marks fiber, and count, quality and composition go as empty strings.
                // Unlike the yarn branch, the price is not checked before sending.
                myOkHttpClient.SetChangePro("userinfo/my_pro_edit",userid,"2",fiberName.getText().toString(),fiberType.getText().toString(),fiberNum.getText().toString()
                        ,"","","",fiberPrice.getText().toString(),
                        imgPath,contextList,fiberProType.getText().toString(),fiberGuiGe.getText().toString(),proid,photo,img,"",photos, this, 9);
            }
        }
    }

}
