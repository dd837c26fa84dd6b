/*
 * A buyer with a filled-in profile leaves a message on another user's product, and the owner then
 * sees it. The product is created through userinfo/pro_add, and its proid is read from the JSON
 * reply. LeaveMsgActivity fills in the contact name and company from the logged-in buyer's
 * profile. After submitting, loginAgain switches the saved login back to the owner and
 * MessageActivity lists the message. The order of logins matters, because the current login
 * decides whose profile fills the form and whose messages the list shows.
 */
package com.welmenix.goldust.commonactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.manager.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Leaving a message on a product (userinfo/pro_feedback) and the owner's list of them (userinfo/pro_feedback_list). */
public class LeaveMsgTest extends AppTest {

    /** Logs in as an account that exists already (AppTest.login registers first), saving it as LoginActivity does. */
    private static void loginAgain(String phone, String password) {
        // The password is sent as its MD5 hash, and the same hash is saved with the reply bean.
        String md5 = MethodTools.md5(password);
        Login_Bean bean = new Gson().fromJson(call("userinfo/login", "tel", phone, "password", md5), Login_Bean.class);
        MethodTools.setSharePreference(RuntimeEnvironment.getApplication(), bean, md5);
    }

    @Test
    public void aMessageLeftOnAProductShowsForItsOwner() {
        Login_Bean.DataEntity owner = login("13930000201", "secret");
        String proid = new Gson().fromJson(call("userinfo/pro_add", "userid", owner.getUserid(), "type", "1",
                "title", "JC40S精梳棉纱"), JsonObject.class).get("proid").getAsString();
        Login_Bean.DataEntity buyer = login("13930000202", "secret");
        call("userinfo/userinfoedit", "userid", buyer.getUserid(), "gongsi", "嘉兴永盛织造有限公司", "lxr", "沈磊",
                "dianhua", "0573-0000000", "chuanzhen", "0573-0000001", "qq", "30000");

        LeaveMsgActivity a = Robolectric.buildActivity(LeaveMsgActivity.class, new Intent().putExtra("id", proid))
                .setup().get();
        EditText people = a.findViewById(R.id.comPeople);
        // The contact fields are filled asynchronously from the profile, so the test waits for the
        // contact name before reading the company.
        waitFor(() -> "沈磊".equals(people.getText().toString()));
        assertEquals("嘉兴永盛织造有限公司", ((EditText) a.findViewById(R.id.comName)).getText().toString());
        ((EditText) a.findViewById(R.id.comContent)).setText("每月需要20吨，请报价");
        a.findViewById(R.id.next).performClick();
        waitFor(a::isFinishing);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());

        loginAgain("13930000201", "secret");
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = m.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("每月需要20吨，请报价", ((TextView) row.findViewById(R.id.msg_content_tv)).getText().toString());
        // The name line joins the contact person and the company with two spaces.
        assertEquals("沈磊  嘉兴永盛织造有限公司", ((TextView) row.findViewById(R.id.msg_name_tv)).getText().toString());
    }
}
