/*
 * Drives meeting sign-up end to end under Robolectric. formFrom opens meeting 2's page and clicks
 * one of its sign-up buttons. It then follows the first link on the notice page and returns the
 * intent of the form that opens; the form tests build that form, fill it through fill and submit
 * it. Results are read from the latest toast and from signUps, which filters the stub server's
 * stored sign-ups by kind, user and meeting 2. Further tests check that meeting 1 hides the
 * buttons, that an empty required field stops the form, and that a second sign-up is refused with
 * the server's message.
 */
package com.welmenix.goldust.baoming;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A meeting's page, the sign-up notice and the exhibitor and visitor forms. */
public class MeetingSignUpTest extends AppTest {

    /**
     * Flat pairs of view-id name and text for the fields both forms share. fill reads it two
     * entries at a time, so its length must stay even and every even entry must name an EditText
     * id in the app's resources.
     */
    private static final String[] COMMON = {"comName", "绍兴华美纺织", "comAdress", "绍兴市柯桥区", "zwsl", "2",
            "lxdh", "0575-12345678", "dzyj", "hm@example.com", "xm", "陈华", "zw", "经理", "sj", "13940000199"};

    /** The meeting page of meeting 2 (a sign-up meeting), then the notice, then the form the button opens. */
    private static Intent formFrom(int button) {
        // The url extra ends in meeting id "2" and type is "2". This is the pairing the test
        // expects to show the sign-up buttons; compare meeting 1 with type "1" in
        // aMeetingWithoutSignUpHasNoButtons.
        BannerXiangQongActivity m = Robolectric.buildActivity(BannerXiangQongActivity.class, new Intent()
                .putExtra("url", GlobalBaseData.BAOMINGID + "2").putExtra("type", "2").putExtra("id", "1")).setup().get();
        assertEquals(View.VISIBLE, m.findViewById(R.id.button_ll).getVisibility());
        assertEquals(GlobalBaseData.BAOMINGID + "2", shadowOf((WebView) m.findViewById(R.id.webview)).getLastLoadedUrl());
        m.findViewById(button).performClick();

        BaoMingXuZhiActivity n = Robolectric.buildActivity(BaoMingXuZhiActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        WebView w = (WebView) n.findViewById(R.id.webview);
        // A Robolectric WebView only records the URL it was given. The test therefore strips the
        // BASEURL prefix and fetches the same path through call to read the notice HTML. This
        // relies on the loaded URL starting with BASEURL.
        String page = call(shadowOf(w).getLastLoadedUrl().substring(GlobalBaseData.BASEURL.length()));
        // Only the first double-quoted href is used. Passing it to the WebViewClient stands for
        // the user tapping it, which should finish the notice and start the form.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, link.group(1));
        assertTrue(n.isFinishing());
        Intent form = shadowOf(n).getNextStartedActivity();
        // The form gets the meeting id as "bid", which is why later tests can build a form
        // directly with putExtra("bid", "2").
        assertEquals("2", form.getStringExtra("bid"));
        return form;
    }

    private static void fill(Activity a, String... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // The id name is resolved at run time. A name with no matching id gives 0,
            // findViewById then returns null and setText throws. An odd number of arguments throws
            // ArrayIndexOutOfBoundsException on the last pair.
            int id = a.getResources().getIdentifier(idsAndTexts[i], "id", a.getPackageName());
            ((EditText) a.findViewById(id)).setText(idsAndTexts[i + 1]);
        }
    }

    private static List<Map<String, Object>> signUps(String kind, String userid) {
        // Store.where takes field/value pairs. "hid" is fixed to "2" because every test here signs
        // up for meeting 2.
        return Store.where(server.store.meetingSignUps, "kind", kind, "userid", userid, "hid", "2");
    }

