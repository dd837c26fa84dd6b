/*
 * Tests the product page NewProductsActivity. open builds it with a product id and an optional
 * self flag, and SupplyTest supplies supplier, product, phone and login. A Robolectric WebView
 * only records its URL, so links fetches the same page over HTTP and collects every href. The
 * tests then hand each link to the WebViewClient as a tap and check the intent or toast that
 * follows. Other tests cover the contact dialog's text and its dial intent, a message reaching
 * both stored tables, and the refusal of a message on one's own product, both before the form
 * opens and when it is submitted.
 */
package com.welmenix.goldust.commonactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.goldust.manager.CompanyInfoActivity;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's page (NewProductsActivity): the server's page and its marker links, the contact dialog, leaving a message. */
public class NewProductsTest extends SupplyTest {

    /**
     * Passing null for self stores a null extra, so getStringExtra("self") returns null. The
     * own-product test passes "0".
     */
    private static NewProductsActivity open(String id, String self) {
        return Robolectric.buildActivity(NewProductsActivity.class,
                new Intent().putExtra("id", id).putExtra("self", self)).setup().get();
    }

    /** The links of the page the WebView loaded, fetched from the server. */
    private static List<String> links(String url) throws Exception {
        // Opens a real connection to the page's URL and decodes the whole body as UTF-8;
        // readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            // Only double-quoted href values match, and they are collected in page order.
            Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> out = new ArrayList<>();
            while (m.find()) out.add(m.group(1));
            return out;
        }
    }

    @Test
    public void thePagesLinksOpenTheCompanyAndTheSupplierCollectAndShare() throws Exception {
        String sup = supplier(phone(), "壬号纺织有限公司");
        String pid = product(sup, "1", "壬号精梳纱", "精梳棉纱");
        String userid = login(phone(), "secret1").getUserid();
        NewProductsActivity a = open(pid, null);
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        // The page URL is supply/{product id}/{viewer's userid}, so the page is built for each
        // viewer.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/supply/" + pid + "/" + userid, page.getLastLoadedUrl());
        List<String> links = links(page.getLastLoadedUrl());
        // The test depends on exactly four links in this order: company info, supplier page,
        // collect, share.
        assertEquals(4, links.size());

        page.getWebViewClient().shouldOverrideUrlLoading(web, links.get(0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(sup, info.getStringExtra("id"));
        // The company link opens CompanyInfoActivity with the supplier's id and lookOrEdit set to
        // "1".
        assertEquals("1", info.getStringExtra("lookOrEdit"));
        page.getWebViewClient().shouldOverrideUrlLoading(web, links.get(1));
        Intent supplier = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals(sup, supplier.getStringExtra("id"));

        page.getWebViewClient().shouldOverrideUrlLoading(web, links.get(2));
        // Collecting goes through the server, so the test waits for the success toast. It then
        // expects exactly one favourite row for this user and product.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.where(server.store.favourites, "userid", userid, "proid", pid).size());

        page.getWebViewClient().shouldOverrideUrlLoading(web, links.get(3));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started intent wraps the share intent in EXTRA_INTENT. Its text joins the title, the
        // product description and the supply_share URL with newlines.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("壬号精梳纱\n壬号精梳纱说明\n" + GlobalBaseData.HOST + "/jxw/index.php/supply_share/" + pid,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theContactDialogShowsTheSellerAndDials() {
        String phone = phone();
        String pid = product(supplier(phone, "癸号纺织有限公司"), "2", "癸号短纤", "涤纶短纤");
        login(phone(), "secret1");
        NewProductsActivity a = open(pid, null);
        a.findViewById(R.id.needTalk).performClick();
        // a.view is set only once the dialog content exists, which happens after the seller's
        // details arrive.
        waitFor(() -> a.view != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("公    司：癸号纺织有限公司", ((TextView) a.view.findViewById(R.id.dialogName)).getText().toString());
        assertEquals("联系人：李经理", ((TextView) a.view.findViewById(R.id.dialogPeople)).getText().toString());
        // The negative button of the contact dialog is the one that dials.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number is "0575-" plus the seller's phone without its first three digits.
        // For example, phone 13912345678 gives tel:0575-12345678.
        assertEquals("tel:0575-" + phone.substring(3), dial.getDataString());
    }

    @Test
    public void leavesAMessageForTheOwner() {
        String owner = supplier(phone(), "甲子纺织有限公司");
        String pid = product(owner, "1", "甲子棉纱", "精梳棉纱");
        String phone = phone();
        login(phone, "secret1");
        // Gives the buyer a company of their own, which the message form fills in.
        supplier(phone, "甲丑贸易有限公司");
        NewProductsActivity a = open(pid, null);
        a.findViewById(R.id.leaveMessage).performClick();
        Intent leave = shadowOf(a).getNextStartedActivity();
        assertEquals(pid, leave.getStringExtra("id"));
        LeaveMsgActivity m = Robolectric.buildActivity(LeaveMsgActivity.class, leave).setup().get();
        waitFor(() -> "甲丑贸易有限公司".equals(((TextView) m.findViewById(R.id.comName)).getText().toString()));
        ((EditText) m.findViewById(R.id.comContent)).setText("请报最低价");
        m.findViewById(R.id.next).performClick();
        waitFor(m::isFinishing);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        // One submit is stored twice: as a leave-message row keyed by proid, with the text in
        // title, and as a message to the owner, with the text in procontent.
        assertEquals("请报最低价", Store.s(Store.where(server.store.leaveMessages, "proid", pid).get(0), "title"));
        assertEquals("请报最低价", Store.s(Store.where(server.store.messages, "touserid", owner).get(0), "procontent"));
    }

    @Test
    public void refusesAMessageOnOnesOwnProduct() {
        String phone = phone();
        login(phone, "secret1");
        String pid = product(supplier(phone, "乙丑纺织有限公司"), "1", "乙丑棉纱", "精梳棉纱");
        // With self set to "0" the page refuses on the click alone, shows the toast and starts
        // nothing.
        NewProductsActivity own = open(pid, "0");
        own.findViewById(R.id.leaveMessage).performClick();
        assertEquals("不能对自己的产品留言", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(own).getNextStartedActivity());

        // Without the flag the owner can reach the form, so here the server's check must refuse
        // the message.
        NewProductsActivity a = open(pid, null);
        a.findViewById(R.id.leaveMessage).performClick();
        LeaveMsgActivity m = Robolectric.buildActivity(LeaveMsgActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) m.findViewById(R.id.comName)).getText().length() > 0);
        // Resets the toast so the wait below sees only the toast from submitting.
        ShadowToast.reset();
        ((EditText) m.findViewById(R.id.comContent)).setText("自己留言");
        m.findViewById(R.id.next).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("不能对自己的产品留言", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        assertTrue(Store.where(server.store.leaveMessages, "proid", pid).isEmpty());
    }
}
