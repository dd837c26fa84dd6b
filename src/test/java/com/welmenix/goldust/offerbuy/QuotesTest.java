/*
 * Covers quoting on a buy request against the test server. A supplier quotes through
 * OfferPriceActivity, and the buyer sees the quotes in ForQuotationActivity and accepts one in the
 * detail screen. Accepting sends the buyer to EvaluateActivity, where a rating earns points and
 * later shows in the supplier's company list. Fixtures are built through server calls: buyRequest
 * makes a buyer with a company profile and a request, and quote has the fixed supplier quote on
 * it. Each test then logs in as whoever the next screen should act for.
 */
package com.welmenix.goldust.offerbuy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.EvaListBean;
import com.welmenix.goldust.bean.MyBuyBean;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quoting on a buy request, the quotes its buyer receives, accepting one and rating the quoter. */
public class QuotesTest extends AppTest {

    /**
     * One supplier account is used by every test; SUPPLIER_NAME is what the screens show as its
     * company.
     */
    private static final String SUPPLIER = "13800000001", SUPPLIER_PWD = "123456", SUPPLIER_NAME = "绍兴鑫达纺织有限公司";

    /** Logs a new buyer in, completes the company profile and publishes a request; returns its bid. */
    private static String buyRequest(String phone, String title) {
        String me = login(phone, "buyer-pass").getUserid();
        call("userinfo/userinfoedit", "userid", me, "img", "licence.jpg", "gongsi", "嘉兴采购" + phone, "zcd", "浙江嘉兴", "zczb", "500万元",
                "frdb", "刘洋", "qygm", "50-100人", "qyfl", "纱线采购企业", "zycp", "棉纱", "qywz", "www.example.org");
        // The bid is read from the raw JSON reply with a regex for a bare integer after "bid":. If
        // the reply held it as a quoted string, find() would fail and the assert below would stop
        // the test.
        Matcher bid = Pattern.compile("\"bid\":(\\d+)").matcher(call("userinfo/buy_add", "userid", me, "type", "1",
                "title", title, "zhisu", "32S", "chengfen", "棉", "num", "20吨", "jianjie", "长期采购"));
        assertTrue(bid.find());
        return bid.group(1);
    }

    /** The supplier quotes on bid; returns the quote's id (jid). */
    private static String quote(String bid, String jiage) {
        String supplier = login(SUPPLIER, SUPPLIER_PWD).getUserid();
        call("userinfo/buy_baojia", "userid", supplier, "bid", bid, "jiage", jiage, "title", "现货");
        // Each test quotes on a new request, so the first quote stored for bid is this one.
        return Store.s(Store.where(server.store.quotes, "bid", bid).get(0), "id");
    }

    /** Waits for a shown dialog with the message (the loading dialog may have come after it). */
    private static AlertDialog dialogSaying(final String message) {
        final AlertDialog[] found = new AlertDialog[1];
        // All shown dialogs are searched because a loading dialog may be the latest one. The
        // waitFor repeats until a showing AlertDialog carries the exact message, and if several
        // do, the last in shown order is kept.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                    found[0] = (AlertDialog) d;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void quotesAPriceWithItsUnitAndRemark() {
        String bid = buyRequest("13940000201", "求购32S精梳棉纱");
        login(SUPPLIER, SUPPLIER_PWD);
        final OfferPriceActivity a = Robolectric.buildActivity(OfferPriceActivity.class,
                new Intent().putExtra("bid", bid)).setup().get();
        a.iTB.performClick();
        WebView notice = (WebView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.webview);
        // The loaded URL is trimmed before the comparison, so surrounding whitespace does not fail
        // the check.
        assertEquals(GlobalBaseData.BASEURL + "/offer_notice", shadowOf(notice).getLastLoadedUrl().trim());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete).performClick();

