/*
 * Lets a user fill in and submit a product listing of one of two kinds, labelled 原料 or 纱线; each
 * kind shows its own input section. On creation it reads the starting kind from the launching
 * Intent and requests six option lists from the server, and ResponceOk stores each reply under the
 * callback number it was requested with. Popups fed by those lists fill the selection labels, and
 * a composition panel sums chosen percentages, which must come to 100. Pictures come from the
 * camera or a photo picker; their compressed paths are kept as view tags. commit gathers tags,
 * rows and field text into one AddProduct call, whose success callback (type 7) closes the screen.
 */
package com.welmenix.goldust.manager;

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
import com.welmenix.goldust.adapter.MaterialsPro1Adapter;
import com.welmenix.goldust.adapter.MaterialsProAdapter;
import com.welmenix.goldust.bean.Bean;
import com.welmenix.goldust.bean.ComPanytypeBean;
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
 * Acts as its own click listener, item listener for both composition lists, and network callback.
 * The int type passed to the network calls routes each reply: 1 to 6 are option lists and 7 is the
 * product submission.
 */
public class AddProductActivity extends Activity implements View.OnClickListener, MethodTools.MyItemClickListener, MethodTools.MyItemClickListener1,MyOkHttpResult {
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


    /**
     * Set in onCreate and used as the Context for the photo picker and EditDialog, so those calls
     * need a live instance.
     */
    public static AddProductActivity instance = null;
    @Bind(R.id.commit)
    TextView commit;
    /**
     * One popup is shared by every option list; pupWindow rebuilds it with the chosen list before
     * it is shown.
     */
    PopupWindow mPopupWindow;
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
    TextView fiberProType;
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
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.materials)
    RelativeLayout materials;


    /**
     * Bound to materialsllBean1 once the composition panel is built; onItemClick refreshes it
     * after a tick changes.
     */
    MaterialsProAdapter materialsTypeAdapter;
    /**
     * These beans are filled by ResponceOk: zhishuBean from callback 1 (request 14), typeBean 2
     * (15), qualityBean 3 (16), timeBean 4 (17), materialsllBean 5 (18) and proBean 6 (19).
     * bigBean alone is built locally, by initBigType. Each stays null until its reply parses.
     */
    ComPanytypeBean timeBean;
    ComPanytypeBean qualityBean;
    ComPanytypeBean bigBean;
    ComPanytypeBean typeBean;
    ComPanytypeBean zhishuBean;
    ComPanytypeBean materialsllBean;
    ComPanytypeBean proBean;
    MaterialsPro1Adapter materialsType1Adapter;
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
    @Bind(R.id.yarndanwei)
    TextView yarndanwei;
    /**
     * Every row view added by addImageAndText is kept here so commit can read its image tag and
     * text later.
     */
    ArrayList<View> listLayout = new ArrayList<>();
    /**
     * Created with the composition panel in initMaterials, so they are null until that panel has
     * been opened once.
     */
    EditText checknum, mingcheng;
    /**
     * The row image that the next result for request 1 is drawn into; the row's click handler sets
     * it.
     */
    ImageView iv;
    /**
     * Which section initView shows first: 0 for 原料, 1 for 纱线.
     */
    int currentType = 0;
    /**
     * doTakePhoto saves the output file path here, because the camera result for request 5 is read
     * from this path and not from the returned Intent.
     */
    String mCameraPath = "";
    /**
     * Chooses which of the four image slots a gallery result (request 6) fills; 0 means no slot
     * was chosen.
     */
    int imgageType = 0;

    /**
     * initMaterials splits the server's composition list into these two beans: short titles go to
     * the grid, long ones to the list view.
     */
    ComPanytypeBean materialsllBean1 = new ComPanytypeBean();
    ComPanytypeBean materialsllBean2 = new ComPanytypeBean();
    /**
     * Running sum of selected percentages, rebuilt from 0 each time the panel is confirmed.
     */
    int materalsNum = 0;
    /**
     * The free-entry row's tick; its tag is "1" while ticked.
     */
    ImageView checkiv;
    /**
     * Becomes true once the panel has been built, so later opens only show it again.
     */
    boolean materalsShow = false;
    /**
     * Retry counters, one per option list, used by ResponceError. Starting at 1 and retrying while
     * below 3 gives two retries, three attempts in all. They are static, so the counts carry over
     * to later instances in the same process.
     */
    public static int REQUEST1 = 1;
    public static int REQUEST2 = 1;
    public static int REQUEST3 = 1;
    public static int REQUEST4 = 1;
    public static int REQUEST5 = 1;
    public static int REQUEST6 = 1;
    MyOkHttpClient myOkHttpClient;
    String userid = "";
    /**
     * Number of rows added so far; addImageAndText stops at 5.
     */
    int size = 0;
    /**
     * Which option list the shared popup last showed; -1 means none yet.
     */
    int currentpupType = -1;
    /**
     * Unit popup, built on first use by pupWindow1 and reused after that.
     */
    PopupWindow mPopupWindow1;

    /**
     * ButterKnife.bind must come before initView and initEvent, which use the bound fields.
     * initData must come before the six requests, because it creates the client they use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        instance = AddProductActivity.this;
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
    }

    /**
     * The static reference is cleared only if it still points here. A newer instance that has
     * already replaced it keeps its own reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Creates the client, reads the user id sent with the submission, and builds the fixed
     * two-entry kind list.
     */
    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        userid = MethodTools.getSharePreference(AddProductActivity.this).getUserid();
        initBigType();
    }


    /**
     * Starts the screen with one empty picture-and-text row, so size is 1 after this.
     */
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("添加供应");
        llRight.setVisibility(View.GONE);
        addImageAndText();

        // The launching Intent must carry currentType as a numeric string. Any other number leaves
        // both sections as the layout sets them and the kind label unchanged.
        currentType = Integer.valueOf(getIntent().getStringExtra("currentType"));
        if (currentType == 0) {
            productType.setText("原料");
            yarnLl.setVisibility(View.GONE);
            fiberLl.setVisibility(View.VISIBLE);
        } else if (currentType == 1) {
            productType.setText("纱线");
            yarnLl.setVisibility(View.VISIBLE);
            fiberLl.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity for every tap target; onClick then tells them apart by view id.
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

        yarndanwei.setOnClickListener(this);
        fiberdanwei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The camera result fills the first free slot among the four, not a chosen one.
            case R.id.headimg:
                doTakePhoto();
                break;
            // Each head tap records its slot number first, so the gallery result for request 6
            // knows where to go.
            case R.id.iv_head1:
                imgageType = 1;
                doPickPhotoFromGallery();
                break;
            // Resetting the tag to "" marks the slot as free for the camera and makes commit skip
            // it.
            case R.id.iv_delete1:
                ivHead1.setImageResource(R.mipmap.addimg);
                ivHead1.setTag("");
                ivDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_head2:
                imgageType = 2;

                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete2:
                ivHead2.setImageResource(R.mipmap.addimg);
                ivHead2.setTag("");
                ivDelete2.setVisibility(View.GONE);
                break;
            case R.id.iv_head3:
                imgageType = 3;

                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete3:
                ivHead3.setImageResource(R.mipmap.addimg);
                ivHead3.setTag("");
                ivDelete3.setVisibility(View.GONE);
                break;
            case R.id.iv_head4:
                imgageType = 4;

                doPickPhotoFromGallery();
                break;
            case R.id.iv_delete4:
                ivHead4.setImageResource(R.mipmap.addimg);
                ivHead4.setTag("");
                ivDelete4.setVisibility(View.GONE);
                break;
            // The last argument picks how initType applies the choice: 0 switches the kind, 1 sets
            // the count, 3 sets the quality.
            case R.id.productBigLL:
                pupWindow(productBigLL, bigBean, 0);
                break;
            case R.id.fiberProTypeLL:
                // Started without a request code, so no result from it comes back through
                // onActivityResult.
                Intent intent = new Intent(getApplication(), LeiBieActivity.class);
                intent.putExtra("type", "6");
                intent.putExtra("mytype", "2");
                startActivity(intent);
                break;
            case R.id.materialsLL:
                initMaterials();
                break;
            case R.id.yarnCountLL:
                pupWindow(yarnCountLL, zhishuBean, 1);
                break;
            case R.id.yarnTypell:
                Intent intent2 = new Intent(getApplication(), LeiBieActivity.class);
                intent2.putExtra("type", "5");
                intent2.putExtra("mytype", "1");
                startActivity(intent2);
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
            // Builds the composition text and checks that the total is 100. For example, ticked
            // grid items A at 60 and B at 40 with the free row unticked give materalsNum 100 and
            // the text "A60% ;B40% ;". A tick is stored as "0" by onItemClick, and items with a
            // blank number are left out.
            case R.id.sure_tv:
                StringBuilder builder = new StringBuilder();
                materalsNum = 0;
                for (int i = 0; i < materialsllBean1.getData().size(); i++) {
                    if ("0".equals(materialsllBean1.getData().get(i).getCheck()) && materialsllBean1.getData().get(i).getEditNum() != null && !"".equals(materialsllBean1.getData().get(i).getEditNum())) {
                        builder.append(materialsllBean1.getData().get(i).getTitle() + materialsllBean1.getData().get(i).getEditNum() + "% ;");
                        materalsNum += Integer.valueOf(materialsllBean1.getData().get(i).getEditNum());

                    }
                }
                for (int i = 0; i < materialsllBean2.getData().size(); i++) {
                    if ("0".equals(materialsllBean2.getData().get(i).getCheck()) && materialsllBean2.getData().get(i).getEditNum() != null && !"".equals(materialsllBean2.getData().get(i).getEditNum())) {
                        builder.append(materialsllBean2.getData().get(i).getTitle() + materialsllBean2.getData().get(i).getEditNum() + "% ;");
                        materalsNum += Integer.valueOf(materialsllBean2.getData().get(i).getEditNum());

                    }
                }
                // The free-entry row counts only when its tick is set (tag "1") and its number is
                // not blank. A blank name falls back to the label 其他.
                if ("1".equals(checkiv.getTag()) && !"".equals(checknum.getText().toString())) {
                    if ("".equals(mingcheng.getText().toString())) {
                        builder.append("其他" + checknum.getText().toString() + "% ");
                        materalsNum += Integer.valueOf(checknum.getText().toString());
                    } else {
                        builder.append(mingcheng.getText().toString() + checknum.getText().toString() + "% ");
                        materalsNum += Integer.valueOf(checknum.getText().toString());
                    }

                }
                // When the total is off, the panel stays open and the previous composition text is
                // kept.
                if (materalsNum != 100) {
                    Toast.makeText(getApplication(), "成份比例不是100%", Toast.LENGTH_SHORT).show();
                } else {
                    yarnMaterials.setText(builder.toString());
                    materials.setVisibility(View.GONE);
                }

                break;
            case R.id.cancel_tv:
                // The panel is only hidden, so the ticks and numbers remain for the next time it
                // opens.
                materials.setVisibility(View.GONE);
                break;
            // Both unit labels share one popup; which label gets the choice depends on the kind
            // label, not on which view was tapped.
            case R.id.yarndanwei:
            case R.id.fiberdanwei:
                pupWindow1(v);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * Builds the unit popup as wide as the view it first drops from. Position 0 sets 吨 and any
     * other position sets 公斤 on the unit label of the current kind, and then the popup closes.
     */
    private void getDanwei(View myview) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow1 = new PopupWindow(layout, myview.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);

        final DanWeiAdapter adapter = new DanWeiAdapter(this);

        lv.setAdapter(adapter);


        // With focusable set and a background drawable present, the popup takes input while it is
        // shown.
        mPopupWindow1.setOutsideTouchable(false);
        //设置touchable为true，响应事件
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setFocusable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        Log.i("show", "4");


        //自定义提供的响应事件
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
     * Builds the popup on first use; later taps toggle it between shown and dismissed. Because it
     * is built once, its width stays that of the first anchor.
     */
    public void pupWindow1(View v) {
        if (mPopupWindow1 == null) {
            getDanwei(v);
            mPopupWindow1.showAsDropDown(v);
        } else {
            if (mPopupWindow1.isShowing()) {
                mPopupWindow1.dismiss();
            } else {
                 mPopupWindow1.showAsDropDown(v);
            }
        }
    }

    /**
     * Adds one picture-and-text row while fewer than five exist: calls at size 0 to 4 add rows,
     * and the call at size 5 shows a toast. Rows are never removed, since delete only clears the
     * picture, so size only grows.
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
            // Hands the picker result back through request 1 into this row's image. iv is assigned
            // here; the result arrives later on the main thread, after this handler returns.
            addImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    delete_iv.setVisibility(View.VISIBLE);
                    addImg.setVisibility(View.GONE);
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddProductActivity.instance);
                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, 1);
                    iv = image_iv;

                }
            });
            // Restores the placeholder and sets the tag to "", so commit leaves this row out.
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
    }

    /**
     * Toggles when the same list is tapped again: if it is showing, it is dismissed. Every other
     * case rebuilds the popup through initType with the given bean, so the list shown always
     * matches the tapped field. currentpupType is updated last, so the next call compares against
     * this tap.
     */
    public void pupWindow(View v, ComPanytypeBean bean, int type) {
        if (mPopupWindow == null) {
            initType(bean, type);
            mPopupWindow.showAsDropDown(v);
        } else {
            if (type == currentpupType) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    initType(bean, type);
                    mPopupWindow.showAsDropDown(v);

                }
            } else {
                        //如果该PopupWindow正在显示
                if (mPopupWindow.isShowing()) {
                    //让该PopupWindow消失
                    mPopupWindow.dismiss();
                    //重新初始化该PopupWindow
                    initType(bean, type);
                    mPopupWindow.showAsDropDown(v);
                } else {
                    initType(bean, type);
                    mPopupWindow.showAsDropDown(v);
                }
            }
        }

        currentpupType = type;
    }

    /**
     * The popup is always as wide as productBigLL, whichever field it drops from. The item handler
     * closes over bean and type, so a choice is read from the list this popup was built with.
     */
    private void initType(final ComPanytypeBean bean, final int type) {
        View layout = getLayoutInflater().inflate(R.layout.listviewpup1, null);
        mPopupWindow = new PopupWindow(layout, productBigLL.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) layout.findViewById(R.id.lv);

        final CompanyTypeAdapter adapter = new CompanyTypeAdapter(this, bean);

        lv.setAdapter(adapter);


        mPopupWindow.setOutsideTouchable(true);
        //设置touchable为true，响应事件
        mPopupWindow.setTouchable(true);
        Log.i("show", "4");


        //自定义提供的响应事件
        adapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (type) {
                    case 0:
                        // Positions follow initBigType: 0 is 原料 and shows the fiber section, 1 is
                        // 纱线 and shows the yarn section. The kind label is set from the list
                        // title, so it matches the strings that commit and the unit popup compare
                        // against.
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
                        // Choosing 其他 opens a dialog in which the count is typed, instead of using
                        // the title.
                        if("其他".equals(bean.getData().get(postion).getTitle())){
                            new EditDialog().ShowDialog(instance,yarnCount);
                        }else {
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
                    default:
                        break;
                }
                mPopupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and photos change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Request 1 is a row's picture. The tag keeps the path returned by
                        // BitmapUtils.compress, which commit sends.
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Glide.with(this).load(photos.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
                        iv.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                    }
                    break;
                case 5:
                    Uri.fromFile(new File(mCameraPath));
                    // Slots are tried in order 1 to 4; the first whose tag is null or "" takes the
                    // photo. For example, with slots 1 and 3 filled the photo goes to slot 2.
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
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The slot comes from imgageType, set by the head that was tapped, so a
                        // filled slot is replaced.
                        if (imgageType == 1) {
                            Glide.with(getApplication()).load("file://" + photos.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead1);
                            ivHead1.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete1.setVisibility(View.VISIBLE);
                        } else if (imgageType == 2) {
                            Glide.with(getApplication()).load("file://" + photos.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead2);
                            ivHead2.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete2.setVisibility(View.VISIBLE);
                        } else if (imgageType == 3) {
                            Glide.with(getApplication()).load("file://" + photos.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead3);
                            ivHead3.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete3.setVisibility(View.VISIBLE);
                        } else if (imgageType == 4) {
                            Glide.with(getApplication()).load("file://" + photos.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead4);
                            ivHead4.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete4.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplication(), "图片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Names the file after the current time in milliseconds on external storage, and asks the
     * camera to write there for request 5.
     */
    protected void doTakePhoto() {
        String path = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        mCameraPath = path;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        startActivityForResult(intent, 5);

    }

    /**
     * Gallery-only single pick for the four slots; its result comes back as request 6.
     */
    protected void doPickPhotoFromGallery() {
        PhotoPickerIntent intent = new PhotoPickerIntent(AddProductActivity.instance);
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        startActivityForResult(intent, 6);

    }

    /**
     * Maps server list numbers 14 to 19 onto callback types 1 to 6, which ResponceOk and
     * ResponceError use to tell the replies apart. Any other number sends nothing.
     */
    public void requestNetForTypeList(int type) {
        if (type == 14) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 1);
        } else if (type == 15) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 2);
        } else if (type == 16) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 3);
        } else if (type == 17) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 4);
        } else if (type == 18) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 5);
        } else if (type == 19) {
            myOkHttpClient.GetTypeList("pro/typelist", "" + type, AddProductActivity.this, 6);
        }
    }

    /**
     * Parses the reply into the bean for its callback type. An exception is caught and printed, so
     * a reply that fails to parse leaves that bean as it was, which is null if it was never
     * loaded. Type 7 is the submission; its dialog closes the screen when confirmed.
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
                new EditDialog().successDialog(AddProductActivity.this, "添加成功", new EditDialog.sucDialog() {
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
     * Re-sends the failed list request while its counter is below 3. A failed submission (type 7)
     * matches no branch and is not retried.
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
     * Toggles a grid item between unticked ("" or null) and ticked ("0"); the confirm handler
     * counts only items marked "0".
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
     * The same toggle for the long-title list.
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
     * Stores the typed percentage for a grid item; the confirm handler reads it back as an
     * integer.
     */
    public void changeEdit(int pos, String edit) {
        materialsllBean1.getData().get(pos).setEditNum(edit);
    }

    public void changeEdit1(int pos, String edit) {
        materialsllBean2.getData().get(pos).setEditNum(edit);
    }

    /**
     * The order fixes positions for initType: index 0 is 原料 and index 1 is 纱线. The ids match the
     * kind codes that commit sends, "2" for 原料 and "1" for 纱线.
     */
    public void initBigType() {
        bigBean = new ComPanytypeBean();
        ComPanytypeBean.DataEntity mata = new ComPanytypeBean.DataEntity();
        mata.setTitle("原料");
        mata.setId("2");
        ComPanytypeBean.DataEntity shaxian = new ComPanytypeBean.DataEntity();
        shaxian.setTitle("纱线");
        shaxian.setId("1");
        List<ComPanytypeBean.DataEntity> lis = new ArrayList<ComPanytypeBean.DataEntity>();
        lis.add(mata);
        lis.add(shaxian);
        bigBean.setData(lis);
    }

    /**
     * Builds the panel once and only after list 18 has loaded; before that, a tap does nothing.
     * Titles longer than four characters go to the list view and shorter ones to the grid; for
     * example, a one-character title goes to the grid and a five-character title to the list.
     */
    public void initMaterials() {
        if (materalsShow) {
            materials.setVisibility(View.VISIBLE);
        } else if (materialsllBean != null) {
            materials.setVisibility(View.VISIBLE);
            materalsShow = true;

            List<ComPanytypeBean.DataEntity> data1 = new ArrayList<ComPanytypeBean.DataEntity>();
            List<ComPanytypeBean.DataEntity> data2 = new ArrayList<ComPanytypeBean.DataEntity>();
            for (int i = 0; i < materialsllBean.getData().size(); i++) {
                if (materialsllBean.getData().get(i).getTitle().length() > 4) {
                    data2.add(materialsllBean.getData().get(i));
                } else {
                    data1.add(materialsllBean.getData().get(i));
                }
            }

            materialsllBean1.setData(data1);
            materialsllBean2.setData(data2);

            View headView = getLayoutInflater().inflate(R.layout.layout_gridview, null);
            MyNoScrolGridView gridView = (MyNoScrolGridView) headView.findViewById(R.id.gridView);
            MyNoScrolListview lvfootview = (MyNoScrolListview) headView.findViewById(R.id.lvfootview);
            checkiv = (ImageView) headView.findViewById(R.id.checkiv);
            checknum = (EditText) headView.findViewById(R.id.checknum);
            mingcheng = (EditText) headView.findViewById(R.id.mingcheng);
            materialsTypeAdapter = new MaterialsProAdapter(this, materialsllBean1);
            materialsTypeAdapter.addListener(this);
            gridView.setAdapter(materialsTypeAdapter);

            materialsType1Adapter = new MaterialsPro1Adapter(this, materialsllBean2);
            materialsType1Adapter.addListener(this);
            lvfootview.setAdapter(materialsType1Adapter);
            // The whole panel is a header of listView, which gets a null adapter, so the header is
            // its only content.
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
                    // Caps the free entry at 100: typing 150 becomes 100. The setText call
                    // triggers this watcher again, but 100 is not above 100, so it stops there.
                    if (!"".equals(s.toString()) && Integer.valueOf(s.toString()) > 100) {
                        checknum.setText("100");
                    }
                }
            });
        }

    }

    /**
     * Slot pictures and rows are gathered first, then the fields of the current kind are checked.
     * The first empty required field shows a toast and nothing is sent. If the kind label is
     * neither value, nothing happens.
     */
    public void commit() {

        ArrayList<String> list = new ArrayList<String>();
        // Only slots whose tag holds a path are sent, in slot order.
        if (!"".equals(ivHead1.getTag()) && ivHead1.getTag() != null) {
            list.add((String) ivHead1.getTag());
            Log.i("asdfg", (String) ivHead1.getTag());
        }
        if (!"".equals(ivHead2.getTag()) && ivHead2.getTag() != null) {
            list.add((String) ivHead2.getTag());
            Log.i("asdfg", (String) ivHead2.getTag());
        }
        if (!"".equals(ivHead3.getTag()) && ivHead3.getTag() != null) {
            list.add((String) ivHead3.getTag());
            Log.i("asdfg", (String) ivHead3.getTag());
        }
        if (!"".equals(ivHead4.getTag()) && ivHead4.getTag() != null) {
            list.add((String) ivHead4.getTag());
            Log.i("asdfg", (String) ivHead4.getTag());
        }

        ArrayList<Bean> beans = new ArrayList<Bean>();
        if (listLayout.size() > 0) {
            for (int i = 0; i < listLayout.size(); i++) {
                View mylayout = listLayout.get(i);
                EditText Etcontent = (EditText) mylayout.findViewById(R.id.content_et);
                final ImageView image_iv = (ImageView) mylayout.findViewById(R.id.image_iv);
                // A row is sent only when it has both a picture path and non-empty text; a row
                // with just one of them is dropped without a warning.
                if (!"".equals(image_iv.getTag()) && image_iv.getTag() != null && !"".equals(Etcontent.getText().toString())) {
                    Bean bean = new Bean();
                    bean.setImg((String) image_iv.getTag());
                    bean.setContent(Etcontent.getText().toString());
                    beans.add(bean);
                }


            }
        }

        if ("纱线".equals(productType.getText().toString())) {
            if ("".equals(yarnName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnCount.getText().toString())) {
                Toast.makeText(this, "支数不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(yarnType.getText().toString())) {
                Toast.makeText(this, "所属类别不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (Dialogs.getShowOrDismiss()) {
                    Dialogs.shows(AddProductActivity.this, "添加中...");
                }

                // Kind code "1". Amount and unit are joined into one string; for example, 5 and 吨
                // become "5吨". Callback 7 makes the success reply close the screen.
                myOkHttpClient.AddProduct("userinfo/pro_add", userid, "1", yarnName.getText().toString(), yarnType.getText().toString(), yarnNum.getText().toString() + yarndanwei.getText().toString(), yarnCount.getText().toString(), yarnQuality.getText().toString(), yarnMaterials.getText().toString(), yarnPrice.getText().toString(), list, beans, yarnType.getText().toString(), "", AddProductActivity.this, 7);
            }
        } else if ("原料".equals(productType.getText().toString())) {
            if ("".equals(fiberName.getText().toString())) {
                Toast.makeText(this, "产品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberProType.getText().toString())) {
                Toast.makeText(this, "产品分类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(fiberGuiGe.getText().toString())) {
                Toast.makeText(this, "产品规格不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (Dialogs.getShowOrDismiss()) {
                    Dialogs.shows(AddProductActivity.this, "添加中...");
                }
                // Kind code "2". The yarn-only count, quality and composition are sent as empty
                // strings, and the spec field goes in the last text slot.
                myOkHttpClient.AddProduct("userinfo/pro_add", userid, "2", fiberName.getText().toString(), fiberProType.getText().toString(), fiberNum.getText().toString() + fiberdanwei.getText().toString(), "", "", "", fiberPrice.getText().toString(), list, beans, fiberProType.getText().toString(), fiberGuiGe.getText().toString(), AddProductActivity.this, 7);
            }
        }


    }
}
