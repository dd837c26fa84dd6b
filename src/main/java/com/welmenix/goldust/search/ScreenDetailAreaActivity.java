/*
 * Lets the user pick a region for a search screen and hands the picked name back by writing it
 * into the static instance of SearchScreenActivity (field earn) or SearchScreenActivity1 (field
 * zcd), then finishes. onCreate binds the views, starts a one-shot Baidu location request whose
 * network-based result fills currentCity, and builds the full province and city list from
 * MethodTools.getCity. It then sends two typelist requests, 26 and 27, whose replies arrive in
 * ResponceOk under tags 2 and 1 and fill the centerCity and favoriteCity grids. Pressing back
 * clears the value handed back, while the search box only toggles its clear icon and hides the
 * keyboard.
 */
package com.welmenix.goldust.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.CityAdapter;
import com.welmenix.goldust.adapter.ExpandListviewAdapter;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.ProvincialCity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.global.MyNoScrolGridView;
import com.welmenix.goldust.myview.MyExpandListviw;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;

/**
 * 筛选地区列表
 */
public class ScreenDetailAreaActivity extends Activity implements View.OnClickListener, BDLocationListener,MyOkHttpResult {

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
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.areaAll_checkBox)
    ImageView areaAllCheckBox;
    @Bind(R.id.area_rl)
    LinearLayout areaRl;
    @Bind(R.id.favoriteCity)
    MyNoScrolGridView favoriteCity;
    @Bind(R.id.center_city)
    MyNoScrolGridView centerCity;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.expandableListView)
    MyExpandListviw expandableListView;
    @Bind(R.id.currentCity)
    TextView currentCity;
    /**定位sdk的服务**/
    public LocationClient mLocationClient = null;
    /**自建城市数据**/
    ProvincialCity city;
    String  userid="";
    /**
     * Parsed from the tag-1 (type 27) reply; it stays null until then, and its grid gets no
     * adapter before that, so there is nothing to click.
     */
    ComPanytypeBean ageCity =null;
    /**
     * Parsed from the tag-2 (type 26) reply and read by the centerCity click handler.
     */
    ComPanytypeBean  moreCity=null;
    CityAdapter ageAdapter;
    CityAdapter   moreAdapter;
    MyOkHttpClient myOkHttpClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_detail);
        // Views must be bound before initView and addListener, which dereference the bound fields.
        ButterKnife.bind(this);
        // initData runs before initView because the expandable list adapter is built from city,
        // which initData loads.
        initData();
        initView();
        addListener();  //条目监听
        // Type 26 is answered under tag 2 and fills centerCity; type 27 below is answered under
        // tag 1 and fills favoriteCity.
        requestNetForTypeList(26);
        requestNetForTypeList(27);
    }


    private void initData() {
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明LocationClient类
        mLocationClient.registerLocationListener(this);
        // 注册监听函数
        initLocation(); //百度定位初始化
        city = MethodTools.getCity(this);
        myOkHttpClient = new MyOkHttpClient();
        userid =MethodTools.getSharePreference(this).getUserid();
    }

    private void initView() {
        back.setImageResource(R.mipmap.tab_return1);
        titleCenter.setText("地区筛选");
        llRight.setVisibility(View.GONE);
        //展示全部城市列表
        expandableListView.setGroupIndicator(null);
        // The full city list comes from local data, so it is shown at once, without waiting for
        // either network reply.
        ExpandListviewAdapter expandListviewAdapter = new ExpandListviewAdapter(this, city);
        expandableListView.setAdapter(expandListviewAdapter);


        // The chosen name is
        // city.getCitylist().get(groupPosition).getC().get(childPosition).getN(); it is written to
        // whichever caller instance exists, to both if both do, and the screen then closes.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                if (SearchScreenActivity.instance != null) {
                    SearchScreenActivity.instance.earn = city.getCitylist().get(groupPosition).getC()
                            .get(childPosition).getN();
                }

                if (SearchScreenActivity1.instance != null) {
                    SearchScreenActivity1.instance.zcd = city.getCitylist().get(groupPosition).getC()
                            .get(childPosition).getN();
                }
                finish();
                return false;
            }
        });

        // position indexes ageCity's data directly, which works because the grid's only adapter is
        // built from that same ageCity object.
        favoriteCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SearchScreenActivity.instance != null) {
                SearchScreenActivity.instance.earn = ageCity.getData().get(position).getTitle();
                    }

                if (SearchScreenActivity1.instance != null) {
                    SearchScreenActivity1.instance.zcd = ageCity.getData().get(position).getTitle();
                }
              finish();
            }
        });

        // Same as favoriteCity, but reads from moreCity, the type 26 list.
        centerCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SearchScreenActivity.instance != null) {
                    SearchScreenActivity.instance.earn = moreCity.getData().get(position).getTitle();
                }

                if (SearchScreenActivity1.instance != null) {
                    SearchScreenActivity1.instance.zcd = moreCity.getData().get(position).getTitle();
                }

                 finish();
            }
        });
    }

    private void addListener() {
        back.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        search();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
                //清空输入框
                searchEt.setText("");
                break;
            case R.id.back:
                // Setting an empty string tells the caller that no region was chosen, wiping any
                // earlier pick.
                if (SearchScreenActivity.instance != null) {
                    SearchScreenActivity.instance.earn = "";
                }

                if (SearchScreenActivity1.instance != null) {
                    SearchScreenActivity1.instance.zcd = "";
                }

                finish();
                break;
            default:
                break;
        }
    }


    public void search() {
        //搜索框监听事件
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Either the keyboard's search action or an Enter key event hides the soft
                // keyboard and consumes the event; event can be null for IME actions, hence the
                // check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    MethodTools.hideInput(getApplication(), searchEt);
                    return true;
                }
                return false;
            }
        });

        //搜索框内容监听事件
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text: typing "a" shows it, and
                // deleting back to an empty box hides it again.
                if (s.toString().length() == 0) {
                    searchIv.setVisibility(View.GONE);
                } else {
                    searchIv.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only network-based fixes update currentCity; GPS or other location types leave the text
        // as it was.
        if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
            //判断是否是网络定位
            currentCity.setText(bdLocation.getCity());

        }
    }





    //初始化百度定位
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        //设置返回的定位结果坐标系
        option.setScanSpan(0);
        //0即仅定位一次
        option.setIsNeedAddress(true);
        //设置是否需要地址信息
        option.setOpenGps(true);
        //设置是否使用gps
        option.setLocationNotify(true);
        //设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);
        //设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //设置stop时是否忽略杀死定位SDK所在的进程
        option.SetIgnoreCacheException(false);
        //设置是否收集CRASH信息
        option.setEnableSimulateGps(false);
        //设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
        //启动定位
        mLocationClient.start();
    }

    public void requestNetForTypeList(int type) {

        // The loading dialog opens only when Dialogs.getShowOrDismiss() is true; both onCreate
        // requests share it, and whichever reply or error comes first closes it.
        if(Dialogs.getShowOrDismiss()){Dialogs.shows(this, "正在加载中...");}
        // The type chooses the reply tag: 27 goes to tag 1 and 26 goes to tag 2. Any other type
        // sends nothing, though the dialog may already be showing.
        if(type==27) {
            myOkHttpClient.GetTypeList("pro/typelist",""+type,this,1);
        }else if(type==26){
            myOkHttpClient.GetTypeList("pro/typelist",""+type,this,2);
        }
    }
    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("chengType"+type,json);
            Dialogs.dismis();
            Gson gson = new Gson();
            // A parse failure is caught below and logged, and that grid is left without an
            // adapter.
            if(type==1) {
                ageCity = gson.fromJson(json, ComPanytypeBean.class);
                ageAdapter = new CityAdapter(this, ageCity);
                favoriteCity.setAdapter(ageAdapter);
            }else if(type==2){
                moreCity = gson.fromJson(json, ComPanytypeBean.class);
                moreAdapter = new CityAdapter(this, moreCity);
                centerCity.setAdapter(moreAdapter);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
       // An error only closes the dialog: no retry is made, and that grid stays empty.
       Dialogs.dismis();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping the client keeps a late location result from reaching this
        // destroyed activity and its cleared views.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
