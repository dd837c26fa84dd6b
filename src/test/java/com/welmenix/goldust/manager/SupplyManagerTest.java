/*
 * Drives supply management against the stubbed server. Products come from userinfo/pro_add calls
 * or go straight into server.store, and the screen is reached through the second row of company
 * management. Static helpers find the yarn (tab 1) or raw-fibre (tab 2) fragment's view, tap
 * entries of the title-bar popup menu, pull to refresh and scroll a list to its end. The tests
 * cover paging six rows at a time, the under-review list and messages, refresh mode with tick
 * boxes, and swipe edit and delete followed by opening a product.
 */
package com.welmenix.goldust.manager;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.MeSupplyBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.daimajia.swipe.SwipeLayout;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supply management: the user's yarn and raw-fibre products, the menu, refresh mode, edit and delete. */
public class SupplyManagerTest extends AppTest {

    /**
     * Shared by every test in the class and only ever incremented, so each newSeller call in a run
     * gets a phone number no earlier call used.
     */
    private static int phones;

    /** Logs in a new user and returns the user id. */
    static String newSeller() {
        // The counter is raised before formatting, so the first call logs in as 13911100001 and
        // the second as 13911100002. The seven-digit prefix plus four padded digits keeps numbers
        // eleven characters long up to 9999 calls.
        return login(String.format("1391110%04d", ++phones), "secret1").getUserid();
    }

    static String addProduct(String userid, String type, String title) {
        // Only owner, type and title vary, so row texts such as 价格：20000 支数：32S and 规格：1.5D are
        // the same for every product. In these tests type 1 lands on the yarn tab and type 2 on
        // the raw-fibre tab.
        String reply = call("userinfo/pro_add", "userid", userid, "type", type, "title", title, "leibie", "棉纱",
                "fenlei", "棉纱", "zhisu", "32S", "guige", "1.5D", "jiage", "20000", "num", "5吨");
        // Takes the id out of the reply text with a regex instead of parsing JSON: a reply
        // containing "proid":42 becomes 42. A reply with no proid does not match, so replaceAll
        // returns it unchanged.
        return reply.replaceAll(".*\"proid\":(\\d+).*", "$1");
    }

    /** Opens supply management the way the app does: company management, then its second row. */
    static SupplyManagerActivity open() {
        // Going through the menu gives the supply screen exactly the intent the menu starts,
        // instead of an intent built by the test.
        CompanyManagerActivity m = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        m.findViewById(R.id.manager2).performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        return Robolectric.buildActivity(SupplyManagerActivity.class, next).setup().get();
    }

    /** The view of the tab's fragment (1 yarn, 2 raw fibre), null before the tab was first shown. */
    static View tab(SupplyManagerActivity a, int index) {
        // Matches by fragment class rather than by list position, so it works whichever tab was
        // created first. Index 1 selects YarnFragment, and any other index selects FiberFragment.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (index == 1 ? f instanceof YarnFragment : f instanceof FiberFragment) return f.getView();
        return null;
    }

    /** Taps the tab and returns its fragment's view. */
    static View showTab(SupplyManagerActivity a, int index) {
        a.findViewById(index == 1 ? R.id.tv1 : R.id.tv2).performClick();
        // The fragment is added only after the click, so the view is looked up again once tab()
        // stops returning null.
        waitFor(() -> tab(a, index) != null);
        return tab(a, index);
    }

    static ListView list(View tab) {
        return (ListView) tab.findViewById(R.id.listview);
    }

    private static String title(ListView l, int position) {
        // Reads the title from the adapter's data item, not from a row view, so it also works for
        // positions that are not laid out on screen.
        return ((MeSupplyBean.DataEntity) l.getAdapter().getItem(position)).getTitle();
    }

    /** Taps an entry of the popup list that is showing. */
    static void popup(int position) {
        // Takes the popup most recently shown in the application, so it must be called right after
        // the click that opens it. The assertion fails at once if that popup is no longer showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        ListView lv = (ListView) p.getContentView().findViewById(R.id.lv);
        row(lv, position).performClick();
    }

