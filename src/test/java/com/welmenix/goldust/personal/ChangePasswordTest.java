/*
 * Drives the change-password screen against the server and checks both sides of the result: which
 * password userinfo/login accepts afterwards, and which MD5 digest the app keeps in its "login"
 * preferences. Each test logs in first, submits the form through submit, waits for the reply's
 * toast, and then asks login directly.
 */
package com.welmenix.goldust.personal;

import android.content.Context;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MethodTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing the password from the member centre (userinfo/edit_pwd). */
public class ChangePasswordTest extends AppTest {

    /**
     * The same new value goes into both the new and confirm fields, so a mismatch between them is
     * never what fails here; the click on the register button sends the request.
     */
    private static ChangePasswordActivity submit(String old, String neu) {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.ago_password, old);
        type(a, R.id.new_password, neu);
        type(a, R.id.confirm_password, neu);
        a.findViewById(R.id.register).performClick();
        return a;
    }

    /**
     * Returns the stored password digest, or null if nothing was saved under "password".
     */
    private static String savedPassword() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("password", null);
    }

    /**
     * The password is hashed with MethodTools.md5 before it is sent, the same digest that
     * savedPassword is compared against.
     */
    private static String loginReply(String phone, String password) {
        return call("userinfo/login", "tel", phone, "password", MethodTools.md5(password));
    }

    @Test
    public void theNewPasswordLogsInAndIsSaved() {
        login("13930000001", "old-pass");
        submit("old-pass", "new-pass");
        // The reply arrives asynchronously, so asserting right after the click could see no toast
        // yet.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(loginReply("13930000001", "new-pass").contains("\"return_code\":0"));
        assertTrue(loginReply("13930000001", "old-pass").contains("密码错误"));
        assertEquals(MethodTools.md5("new-pass"), savedPassword());
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
        login("13930000002", "old-pass");
        submit("not-it", "new-pass");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The old password still logs in and the saved digest is unchanged, so a refused change
        // must leave both the server and the preferences untouched.
        assertTrue(loginReply("13930000002", "old-pass").contains("\"return_code\":0"));
        assertEquals(MethodTools.md5("old-pass"), savedPassword());
    }
}
