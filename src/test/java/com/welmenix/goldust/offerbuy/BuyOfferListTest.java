/*
 * Tests open purchase requests as another user sees them. The list shows eight a page under a
 * search header and can be searched. The request page's links show the buyer's contact dialog and
 * start a quote, and the page also offers sharing and 我的报价. A company user creates the requests
 * before a separate user logs in. Links are followed by passing hrefs from
 * BuyManagerDetailTest.link to the page's WebViewClient.
 */
package com.welmenix.goldust.offerbuy;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.global.GlobalBaseData;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 求购信息 (BuyOfferListActivity): the open requests, their page (BuyOfferDetailActivity) and 我的报价 (MySiterActivity). */
public class BuyOfferListTest extends BuyTest {

    /**
     * Overloads the base row(list, position) and returns the text of one TextView, chosen by id,
     * inside that row.
     */
    private static String row(ListView lv, int position, int id) {
        return ((TextView) row(lv, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOpenRequestsEightAPageAndSearchesThem() {
        String buyer = companyUser(true).getUserid();
        for (int i = 1; i <= 9; i++) request(buyer, "苎麻纱求购" + i, "zhisu", "36S", "jianjie", "第" + i + "批");
        login(phone(), "123456");
        BuyOfferListActivity a = Robolectric.buildActivity(BuyOfferListActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv);
        // Nine requests: the header is at position 0, and 苎麻纱求购9 down to 苎麻纱求购2 fill positions 1
        // to 8, so 苎麻纱求购1 is absent until the next page.
        waitFor(() -> rows(lv) == 1 + 8);           // the search header and a page
        assertEquals(1, find(lv, "苎麻纱求购9"));
        assertEquals("支数：36S", row(lv, 1, R.id.more));
        assertEquals(-1, find(lv, "苎麻纱求购1"));
        // Selecting position 8, the last loaded row, and then reporting idle loads the ninth
        // request at position 9.
        lv.setSelection(8);
        idle();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> find(lv, "苎麻纱求购1") == 9);

        type(a, R.id.search_et, "苎麻纱求购3");
        a.findViewById(R.id.searchTrue).performClick();
        // Only 苎麻纱求购3 matches, so the list holds the header plus one row.
        waitFor(() -> rows(lv) == 2);
        assertEquals("第3批", row(lv, 1, R.id.content));
        tap(lv, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyOfferDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("苎麻纱求购3", detail.getStringExtra("title"));
        // The row passes title and jianjie as extras; the share text later joins them with the
        // share URL.
        assertEquals("第3批", detail.getStringExtra("jianjie"));
    }

    @Test
    public void theRequestPageShowsTheBuyersContactAndLeadsToQuotingAndSharing() {
        String buyer = companyUser(true).getUserid();
        String id = request(buyer, "收购亚麻纱", "jianjie", "长期");
        String viewer = login(phone(), "123456").getUserid();
        BuyOfferDetailActivity a = Robolectric.buildActivity(BuyOfferDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("title", "收购亚麻纱").putExtra("jianjie", "长期")).setup().get();
        WebView w = (WebView) a.findViewById(R.id.webview);
        // The page URL ends with the viewer's id, not the buyer's.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/buyinfo/" + id + "/" + viewer, shadowOf(w).getLastLoadedUrl());

        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, BuyManagerDetailTest.link(w, "查看联系方式"));
        View contact = shadowOf(shownDialog()).getView();
        // The buyer id follows the company name directly in the dialog's text.
        assertEquals("采购方：华纺贸易有限公司" + buyer, ((TextView) contact.findViewById(R.id.comName)).getText().toString());
        assertEquals("联系人：李经理", ((TextView) contact.findViewById(R.id.peopleName)).getText().toString());
        assertEquals("电    话：0512-1234567", ((TextView) contact.findViewById(R.id.phone)).getText().toString());
        assertEquals("Q      Q：20000", ((TextView) contact.findViewById(R.id.comQQ)).getText().toString());

        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, BuyManagerDetailTest.link(w, "我要报价"));
        Intent quote = shadowOf(a).getNextStartedActivity();
        assertEquals(OfferPriceActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(id, quote.getStringExtra("bid"));

        a.findViewById(R.id.ll_right).performClick();
        // The started intent wraps the share intent under EXTRA_INTENT. Its text is the title,
        // jianjie and share URL, separated by newlines.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String url = GlobalBaseData.HOST + "/jxw/index.php/buyinfo_share/" + id;
        assertEquals("收购亚麻纱\n长期\n" + url, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(call("/buyinfo_share/" + id).contains("收购亚麻纱"));
    }

    @Test
    public void myQuotesListTheQuotedRequestsAndOpenThem() {
        String buyer = companyUser(true).getUserid();
        String first = request(buyer, "求购涤纶纱");
        String second = request(buyer, "求购粘胶纱");
        String me = login(phone(), "123456").getUserid();
        call("userinfo/buy_baojia", "userid", me, "bid", first, "jiage", "15000元/吨", "title", "");
        // The second request was quoted last and is listed first, so row 1 holds the first
        // request's 15000 quote.
        call("userinfo/buy_baojia", "userid", me, "bid", second, "jiage", "16000元/吨", "title", "");
        BuyOfferListActivity list = Robolectric.buildActivity(BuyOfferListActivity.class).setup().get();
        list.findViewById(R.id.ll_right).performClick();
        MySiterActivity a = Robolectric.buildActivity(MySiterActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv);
        waitFor(() -> rows(lv) == 2);
        assertEquals("求购粘胶纱", row(lv, 0, R.id.name));
        assertEquals("  报价金额： 15000元/吨", row(lv, 1, R.id.myjiage));
        tap(lv, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyOfferDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("id"));
        assertEquals("求购涤纶纱", detail.getStringExtra("title"));
    }
}
