/*
 * Static helpers shared by many screens: request timestamps and MD5 hashing, the logged-in user
 * and password kept in one private SharedPreferences file, Glide avatar loading, keyboard and
 * screen queries, city data from assets, email checks, and pull-to-refresh wiring. Login data is
 * saved as Gson JSON of Login_Bean.DataEntity under one key and read back into the same class.
 * activityList is static state filled by allActivity, which prunes finishing activities before
 * each add. The interfaces at the end are callback types for list adapters.
 */
package com.welmenix.goldust.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.bean.ProvincialCity;
import com.welmenix.goldust.myview.CircleTransform;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 公共工具：请求签名、登录信息存取、头像加载、键盘、屏幕宽度、城市数据、下拉刷新/上拉加载，
 * 以及各列表适配器回调用的接口。
 */
public class MethodTools {

    /** 登录信息保存的 SharedPreferences 文件名 */
    private static final String PREFS_LOGIN = "login";
    /** 登录用户的 Login_Bean.DataEntity，Gson JSON */
    private static final String KEY_DATA = "data";
    /** 登录密码（md5） */
    private static final String KEY_PASSWORD = "password";
    /** 省市数据，assets 下的文件 */
    private static final String CITY_FILE = "province_city.json";

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** allActivity 登记的界面 */
    private static List<Activity> activityList = new ArrayList<Activity>();

    /**
     * 当前时间戳（秒），请求参数 timeline。
     */
    public static String getTime1() {
        // Integer division drops the milliseconds, e.g. 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 32 位小写 md5。
     */
    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashing the UTF-8 bytes gives the same digest for non-ASCII input whatever the
            // device's default charset.
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0–255 and %02x pads to two digits.
                // Byte -1 becomes "ff" and 10 becomes "0a", so the 16 digest bytes give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception in the try, including a null argument, is rethrown unchecked, so
            // callers never receive a null hash.
            throw new RuntimeException(e);
        }
    }

    /**
     * 读取保存的登录信息，未登录时返回 null。
     */
    public static Login_Bean.DataEntity getSharePreference(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_DATA, null);
        // No value under the key means nothing was saved or clearSharePreference has run.
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, Login_Bean.DataEntity.class);
    }

    /**
     * 保存登录信息（bean.getData()）和密码。密码传 "" 时保留原来保存的密码；
     * bean 没有 data 时保留原来保存的登录信息。
     */
    public static void setSharePreference(Context context, Login_Bean bean, String md5pwd) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE).edit();
        if (bean != null && bean.getData() != null) {
            editor.putString(KEY_DATA, new Gson().toJson(bean.getData()));
        }
        if (md5pwd != null && !"".equals(md5pwd)) {
            editor.putString(KEY_PASSWORD, md5pwd);
        }
        // commit writes synchronously, blocking the calling thread until the file is saved.
        editor.commit();
    }

    /**
     * 只更新保存的密码（修改密码后）。
     */
    public static void setSharePreference(Context context, String md5pwd) {
        context.getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE).edit()
                .putString(KEY_PASSWORD, md5pwd).commit();
    }

    /**
     * 退出登录：清除保存的登录信息。
     */
    public static void clearSharePreference(Context context) {
        // clear removes every key in the login file, both the user data and the password.
        context.getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 加载圆形头像，url 可以是 http 地址或 "file://" 路径。
     */
    public static void HeadViewImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL caches the source and the circular result; a failed load shows
        // R.mipmap.tab_club.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.tab_club)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 隐藏软键盘。
     */
    public static void hideInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the EditText's window token, so it only hides the keyboard while that field is
            // attached to a window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 屏幕宽度（px）。
     */
    public static int getwidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width follows the current orientation, so it changes when the device rotates.
        return metrics.widthPixels;
    }

    /**
     * 当前时间 "HH:mm"，用于 "实时数据(X更新)"。
     */
    public static String getHour() {
        // Uses 24-hour time in the device's default time zone, e.g. "14:05".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 登记界面。
     */
    public static void allActivity(Activity activity) {
        // Walking backwards means a removal never shifts entries not yet checked. Dropping
        // finishing activities stops the static list from holding them; the same activity added
        // twice is kept twice.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).isFinishing()) {
                activityList.remove(i);
            }
        }
        activityList.add(activity);
    }

    /**
     * 读取 assets 下的省市数据，读取失败返回 null。
     */
    public static ProvincialCity getCity(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(CITY_FILE);
            // The reader decodes UTF-8 so non-ASCII names parse correctly. An open or parse
            // failure returns null, and the stream is closed in finally either way.
            return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), ProvincialCity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 邮箱格式校验。
     */
    public static boolean EmailFormat(String email) {
        // Null counts as invalid instead of throwing.
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 下拉刷新调用 onRefresh()，列表滑到底部停下时调用 onLoad()。
     * 刷新圈由调用者 setRefreshing(false) 关闭。
     */
    public static void SwipeRefreshUtil(SwipeRefreshLayout swipeRefreshLayout, AbsListView listView,
                                        final OnSwipeRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires each time scrolling stops with the last row visible. With 20 rows, an idle
                // stop at last visible position 19 calls onLoad(). An empty list never calls it,
                // and each further stop at the bottom calls it again.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 下拉刷新 / 上拉加载回调。
     */
    public interface OnSwipeRefreshListener {
        void onRefresh();

        void onLoad();
    }

    /**
     * 列表条目内控件的点击回调。
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface MyItemClickListener1 {
        void onItemClick1(View view, int postion);
    }

    public interface MyItemClickListener2 {
        void onItemClick1(View view, int postion);

        void onItemClick2(View view, int postion);
    }
}
