/*
 * Seeds messages through the stub server's endpoints, a leave-message on a product and a quote on
 * a buy request. It then opens MeMessageActivity and checks that tapping a message opens the item
 * it is about. homeBadge builds a fresh MianActivity and reads the home fragment's message badge
 * after its data has loaded, so the badge can be compared before and after reading.
 */
package com.welmenix.goldust.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.fragment.HomePageFragment;
import com.welmenix.goldust.offerbuy.BuyOfferDetailActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's messages (MeMessageActivity), reached from the home tab's message icon, and its unread badge. */
public class MeMessageTest extends SupplyTest {

    /**
     * Waits for noData to turn GONE before reading xiaoxi, so the badge reflects what the server
     * returned.
     */
    private static View homeBadge() {
        Robolectric.buildActivity(MianActivity.class).setup();
        View home = HomePageFragment.instance.getView();
        waitFor(() -> home.findViewById(R.id.noData).getVisibility() == View.GONE);
        return home.findViewById(R.id.xiaoxi);
    }

    @Test
    public void aLeaveMessageOnAProductOpensTheProductAndReadingItClearsTheBadge() {
        String phone = phone();
        // Logging in the owner first makes them the saved user whose messages and badge are shown;
        // the writer is only registered through supplier and never logged in.
        login(phone, "secret1");
        String owner = supplier(phone, "留言纺织有限公司");
        String pid = product(owner, "2", "留言测试涤纶短纤", "涤纶短纤");
        String writer = supplier(phone(), "询价贸易有限公司");
        call("userinfo/pro_feedback", "userid", writer, "proid", pid, "name", "赵先生", "tel", "13700000000",
                "fax", "0571-1", "title", "请问有现货吗");
        View badge = homeBadge();
        assertEquals(View.VISIBLE, badge.getVisibility());

        MianActivity main = MianActivity.instance;
        HomePageFragment.instance.getView().findViewById(R.id.ll_right).performClick();
        MeMessageActivity m = Robolectric.buildActivity(MeMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = m.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && rows(list) == 1);
        // settle lets the list lay out its rows, so getChildAt(0) returns a view.
        settle();
        View row = list.getChildAt(0);
        assertEquals("留言测试涤纶短纤", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the row opens the product and also marks the message as read on the server,
        // which the wait below observes.
        list.performItemClick(row, 0, 0);
        Intent product = shadowOf(m).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(pid, product.getStringExtra("id"));
        waitFor(() -> "1".equals(Store.s(Store.where(server.store.messages, "touserid", owner).get(0), "read")));

        // A fresh main screen now hides the badge, because the owner's single message has been
        // read.
        assertEquals(View.GONE, homeBadge().getVisibility());
    }

    @Test
    public void aQuoteOnABuyRequestOpensTheRequest() {
        String phone = phone();
        login(phone, "secret1");
        String buyer = supplier(phone, "求购纺织有限公司");
        String bid = new Gson().fromJson(call("userinfo/buy_add", "userid", buyer, "type", "1", "title", "求购精梳棉纱",
                "leibie", "精梳棉纱", "num", "10", "jianjie", "要现货"), JsonObject.class).get("bid").getAsString();
        call("userinfo/buy_baojia", "userid", supplier(phone(), "报价纺织有限公司"), "bid", bid, "jiage", "21000", "title", "可供");
        MeMessageActivity m = Robolectric.buildActivity(MeMessageActivity.class).setup().get();
        ListView list = m.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && rows(list) == 1);
        // A null view is enough here, since the item click needs only the position to open the
        // request.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(m).getNextStartedActivity();
        // The detail screen receives the request's id, title and jianjie as extras taken from the
        // message row.
        assertEquals(BuyOfferDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bid, open.getStringExtra("id"));
        assertEquals("求购精梳棉纱", open.getStringExtra("title"));
        assertEquals("要现货", open.getStringExtra("jianjie"));
    }
}
