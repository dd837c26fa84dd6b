/*
 * Shows a company's contact details in a fragment that reads its state from
 * CompanyInfoActivity.instance and publishes itself through the static instance field.
 * onCreateView binds the views, picks the user id and then requests the company data. ResponceOk
 * fills nine text fields from the parsed reply, and both callbacks close the loading dialog that
 * requestNet opened.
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
import com.google.gson.Gson;

public class CompanyConnectFragment extends Fragment implements MyOkHttpResult {
    Context context;
    View layout;
    @Bind(R.id.comPeople)
    TextView comPeople;
    @Bind(R.id.comDerpart)
    TextView comDerpart;
    @Bind(R.id.comPhone)
    TextView comPhone;
    @Bind(R.id.comFAX)
    TextView comFAX;
    @Bind(R.id.comTel)
    TextView comTel;
    @Bind(R.id.comEmail)
    TextView comEmail;
    @Bind(R.id.comQQ)
    TextView comQQ;
    @Bind(R.id.comAddress)
    TextView comAddress;
    @Bind(R.id.comCode)
    TextView comCode;

    public static int REQUEST = 1;
    MyOkHttpClient myOkHttpClient;
    PersonalMessageBean bean;
    /**
     * Set in every onCreateView and cleared in onDestroyView.
     */
    public static CompanyConnectFragment instance = null;
    String userid;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_connect, null);
        ButterKnife.bind(this, layout);
        // Set after binding, so while instance points to this fragment its views are bound;
        // onDestroyView clears both.
        instance=this;
        context = getActivity();
        initData();
        initView();
        initEvent();
        requestNet();
        return layout;
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        // With no CompanyInfoActivity.instance, userid stays null. When lookOrEdit is "1", that
        // activity's id is used; otherwise the user id from shared preferences is used.
        if(CompanyInfoActivity.instance!=null){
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
        Dialogs.shows(context, "正在加载中...");
        // Same endpoint and call as the certificate fragment; only the fields that ResponceOk
        // reads differ.
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid, this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("nineteenOK", json);
            Gson gson = new Gson();
            bean = gson.fromJson(json, PersonalMessageBean.class);
            // A return_code of 0 is the only case that fills the fields, and any other code leaves
            // them unchanged. If data is null here, the first getter throws and the catch still
            // closes the dialog.
            if (bean.getReturn_code() == 0) {
                comPeople.setText(bean.getData().getLxr());
                comDerpart.setText(bean.getData().getBmzw());
                comPhone.setText(bean.getData().getDianhua());
                comFAX.setText(bean.getData().getChuanzhen());
                comTel.setText(bean.getData().getShouji());
                comEmail.setText(bean.getData().getYouxiang());
                comQQ.setText(bean.getData().getQq());
                comAddress.setText(bean.getData().getDizhi());
                comCode.setText(bean.getData().getYoubian());
            }
            Dialogs.dismis();
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.dismis();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Log.i("nineteenError", error + "-" + errorCode);
        Dialogs.dismis();
        // Shows a short toast as well as logging; the fields keep whatever they showed before.
        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The identity check keeps a newer fragment's reference when an older one is destroyed
        // later.
        if (instance == this) {
            instance = null;
        }
    }
}
