/*
 * Shows a company's certificate status and image inside a fragment that reads its state from
 * CompanyInfoActivity.instance. onCreateView binds the views, picks the user id, sets visibility
 * and then requests the company data. ResponceOk sets the status text, the activity's right-hand
 * button and the image. Both callbacks close the loading dialog that requestNet opened.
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
import android.widget.LinearLayout;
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

public class CompanyCertificateFragment extends Fragment implements MyOkHttpResult {
    Context context;
    View layout;
    @Bind(R.id.iv)
    ImageView iv;

    public static int REQUEST = 1;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.ll_shangchuan)
    LinearLayout llShangchuan;
    MyOkHttpClient myOkHttpClient;
    @Bind(R.id.tonguo)
    TextView tonguo;
    PersonalMessageBean bean;
    String userid;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_certificate, null);
        ButterKnife.bind(this, layout);
        context = getActivity();
        initData();
        initView();
        initEvent();
        requestNet();
        return layout;
    }

    private void initData() {
        myOkHttpClient = new MyOkHttpClient();
        // When CompanyInfoActivity.instance is null, userid stays null. When lookOrEdit is "1",
        // the id held by that activity is used; otherwise the user id from shared preferences is
        // used.
        if(CompanyInfoActivity.instance!=null){
            if ("1".equals(CompanyInfoActivity.instance.lookOrEdit)) {
                userid = CompanyInfoActivity.instance.id;
            } else {
                userid = MethodTools.getSharePreference(context).getUserid();
            }
        }
    }

    private void initView() {
        // The same "1" value decides the layout: the status text is shown and the image hidden,
        // and any other value does the reverse.
        if ("1".equals(CompanyInfoActivity.instance.lookOrEdit)) {
            tonguo.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            tonguo.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
    }


    public void requestNet() {
        Dialogs.shows(context, "正在加载中...");
        myOkHttpClient.GetCompanyMessage("userinfo/userinfo_post", userid, this, 0);
    }

    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("nineteenOK", json);
            Gson gson = new Gson();
            bean = gson.fromJson(json, PersonalMessageBean.class);
            if (bean.getData() != null) {
                // A wan of "1" hides the activity's tv_right and sets the status text. Any other
                // value, null included, shows tv_right with its label and clears the text.
                if("1".equals(bean.getData().getWan())){
                    CompanyInfoActivity.instance.tv_right.setVisibility(View.GONE);
                    tonguo.setText("此企业已经通过工商营业执照认证");
                }else{
                    CompanyInfoActivity.instance.tv_right.setVisibility(View.VISIBLE);
                    CompanyInfoActivity.instance.tv_right.setText("上传");
                    tonguo.setText("");
                }
                // Only the first entry of rzxxarr is shown, and a null or empty array leaves iv as
                // it is. Glide caches both the source and the transformed image on disk and
                // center-crops into iv.
                if (bean.getData().getRzxxarr()!=null&&!bean.getData().getRzxxarr().isEmpty()) {
                    Glide.with(context).load((String) bean.getData().getRzxxarr().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(iv);
                }

            }
            // Also reached when data is null, so the dialog closes with no view change.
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
        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views back to null through the ViewBinder.
        ButterKnife.unbind(this);
    }
}
