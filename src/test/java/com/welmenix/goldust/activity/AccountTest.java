/*
 * Drives RegisterActivity and ForgetPasswordActivity by typing into their fields and tapping their
 * buttons. Each test reads the SMS code that the stub server stored for the phone and checks the
 * outcome on the server side or through a toast.
 */
package com.welmenix.goldust.activity;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration and password reset, with the SMS code that the stub server issues. */
public class AccountTest extends AppTest {

    @Test
    public void registersWithTheSmsCode() {
        final RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.phone, "13900000011");
        a.findViewById(R.id.bt_verificationCode).performClick();
        // The code request is asynchronous, and the code only exists in the server once it has
        // been handled.
        waitFor(() -> server.smsCode("13900000011") != null);
        type(a, R.id.verification_code, server.smsCode("13900000011"));
        type(a, R.id.nickname, "小王");
        type(a, R.id.password, "secret1");
        type(a, R.id.confirm_password, "secret1");
        a.findViewById(R.id.register).performClick();
        // Registration counts as done when the activity finishes itself, and the stored username
        // then confirms that the nickname reached the server.
        waitFor(a::isFinishing);
        assertEquals("小王", Store.s(server.store.userByTel("13900000011"), "username"));
    }

    @Test
    public void refusesAPhoneThatIsNotElevenDigits() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.phone, "1390000");
        a.findViewById(R.id.bt_verificationCode).performClick();
        // No request is awaited here; settle lets any reply land before the test asserts that the
        // server issued no code.
        settle();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390000"));
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() {
        register("13900000012", "old-pass", "老李");
        final ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.phone, "13900000012");
        // register already left a code for this phone, so it is dropped; otherwise the wait below
        // would pass before the reset screen asked for a new one.
        server.store.smsCodes.remove("13900000012");
        a.findViewById(R.id.bt_verificationCode).performClick();
        waitFor(() -> server.smsCode("13900000012") != null);
        type(a, R.id.verification_code, server.smsCode("13900000012"));
        type(a, R.id.new_password, "new-pass");
        type(a, R.id.confirm_password, "new-pass");
        a.findViewById(R.id.register).performClick();
        waitFor(a::isFinishing);
        assertTrue(call("userinfo/login", "tel", "13900000012", "password", MethodTools.md5("new-pass"))
                .contains("\"return_code\":0"));
    }
}
