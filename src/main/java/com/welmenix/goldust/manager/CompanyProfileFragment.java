/*
 * Loads one company's profile and shows it. onCreateView inflates and binds the layout, picks the
 * user id, and posts a request while a loading dialog is shown. The reply is parsed into
 * PersonalMessageBean and, when its return code is 0, fills the text views, a halved star rating
 * and the logo through Glide. The dialog is closed on every reply path: success, parse failure or
 * network error.
 */
package com.welmenix.goldust.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.PersonalMessageBean;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

public class CompanyProfileFragment extends Fragment implements MyOkHttpResult {
    /**
     * 初始化控件和变量
     */
    View layout;
    Context context;
    public static int REQUEST = 1;
    /**
     * Set in onCreateView to the fragment that most recently created its view; never cleared here.
     */
    public static CompanyProfileFragment instance = null;

    MyOkHttpClient myOkHttpClient;
    String userid;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.comName)
    TextView comName;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.comLocation)
    TextView comLocation;
    @Bind(R.id.comMoney)
    TextView comMoney;
    @Bind(R.id.comPeople)
    TextView comPeople;
    @Bind(R.id.comSize)
    TextView comSize;
    @Bind(R.id.comBuyPro)
    TextView comBuyPro;
    @Bind(R.id.comNum)
    TextView comNum;
    @Bind(R.id.comType)
    TextView comType;
    @Bind(R.id.comMainPro)
    TextView comMainPro;
    @Bind(R.id.comAddress)
    TextView comAddress;
    @Bind(R.id.comEvaluate)
    TextView comEvaluate;
    @Bind(R.id.comContent)
    TextView comContent;

    /**
     * Holds the last parsed reply and stays null until a reply parses.
     */
    PersonalMessageBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        layout = inflater.inflate(R.layout.layout_company_profile, null);
        ButterKnife.bind(this, layout);
        instance = this;
        // context must be set before initData and requestNet, which use it for the shared
        // preferences and the loading dialog.
        context = getActivity();
        initData();
        initView();
        initEvent();
        requestNet();
        return layout;
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        // With lookOrEdit "1" the company id from CompanyInfoActivity is loaded; otherwise the
        // user id stored in shared preferences is used. If that activity's instance is null,
        // userid stays null.
        if (CompanyInfoActivity.instance != null) {
            if ("1".equals(CompanyInfoActivity.instance.lookOrEdit)) {
                userid = CompanyInfoActivity.instance.id;
            } else {
                userid = MethodTools.getSharePreference(context).getUserid();
            }
        }

    }

    private void initView() {

    }

    private void initEvent() {

    }

    public void requestNet() {
        // The dialog opened here is closed in the finally block of ResponceOk or in ResponceError.
        Dialogs.shows(context, "正在加载中...");
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid, this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("nineteenOK", json);
            Gson gson = new Gson();
            bean = gson.fromJson(json, PersonalMessageBean.class);
            // Any other return code leaves the views unchanged, and the dialog still closes in
            // finally.
            if (bean.getReturn_code() == 0) {
                comName.setText(bean.getData().getGongsi());
                comLocation.setText(bean.getData().getZcd());
                comMoney.setText(bean.getData().getZczb());
                comPeople.setText(bean.getData().getFrdb());
                comSize.setText(bean.getData().getQygm());
                comBuyPro.setText(bean.getData().getZycgcp());
                comNum.setText(bean.getData().getNcgsl());
                comType.setText(bean.getData().getQyfl());
                comMainPro.setText(bean.getData().getZycp());
                comAddress.setText(bean.getData().getQywz());
                comEvaluate.setText(bean.getData().getSxwpj());
                comContent.setText(bean.getData().getQyjj());
                try {
                    Float f = Float.valueOf(bean.getData().getXinji());
                    // The star value is halved: "7" gives 3.5 stars and "10" gives 5. A null or
                    // non-numeric value throws, and the rating falls back to 5.
                    f = f / 2;
                    ratingBar.setRating(f);
                } catch (Exception e) {
                    ratingBar.setRating(5);
                }
                // Glide shows the zanw placeholder until the logo loads, and caches the image on
                // disk in all forms.
                Glide.with(context)
                        .load(bean.getData().getLogo())
                        .placeholder(R.mipmap.zanw)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(image);
            }
        } catch (Exception e) {
            // Any failure while parsing or filling views ends up here. The toast needs an attached
            // activity, so it is skipped once the fragment is detached.
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        } finally {
            Dialogs.dismis();
        }

    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("nineteenError", error + "-" + errorCode);
        Dialogs.dismis();
        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed; onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }
}
