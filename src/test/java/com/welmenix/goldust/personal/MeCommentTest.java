/*
 * Posts two comments through userinfo/pinglun_add for a fresh user, then reaches MeCommentActivity
 * as a user would: the main activity, its me tab, then the my_reviews entry. The list must show
 * both comments, newest first, and a row must open the commented article in NewsHtmlActivity.
 */
package com.welmenix.goldust.personal;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.html.NewsHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My comments (MeCommentActivity), opened from the member centre. */
public class MeCommentTest extends AppTest {

    @Test
    public void listsMyCommentsAndARowOpensTheArticle() {
        String userid = login("13908000021", "pw123456").getUserid();
        call("userinfo/pinglun_add", "userid", userid, "newsid", "6", "title", "配额要早申请");
        call("userinfo/pinglun_add", "userid", userid, "newsid", "1", "title", "期待交易会");
        MianActivity main = Robolectric.buildActivity(MianActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.me)).performClick();
        settle();
        main.findViewById(R.id.my_reviews).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        MeCommentActivity a = Robolectric.buildActivity(MeCommentActivity.class, i).setup().get();

        ListView lv = (ListView) a.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(2, rows(lv));
        // Row 0 holds the comment posted second, so rows run in reverse order of posting.
        assertEquals("期待交易会", ((TextView) row(lv, 0).findViewById(R.id.content_tv)).getText());
        // Row 1 is the comment on news 6; its intent carries that id, and both the title and
        // content extras hold the article title.
        lv.performItemClick(null, 1, 1);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsHtmlActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("6", article.getStringExtra("id"));
        assertEquals("棉花进口配额管理办法解读", article.getStringExtra("title"));
        assertEquals("棉花进口配额管理办法解读", article.getStringExtra("content"));
    }
}
