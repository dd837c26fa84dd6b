/*
 * Walks through the points screens against the stub server: balance and history, the rules page,
 * the shop grid, the item detail, the redemption form, and the list and detail of redemptions.
 * Each test logs in as its own account and earns points with a direct sign-in call before it opens
 * a screen. The results are checked on screen and in `server.store`. Pages shown in a WebView are
 * checked by the URL they loaded, through `loadedUrl`.
 */
package com.welmenix.goldust.jifen;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.JFShopBean;
import com.welmenix.goldust.bean.JiFengBean;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points balance and history, the points shop, redemptions and their records. */
public class PointsTest extends AppTest {

    private static String loadedUrl(android.app.Activity a) {
        // Returns the last URL the screen's R.id.webview loaded, which is what the page checks
        // compare.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void showsTheBalanceAndHistoryWithLinksToRulesAndShop() {
        String me = login("13940000001", "pass01").getUserid();
        // One sign-in through the server earns this account's 5 points and its single history
        // line.
        call("userinfo/qiandao", "userid", me);
        final MyPointActivity a = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        // History rows appear only once the server has answered, so the test waits for the one row
        // before reading it.
        waitFor(() -> rows(a.listview) == 1);
        assertEquals("5", text(a, R.id.myCode));
        JiFengBean.DataEntity line = (JiFengBean.DataEntity) a.listview.getAdapter().getItem(0);
        assertEquals("每日签到", line.getTitle());
        assertEquals("+5", line.getJifen());

        a.findViewById(R.id.description).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        ShopDescriptionActivity d = Robolectric.buildActivity(ShopDescriptionActivity.class, rules).setup().get();
        // The rules screen loads the integral page from the same HOST.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/integral", loadedUrl(d));

        a.findViewById(R.id.pointForShop).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemsAShopItemAndTheBalanceDrops() {
        String me = login("13940000002", "pass02").getUserid();
        call("userinfo/qiandao", "userid", me);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        final ShopActivity s = shop.get();
        // The grid has one row per shop item once the list has arrived; the balance and the banner
        // are checked after that.
        waitFor(() -> rows(s.gridView) == server.store.shop.size());
        assertEquals("积分5", s.myCode.getText().toString());
        // The banner's first child is its ViewPager, which holds a single page here.
        assertEquals(1, ((ViewPager) s.convenientBanner.getChildAt(0)).getAdapter().getCount());
        int pos = 0;
        while (!"钥匙扣".equals(((JFShopBean.DataEntity) s.gridView.getAdapter().getItem(pos)).getTitle())) pos++;

        tap(s.gridView, pos);
        Intent item = shadowOf(s).getNextStartedActivity();
        // The item's id reaches the detail screen as "sid", and its page is shopinfo/ plus that
        // id.
        assertEquals("4", item.getStringExtra("sid"));
        ShopDetailActivity d = Robolectric.buildActivity(ShopDetailActivity.class, item).setup().get();
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/shopinfo/4", loadedUrl(d));
        d.findViewById(R.id.exchange).performClick();

        final ExchangeActivity e = Robolectric.buildActivity(ExchangeActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        ((EditText) e.findViewById(R.id.name)).setText("李明");
        ((EditText) e.findViewById(R.id.telPhone)).setText("13940000002");
        ((EditText) e.findViewById(R.id.address)).setText("杭州市西湖区文三路1号");
        ((EditText) e.findViewById(R.id.contents)).setText("工作日送货");
        e.findViewById(R.id.commit).performClick();
        waitFor(e::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The 5 points from the sign-in pay for an item that costs 5, leaving 5 − 5 = 0.
        assertEquals("0", Store.s(server.store.user(me), "jifen"));
        assertEquals("李明", Store.s(Store.where(server.store.redemptions, "userid", me).get(0), "name"));

        // Pausing and resuming the shop makes it read the balance again, so the same activity
        // shows 0.
        shop.pause().resume();
        waitFor(() -> "积分0".equals(s.myCode.getText().toString()));
    }

    @Test
    public void refusesARedemptionWithTooFewPoints() {
        String me = login("13940000003", "pass03").getUserid();
        // This account has not signed in, so its points fall short of item sid 2's cost.
        final ExchangeActivity e = Robolectric.buildActivity(ExchangeActivity.class,
                new Intent().putExtra("sid", "2")).setup().get();
        ((EditText) e.findViewById(R.id.name)).setText("王芳");
        ((EditText) e.findViewById(R.id.telPhone)).setText("13940000003");
        ((EditText) e.findViewById(R.id.address)).setText("苏州市工业园区");
        e.findViewById(R.id.commit).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused redemption keeps the form open and stores nothing.
        assertFalse(e.isFinishing());
        assertTrue(Store.where(server.store.redemptions, "userid", me).isEmpty());
    }

    @Test
    public void listsTheRedemptionsAndShowsOne() {
        String me = login("13940000004", "pass04").getUserid();
        call("userinfo/qiandao", "userid", me);
        // The redemption is made directly through the server, so the list screen has exactly one
        // record to show.
        call("userinfo/shop_duihuan", "userid", me, "sid", "4", "name", "赵强", "tel", "13940000004", "addr", "无锡市");
        ShopActivity s = Robolectric.buildActivity(ShopActivity.class).setup().get();
        s.exchangeCode.performClick();
        final ExchangeCodeActivity c = Robolectric.buildActivity(ExchangeCodeActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(c.listview) == 1);

        // This list has no header row, so position 0 is the first redemption.
        shadowOf(c.listview).performItemClick(0);
        final ExchangeCodeDetailActivity d = Robolectric.buildActivity(ExchangeCodeDetailActivity.class,
                shadowOf(c).getNextStartedActivity()).setup().get();
        waitFor(() -> "赵强".equals(text(d, R.id.name)));
        assertEquals("钥匙扣", text(d, R.id.tv_title2));
        assertEquals("兑换积分：5", text(d, R.id.tv_content2));
        // A new redemption is shown with its review-pending status text.
        assertEquals("兑换审核中", text(d, R.id.changeType));
    }
}
