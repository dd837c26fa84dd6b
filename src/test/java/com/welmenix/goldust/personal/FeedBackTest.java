/*
 * Covers the help and feedback screens: the FAQ list filled from the server's faq store, the
 * detail screen a row opens, and the feedback form whose text must reach the server's feedback
 * store under the logged-in user. Each next screen is built from the intent the previous activity
 * started, so the extras it passes are exercised too.
 */
package com.welmenix.goldust.personal;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Help and feedback: the FAQ from news/feedbacklist with its answers, and the feedback form (news/feedback). */
public class FeedBackTest extends AppTest {

    @Test
    public void aQuestionOpensItsAnswer() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv);
        List<Map<String, Object>> faq = server.store.faq;
        // The list fills asynchronously, so the test waits until it holds one row per stored FAQ
        // entry.
        waitFor(() -> rows(lv) == faq.size());
        TextView row = (TextView) row(lv, 1).findViewById(R.id.tv_text);
        assertEquals(Store.s(faq.get(1), "title"), row.getText().toString());

        // Position 1 is clicked and the detail screen is built from the resulting intent, so its
        // tv text must be the content of that same FAQ entry.
        shadowOf(lv).performItemClick(1);
        FeedBackDetailActivity d = Robolectric.buildActivity(FeedBackDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(Store.s(faq.get(1), "content"), ((TextView) d.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void adviceSendsTheTypedTextAndTheServerKeepsIt() {
        Login_Bean.DataEntity me = login("13930000003", "secret");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.findViewById(R.id.advice).performClick();
        FeedActivity f = Robolectric.buildActivity(FeedActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) f.findViewById(R.id.feedback_content)).setText("希望增加按支数筛选");
        f.findViewById(R.id.bt_sure).performClick();
        // The form finishes itself after a successful submit, so isFinishing marks the point where
        // the toast and the store can be checked.
        waitFor(f::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Filtering by userid checks that exactly one entry was stored for this user, with the
        // typed text in its title field.
        List<Map<String, Object>> mine = Store.where(server.store.feedback, "userid", me.getUserid());
        assertEquals(1, mine.size());
        assertEquals("希望增加按支数筛选", Store.s(mine.get(0), "title"));
    }
}