    /** Taps an entry of the menu that the title bar's right button opens. */
    private static void menu(SupplyManagerActivity a, int position) {
        a.findViewById(R.id.ll_right).performClick();
        popup(position);
    }

    /** Pulls the list of the tab down. */
    static void pullToRefresh(SupplyManagerActivity a, int tab) {
        pullToRefresh((SwipeRefreshLayout) tab(a, tab).findViewById(R.id.id_swipe_ly));
    }

    /** Scrolls the list to its end as a finger does (rows leaving the screen are reused) and lets it come to rest. */
    private static void scrollToEnd(ListView l) {
        // Scrolls 40 pixels per step and idles the list's looper after each one so row reuse and
        // scroll callbacks run. It stops once the last row is visible, or after 100 steps (4000
        // pixels) if the list never gets there.
        for (int k = 0; k < 100 && l.getLastVisiblePosition() < l.getCount() - 1; k++) {
            l.scrollListBy(40);
            shadowOf(l.getHandler().getLooper()).idle();
        }
        // The idle scroll state is reported to the list's listener by hand; the next-page loads in
        // these tests happen after this call.
        shadowOf(l).getOnScrollListener().onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void listsTheUsersProductsSixAPageWithLoadMoreAndRefresh() throws Exception {
        // The other seller's yarn is added first, so the count of six proves the list holds only
        // the logged-in user's products.
        String other = newSeller();
        addProduct(other, "1", "别人的纱");
        String me = newSeller();
        // Seven yarns, one more than a page of six: page one runs from 棉纱7 down to 棉纱2, and
        // scrolling adds 棉纱1 at index 6.
        for (int k = 1; k <= 7; k++) addProduct(me, "1", "棉纱" + k);
        addProduct(me, "2", "棉花一号");
        SupplyManagerActivity a = open();
        ListView yarn = list(tab(a, 1));
        waitFor(() -> rows(yarn) == 6);
        assertEquals("棉纱7", title(yarn, 0));
        assertEquals("价格：20000 支数：32S", ((TextView) row(yarn, 0).findViewById(R.id.type_tv)).getText().toString());
        scrollToEnd(yarn);
        waitFor(() -> rows(yarn) == 7);
        assertEquals("棉纱1", title(yarn, 6));
        pullToRefresh(a, 1);
        // Refreshing drops the second page and goes back to the first six rows.
        waitFor(() -> rows(yarn) == 6);

        ListView fibre = list(showTab(a, 2));
        waitFor(() -> rows(fibre) == 1);
        assertEquals("规格：1.5D", ((TextView) row(fibre, 0).findViewById(R.id.type_tv)).getText().toString());
    }

    @Test
    public void theMenuShowsProductsUnderReviewAndOpensTheMessages() {
        String buyer = newSeller();
        String me = newSeller();
        String listed = addProduct(me, "1", "上架的纱");
        // The buyer's feedback on the listed product is the single message MessageActivity lists
        // at the end of the test.
        call("userinfo/pro_feedback", "userid", buyer, "proid", listed, "title", "请报个价", "name", "王经理");
        // The back office's review is no part of the app: a product under review is put in the store.
        server.store.addProduct("userid", me, "type", "1", "title", "待审的纱", "zhuangtai", "1", "jiage", "1", "zhisu", "40S");
        SupplyManagerActivity a = open();
        View yarn = tab(a, 1);
        // Only the listed product appears here; the product put in with zhuangtai 1 does not.
        waitFor(() -> list(yarn).getAdapter().getCount() == 1);
        assertEquals("上架的纱", title(list(yarn), 0));

        // Menu row 1 shows the review list and hides unReview. Row 0 switches back, and row 2
        // opens the messages screen.
        menu(a, 1);
        ListView review = (ListView) yarn.findViewById(R.id.listviewReview);
        waitFor(() -> rows(review) == 1);
        assertEquals("待审的纱", title(review, 0));
        assertEquals(View.VISIBLE, yarn.findViewById(R.id.review).getVisibility());
        assertEquals(View.GONE, yarn.findViewById(R.id.unReview).getVisibility());

        menu(a, 0);
        assertEquals(View.VISIBLE, yarn.findViewById(R.id.unReview).getVisibility());

        menu(a, 2);
        Intent messages = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        MessageActivity ma = Robolectric.buildActivity(MessageActivity.class, messages).setup().get();
        ListView ml = (ListView) ma.findViewById(R.id.listview);
        waitFor(() -> rows(ml) == 1);
        assertEquals("请报个价", ((TextView) row(ml, 0).findViewById(R.id.msg_content_tv)).getText().toString());
    }

    @Test
    public void refreshModeRefreshesTheTickedProducts() {
        String me = newSeller();
        String older = addProduct(me, "1", "旧纱");
        addProduct(me, "1", "新纱");
        SupplyManagerActivity a = open();
        View yarn = tab(a, 1);
        ListView l = list(yarn);
        waitFor(() -> rows(l) == 2);
        assertEquals("新纱", title(l, 0));

        // Menu row 3 enters refresh mode: the title bar's right text becomes 全选 and the tick-box
        // bar check_ll appears.
        menu(a, 3);
        assertEquals("全选", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.VISIBLE, yarn.findViewById(R.id.check_ll).getVisibility());
        // Position 1 is the older product 旧纱, because the list shows the newest first.
        row(l, 1).findViewById(R.id.check).performClick();
        assertEquals("已选择1个供应产品", ((TextView) yarn.findViewById(R.id.tvNum)).getText().toString());
        yarn.findViewById(R.id.sureReflash).performClick();
        // The refreshed product moves to the top of the list, and the last entry of
        // server.store.products is now its id.
        waitFor(() -> rows(l) == 2 && "旧纱".equals(title(l, 0)));
        assertEquals(older, Store.s(server.store.products.get(server.store.products.size() - 1), "id"));

        // With one of the two rows already ticked, 全选 ticks the rest, so the count becomes 2.
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("已选择2个供应产品", ((TextView) yarn.findViewById(R.id.tvNum)).getText().toString());

        // Leaving refresh mode through menu row 0 hides both the tick bar and the title-bar text.
        menu(a, 0);
        assertEquals(View.GONE, yarn.findViewById(R.id.check_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void aSwipedRowEditsOrDeletesItsOwnProductAndATapOpensIt() {
        String me = newSeller();
        // Six products fill exactly one page, so scrolling to the end shows 棉纱1 as the last row
        // without a second page loading.
        String oldest = addProduct(me, "1", "棉纱1");
        for (int k = 2; k <= 6; k++) addProduct(me, "1", "棉纱" + k);
        SupplyManagerActivity a = open();
        ListView l = list(tab(a, 1));
        waitFor(() -> rows(l) == 6);
        scrollToEnd(l);
        // After scrolling to the end, the last child view is the bottom row, which holds the
        // oldest product. It is a SwipeLayout with edit and delete buttons.
        SwipeLayout last = (SwipeLayout) l.getChildAt(l.getChildCount() - 1);
        assertEquals("棉纱1", ((TextView) last.findViewById(R.id.title_tv)).getText().toString());

        // The layout is opened before each button click so that its buttons are revealed.
        last.open();
        last.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeProductActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the tab's type as currentType and the product id as proid.
        assertEquals("1", edit.getStringExtra("currentType"));
        assertEquals(oldest, edit.getStringExtra("proid"));

        last.open();
        last.findViewById(R.id.delete).performClick();
        // The deleted row leaves 棉纱6 down to 棉纱2, so 棉纱2 is now at index 4, and the product is
        // gone from the store.
        waitFor(() -> rows(l) == 5);
        assertEquals("棉纱2", title(l, 4));
        assertNull(Store.find(server.store.products, oldest));

        // performItemClick takes an adapter position, so after scrolling, the first child is
        // paired with getFirstVisiblePosition. The opened screen gets self 0 and that row's id.
        l.performItemClick(l.getChildAt(0), l.getFirstVisiblePosition(), 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("0", open.getStringExtra("self"));
        assertEquals(((MeSupplyBean.DataEntity) l.getItemAtPosition(l.getFirstVisiblePosition())).getId(), open.getStringExtra("id"));
    }
}
