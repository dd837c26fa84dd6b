/*
 * Tests 我的求购. The seeking tab lists open requests six a page, newest first, with a second page
 * after scrolling. The ended tab lists a request whose quote was accepted. A row opens
 * BuyManagerDetailActivity and the title-bar button opens ForQuotationActivity. Publishing is
 * refused with a toast when the company profile is incomplete.
 */
package com.welmenix.goldust.offerbuy;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 我的求购 (BuyManagerActivity): the user's requests in two tabs, the quotes overview, the publish check. */
public class BuyManagerTest extends BuyTest {

    private static String status(ListView lv, int position) {
        return ((TextView) row(lv, position).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void listsTheRequestsSeekingAndEndedSixAPage() {
        String quoter = login(phone(), "123456").getUserid();
        Login_Bean.DataEntity u = companyUser(true);
        String ended = request(u.getUserid(), "已成交的棉纱");
        for (int i = 1; i <= 7; i++) request(u.getUserid(), "求购" + i);
        // Another user quotes on the first request and the owner accepts, which puts it in the
        // ended tab. The jid is the id of that request's only stored quote.
        call("userinfo/buy_baojia", "userid", quoter, "bid", ended, "jiage", "21000元/吨", "title", "现货");
        call("userinfo/buy_bao_jieshou", "userid", u.getUserid(), "bid", ended,
                "jid", String.valueOf(Store.where(server.store.quotes, "bid", ended).get(0).get("id")));

        BuyManagerActivity a = Robolectric.buildActivity(BuyManagerActivity.class).setup().get();
        for (int tab : new int[]{R.id.tv1, R.id.tv3}) {
            TextView label = (TextView) a.findViewById(tab);
            // Each tab label's text colour must differ from its background colour; the cast
            // expects a plain colour background.
            assertNotEquals(((ColorDrawable) label.getBackground()).getColor(), label.getCurrentTextColor());
        }
        ListView seeking = (ListView) a.findViewById(R.id.listview);
        waitFor(() -> seeking.getAdapter() != null);
        // Seven requests are still seeking: page one shows six, 求购7 first, and the accepted
        // request is not among them.
        assertEquals(6, rows(seeking));
        assertEquals(0, find(seeking, "求购7"));
        assertEquals("求购中", status(seeking, 0));
        // scrolled to the end, the next page comes
        seeking.setSelection(5);
        idle();
        shadowOf(seeking).getOnScrollListener().onScrollStateChanged(seeking, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(seeking) == 7);
        assertEquals(6, find(seeking, "求购1"));

        a.findViewById(R.id.tv3).performClick();
        idle();
        // Index 1 is the ended tab's fragment, added on the first tap; the seeking fragment at
        // index 0 stays but is hidden.
        Fragment tab3 = a.getSupportFragmentManager().getFragments().get(1);
        ListView done = (ListView) tab3.getView().findViewById(R.id.listview);
        waitFor(() -> done.getAdapter() != null);
        assertEquals(1, rows(done));
        assertEquals("已成交的棉纱", ((TextView) row(done, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("已达成", status(done, 0));
        assertEquals(View.GONE, a.getSupportFragmentManager().getFragments().get(0).getView().getVisibility());

        tap(done, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ended, detail.getStringExtra("id"));
        a.findViewById(R.id.ll_right).performClick();
        assertEquals(ForQuotationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingNeedsACompleteCompanyProfile() {
        companyUser(false);
        BuyManagerActivity a = Robolectric.buildActivity(BuyManagerActivity.class).setup().get();
        a.findViewById(R.id.fb_bt).performClick();
        waitFor(() -> "企业信息未完善，不能发布求购".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes as a toast, and no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
