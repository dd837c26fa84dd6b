/*
 * Shows the member-center screen. On creation it inflates the layout and binds its views. When
 * shared preferences hold a user, it also posts a signed request for that user's profile and fills
 * the name, avatar, rating, counters and sign-in state from the reply. Row clicks open login,
 * collection, points, reviews, password, feedback or manager screens, most only when a user is
 * stored. A picked gallery image is uploaded as the new avatar and then shown from the local file.
 * Daily sign-in goes through MyOkHttpClient and returns via the MyOkHttpResult callbacks, which
 * update the streak from the profile bean loaded earlier.
 */
package com.welmenix.goldust.fragment;

import com.welmenix.goldust.global.GlobalBaseData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.bean.BaseBean;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.collection.CollectionListActivity;
import com.welmenix.goldust.global.Dialogs;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.jifen.MyPointActivity;
import com.welmenix.goldust.manager.CompanyManagerActivity;
import com.welmenix.goldust.personal.ChangePasswordActivity;
import com.welmenix.goldust.personal.EditPersonalActivity;
import com.welmenix.goldust.personal.FeedBackActivity;
import com.welmenix.goldust.personal.MeCommentActivity;
import com.welmenix.http.MyOkHttpClient;
import com.welmenix.http.MyOkHttpResult;
import com.google.gson.Gson;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class PersonalFragment extends Fragment implements View.OnClickListener, MyOkHttpResult {

    View layout;
    ImageView icon;
    /**
     * Profile reply from getData. It stays null until that request succeeds, and the points row
     * and the sign-in callbacks read it.
     */
    Login_Bean bean;
    RelativeLayout modify_password;
    Button signature;
    Button eixt_bt;
    RatingBar ratingBar;
    ImageView img_return;
    TextView login_nickname;
    ImageView img_edit;
    RelativeLayout help_feedback;
    RelativeLayout contact_customer_service;
    RelativeLayout eixt_rl;
    TextView tian;
    Context context;
    TextView time;
    RelativeLayout my_collection;
    RelativeLayout my_points;
    RelativeLayout my_reviews;
    RelativeLayout company_manager;  //企业经理
    /**
     * Static handle to the live fragment. onCreateView sets it and onDestroyView clears it.
     */
    public static PersonalFragment instance = null;
    LinearLayout signatureShow;
    TextView proNum;
    TextView comNum;

    MyOkHttpClient myOkHttpClient;

    /**
     * Shared by getData and setdate for the form posts whose handlers update this fragment's
     * views.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Login state used by the avatar and nickname clicks: "1" means no user is shown and a click
     * opens LoginActivity. getData sets "2" after a successful profile load, which turns an avatar
     * click into an image pick.
     */
    String key = "1";

    public int change = 0;

    /**
     * Filled in initData from the stored login. It stays empty when nobody is logged in, and
     * requestNet sends it as is.
     */
    String userid="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated before initView, because every findViewById call runs
        // against it.
        layout = inflater.inflate(R.layout.member_center, null);
        context = getActivity();
        instance = this;
        initView();
        // initData needs the views from initView and the context set above. It runs before
        // addListener, so the profile request may already be in flight when clicks become
        // possible.
        initData();

        addListener();

        return layout;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clear the static handle if it still points here, so a newer fragment that replaced
        // it is not wiped.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * Chooses between the logged-out view and a profile fetch based on whether shared preferences
     * return a stored login.
     */
    public void initData() {

        if(MethodTools.getSharePreference(context)==null) {
            icon.setImageResource(R.mipmap.tab_club);
            login_nickname.setText("立即登录");
            icon.setClickable(true);
            key = "1";
            eixt_rl.setVisibility(View.GONE);
        }else{
            userid = MethodTools.getSharePreference(context).getUserid();
            Dialogs.shows(context,"正在加载中...");
            getData();
        }
        time.setText("实时数据(" + MethodTools.getHour() + "更新)");
        // Created after the profile request starts. It is used only later, by requestNet when the
        // sign-in button is clicked.
        myOkHttpClient = new MyOkHttpClient();
    }

    private void initView() {
        icon = (ImageView) layout.findViewById(R.id.icon);
        img_return = (ImageView) layout.findViewById(R.id.img_return);
        login_nickname = (TextView) layout.findViewById(R.id.login_nickname);
        img_edit = (ImageView) layout.findViewById(R.id.img_edit);
        modify_password = (RelativeLayout) layout.findViewById(R.id.modify_password);
        help_feedback = (RelativeLayout) layout.findViewById(R.id.help_feedback);
        contact_customer_service = (RelativeLayout) layout.findViewById(R.id.contact_customer_service);
        eixt_rl = (RelativeLayout) layout.findViewById(R.id.eixt_rl);
        eixt_bt = (Button) layout.findViewById(R.id.eixt_bt);
        ratingBar = (RatingBar) layout.findViewById(R.id.ratingBar);
        time = (TextView) layout.findViewById(R.id.time);
        my_collection = (RelativeLayout) layout.findViewById(R.id.my_collection);
        my_reviews = (RelativeLayout) layout.findViewById(R.id.my_reviews);
        my_points = (RelativeLayout) layout.findViewById(R.id.my_points);
        company_manager = (RelativeLayout) layout.findViewById(R.id.company_manager);
        // The back arrow stays hidden on this screen, although a listener is still attached to it
        // in addListener.
        img_return.setVisibility(View.GONE);
        comNum = (TextView) layout.findViewById(R.id.comNum);
        proNum = (TextView) layout.findViewById(R.id.proNum);
        signature = (Button) layout.findViewById(R.id.signature);
        signatureShow = (LinearLayout) layout.findViewById(R.id.signatureShow);
        tian = (TextView) layout.findViewById(R.id.tian);
    }


    private void addListener() {
        icon.setOnClickListener(this);
        img_return.setOnClickListener(this);
        modify_password.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        help_feedback.setOnClickListener(this);
        contact_customer_service.setOnClickListener(this);
        eixt_rl.setOnClickListener(this);
        eixt_bt.setOnClickListener(this);
        login_nickname.setOnClickListener(this);
        my_collection.setOnClickListener(this);
        my_reviews.setOnClickListener(this);
        my_points.setOnClickListener(this);
        company_manager.setOnClickListener(this);
        signature.setOnClickListener(this);
    }

    /**
     * All registered views share this one handler, switched on view id. Most rows first check
     * shared preferences and show a login toast instead of opening a screen when no user is
     * stored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon:
                // Before a profile loads, the avatar acts as a login link. Afterwards it opens the
                // gallery, and the result returns to onActivityResult with request code 1.
                if("1".equals(key)) {
                    Intent baocai = new Intent(getActivity(), LoginActivity.class);
                    startActivity(baocai);
                }else{
                    Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(picture, 1);
                }
                break;
            case R.id.my_collection:  //我的收藏
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getActivity(), CollectionListActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.img_return:
                getActivity().finish();
                break;
            case R.id.login_nickname:
                if("1".equals( key)){
                    Intent baocai = new Intent(getActivity(), LoginActivity.class);
                    startActivity(baocai);
                }
                break;
            case R.id.signature:   //签到
                requestNet();
                break;
            // Unlike the other rows, this one opens its screen without checking for a stored
            // login.
            case R.id.company_manager:
                Intent intent = new Intent(getActivity(), CompanyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_points: //我的积分
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else if (bean == null || bean.getData() == null) {
                    Toast.makeText(getActivity(),"正在加载中...",Toast.LENGTH_SHORT).show();
                }else {
                    Intent jifen = new Intent(getActivity(), MyPointActivity.class);
                    jifen.putExtra("jifen", bean.getData().getJifen());
                    startActivity(jifen);
                }
                break;
            case R.id.my_reviews: //我的评论
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent mycomment = new Intent(getActivity(), MeCommentActivity.class);
                    startActivity(mycomment);
                }
                break;
            case R.id.modify_password: //修改密码
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent zhuche = new Intent(getActivity(), ChangePasswordActivity.class);
                    startActivity(zhuche);
                }
                break;
            case R.id.help_feedback: //帮助与反馈
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent feed = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(feed);
                }
                break;
            case R.id.contact_customer_service: //联系客服
                // ACTION_DIAL only opens the dialer with the number filled in. No call is placed,
                // so no call permission is needed.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000000"));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.eixt_bt: //退出系统
                exitSystem();
                break;
            case R.id.img_edit: //编辑
                if(MethodTools.getSharePreference(getActivity())==null){
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    Intent edit = new Intent(getActivity(), EditPersonalActivity.class);
                    startActivity(edit);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否是从相册 返回的
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Resolves the content URI to a file path through the MediaStore DATA column, because
            // setdate uploads a File.
            Cursor c = context.getContentResolver().query(
                    selectedImage, filePathColumn, null,
                    null, null);
            String picturePath = null;
            if (c != null) {
                try {
                    // 讲游标移动到第一项
                    if (c.moveToFirst()) {
                        // 读取图片路径
                        int columnIndex = c.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 when the column is absent. In that case, or on
                        // an empty cursor, picturePath stays null and no upload is attempted.
                        if (columnIndex >= 0) {
                            picturePath = c.getString(columnIndex);
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading the row throws.
                    c.close();
                }
            }
            if (picturePath != null) {
                setdate(picturePath);
            }
        }
    }

    /**
     * Posts the profile request and, on success, fills this fragment's views and stores the reply
     * as the login.
     */
    private void getData() {


        String timeline = MethodTools.getTime1();

        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        // The signature is an MD5 of the timestamp joined to a fixed suffix, so timeline and sign
        // must come from the same getTime1 value.
        params.put("sign", MethodTools.md5(timeline + "SIGN_SECRET_PLACEHOLDER"));
        params.put("userid", userid);
        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/userinfo_post", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    Log.i("eight", content);
                    Gson gson = new Gson();

                    bean = gson.fromJson(content, Login_Bean.class);

                    // Return code 0 means success. Any other code shows the server's message and
                    // leaves key and the views as they were.
                    if (bean.getReturn_code() == 0) {
                        MethodTools.HeadViewImage(getActivity(), bean.getData().getPhoto(), icon);
                        login_nickname.setText(bean.getData().getUsername());
                        key = "2";
                        // Saves the fresh reply as the stored login, so later shared-preference
                        // checks see current data.
                        MethodTools.setSharePreference(getActivity(), bean, "");
                        eixt_rl.setVisibility(View.VISIBLE);
                        // The star rating is half the xinji value. For example, 7 gives 3.5 stars.
                        Float rating = Float.valueOf(bean.getData().getXinji()) / 2;
                        ratingBar.setRating(rating);
                        if( bean.getData().getClick() ==null){
                            comNum.setText("0人");
                        }else{
                            comNum.setText(bean.getData().getClick()+"人");
                        }
                        if (bean.getProclick() == null) {
                            proNum.setText("0人");
                        } else {
                            proNum.setText(bean.getProclick() + "人");
                        }
                        // When the reply marks the user as signed in today, the day count is shown
                        // in place of the sign-in button.
                        if("true".equals(bean.getQiandao())) {
                            tian.setText(bean.getData().getNum());
                            signature.setVisibility(View.GONE);
                            signatureShow.setVisibility(View.VISIBLE);
                        }else{
                            signature.setVisibility(View.VISIBLE);
                            signatureShow.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Dialogs.dismis();
                    super.onSuccess(content);
                } catch (Exception e) {
                    e.printStackTrace();
                    Dialogs.dismis();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Toast.makeText(getActivity(), "请检测网络", Toast.LENGTH_SHORT).show();
                Dialogs.dismis();
            }

        });
    }

    //设置头像
    private void setdate(final String picturePath) {

        // This local userid is read again from preferences and shadows the field of the same name.
        String userid = MethodTools.getSharePreference(getActivity()).getUserid();
        String timeline = MethodTools.getTime1();

        RequestParams params = new RequestParams();
        params.put("timeline", timeline);
        params.put("sign", MethodTools.md5(timeline + "SIGN_SECRET_PLACEHOLDER"));
        params.put("userid", userid);
        try {
            params.put("photo", new File(picturePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the picked file cannot be opened, no request is sent and no message is shown.
            return;
        }

        httpClient.post(GlobalBaseData.HOST + "/jxw/index.phpuserinfo/userinfoedit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                Log.i("seven", content);

                Gson gson = new Gson();
                try {
                    Login_Bean bean = gson.fromJson(content, Login_Bean.class);

                    if (bean.getReturn_code() == 0) {
                        MethodTools.setSharePreference(getActivity(), bean, "");
                        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                        // After a successful upload, the avatar is drawn from the local file URI
                        // instead of being fetched from the server again.
                        MethodTools.HeadViewImage(getActivity(), "file://" + picturePath, icon);
                    } else {
                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(content);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Toast.makeText(getActivity(), "请检测网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //退出系统
    public void exitSystem() {
        new AlertDialog.Builder(getActivity()).setTitle("退出").setMessage("确定退出吗").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the stored login first makes every later preference check see a
                // logged-out user. The host activity is then finished, so back does not return to
                // this screen.
                MethodTools.clearSharePreference(getActivity());
                Intent qingxin = new Intent(getActivity(), LoginActivity.class);
                startActivity(qingxin);
                getActivity().finish();
            }
        }).show();
    }


    @Override
    public void ResponceOk(String json, int type) {
        try {
            Log.i("fifity-two", json);
            Dialogs.dismis();
            Gson gson = new Gson();
            BaseBean bean1 = gson.fromJson(json, BaseBean.class);
            if (bean1.getReturn_code() == 0) {
                Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
                // On success, the shown streak is the loaded count plus one. For example, "4"
                // becomes 5. bean itself is not updated, so a second success would show 5 again.
                int tian1 = Integer.valueOf(bean.getData().getNum()).intValue() + 1;
                tian.setText(tian1 + "");
                signature.setVisibility(View.GONE);
                signatureShow.setVisibility(View.VISIBLE);
            } else {
                // On failure, the button is still hidden and the loaded count is shown with the
                // server's message.
                tian.setText(bean.getData().getNum());
                signature.setVisibility(View.GONE);
                signatureShow.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), bean1.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceError(int errorCode, String error, int type) {
        Dialogs.dismis();
    }

    public void requestNet() {
        // Opens the loading dialog only when Dialogs.getShowOrDismiss returns true. Either
        // callback above dismisses it.
        if (Dialogs.getShowOrDismiss()) {
            Dialogs.shows(getActivity(), "正在加载中...");

        }
        // Sends the sign-in for the stored user id with request tag 0. The result arrives in
        // ResponceOk or ResponceError.
        myOkHttpClient.SetQianDao("userinfo/qiandao", userid, this, 0);
    }

}
