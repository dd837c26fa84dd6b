/*
 * Covers CommentActivity as reached from an article, which the comments helper opens before
 * waiting for its title. Comments, likes and favourites are seeded or checked directly through the
 * stub server's endpoints and store. login saves the signed-in user whom the screen reads.
 */
package com.welmenix.goldust.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.html.ArticleTest;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The comments of an article (CommentActivity), opened from the article's comment button. */
public class CommentTest extends AppTest {

    /**
     * Opens the article with ArticleTest.open and follows its ll_right click into a
     * CommentActivity; returning only after title_tv has text means the article's data has loaded.
     */
    static CommentActivity comments(String newsid) {
        NewsHtmlActivity article = ArticleTest.open(newsid);
        article.findViewById(R.id.ll_right).performClick();
        Intent i = shadowOf(article).getNextStartedActivity();
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, i).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.title_tv)).length() > 0);
        return a;
    }

    static ListView list(CommentActivity a) {
        return (ListView) a.findViewById(R.id.lv);
    }

    /**
     * Logs the phone in with a fixed password, registering it first if it is new, and posts one
     * comment on the article; the last phone logged in stays the saved user.
     */
    static String comment(String phone, String newsid, String text) {
        String userid = login(phone, "pw123456").getUserid();
        call("userinfo/pinglun_add", "userid", userid, "newsid", newsid, "title", text);
        return userid;
    }

    @Test
    public void showsTheArticleAndItsComments() {
        comment("13908000011", "5", "观望情绪确实浓");
        comment("13908000012", "5", "下周或有转机");
        CommentActivity a = comments("5");
        // The count is read from the store rather than fixed, because the server is shared across
        // the run and other tests may also have commented on article 5.
        int total = Store.where(server.store.comments, "newsid", 5).size();
        assertEquals("涤纶短纤市场观望情绪浓厚", ((TextView) a.findViewById(R.id.title_tv)).getText());
        assertEquals("评论（" + total + "）", ((TextView) a.findViewById(R.id.comment_num)).getText());
        ListView lv = list(a);
        // Row 0 of the adapter is not a comment, so comments are rows minus one, and the first
        // load shows at most eight.
        assertEquals(Math.min(8, total), rows(lv) - 1);
        assertEquals("下周或有转机", ((TextView) row(lv, 1).findViewById(R.id.content_tv)).getText());
    }

    @Test
    public void postsACommentAndShowsIt() {
        String userid = login("13908000013", "pw123456").getUserid();
        CommentActivity a = comments("6");
        ((EditText) a.findViewById(R.id.comment_et)).setText("解读很及时");
        a.findViewById(R.id.send_tv).performClick();
        ListView lv = list(a);
        // Waits until the posted text appears as the first comment row, since both the post and
        // the reload go over HTTP.
        waitFor(() -> lv.getAdapter() != null && rows(lv) > 1
                && "解读很及时".contentEquals(((TextView) row(lv, 1).findViewById(R.id.content_tv)).getText()));
        assertEquals("", ((EditText) a.findViewById(R.id.comment_et)).getText().toString());
        assertEquals(1, Store.where(server.store.comments, "userid", userid, "title", "解读很及时").size());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        CommentActivity a = comments("6");
        ((EditText) a.findViewById(R.id.comment_et)).setText("写点什么");
        a.findViewById(R.id.send_tv).performClick();
        // The toast is checked without waiting, so the refusal happens before any request is sent.
        assertEquals("还未登录，不能进行评论", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeRaisesTheCountOncePerUser() {
        comment("13908000014", "3", "数据很详实");
        // Logging in a second phone makes the like come from a user other than the comment's
        // author.
        login("13908000015", "pw123456");
        CommentActivity a = comments("3");
        ListView lv = list(a);
        waitFor(() -> lv.getAdapter() != null);
        // row builds a fresh view on each call, so after the like the count is read again from a
        // new row rather than from this one.
        TextView zan = (TextView) row(lv, 1).findViewById(R.id.click_tv);
        String before = zan.getText().toString();
        row(lv, 1).findViewById(R.id.llt_zan).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = ((TextView) row(lv, 1).findViewById(R.id.click_tv)).getText().toString();
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(after));

        row(lv, 1).findViewById(R.id.llt_zan).performClick();
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(after, ((TextView) row(lv, 1).findViewById(R.id.click_tv)).getText().toString());
    }

    @Test
    public void theStarCollectsAndUncollectsAsTheServerSays() {
        String userid = login("13908000016", "pw123456").getUserid();
        CommentActivity a = comments("2");
        // The star's tag carries the state: "0" not collected, "1" collected.
        assertEquals("0", a.findViewById(R.id.shoucan_iv).getTag());
        a.findViewById(R.id.shoucan_iv).performClick();
        waitFor(() -> "1".equals(a.findViewById(R.id.shoucan_iv).getTag()));
        assertEquals(1, Store.where(server.store.favourites, "userid", userid, "newsid", "2").size());

        // Reopening the screen checks that the collected state comes back from the server and not
        // just from the earlier tap.
        CommentActivity again = comments("2");
        assertEquals("1", again.findViewById(R.id.shoucan_iv).getTag());
        again.findViewById(R.id.shoucan_iv).performClick();
        waitFor(() -> "0".equals(again.findViewById(R.id.shoucan_iv).getTag()));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.where(server.store.favourites, "userid", userid, "newsid", "2").size());
    }

    @Test
    public void sharesTheArticle() {
        CommentActivity a = comments("2");
        a.findViewById(R.id.share_iv).performClick();
        // The share button starts a chooser; the send intent is its EXTRA_INTENT, whose subject is
        // the article title.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("新棉陆续上市 纱线企业备货积极", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