        ((EditText) a.findViewById(R.id.price)).setText("23500");
        a.danwei.performClick();
        // Row 1 of the unit popup gives 公斤. The stored price joins the typed number, 元/ and that
        // unit into 23500元/公斤.
        row((ListView) a.mPopupWindow1.getContentView().findViewById(R.id.lv), 1).performClick();
        ((EditText) a.findViewById(R.id.ComContent)).setText("现货，含税价");
        a.commit.performClick();
        dialogSaying("报价成功").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        Map<String, Object> q = Store.where(server.store.quotes, "bid", bid).get(0);
        assertEquals("23500元/公斤", Store.s(q, "jiage"));
        assertEquals("现货，含税价", Store.s(q, "title"));
    }

    @Test
    public void listsTheQuotesOnARequestAndAcceptsOne() {
        String bid = buyRequest("13940000202", "求购涤纶纱");
        String jid = quote(bid, "12000元/吨");
        login("13940000202", "buyer-pass");
        final ForQuotationActivity a = Robolectric.buildActivity(ForQuotationActivity.class).setup().get();
        // The buyer has one request with one quote, so the row shows its title and 报价：1条.
        waitFor(() -> rows(a.listview) == 1);
        assertEquals("求购涤纶纱", ((MyBuyBean.DataEntity) a.listview.getAdapter().getItem(0)).getTitle());
        assertEquals("报价：1条", ((TextView) row(a.listview, 0).findViewById(R.id.fq_num_tv)).getText().toString());

        shadowOf(a.listview).performItemClick(0);
        final ForQuotationDetailActivity d = Robolectric.buildActivity(ForQuotationDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(d.listview) == 1);
        View quote = row(d.listview, 0);
        assertEquals(SUPPLIER_NAME, ((TextView) quote.findViewById(R.id.comName)).getText().toString());
        assertEquals("12000元/吨", ((TextView) quote.findViewById(R.id.price)).getText().toString());
        quote.findViewById(R.id.telPhone).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        // The phone button only opens the dialer with the supplier's number; it does not place a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + SUPPLIER, dial.getDataString());

        quote.findViewById(R.id.accept).performClick();
        dialogSaying("已接受报价").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting marks the quote with bao 1 on the server; this is checked after the dialog,
        // once the reply has come.
        assertEquals("1", Store.s(Store.find(server.store.quotes, jid), "bao"));
        // The peek waits for the rating screen without taking it; getNextStartedActivity then
        // takes it, and its id extra carries the jid.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent rate = shadowOf(d).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(jid, rate.getStringExtra("id"));
    }

    @Test
    public void ratesTheAcceptedQuoterForPointsAndTheRatingReachesTheCompany() {
        String bid = buyRequest("13940000203", "求购粘胶纱");
        String jid = quote(bid, "15000元/吨");
        String me = login("13940000203", "buyer-pass").getUserid();
        call("userinfo/buy_bao_jieshou", "userid", me, "bid", bid, "jid", jid);
        final EvaluateActivity e = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("id", jid)).setup().get();
        // The rating screen loads the quote by jid and shows the supplier's company name once that
        // reply arrives.
        waitFor(() -> SUPPLIER_NAME.equals(e.name.getText().toString()));
        // Four stars are stored as xingji 8.0, twice the bar value, as the check at the end shows.
        e.ratingBar.setRating(4);
        e.ComContent.setText("交货及时，质量稳定");
        e.commint.performClick();
        dialogSaying("评价成功获得20积分");
        // The one rating brings the buyer's jifen to 20, matching the dialog's text.
        assertEquals("20", Store.s(server.store.user(me), "jifen"));
        e.collectionLl.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite is stored with type 2 and the rated company's uid that the screen loaded.
        assertEquals(1, Store.where(server.store.favourites, "userid", me, "type", "2", "uid", e.uid).size());

        // The ratings list acts for the logged-in account, so the supplier is logged in to see
        // what it received.
        login(SUPPLIER, SUPPLIER_PWD);
        final CompanyEvaluateActivity c = Robolectric.buildActivity(CompanyEvaluateActivity.class).setup().get();
        waitFor(() -> rows(c.listview) > 0);
        EvaListBean.DataEntity top = (EvaListBean.DataEntity) c.listview.getAdapter().getItem(0);
        assertEquals("交货及时，质量稳定", top.getTitle());
        assertEquals("8.0", top.getXingji());
    }

    @Test
    public void refusesASecondRatingWithTheServersMessage() {
        String bid = buyRequest("13940000204", "求购混纺纱");
        String jid = quote(bid, "16000元/吨");
        String me = login("13940000204", "buyer-pass").getUserid();
        call("userinfo/buy_bao_jieshou", "userid", me, "bid", bid, "jid", jid);
        // The first rating goes in through the server, so the screen's attempt is a second one.
        call("userinfo/buy_bao_pingjia", "userid", me, "uid", Store.s(server.store.userByTel(SUPPLIER), "id"),
                "title", "不错", "xingji", "8.0");
        final EvaluateActivity e = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("id", jid)).setup().get();
        waitFor(() -> SUPPLIER_NAME.equals(e.name.getText().toString()));
        e.ratingBar.setRating(5);
        e.ComContent.setText("再评一次");
        e.commint.performClick();
        waitFor(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is shown as a toast, and jifen stays at the 20 from the first rating.
        assertEquals("20", Store.s(server.store.user(me), "jifen"));
    }
}
