package com.welmenix.goldust;

import android.os.Looper;

import com.google.gson.Gson;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.stub.StubServer;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: one stub server for the run, the app's address setting pointed at it, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        StubServer s = StubServer.start(0);
        System.setProperty("goldust.host", s.host());
        return s;
    }

    /** Idles the main looper until the condition holds (the HTTP replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets replies that are already on their way arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** Calls an endpoint of the stub server directly, as the app would; params are name, value pairs. */
    protected static String call(String endpoint, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.host() + "/jxw/index.php" + endpoint).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes("UTF-8")); }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return b.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers an account through the server's SMS code and registration endpoints. */
    protected static void register(String phone, String password, String nickname) {
        call("userinfo/createcode", "tel", phone, "type", "1");
        call("userinfo/reg", "tel", phone, "code", server.smsCode(phone), "username", nickname,
                "password", MethodTools.md5(password));
    }

    /** Registers (if new) and logs in through userinfo/login, saving the login as LoginActivity does. */
    protected static Login_Bean.DataEntity login(String phone, String password) {
        if (server.store.userByTel(phone) == null) register(phone, password, "用户" + phone.substring(7));
        String md5 = MethodTools.md5(password);
        Login_Bean bean = new Gson().fromJson(call("userinfo/login", "tel", phone, "password", md5), Login_Bean.class);
        MethodTools.setSharePreference(RuntimeEnvironment.getApplication(), bean, md5);
        return bean.getData();
    }
}
