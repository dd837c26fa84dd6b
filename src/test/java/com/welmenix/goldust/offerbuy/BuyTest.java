package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.manager.LeiBieActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the buy-request tests: company accounts, requests put in through the server, popups and lists. */
abstract class BuyTest extends AppTest {

    private static int seq;

    /** A phone number no other test uses (139 + issue 10 + a counter). */
    static String phone() {
        return String.format("13910%06d", ++seq);
    }

    /** A fresh account logged in on the device, with its company profile complete unless told otherwise. */
    static Login_Bean.DataEntity companyUser(boolean complete) {
        Login_Bean.DataEntity u = login(phone(), "123456");
        call("userinfo/userinfoedit", "userid", u.getUserid(), "gongsi", complete ? "华纺贸易有限公司" + u.getUserid() : "",
                "zcd", "江苏苏州", "zczb", "500万元", "frdb", "赵总", "qygm", "50-100人", "qyfl", "纱线采购企业",
                "zycp", "棉纱", "qywz", "www.example.org", "lxr", "李经理", "dianhua", "0512-1234567", "qq", "20000");
        return u;
    }

    /** A buy request of the user put in through userinfo/buy_add (yarn unless kv says type 2); returns its id. */
    static String request(String userid, String title, String... kv) {
        String[] p = new String[kv.length + 10];
        String[] base = {"userid", userid, "title", title, "type", "1", "leibie", "棉纱", "youxian", "15天"};
        System.arraycopy(base, 0, p, 0, 10);
        System.arraycopy(kv, 0, p, 10, kv.length);
        Map<?, ?> reply = new Gson().fromJson(call("userinfo/buy_add", p), Map.class);
        return String.valueOf(((Number) reply.get("bid")).intValue());
    }

    /** The screen the activity started last, once the reply that starts it has come. */
    static Intent started(Activity a) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** Runs what the main thread has queued (dialog buttons post their clicks). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the popup menu or list shown last that reads text. */
    static void pick(String text) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        ListView lv = (ListView) p.getContentView().findViewById(R.id.lv);
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, lv);
            if (text.equals(((TextView) row.findViewById(R.id.pick_tv)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        fail("no row " + text);
    }

    /** Chooses title in LeiBieActivity, opened from the form's category row. */
    static void chooseCategory(Activity form, int row, String title) {
        form.findViewById(row).performClick();
        LeiBieActivity c = Robolectric.buildActivity(LeiBieActivity.class, started(form)).setup().get();
        ListView lv = (ListView) c.findViewById(R.id.lv);
        waitFor(() -> find(lv, title) >= 0);
        int p = find(lv, title);
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        assertTrue(c.isFinishing());
    }

    /** The position of the list item whose getTitle() is title, or -1. */
    static int find(ListView lv, String title) {
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            Object item = a.getItem(i);
            if (item != null && !(item instanceof Integer) && title.equals(ReflectionHelpers.callInstanceMethod(item, "getTitle"))) return i;
        }
        return -1;
    }

    /** Pulls the list down as the user does to reload it. */
    static void pullToRefresh(SwipeRefreshLayout s) {
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(s, "mListener");
        l.onRefresh();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Stands in for the device's media store, which the platform asks (MediaStore.scanFile) to turn the camera's
     * file:// output of an app targeting SDK 23 into a content URI; here the file URI is kept.
     */
    public static class MediaStore extends ContentProvider {
        static void install() {
            Robolectric.setupContentProvider(MediaStore.class, android.provider.MediaStore.AUTHORITY);
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A small picture file, as the camera or the picker leaves one. */
    static File picture(File f) throws Exception {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, x * 6 << 16 | y * 8);
        ImageIO.write(img, "jpg", f);
        return f;
    }
}
