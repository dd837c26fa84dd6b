package com.welmenix.goldust.offerbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.manager.LeiBieActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the buy-request tests: company accounts, requests put in through the server, popups and lists. */
abstract class BuyTest extends AppTest {

    private static int seq;

    /** A phone number no other test uses (13910 + a counter). */
    static String phone() {
        return String.format("13910%06d", ++seq);
    }

    /** A fresh account logged in on the device, with a licence on file and its company profile complete unless told otherwise. */
    static Login_Bean.DataEntity companyUser(boolean complete) {
        Login_Bean.DataEntity u = login(phone(), "123456");
        call("userinfo/userinfoedit", "userid", u.getUserid(), "img", "licence.jpg", "gongsi", complete ? "华纺贸易有限公司" + u.getUserid() : "",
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
        tap((ListView) p.getContentView().findViewById(R.id.lv), R.id.pick_tv, text);
    }

    /** Chooses title in LeiBieActivity, opened from the form's category row. */
    static void chooseCategory(Activity form, int row, String title) {
        form.findViewById(row).performClick();
        LeiBieActivity c = Robolectric.buildActivity(LeiBieActivity.class, started(form)).setup().get();
        ListView lv = (ListView) c.findViewById(R.id.lv);
        waitFor(() -> find(lv, title) >= 0);
        int p = find(lv, title);
        tap(lv, p);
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
}