    @Test
    public void signsUpAnExhibitorWithAnAccommodationOption() {
        String me = login("13940000101", "pass11").getUserid();
        final CanZhangActivity f = Robolectric.buildActivity(CanZhangActivity.class, formFrom(R.id.czbm)).setup().get();
        // The accommodation options arrive asynchronously. The test waits for three rows in
        // yaoqiuLL, then uses the middle one at index 1.
        waitFor(() -> f.yaoqiuLL.getChildCount() == 3);
        View row = f.yaoqiuLL.getChildAt(1);
        // Ticks that row's option and sets a count of 2. The assertions below expect the stored
        // zsyq to equal that row's own label text and num to be "2".
        row.findViewById(R.id.check5).performClick();
        ((EditText) row.findViewById(R.id.checkNum5)).setText("2");
        fill(f, COMMON);
        fill(f, "zyczcp", "精梳棉纱");
        f.findViewById(R.id.commit).performClick();
        // The form finishes only after the server accepts the sign-up, so the toast and the store
        // are checked after this wait.
        waitFor(f::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> s = signUps("canzhan", me).get(0);
        assertEquals(((TextView) row.findViewById(R.id.checkTv5)).getText().toString(), Store.s(s, "zsyq"));
        assertEquals("2", Store.s(s, "num"));
        assertEquals("精梳棉纱", Store.s(s, "czcp"));
        assertEquals("绍兴华美纺织", Store.s(s, "qymc"));
    }

    @Test
    public void signsUpAVisitor() {
        String me = login("13940000102", "pass12").getUserid();
        final CanGuanActivity f = Robolectric.buildActivity(CanGuanActivity.class, formFrom(R.id.cgbm)).setup().get();
        waitFor(() -> f.yaoqiuLL.getChildCount() == 3);
        fill(f, COMMON);
        fill(f, "zycgcp", "棉花", "yxcgcp", "涤纶短纤");
        f.findViewById(R.id.commit).performClick();
        waitFor(f::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> s = signUps("canguang", me).get(0);
        assertEquals("棉花", Store.s(s, "zycgcp"));
        assertEquals("涤纶短纤", Store.s(s, "yxcgcp"));
    }

    @Test
    public void aMeetingWithoutSignUpHasNoButtons() {
        BannerXiangQongActivity m = Robolectric.buildActivity(BannerXiangQongActivity.class, new Intent()
                .putExtra("url", GlobalBaseData.BAOMINGID + "1").putExtra("type", "1").putExtra("id", "0")).setup().get();
        assertEquals(View.GONE, m.findViewById(R.id.button_ll).getVisibility());
    }

    @Test
    public void anEmptyFieldStopsTheForm() {
        String me = login("13940000103", "pass13").getUserid();
        // Built straight from a bid extra, without the page and notice. yxcgcp is left empty, so
        // the expected toast names the intended-purchase field and nothing is stored for this
        // user.
        CanGuanActivity f = Robolectric.buildActivity(CanGuanActivity.class, new Intent().putExtra("bid", "2")).setup().get();
        fill(f, COMMON);
        fill(f, "zycgcp", "棉花");
        f.findViewById(R.id.commit).performClick();
        settle();
        assertEquals("意向采购产品不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(signUps("canguang", me).isEmpty());
    }

    @Test
    public void refusesASecondSignUpWithTheServersMessage() {
        String me = login("13940000104", "pass14").getUserid();
        // Seeds an exhibitor sign-up for this user and meeting through the API, so the form's
        // submit becomes the second sign-up.
        call("userinfo/canzhan_feedback", "userid", me, "hid", "2", "qymc", "绍兴华美纺织");
        final CanZhangActivity f = Robolectric.buildActivity(CanZhangActivity.class, new Intent().putExtra("bid", "2")).setup().get();
        fill(f, COMMON);
        fill(f, "zyczcp", "精梳棉纱");
        f.findViewById(R.id.commit).performClick();
        // Waits for the server's duplicate message. The form must stay open, and the store still
        // holds only the seeded record.
        waitFor(() -> "您已报名过该会议".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isFinishing());
        assertEquals(1, signUps("canzhan", me).size());
    }
}
