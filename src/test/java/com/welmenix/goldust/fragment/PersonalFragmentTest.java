/*
 * Exercises the member-centre tab of the main screen and the profile editor it opens, against the
 * stub server. Each test first logs in as its own account and then opens the tab with `memberTab`,
 * which waits until the user info has filled in the expected nickname. Server state is set up
 * through direct `call`s, and the results are checked both on screen and in `server.store`.
 * Picture uploads are tested end to end. `pickFromGallery` puts a known PNG in the device gallery
 * and returns the gallery's reply. `uploaded` then reads back the file the server stored, so the
 * bytes can be compared with PICTURE.
 */
package com.welmenix.goldust.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.collection.CollectionListActivity;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.jifen.MyPointActivity;
import com.welmenix.goldust.manager.CompanyManagerActivity;
import com.welmenix.goldust.personal.ChangePasswordActivity;
import com.welmenix.goldust.personal.EditPersonalActivity;
import com.welmenix.goldust.personal.FeedBackActivity;
import com.welmenix.goldust.personal.MeCommentActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member-centre tab (PersonalFragment in MianActivity) and the profile editor it opens. */
public class PersonalFragmentTest extends AppTest {

    /** The main screen with the member-centre tab selected, once userinfo/userinfo_post has shown the name. */
    private static ActivityController<MianActivity> memberTab(String name) {
        ActivityController<MianActivity> c = Robolectric.buildActivity(MianActivity.class).setup();
        c.get().findViewById(R.id.me).performClick();
        // The nickname is filled in only when the user-info answer arrives, so waiting on it
        // ensures the tab has loaded the logged-in account before a test touches it.
        waitFor(() -> name.equals(text(c.get(), R.id.login_nickname)));
        return c;
    }

    /**
     * Built once, these same bytes are written into the gallery and later compared with the file
     * the server saved.
     */
    private static final byte[] PICTURE = png();

