/*
 * Opens an article screen the way a news row does and checks the actions on it. The WebView under
 * Robolectric renders nothing. `tapLink` therefore fetches the loaded page's HTML from the stub
 * server, finds the anchor with a given label, and hands its href to the app's WebViewClient, as a
 * real tap would. The tests then check the toasts, the stored favourites and the intents the
 * screen starts.
 */
package com.welmenix.goldust.html;

import android.content.Intent;
import android.webkit.WebView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.CommentActivity;
import com.welmenix.goldust.activity.LoginActivity;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article page (NewsHtmlActivity) as a news row opens it: its marker links and the comment button. */
public class ArticleTest extends AppTest {

    /** The article as ObservationsFragment opens it. */
    public static NewsHtmlActivity open(String newsid) {
        // The extras mirror those a news row passes: the id, the stored title and content for that
        // article, and type "1".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsHtmlActivity.class)
                .putExtra("id", newsid).putExtra("title", Store.s(Store.find(server.store.news, newsid), "title"))
                .putExtra("content", Store.s(Store.find(server.store.news, newsid), "content")).putExtra("type", "1");
        return Robolectric.buildActivity(NewsHtmlActivity.class, i).setup().get();
    }

    /** Follows the link with this label on the page the WebView loaded, as a tap on it would. */
    static void tapLink(NewsHtmlActivity a, String label) throws Exception {
        WebView web = (WebView) a.findViewById(R.id.webview);
        String html;
        // Reads the page over HTTP from the URL the WebView last loaded.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href of the anchor whose text is exactly the label; the label is placed
        // into the pattern as it is.
        Matcher m = Pattern.compile("<a href=\"([^\"]+)\">" + label + "</a>").matcher(html);
        assertTrue("no link " + label, m.find());
        // The app's WebViewClient decides what the link does, just as when the WebView itself
        // follows a tap.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1));
    }

    @Test
    public void loadsTheArticleAndItsCollectLinkCollectsIt() throws Exception {
        String userid = login("13908000001", "pw123456").getUserid();
        NewsHtmlActivity a = open("4");
        // The page URL is GlobalBaseData.HOST plus /jxw/index.php/newsinfo/ and the article id.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/newsinfo/4",
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        tapLink(a, "收藏");
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one favourite row must exist for this user and article.
        assertEquals(1, Store.where(server.store.favourites, "userid", userid, "newsid", "4").size());
    }

    @Test
    public void collectingNeedsALogin() throws Exception {
        NewsHtmlActivity a = open("4");
        tapLink(a, "收藏");
        // No one is logged in, so collecting shows a toast and opens the login screen.
        assertEquals("还未登录，不能进行收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShareLinksShareTheArticle() throws Exception {
        NewsHtmlActivity a = open("4");
        tapLink(a, "分享到微信");
        // The started intent is a chooser, with the ACTION_SEND intent inside its EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("本周棉纱价格小幅上涨", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the shared text is checked, and it must be the article's page URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(GlobalBaseData.HOST + "/jxw/index.php/newsinfo/4"));
    }

    @Test
    public void theCommentButtonOpensTheComments() {
        NewsHtmlActivity a = open("4");
        a.findViewById(R.id.ll_right).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), i.getComponent().getClassName());
        // The comment screen receives the article id as "newid", the page URL as "baseurl" and the
        // article title.
        assertEquals("4", i.getStringExtra("newid"));
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/newsinfo/4", i.getStringExtra("baseurl"));
        assertEquals("本周棉纱价格小幅上涨", i.getStringExtra("title"));
    }
}
