package com.welmenix.goldust;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.stub.StubServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one stub server for the run, the app's address setting pointed at it, waiting helpers, and the
 * small view, list and photo helpers that the screens' tests share.
 */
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

    /**
     * Waits for the reply's dialog and returns it: the latest dialog once it is showing and is not the loading dialog
     * (global/Dialogs, a ProgressDialog) that the screen shows while its request is on its way.
     */
    protected static AlertDialog shownDialog() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The text that a TextView (or EditText) of the activity shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen that the activity started last, checked to be of the expected class. */
    protected static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Types text into a text view of the activity. */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types keyword into the screen's search box (search_et) and presses the keyboard's search key. */
    protected static void search(Activity a, String keyword) {
        TextView search = (TextView) a.findViewById(R.id.search_et);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** How many rows the list's adapter holds. */
    protected static int rows(AdapterView<?> list) {
        return list.getAdapter().getCount();
    }

    /** A fresh row of the list's adapter, with the listeners the adapter sets. */
    protected static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row at position through the list's item click. */
    protected static void tap(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** Taps (through the row's own click listener) the row whose text view textId shows text. */
    protected static void tap(AdapterView<?> list, int textId, String text) {
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Pulls the list down as the user does to reload it. */
    protected static void pullToRefresh(SwipeRefreshLayout s) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(s, "mListener").onRefresh();
    }

    /** A small picture file, as the camera or the picker leaves one. */
    protected static File picture(File f) throws Exception {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, x * 6 << 16 | y * 8);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Answers the photo picker that the activity opened last with a picture in file f. */
    protected static void pickPhoto(Activity a, File f) throws Exception {
        picture(f);
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(f.getPath()))));
    }

    /** The camera that the activity opened last writes its photo where it was asked to (see MediaScanner). */
    protected static void takePhoto(Activity a) throws Exception {
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Stands in for the device's media scanner, which the platform asks (MediaStore.scanFile) to turn the camera's
     * file:// output of an app targeting SDK 23 into a content URI; here the file's own URI is kept.
     */
    public static class MediaScanner extends ContentProvider {
        public static void install() {
            Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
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
}
