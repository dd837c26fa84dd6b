/*
 * Runs the first screen of a buy-request form for two categories, 纱线 and 原料, showing one of two
 * input groups; when the addORchange extra is change, it fills them from a fetched detail record.
 * onCreate binds views, reads the intent and sends six type-list requests; their responses land in
 * ResponceOk as beans that feed the popup pickers. It then either shows a blank form or requests
 * the detail record. Clicks route through onClick to the popup lists, a composition panel whose
 * percentages must total 100, the unit popup, the camera, the gallery and isNo. Up to four images
 * live in the slot views' tags, which isNo gathers with the field values into the
 * PublishNextActivity intent in add mode.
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
import com.welmenix.goldust.adapter.MaterialsType1Adapter;
import com.welmenix.goldust.adapter.MaterialsTypeAdapter;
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
 * One instance serves as the listener for the views' clicks, the composition adapters' item
 * clicks, the description text watcher and the HTTP client's results. Callbacks are told apart by
 * view id, by which interface method fires, or by the integer request code.
 */
public class PublishBuyOfferFiberActivity extends Activity implements View.OnClickListener,MethodTools.MyItemClickListener,MethodTools.MyItemClickListener1,TextWatcher,MyOkHttpResult
{
    @Bind(R.id.headimg)
    ImageView headimg;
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
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.materials)
    RelativeLayout materials;


    /**
     * Adapter for the short-name composition grid. initMaterials creates it, and onItemClick
     * refreshes it after a selection toggles.
     */
    MaterialsTypeAdapter materialsTypeAdapter;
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
    @Bind(R.id.yarndanwei)
    TextView yarndanwei;
    @Bind(R.id.fiberdanwei)
    TextView fiberdanwei;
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
    /**
     * Shared popup for every list picker opened through pupWindow; initType replaces it with a new
     * instance each time a list is shown.
     */
    PopupWindow mPopupWindow;
    /**
     * Unit popup. getDanwei builds it on first use; after that it is only shown or dismissed.
     */
    PopupWindow mPopupWindow1;
   //http
    MyOkHttpClient myOkHttpClient;
   //ComPanytypeBean
    ComPanytypeBean bigBean;
    /**
     * Type-list beans that ResponceOk fills for request codes 1 to 4 and 6 (list ids 14 to 17 and
     * 19). Each stays null until its response arrives, and the pickers read them at click time.
     */
    ComPanytypeBean zhishuBean;
    ComPanytypeBean typeBean;
    ComPanytypeBean qualityBean;
    ComPanytypeBean timeBean;
    /**
     * Full composition list from request code 5; initMaterials splits it into materialsllBean1 and
     * materialsllBean2.
     */
    ComPanytypeBean materialsllBean;
    ComPanytypeBean proBean;
    ComPanytypeBean materialsllBean1=new ComPanytypeBean();//名称不超过4个字的成份
    ComPanytypeBean materialsllBean2=new ComPanytypeBean();//名称超过4个字的成份
    /**
     * Adapter for the long-name composition list shown under the grid; onItemClick1 refreshes it.
     */
    MaterialsType1Adapter materialsType1Adapter;
    /**
     * Views of the free-text composition row, found in the header that initMaterials inflates.
     * They stay null until the panel is first opened, and sure_tv reads them.
     */
    ImageView checkiv;
    EditText checknum;
    EditText mingcheng;
    /**
     * Running total of composition percentages. Each sure_tv click recomputes it from zero, and
     * 100 is the only total accepted.
     */
    int materalsNum=0;
    /**
     * Set once the composition header has been built, so later openings only show the panel
     * instead of adding a second header.
     */
    boolean materalsShow=false;
    /**
     * Read from the intent. Only the value change selects edit mode (detail request followed by
     * initView1); null or any other text gives add mode.
     */
    String addORchange="";
    /**
     * Camera output file path, set by doTakePhoto and read back in onActivityResult case 5.
     */
    String mCameraPath="";
    /**
     * The slot (1 to 4) that the next gallery result fills, set by whichever iv_head view was
     * tapped; it is 0 before any tap.
     */
    int imgageType=0;
    /**
     * Record id taken from the id extra, sent together with userid in the detail request.
     */
    String bid="";
    String userid="";
    /**
     * Detail record parsed from request code 7; initView1 copies its fields into the form.
     */
    BuyDetailBean buyDetailBean;
    /**
     * Retry counters for request codes 1 to 6. They are static, so they persist across instances
     * of this activity. Starting at 1 with a limit below 3, each list gets two resends: 1 becomes
     * 2, 2 becomes 3, and then resending stops.
     */
    public static int REQUEST1=1;
    public static int REQUEST2=1;
    public static int REQUEST3=1;
    public static int REQUEST4=1;
    public static int REQUEST5=1;
    public static int REQUEST6=1;
    /**
     * Marks that the detail request has already been resent after error 1003; any successful
     * response clears it.
     */
    boolean resent=false;


    ArrayList<String> imgList=new ArrayList<String>();
    public static PublishBuyOfferFiberActivity instance = null;//定义一个对象，记录当前对象

    /**
     * Order matters here. Views must be bound before initData and initEvent touch them, and
     * initData must read addORchange before initChange chooses the mode. Responses to the list
     * requests come back through ResponceOk with request codes 1 to 6.
     */
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_buy_offer);
        ButterKnife.bind(this);
        //定义对象初始化
        instance = this;
        initData();
        initEvent();
        // List ids 14 to 19 map to request codes 1 to 6 in requestNetForTypeList.
        requestNetForTypeList(14);
        requestNetForTypeList(15);
        requestNetForTypeList(16);
        requestNetForTypeList(17);
        requestNetForTypeList(18);
        requestNetForTypeList(19);
        initChange();

    }

    /**
     * In change mode the form is filled only later, when the detail response (code 7) calls
     * initView1; otherwise initView sets up a blank yarn form at once.
     */
    private void initChange()
    {
        if("change".equals(addORchange))
        {
            requestNetForTypeList(20);
        }
        else {
            initView();
        }
    }


    /**
     * userid comes from shared preferences and is needed by the detail request. initBigType builds
     * the category list locally, so the category picker never waits on a network response.
     */
    private void initData() {
        bid=getIntent().getStringExtra("id");
        addORchange=getIntent().getStringExtra("addORchange");
        userid= MethodTools.getSharePreference(PublishBuyOfferFiberActivity.this).getUserid();
        myOkHttpClient=new MyOkHttpClient();
        initBigType();
    }

    /**
     * Blank add-mode form: the category defaults to 纱线 and only the yarn group is visible.
     */
    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        llRight.setVisibility(View.GONE);
        titleCenter.setText("发布求购");
        next.setText("下一步");
        productType.setText("纱线");
        yarnLl.setVisibility(View.VISIBLE);
        fiberLl.setVisibility(View.GONE);
    }

    /**
     * Edit mode. Type 1 in the detail record selects the yarn group and any other value the fiber
     * group, and the matching fields are copied from the record. Photo URLs fill the slots in
     * order, and each URL is also stored as that slot's tag, so isNo passes it on like a picked
     * image. Entries past the fourth match no branch and are skipped.
     */
    private void initView1() {
        back.setImageResource(R.mipmap.tab_return1);
        llRight.setVisibility(View.GONE);
        titleCenter.setText("修改求购");
        next.setText("提交");
        if("1".equals(buyDetailBean.getData().getType()))
        {
            productType.setText("纱线");
            yarnLl.setVisibility(View.VISIBLE);
            fiberLl.setVisibility(View.GONE);
            yarnName.setText(buyDetailBean.getData().getTitle());
            yarnMaterials.setText(buyDetailBean.getData().getChengfen());
            yarnCount.setText(buyDetailBean.getData().getZhisu());
            yarnNum.setText(buyDetailBean.getData().getNum());
            yarnPrice.setText(buyDetailBean.getData().getJiage());
            yarnType.setText(buyDetailBean.getData().getLeibie());
            yarnQuality.setText(buyDetailBean.getData().getWstzl());
            yarnDateTime.setText(buyDetailBean.getData().getJiaohuoqi());
            yarnCanTime.setText(buyDetailBean.getData().getEndtime());
            yarnContent.setText(buyDetailBean.getData().getJianjie());

        }
        else {
            productType.setText("原料");
            yarnLl.setVisibility(View.GONE);
            fiberLl.setVisibility(View.VISIBLE);

            fiberName.setText(buyDetailBean.getData().getTitle());
            fiberType.setText(buyDetailBean.getData().getLeibie());
            fiberProType.setText(buyDetailBean.getData().getFenlei());
            fibeiGuiGe.setText(buyDetailBean.getData().getGuige());
            fiberNum.setText(buyDetailBean.getData().getNum());
            dateTimeTvF.setText(buyDetailBean.getData().getJiaohuoqi());
            fiberCanTime.setText(buyDetailBean.getData().getEndtime());
            fiberContent.setText(buyDetailBean.getData().getJianjie());
        }
        for (int i=0;i<buyDetailBean.getData().getPhoto().size();i++)
        {
           if(i==0)
           {
               Glide.with(getApplication())
                       .load(buyDetailBean.getData().getPhoto().get(i))
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(ivHead1);
               ivHead1.setTag(buyDetailBean.getData().getPhoto().get(i));
               ivDelete1.setVisibility(View.VISIBLE);
           }
           else if(i==1)
           {
               Glide.with(getApplication())
                       .load(buyDetailBean.getData().getPhoto().get(i))
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(ivHead2);
               ivHead2.setTag(buyDetailBean.getData().getPhoto().get(i));
               ivDelete2.setVisibility(View.VISIBLE);
           }
           else if(i==2)
           {
               Glide.with(getApplication())
                       .load(buyDetailBean.getData().getPhoto().get(i))
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(ivHead3);
               ivHead3.setTag(buyDetailBean.getData().getPhoto().get(i));
               ivDelete3.setVisibility(View.VISIBLE);
           }
            else if(i==3)
           {

               Glide.with(getApplication())
                       .load(buyDetailBean.getData().getPhoto().get(i))
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .into(ivHead4);
               ivHead4.setTag(buyDetailBean.getData().getPhoto().get(i));
               ivDelete4.setVisibility(View.VISIBLE);
           }

        }
    }

    /**
     * One listener serves every clickable view. The two description fields share this activity's
     * TextWatcher, which is why onTextChanged chooses its counter by category.
     */
    private void initEvent() {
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
    public void onClick(View v)
    {
      // Dispatch by view id. Tapping a slot records its number for the gallery result. A delete
      // icon resets its slot's image, clears the slot's tag to empty and hides itself, which frees
      // that slot for the next camera photo.
      switch (v.getId())
      {
          // A camera photo goes into the first free slot rather than a chosen one; see
          // onActivityResult case 5.
          case R.id.headimg:
              doTakePhoto();
              break;
          case R.id.iv_head1:
              imgageType=1;
              doPickPhotoFromGallery();
              break;
          case R.id.iv_delete1:
              ivHead1.setImageResource(R.mipmap.addimg);
              ivHead1.setTag("");
              ivDelete1.setVisibility(View.GONE);
              break;
          case R.id.iv_head2:
              imgageType=2;
              doPickPhotoFromGallery();
              break;
          case R.id.iv_delete2:
              ivHead2.setImageResource(R.mipmap.addimg);
              ivHead2.setTag("");
              ivDelete2.setVisibility(View.GONE);
              break;
          case R.id.iv_head3:
              imgageType=3;
              doPickPhotoFromGallery();
              break;
          case R.id.iv_delete3:
              ivHead3.setImageResource(R.mipmap.addimg);
              ivHead3.setTag("");
              ivDelete3.setVisibility(View.GONE);
              break;
          case R.id.iv_head4:
              imgageType=4;
              doPickPhotoFromGallery();
              break;
          case R.id.iv_delete4:
              ivHead4.setImageResource(R.mipmap.addimg);
              ivHead4.setTag("");
              ivDelete4.setVisibility(View.GONE);
              break;

          // Category picker: as built by initBigType, list index 0 is 原料 and index 1 is 纱线. The
          // type codes 0, 1, 3 and 4 passed to pupWindow in this switch decide which field
          // initType writes.
          case R.id.productBigLL:
              pupWindow(productBigLL,bigBean,0);
              break;
          case R.id.fiberProTypeLL:
              // Started with startActivity, not for a result. This entry passes type 1 and mytype
              // 2, while the yarnTypell entry below passes type 2 and mytype 1.
              Intent intent=new Intent(getApplication(),LeiBieActivity.class);
              intent.putExtra("type","1");
              intent.putExtra("mytype","2");
              startActivity(intent);
              break;
          case R.id.fiberdanwei:
              pupWindow1(fiberdanwei);
              break;
          case R.id.materialsLL:
              initMaterials();
              break;
          case R.id.yarnCountLL:
              pupWindow(yarnCountLL,zhishuBean,1);
              break;
          case R.id.yarndanwei:
              pupWindow1(yarndanwei);
              break;
          case R.id.yarnTypell:
              Intent intent1=new Intent(getApplication(),LeiBieActivity.class);
              intent1.putExtra("type","2");
              intent1.putExtra("mytype","1");
              startActivity(intent1);
              break;
          case R.id.yarnQualityLL:
              pupWindow(yarnQualityLL,qualityBean,3);
              break;
          // 成份弹出窗
          case R.id.sure_tv:
              // Builds the composition text from each item whose check is 0 and whose percentage
              // is non-empty, summing the percentages. For example, items A at 60 and B at 40 give
              // A60% ;B40% ; with a total of 100, so the text is accepted and the panel closes. A
              // alone at 60 totals 60, so the toast shows and the panel stays open.
              StringBuilder mySB=new StringBuilder();
              materalsNum=0;
              for(int i=0;i<materialsllBean1.getData().size();i++)
              {
                 if("0".equals(materialsllBean1.getData().get(i).getCheck()))
                 {
                     if(materialsllBean1.getData().get(i).getEditNum()!=null&&!"".equals(materialsllBean1.getData().get(i).getEditNum()))
                     {
                         mySB.append(materialsllBean1.getData().get(i).getTitle()+materialsllBean1.getData().get(i).getEditNum()+"% ;");
                         materalsNum+=Integer.valueOf(materialsllBean1.getData().get(i).getEditNum());
                     }
                 }
              }
              // Long-name items are appended after the grid items, in list order.
              for(int i=0;i<materialsllBean2.getData().size();i++)
              {
                  if("0".equals(materialsllBean2.getData().get(i).getCheck()))
                  {
                      if(materialsllBean2.getData().get(i).getEditNum()!=null&&!"".equals(materialsllBean2.getData().get(i).getEditNum()))
                      {
                          mySB.append(materialsllBean2.getData().get(i).getTitle()+materialsllBean2.getData().get(i).getEditNum()+"% ;");
                          materalsNum+=Integer.valueOf(materialsllBean2.getData().get(i).getEditNum());
                      }
                  }
              }
              // The free-text row counts only when checkiv's tag is "1" and its percentage is not
              // empty, and an empty name is written as 其他. Its percentage field must then hold an
              // integer, because Integer.valueOf throws NumberFormatException on non-numeric text.
              // The same holds for every selected item's editNum above.
              if("1".equals(checkiv.getTag())&&!"".equals(checknum.getText().toString()))
              {
                  if("".equals(mingcheng.getText().toString()))
                  {
                      mySB.append("其他"+checknum.getText().toString()+"% ");
                      materalsNum+=Integer.valueOf(checknum.getText().toString());
                  }
                  else {
                      mySB.append(mingcheng.getText().toString()+checknum.getText().toString()+"% ");
                      materalsNum+=Integer.valueOf(checknum.getText().toString());
                  }

              }
              // The total must be exactly 100; when it is not, yarnMaterials keeps its previous
              // text.
              if(materalsNum!=100)
              {
                  Toast.makeText(getApplication(),"成份比例不是100%",Toast.LENGTH_SHORT).show();
              }
              else {
                  yarnMaterials.setText(mySB.toString());
                  materials.setVisibility(View.GONE);
              }
                  break;
          case R.id.cancel_tv:
              // Closing discards nothing. Checks and entered percentages stay in the beans, and
              // the header is reused on the next opening.
              materials.setVisibility(View.GONE);
              break;
      //发布下一步
          case R.id.next:
              isNo();
              break;
              //有效期
          case R.id.yarnCanTimeLL:
              // Both validity pickers share timeBean and type 4; initType writes the choice into
              // the field of the current category.
              pupWindow(yarnCanTimeLL,timeBean,4);
              break;
          case R.id.fiberCanTimeLL:
             pupWindow(fiberCanTimeLL,timeBean,4);
              break;
          case R.id.back:finish();
              break;

      }

    }
    /**
     * Builds the unit popup sized to the width of the view passed on the first call; later calls
     * to pupWindow1 reuse that popup and its width. Position 0 selects 吨 and any other position
     * 公斤. The choice is written into the unit label of the current category.
     */
    private void getDanwei(View view)
    {
        View mview=getLayoutInflater().inflate(R.layout.listviewpup1,null);
        mPopupWindow1=new PopupWindow(mview,view.getWidth(),LinearLayout.LayoutParams.WRAP_CONTENT);
        ListView lv=(ListView) mview.findViewById(R.id.lv);
        DanWeiAdapter danWeiAdapter=new DanWeiAdapter(PublishBuyOfferFiberActivity.this);
        lv.setAdapter(danWeiAdapter);
        mPopupWindow1.setOutsideTouchable(false);
        mPopupWindow1.setTouchable(true);
        mPopupWindow1.setFocusable(true);
        mPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        Log.i("show","4");
        danWeiAdapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion)
            {
                if("原料".equals(productType.getText().toString()))
                {
                    if(postion==0)
                    {
                        fiberdanwei.setText("吨");
                    }
                    else {
                        fiberdanwei.setText("公斤");
                    }
                }
                else if("纱线".equals(productType.getText().toString()))
                {
                    if(postion==0)
                    {
                        yarndanwei.setText("吨");
                    }
                    else {
                        yarndanwei.setText("公斤");
                    }
                }
                mPopupWindow1.dismiss();
            }
        });
    }
    /**
     * Three states: not built yet (build, then show), showing (dismiss) and hidden (show again). A
     * second tap on a unit label therefore closes an open popup.
     */
    public void pupWindow1(View v)
    {
        if (mPopupWindow1 == null)
        {
            getDanwei(v);
            mPopupWindow1.showAsDropDown(v);
        }
        else if (mPopupWindow1.isShowing())
        {
            mPopupWindow1.dismiss();
        } else
        {
            mPopupWindow1.showAsDropDown(v);
        }
    }


    /**
     * 切换第一组成份的选中状态
     */
    @Override
    public void onItemClick(View view, int postion)
    {
        // A check of null or empty counts as unselected and becomes 0. 0 is the selected marker
        // that sure_tv reads.
        if("".equals(materialsllBean1.getData().get(postion).getCheck())||materialsllBean1.getData().get(postion).getCheck()==null)
        {
            materialsllBean1.getData().get(postion).setCheck("0");
        }
        else {
            materialsllBean1.getData().get(postion).setCheck("");
        }

        materialsTypeAdapter.notifyDataSetChanged();
    }
    /**
     * 切换第二组成份的选中状态
     */
    @Override
    public void onItemClick1(View view, int postion)
    {
        if("".equals(materialsllBean2.getData().get(postion).getCheck())||materialsllBean2.getData().get(postion).getCheck()==null)
        {
            materialsllBean2.getData().get(postion).setCheck("0");
        }
        else {
            materialsllBean2.getData().get(postion).setCheck("");
        }

        materialsType1Adapter.notifyDataSetChanged();
    }

    /**
     * 记录第一组成份输入的比例
     * @param pos
     * @param edit
     */

    public void  changeEdit(int pos,String edit)
    {
        // Stores the text as entered for position pos; sure_tv parses it later, and only when the
        // item is selected.
        materialsllBean1.getData().get(pos).setEditNum(edit);
    }

    /**
     * 记录第二组成份输入的比例
     * @param pos
     * @param edit
     */

    public void  changeEdit1(int pos,String edit)
    {
        materialsllBean2.getData().get(pos).setEditNum(edit);
    }

    /**
     * Type code of the list last requested through pupWindow, or -1 before the first request. It
     * lets a second tap on the same picker close that picker's popup.
     */
    int currentType=-1;
    /**
     * 弹出窗
     */
    public void pupWindow(View v,ComPanytypeBean bean,int type)
    {
        // Every show goes through initType, so the list is rebuilt from the bean each time. For
        // example, tapping yarnCountLL (type 1) while the quality list (type 3) is open dismisses
        // that list and opens the count list. Tapping yarnCountLL again then only dismisses it.
        if (mPopupWindow == null)
        {
            initType(bean,type);
            mPopupWindow.showAsDropDown(v);

        }
        else
        {
            if(type==currentType)
            {
                if (mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                }
                else
                {
                    initType(bean,type);
                    mPopupWindow.showAsDropDown(v);
                }
            }
            else {
                if (mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                    initType(bean,type);
                    mPopupWindow.showAsDropDown(v);
                }
                else {
                    initType(bean,type);
                    mPopupWindow.showAsDropDown(v);
                }
            }
        }
        currentType=type;
    }

    /**
     * Creates a new popup whose width comes from productBigLL for every list, with a
     * CompanyTypeAdapter over bean. The item callback writes the chosen title according to type
     * and then dismisses the popup. The callback reads bean.getData(), so bean must be loaded
     * before an item is tapped.
     */
    private void initType(final ComPanytypeBean bean, final int type)
    {
        View mview=getLayoutInflater().inflate(R.layout.listviewpup1,null);
        mPopupWindow=new PopupWindow(mview,productBigLL.getWidth(),LinearLayout.LayoutParams.WRAP_CONTENT);
        ListView lv=(ListView) mview.findViewById(R.id.lv);
        CompanyTypeAdapter timeTypeAdapter=new CompanyTypeAdapter(PublishBuyOfferFiberActivity.this,bean);
        lv.setAdapter(timeTypeAdapter);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        Log.i("show","4");
        timeTypeAdapter.addlisetener(new MethodTools.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion)
            {
                 switch (type)
                 {
                     // Category choice: index 0 (原料) shows the fiber group and index 1 (纱线) the
                     // yarn group. productType then takes the entry's title, which the other
                     // handlers compare against.
                     case 0:
                         if(postion==0)
                         {
                             yarnLl.setVisibility(View.GONE);
                             fiberLl.setVisibility(View.VISIBLE);
                         }
                         else if(postion==1)
                         {
                             yarnLl.setVisibility(View.VISIBLE);
                             fiberLl.setVisibility(View.GONE);
                         }
                         productType.setText(bean.getData().get(postion).getTitle());
                         break;
                     // For the entry titled 其他, yarnCount is handed to EditDialog instead of
                     // receiving the title.
                     case 1:
                         if("其他".equals(bean.getData().get(postion).getTitle()))
                         {

                             EditDialog dialog=new EditDialog();
                             dialog.ShowDialog(instance,yarnCount);
                         }
                         else {
                             yarnCount.setText(bean.getData().get(postion).getTitle());
                         }
                         break;
                     case 2:
                         if("原料".equals(productType.getText().toString()))
                         {
                             fiberType.setText(bean.getData().get(postion).getTitle());
                         }
                         else if("纱线".equals(productType.getText().toString()))
                         {
                             yarnType.setText(bean.getData().get(postion).getTitle());
                         }
                         break;
                     case 3:
                         yarnQuality.setText(bean.getData().get(postion).getTitle());
                         break;
                     // Validity goes to the fiber or yarn field according to the category text.
                     // When the text matches neither, nothing is written, but the popup still
                     // closes.
                     case 4:
                         if("原料".equals(productType.getText().toString()))
                         {
                             fiberCanTime.setText(bean.getData().get(postion).getTitle());
                         }
                         else if("纱线".equals(productType.getText().toString()))
                         {
                             yarnCanTime.setText(bean.getData().get(postion).getTitle());
                         }

                         break;
                     case 6:
                         if("原料".equals(productType.getText().toString()))
                         {
                             fiberProType.setText(bean.getData().get(postion).getTitle());
                         }
                         else if("纱线".equals(productType.getText().toString()))
                         {
                             yarnType.setText(bean.getData().get(postion).getTitle());
                         }
                         break;

                 }
                     // Runs after every branch, so any item tap closes the list even when no field
                     // changed.
                     mPopupWindow.dismiss();
            }
        });

    }
    /**
     *
     * 网络请求
     */
    public void requestNetForTypeList(int type)
    {
        // Maps list ids to request codes: 14 to 1, 15 to 2, 16 to 3, 17 to 4, 18 to 5, 19 to 6 and
        // 29 to 29. Id 20 sends the detail request with userid and bid under code 7. Any other id
        // sends nothing.
        if(type==14)
        {
             myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,1);
        }
        else if(type==15)
        {
             myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,2);
        }
        else if(type==16)
        {
             myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,3);
        }
        else if(type==17)
        {
            myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,4);
        }
        else if(type==18)
        {
            myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,5);
        }
        else if(type==19)
        {
            myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,6);
        }
        else if(type==20)
        {
            myOkHttpClient.GetBuyDetail("userinfo/my_buy_info",userid,bid, PublishBuyOfferFiberActivity.this,7);
        }

        else if(type==29)
        {
           myOkHttpClient.GetTypeList("pro/typelist",""+type, PublishBuyOfferFiberActivity.this,29);
        }

    }

    /**
     * Parses each response with Gson into the field for its request code, so a resent request
     * simply replaces the earlier bean. Only code 7 drives the UI directly, by calling initView1.
     * A code with no branch is logged and otherwise ignored.
     */
    @Override
    public void ResponceOk(String responce, int type)
    {
        resent=false;
       Log.i("chengType"+type,responce);
        Dialogs.dismis();
        Gson gson=new Gson();
        if(type==1)
        {
            zhishuBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==2)
        {
            typeBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==3)
        {
            qualityBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==4)
        {
            timeBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==5)
        {
            materialsllBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==6)
        {
            proBean=gson.fromJson(responce, ComPanytypeBean.class);
        }
        else if(type==7)
        {
            buyDetailBean=gson.fromJson(responce,BuyDetailBean.class);
            initView1();
        }

    }

    /**
     * Only one branch runs per failure. A list of type 1 to 6 is resent with its request code
     * until its counter reaches 3; after that, failures are only logged. The detail request (type
     * 7) is resent only for error code 1003, and only once in a row.
     */
    @Override
    public void ResponceError(int error, String resultError, int type)
    {
        Log.i("eighteenError",resultError+"-"+error);
         if(REQUEST1<3&&type==1)
        {
            requestNetForTypeList(14);
            REQUEST1++;
        }
        else if(REQUEST2<3&&type==2)
        {
            requestNetForTypeList(15);
            REQUEST2++;
        }
        else if(REQUEST3<3&&type==3)
        {
            requestNetForTypeList(16);
            REQUEST3++;
        }
        else if(REQUEST4<3&&type==4)
        {
            requestNetForTypeList(17);
            REQUEST4++;
        }
        else if(REQUEST5<3&&type==5)
        {
            requestNetForTypeList(18);
            REQUEST5++;
        }
        else if(REQUEST6<3&&type==6)
        {
            requestNetForTypeList(19);
            REQUEST6++;
        }
        else  if(type==7&&error==1003&&!resent)
        {
            resent=true;
            requestNetForTypeList(20);
        }
        // The dialog is dismissed whether or not a resend went out.
        Dialogs.dismis();


    }
    /**
     * Builds the two-entry category list locally: index 0 is 原料 with id 2 and index 1 is 纱线 with
     * id 1. This order must match initType case 0, which maps position 0 to the fiber group.
     */
    public void initBigType()
    {
        bigBean=new ComPanytypeBean();
        ComPanytypeBean.DataEntity  dataEntity2=new ComPanytypeBean.DataEntity();
        dataEntity2.setTitle("原料");
        dataEntity2.setId("2");
        ComPanytypeBean.DataEntity  dataEntity1=new ComPanytypeBean.DataEntity();
        dataEntity1.setTitle("纱线");
        dataEntity1.setId("1");
        List<ComPanytypeBean.DataEntity> dataEntityList=new ArrayList<ComPanytypeBean.DataEntity>();
        dataEntityList.add(dataEntity2);
        dataEntityList.add(dataEntity1);
        bigBean.setData(dataEntityList);
    }


    /**
     * Needs materialsllBean from request code 5. The header and its bean lists are built only on
     * the first call and kept for later openings.
     */
    public void initMaterials()
    {
        if(materalsShow)
        {
            materials.setVisibility(View.VISIBLE);
        }
        else {
            materials.setVisibility(View.VISIBLE);
            materalsShow=true;
            List<ComPanytypeBean.DataEntity> list1=new ArrayList<ComPanytypeBean.DataEntity>();
            List<ComPanytypeBean.DataEntity> list2=new ArrayList<ComPanytypeBean.DataEntity>();
            // Titles longer than four characters go to the second list. Shorter ones go to the
            // first, except 其他, which is dropped. For example, a five-character title lands in
            // materialsllBean2 and a two-character one in materialsllBean1.
            for (int i=0;i<materialsllBean.getData().size();i++)
            {
                if(materialsllBean.getData().get(i).getTitle().length()>4)
                {
                    list2.add(materialsllBean.getData().get(i));
                }
                else if(!"其他".equals(materialsllBean.getData().get(i).getTitle()))
                {
                    list1.add(materialsllBean.getData().get(i));
                }
            }
            materialsllBean1.setData(list1);
            materialsllBean2.setData(list2);
            // The grid and the footer list sit inside a single header view added to listView,
            // whose own adapter is set to null. The whole panel therefore scrolls as that list's
            // header.
            View headView = getLayoutInflater().inflate(R.layout.layout_gridview, null);
            MyNoScrolGridView gridView=(MyNoScrolGridView)headView.findViewById(R.id.gridView);
            MyNoScrolListview lvfootview=(MyNoScrolListview)headView.findViewById(R.id.lvfootview);
            checkiv=(ImageView) headView.findViewById(R.id.checkiv);
            checknum=(EditText) headView.findViewById(R.id.checknum);
            mingcheng=(EditText) headView.findViewById(R.id.mingcheng);
            materialsTypeAdapter=new MaterialsTypeAdapter(this,materialsllBean1);
            materialsTypeAdapter.addListener(this);
            gridView.setAdapter(materialsTypeAdapter);

            materialsType1Adapter=new MaterialsType1Adapter(this,materialsllBean2);
            materialsType1Adapter.addListener(this);
            lvfootview.setAdapter(materialsType1Adapter);
            listView.addHeaderView(headView);
            listView.setAdapter(null);

            // The free-text row's checkbox keeps its state in the tag: 1 means checked and empty
            // means unchecked. sure_tv reads the same tag.
            checkiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if("1".equals(checkiv.getTag()))
                    {
                        checkiv.setImageResource(R.mipmap.checkfalse);
                        checkiv.setTag("");
                    }
                    else {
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
                    // Caps the typed percentage at 100. Setting the text re-enters this watcher
                    // with 100, which is not over 100, so it stops after one round. For example,
                    // typing 1, 5, 0 passes through 1 and 15, and 150 becomes 100.
                    if(!"".equals(s.toString()))
                    {
                        int x=Integer.valueOf(s.toString());
                        if(x>100)
                        {
                            checknum.setText("100");
                        }
                    }

                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by yarnContent and fiberContent. The counter updated follows the category, not the
     * field that changed; for example, 12 characters give 12/200.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
         if("原料".equals(productType.getText().toString()))
         {
             fiberContentNum.setText(s.toString().length()+"/200");
         }
         else if("纱线".equals(productType.getText().toString()))
         {
             yarnContentNum.setText(s.toString().length()+"/200");
         }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * 拍照
     */
    protected void doTakePhoto()
    {
        // The file is named from the current time in milliseconds under external storage. The
        // capture intent's EXTRA_OUTPUT tells the camera to write there, and onActivityResult case
        // 5 loads the photo by this path.
        mCameraPath = (Environment.getExternalStorageDirectory()+"/"+System.currentTimeMillis()+".jpg");
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(mCameraPath)));
        startActivityForResult(mIntent,5);
    }
    /**
     * 相册
     */
    protected void doPickPhotoFromGallery()
    {
        // Gallery picker limited to one photo and showing no camera tile; its result arrives under
        // request code 6.
        PhotoPickerIntent intent = new PhotoPickerIntent(instance);
        intent.setPhotoCount(1);//一次选择最多照片数
        intent.setShowCamera(false);
        startActivityForResult(intent, 6);
    }



    /**
     * 图片接受接口
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results not equal to RESULT_OK are ignored. Code 5 places the camera photo in the first
        // slot whose tag is null or empty. Code 6 places the first selected gallery photo in the
        // slot recorded in imgageType, replacing anything already there. Each slot shows the file
        // through Glide and stores the result of BitmapUtils compress as its tag.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5: // 相机
                    Uri.fromFile(new File(mCameraPath));
                    // For example, with slots 1 and 2 filled and slot 3 cleared by its delete
                    // icon, the photo goes into slot 3; with all four tags set, the toast shows
                    // instead.
                    if(ivHead1.getTag()==null||"".equals(ivHead1.getTag()))
                    {
                        Glide.with(getApplication())
                                .load("file://"+mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead1);
                        ivHead1.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete1.setVisibility(View.VISIBLE);
                    }
                    else  if(ivHead2.getTag()==null||"".equals(ivHead2.getTag()))
                    {
                        Glide.with(getApplication())
                                .load("file://"+mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead2);
                        ivHead2.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete2.setVisibility(View.VISIBLE);

                    }
                    else  if(ivHead3.getTag()==null||"".equals(ivHead3.getTag()))
                    {
                        Glide.with(getApplication())
                                .load("file://"+mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead3);
                        ivHead3.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete3.setVisibility(View.VISIBLE);
                    }
                    else  if(ivHead4.getTag()==null||"".equals(ivHead4.getTag()))
                    {
                        Glide.with(getApplication())
                                .load("file://"+mCameraPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivHead4);
                        ivHead4.setTag(BitmapUtils.INSTANCE.compress(mCameraPath));
                        ivDelete4.setVisibility(View.VISIBLE);
                    }
                    else {
                        Toast.makeText(getApplication(),"图片数量已达上限",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6://相册
                    if (data != null)
                    {
                        // Only the first entry is used, because the picker was limited to one
                        // photo.
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if(imgageType==1)
                        {
                            Glide.with(getApplication())
                                    .load("file://"+photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead1);
                            ivHead1.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete1.setVisibility(View.VISIBLE);
                        }
                        else   if(imgageType==2)
                        {
                            Glide.with(getApplication())
                                    .load("file://"+photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead2);
                            ivHead2.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete2.setVisibility(View.VISIBLE);
                        }


                        else   if(imgageType==3)
                        {
                            Glide.with(getApplication())
                                    .load("file://"+photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead3);
                            ivHead3.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete3.setVisibility(View.VISIBLE);
                        }
                        else if(imgageType==4)
                        {
                            Glide.with(getApplication())
                                    .load("file://"+photos.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead4);
                            ivHead4.setTag(BitmapUtils.INSTANCE.compress(photos.get(0)));
                            ivDelete4.setVisibility(View.VISIBLE);
                        }
                        else {
                            Toast.makeText(getApplication(),"图片数量已达上限",Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Collects the slot tags that are non-null and non-empty, in slot order, closing any gaps:
     * slots 1 and 3 filled give a two-item list. Then the current category's required fields are
     * checked in order, and the first empty one is reported by a toast.
     */
    public void   isNo()
    {
        ArrayList<String> imgPath=new ArrayList<String>();
        if(!"".equals(ivHead1.getTag())&&ivHead1.getTag()!=null)
        {
            imgPath.add((String) ivHead1.getTag());
        }
        if(!"".equals(ivHead2.getTag())&&ivHead2.getTag()!=null)
        {
            imgPath.add((String) ivHead2.getTag());
        }
        if(!"".equals(ivHead3.getTag())&&ivHead3.getTag()!=null)
        {
            imgPath.add((String) ivHead3.getTag());
        }
        if(!"".equals(ivHead4.getTag())&&ivHead4.getTag()!=null)
        {
            imgPath.add((String) ivHead4.getTag());
        }
        Log.i("twenty-one",""+imgPath.size());
        // The yarn branch requires name, count, type and validity; the fiber branch requires name,
        // product type, spec and validity.
        if("纱线".equals(productType.getText().toString()))
        {
            if("".equals(productType.getText().toString()))
            {
                Toast.makeText(this,"产品大类不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(yarnName.getText().toString())){
                Toast.makeText(this,"产品名称不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(yarnCount.getText().toString())){
                Toast.makeText(this,"支数不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(yarnType.getText().toString())){
                Toast.makeText(this,"产品分类不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(yarnCanTime.getText().toString()))
            {
                Toast.makeText(this,"有效期不能为空",Toast.LENGTH_SHORT).show();
            }
            else if(!"change".equals(addORchange)){

                Intent intent =new Intent(getApplication(),PublishNextActivity.class);
                intent.putStringArrayListExtra("imgPath",imgPath);
                intent.putExtra("type","1");
                intent.putExtra("yarnName",yarnName.getText().toString());
                intent.putExtra("yarnMaterials",yarnMaterials.getText().toString());
                intent.putExtra("yarnCount",yarnCount.getText().toString());
                // The amount is sent joined with its unit label: 5 and 吨 become 5吨. Type 1 here
                // marks a yarn request.
                intent.putExtra("yarnNum",yarnNum.getText().toString()+yarndanwei.getText().toString());
                intent.putExtra("yarnPrice",yarnPrice.getText().toString());
                intent.putExtra("yarnType",yarnType.getText().toString());
                intent.putExtra("yarnQuality",yarnQuality.getText().toString());
                intent.putExtra("yarnDateTime",yarnDateTime.getText().toString());
                intent.putExtra("yarnCanTime",yarnCanTime.getText().toString());
                intent.putExtra("yarnContent",yarnContent.getText().toString());
                startActivity(intent);
            }

        }
        else if("原料".equals(productType.getText().toString()))
        {

            if("".equals(productType.getText().toString()))
            {
                Toast.makeText(this,"产品大类不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(fiberName.getText().toString()))
            {
                Toast.makeText(this,"产品名称不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(fiberProType.getText().toString()))
            {
                Toast.makeText(this,"产品分类不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(fibeiGuiGe.getText().toString()))
            {
                Toast.makeText(this,"产品规格不能为空",Toast.LENGTH_SHORT).show();
            }
            else if("".equals(fiberCanTime.getText().toString()))
            {
                Toast.makeText(this,"有效期不能为空",Toast.LENGTH_SHORT).show();
            }
            else if(!"change".equals(addORchange)){
                Intent intent =new Intent(getApplication(),PublishNextActivity.class);
                intent.putStringArrayListExtra("imgPath",imgPath);
                // Type 2 matches the id of 原料 in initBigType; the fiber extras use their own key
                // names.
                intent.putExtra("type","2");
                intent.putExtra("fiberName",fiberName.getText().toString());
                intent.putExtra("fiberType",fiberType.getText().toString());
                intent.putExtra("fiberProType",fiberProType.getText().toString());
                intent.putExtra("fibeiGuiGe",fibeiGuiGe.getText().toString());
                intent.putExtra("fiberNum",fiberNum.getText().toString()+fiberdanwei.getText().toString());
                intent.putExtra("dateTimeTvF",dateTimeTvF.getText().toString());
                intent.putExtra("fiberCanTime",fiberCanTime.getText().toString());
                intent.putExtra("fiberContent",fiberContent.getText().toString());
                startActivity(intent);
            }

        }
    }
}
