/*
 * Tests the detail screen of the user's own purchase request: a WebView page, plus a title-bar
 * menu that edits the request, or refreshes or deletes it after a dialog. link fetches the page's
 * HTML with call() and returns the href of a labelled anchor, which the test passes to the
 * WebViewClient. The checks cover started screens, the store's buys, and the request leaving
 * BuyManagerActivity's list after a pull to refresh.
 */
package com.welmenix.goldust.offerbuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.LookCompanyActivity;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 求购详情 of the user's own request (BuyManagerDetailActivity): its page, its menu and the page's links. */
public class BuyManagerDetailTest extends BuyTest {

    /** The detail screen of request id, as a row of 我的求购 opens it, with its page loaded. */
    private static BuyManagerDetailActivity open(String id) {
        // Built straight from an intent that carries only the id, without going through the list
        // screen.
        BuyManagerDetailActivity a = Robolectric.buildActivity(BuyManagerDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        return a;
    }

    /** The href of the page's link labelled label (the page as the WebView loads it). */
    static String link(WebView w, String label) {
        // Strips HOST plus /jxw/index.php from the last loaded URL. For
        // …/jxw/index.php/buyinfo/7/3 the path is /buyinfo/7/3, which call() then fetches.
        String path = shadowOf(w).getLastLoadedUrl().substring((GlobalBaseData.HOST + "/jxw/index.php").length());
        // The label goes into the regex unescaped, and the pattern expects href to be the anchor's
        // only attribute, in double quotes.
        Matcher m = Pattern.compile("<a href=\"([^\"]+)\">" + label + "</a>").matcher(call(path));
        assertTrue("no link " + label, m.find());
        return m.group(1);
    }

    private static void menu(BuyManagerDetailActivity a, String item) {
        a.findViewById(R.id.ll_right).performClick();
        pick(item);
    }

    private static void confirm() {
        // Uses the most recently shown dialog, so it must follow the menu click that opened it.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 确定 sits on the negative button
        idle();
    }

    @Test
    public void refreshesAndDeletesTheRequestWhichLeavesTheList() {
        Login_Bean.DataEntity u = companyUser(true);
        String id = request(u.getUserid(), "要删除的求购");
        // A second request is made so the test can check that it stays after the first is deleted.
        String other = request(u.getUserid(), "后发的求购");
        BuyManagerActivity manager = Robolectric.buildActivity(BuyManagerActivity.class).setup().get();
        ListView mine = (ListView) manager.findViewById(R.id.listview);
        waitFor(() -> mine.getAdapter() != null && rows(mine) == 2);
        // Row 1 is 要删除的求购, because the newer request is listed first.
        tap(mine, 1);
        BuyManagerDetailActivity a = Robolectric.buildActivity(BuyManagerDetailActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        WebView w = (WebView) a.findViewById(R.id.webview);
        // The page URL is HOST/jxw/index.php/buyinfo/ followed by the request id and the user id.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/buyinfo/" + id + "/" + u.getUserid(), shadowOf(w).getLastLoadedUrl());
        assertTrue(call("/buyinfo/" + id + "/" + u.getUserid()).contains("要删除的求购"));

        menu(a, "修改求购");
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangeBuyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));

        menu(a, "求购刷新");
        confirm();
        // After the refresh this request is again the user's newest buy in the store, even though
        // other was created later.
        waitFor(() -> Store.same(Store.newestFirst(Store.where(server.store.buys, "userid", u.getUserid())).get(0).get("id"), id));

        menu(a, "删除求购");
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Store.find(server.store.buys, id));
        // The list screen stays behind the detail screen and drops the deleted row only after a
        // pull to refresh.
        pullToRefresh((android.support.v4.widget.SwipeRefreshLayout) manager.findViewById(R.id.id_swipe_ly));
        waitFor(() -> rows(mine) == 1);
        assertEquals(0, find(mine, "后发的求购"));
        assertTrue(Store.find(server.store.buys, other) != null);

        // the last one deleted, the list empties
        BuyManagerDetailActivity b = open(other);
        menu(b, "删除求购");
        confirm();
        waitFor(b::isFinishing);
        pullToRefresh((android.support.v4.widget.SwipeRefreshLayout) manager.findViewById(R.id.id_swipe_ly));
        waitFor(() -> rows(mine) == 0);
    }

    @Test
    public void thePageLinksToMatchingProductsAndToTheQuotes() {
        Login_Bean.DataEntity seller = companyUser(true);
        // Both products belong to the seller with zhuangtai 2, but only the 棉花 one matches the
        // request's type 2 and leibie 棉花.
        server.store.addProduct("userid", seller.getUserid(), "type", "2", "title", "新疆细绒棉现货", "leibie", "棉花", "zhuangtai", "2");
        server.store.addProduct("userid", seller.getUserid(), "type", "2", "title", "涤纶短纤现货", "leibie", "涤纶短纤", "zhuangtai", "2");
        Login_Bean.DataEntity u = companyUser(true);
        String id = request(u.getUserid(), "收购皮棉", "type", "2", "leibie", "棉花");
        BuyManagerDetailActivity a = open(id);
        WebView w = (WebView) a.findViewById(R.id.webview);

        // Handing the link's href to the page's WebViewClient is how the test follows the link.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, link(w, "查看供货商"));
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals(LookCompanyActivity.class.getName(), products.getComponent().getClassName());
        LookCompanyActivity look = Robolectric.buildActivity(LookCompanyActivity.class, products).setup().get();
        ListView lv = (ListView) look.findViewById(R.id.lv);
        waitFor(() -> find(lv, "新疆细绒棉现货") >= 0);
        // The 涤纶短纤 product is absent, so the supplier list follows the request's category.
        assertEquals(-1, find(lv, "涤纶短纤现货"));

        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, link(w, "查看报价"));
        assertEquals(ForQuotationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