    private static byte[] png() {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // An 8x8 blank RGB image encoded as PNG; any encoding failure becomes an
            // AssertionError, so a broken fixture fails fast.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", b);
            return b.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A picture put in the device's gallery; the gallery's answer to ACTION_PICK is its content URI. */
    private static Intent pickFromGallery(Activity a, String name) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting creates a MediaStore row. Its DATA column is the file path the app will read
        // the pixels from, so the picture bytes are written there; mkdirs covers a gallery
        // directory that does not exist yet.
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (Cursor c = a.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File f = new File(c.getString(0));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), PICTURE);
        }
        // The intent carries only the content URI, which is how a gallery answers ACTION_PICK.
        return new Intent().setData(uri);
    }

    /** The bytes of an upload that the server keeps under the URL it sent back. */
    private static byte[] uploaded(String url) throws Exception {
        // The server keeps each upload under the last path segment of the URL it returns: a URL
        // ending in /upload/a1.png is read from uploadDir/a1.png.
        return Files.readAllBytes(new File(server.uploadDir, url.substring(url.lastIndexOf('/') + 1)).toPath());
    }

    private static void typeInDialog(String text) {
        // Assumes the latest dialog's custom view is a single EditText. The positive button is
        // pressed, and the main looper is idled so that work posted by the click has run before
        // this returns.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutTheTabOffersLoginAndGatesItsEntries() {
        MianActivity m = Robolectric.buildActivity(MianActivity.class).setup().get();
        m.findViewById(R.id.me).performClick();
        settle();
        assertEquals("立即登录", text(m, R.id.login_nickname));
        // Logged out, the exit row is hidden altogether.
        assertEquals(View.GONE, m.findViewById(R.id.eixt_rl).getVisibility());
        // A gated entry only shows a toast and starts no screen, which the null check on the next
        // started activity confirms.
        m.findViewById(R.id.my_points).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
        m.findViewById(R.id.login_nickname).performClick();
        next(m, LoginActivity.class);
    }

    @Test
    public void showsAvatarRatingAndVisitsOfTheAccount() {
        String buyer = login("13909000001", "pass-9001").getUserid();
        call("userinfo/userinfoedit", "userid", buyer, "img", "licence.jpg", "gongsi", "九号纺织", "zcd", "江苏无锡", "zczb", "500万元",
                "frdb", "周九", "qygm", "50-100人", "qyfl", "贸易企业", "zycp", "棉纱", "qywz", "www.example.com");
        // Pulls the number after "bid": out of the JSON reply, turning a reply like {"bid":12}
        // into "12"; the same pattern later extracts proid.
        String bid = call("userinfo/buy_add", "userid", buyer, "type", "1", "title", "求购棉纱")
                .replaceAll(".*\"bid\":(\\d+).*", "$1");
        String me = login("13909000002", "pass-9002").getUserid();
        call("userinfo/userinfoedit", "userid", me, "photo", server.host() + "/jxw/upload/head9002.png");
        call("userinfo/buy_baojia", "userid", me, "bid", bid, "jiage", "21000元/吨", "title", "现货");
        // The quote's id is looked up in the store by the bid, because the quote call's reply is
        // not parsed.
        String jid = Store.s(Store.where(server.store.quotes, "bid", bid).get(0), "id");
        call("userinfo/buy_bao_jieshou", "userid", buyer, "bid", bid, "jid", jid);
        // A review posted with xingji 7 is expected to show as a rating of 3.5 on the tab.
        call("userinfo/buy_bao_pingjia", "userid", buyer, "uid", me, "xingji", "7", "title", "交货及时");
        call("pro/user_pro", "userid", buyer, "uid", me);
        String proid = call("userinfo/pro_add", "userid", me, "type", "1", "title", "涤棉纱")
                .replaceAll(".*\"proid\":(\\d+).*", "$1");
        // The buyer hits the product page twice, which is what the test expects proNum to count as
        // "2人".
        call("supply/" + proid + "/" + buyer);
        call("supply/" + proid + "/" + buyer);

        MianActivity m = memberTab("用户0002").get();
        // A tolerance of 0 makes this an exact match of the rating.
        assertEquals(3.5f, ((RatingBar) m.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("1人", text(m, R.id.comNum));
        assertEquals("2人", text(m, R.id.proNum));
        assertEquals(View.VISIBLE, m.findViewById(R.id.signature).getVisibility());
        ImageView icon = m.findViewById(R.id.icon);
        // The icon holds a GlideDrawable only after Glide has loaded the photo URL saved for the
        // account.
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void signsInOnceADay() {
        String me = login("13909000003", "pass-9003").getUserid();
        MianActivity m = memberTab("用户0003").get();
        m.findViewById(R.id.signature).performClick();
        // The sign-in is a server round trip, so the test waits for the success toast before it
        // checks the views.
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(m, R.id.tian));
        assertEquals(View.GONE, m.findViewById(R.id.signature).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.signatureShow).getVisibility());
        Map<String, Object> u = server.store.user(me);
        assertEquals(1, Store.i(u.get("num")));
        // After a single sign-in the stored jifen equals SIGN_IN_POINTS, and num, checked above,
        // is 1.
        assertEquals(Store.SIGN_IN_POINTS, Store.i(u.get("jifen")));

        // A second tab opened the same day shows the day count instead of the button.
        MianActivity again = memberTab("用户0003").get();
        assertEquals(View.GONE, again.findViewById(R.id.signature).getVisibility());
        assertEquals("1", text(again, R.id.tian));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedWithTheServersMessage() {
        String me = login("13909000004", "pass-9004").getUserid();
        MianActivity m = memberTab("用户0004").get();
        // Signing in through the server first makes the click that follows the second sign-in of
        // the day.
        call("userinfo/qiandao", "userid", me);
        m.findViewById(R.id.signature).performClick();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-in leaves the count at 1.
        assertEquals(1, Store.i(server.store.user(me).get("num")));
    }

    @Test
    public void changesTheAvatarWithAPictureFromTheGallery() throws Exception {
        String me = login("13909000005", "pass-9005").getUserid();
        MianActivity m = memberTab("用户0005").get();
        m.findViewById(R.id.icon).performClick();
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ImageView icon = m.findViewById(R.id.icon);
        // Checking that the icon is not yet a GlideDrawable makes the later wait prove that the
        // new picture was loaded.
        assertFalse(icon.getDrawable() instanceof GlideDrawable);
        // Delivers the gallery's reply to the activity as the result of the ACTION_PICK request it
        // started.
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, pickFromGallery(m, "avatar"));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);
        String photo = Store.s(server.store.user(me), "photo");
        // The app's saved login must hold the same photo URL that the server stored.
        assertEquals(photo, MethodTools.getSharePreference(m).getPhoto());
        assertArrayEquals(PICTURE, uploaded(photo));
    }

    @Test
    public void entriesOpenTheirScreensAndPointsShowTheBalance() {
        String me = login("13909000006", "pass-9006").getUserid();
        call("userinfo/qiandao", "userid", me);
        MianActivity m = memberTab("用户0006").get();
        // The entries and screens arrays are parallel: the click on entries[k] must open
        // screens[k].
        int[] entries = {R.id.my_collection, R.id.my_reviews, R.id.modify_password, R.id.help_feedback, R.id.img_edit,
                R.id.company_manager};
        Class<?>[] screens = {CollectionListActivity.class, MeCommentActivity.class, ChangePasswordActivity.class,
                FeedBackActivity.class, EditPersonalActivity.class, CompanyManagerActivity.class};
        for (int k = 0; k < entries.length; k++) {
            m.findViewById(entries[k]).performClick();
            // Each screen is started from the intent the tab sent. After settling, it must not be
            // finishing, which shows it accepted that intent and did not close itself.
            Activity opened = Robolectric.buildActivity(screens[k].asSubclass(Activity.class), next(m, screens[k])).setup().get();
            settle();
            assertFalse(opened.isFinishing());
        }
        m.findViewById(R.id.contact_customer_service).performClick();
        Intent dial = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer with the number and places no call.
        assertEquals("tel:000-00000000", dial.getDataString());

        m.findViewById(R.id.my_points).performClick();
        Intent points = next(m, MyPointActivity.class);
        // After one sign-in the balance "5" is passed on as the jifen extra, and MyPointActivity
        // shows the same value once it has loaded.
        assertEquals("5", points.getStringExtra("jifen"));
        MyPointActivity p = Robolectric.buildActivity(MyPointActivity.class, points).setup().get();
        waitFor(() -> "5".equals(text(p, R.id.myCode)));
    }

    @Test
    public void logsOutAndTheNextLoginShowsTheNewAccount() {
        // Two accounts are set up; 0007 logs in last, so it is the current account when the tab
        // opens.
        login("13909000008", "pass-9008");
        login("13909000007", "pass-9007");
        MianActivity m = memberTab("用户0007").get();
        m.findViewById(R.id.eixt_bt).performClick();
        // The exit button only asks first; the dialog's positive button does the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(m::isFinishing);
        // Logging out clears the saved login, so it reads back as null.
        assertNull(MethodTools.getSharePreference(m));
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, next(m, LoginActivity.class)).setup().get();
        ((EditText) l.findViewById(R.id.username)).setText("13909000008");
        ((EditText) l.findViewById(R.id.password)).setText("pass-9008");
        l.findViewById(R.id.button).performClick();
        waitFor(l::isFinishing);
        // The tab on the new main screen must show account 0008, not the 0007 that was logged in
        // before the logout.
        MianActivity again = Robolectric.buildActivity(MianActivity.class, next(l, MianActivity.class)).setup().get();
        again.findViewById(R.id.me).performClick();
        waitFor(() -> "用户0008".equals(text(again, R.id.login_nickname)));
    }

    @Test
    public void editsTheProfileAndTheTabShowsIt() throws Exception {
        String me = login("13909000009", "pass-9009").getUserid();
        ActivityController<MianActivity> main = memberTab("用户0009");
        main.get().findViewById(R.id.img_edit).performClick();
        EditPersonalActivity e = Robolectric.buildActivity(EditPersonalActivity.class,
                next(main.get(), EditPersonalActivity.class)).setup().get();
        assertEquals("13909000009", text(e, R.id.contact_number));
        e.findViewById(R.id.rl_nickname).performClick();
        typeInDialog("老九");
        e.findViewById(R.id.rl_company_address).performClick();
        typeInDialog("江苏省苏州市");
        ((RadioButton) e.findViewById(R.id.radioButton2)).setChecked(true);
        e.findViewById(R.id.title_icon).performClick();
        Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, pickFromGallery(e, "head"));
        // tv_right saves all the edits; the editor finishes only after the save has gone through.
        e.findViewById(R.id.tv_right).performClick();
        waitFor(e::isFinishing);

        Map<String, Object> u = server.store.user(me);
        assertEquals("老九", Store.s(u, "username"));
        assertEquals("江苏省苏州市", Store.s(u, "addr"));
        assertEquals("2", Store.s(u, "sex"));
        String photo = Store.s(u, "photo");
        assertArrayEquals(PICTURE, uploaded(photo));
        // Pausing and resuming the main screen makes the tab load the user info again, so it shows
        // the edited name and photo.
        main.pause().resume();
        waitFor(() -> "老九".equals(text(main.get(), R.id.login_nickname)));
        ImageView icon = main.get().findViewById(R.id.icon);
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void anEmptyValueInTheEditDialogIsRefused() {
        login("13909000010", "pass-9010");
        EditPersonalActivity e = Robolectric.buildActivity(EditPersonalActivity.class).setup().get();
        e.findViewById(R.id.rl_nickname).performClick();
        // An empty value must be refused with a toast rather than sent.
        typeInDialog("");
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves the shown nickname as it was.
        assertEquals("用户0010", text(e, R.id.nickname));
    }
}
