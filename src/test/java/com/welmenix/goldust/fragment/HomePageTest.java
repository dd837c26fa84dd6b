/*
 * Tests the home tab of the main activity. home() builds MianActivity, reaches the tab through
 * HomePageFragment.instance, and treats an adapter on the newest-products grid as the sign that
 * the home data has arrived. next() takes the next started activity from main, so each click's
 * intent is read in order. page() builds a banner page through the pager's adapter so its click
 * can be tested. The tests cover the banner targets, the product grid, supplier pages matched
 * against the pro/home_list reply, the entry buttons, the follows prompt, and the login toast
 * shown when logged out.
 */
package com.welmenix.goldust.fragment;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.activity.MeMessageActivity;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.baoming.BannerXiangQongActivity;
import com.welmenix.goldust.bean.HomeBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.global.GlobalBaseData;
import com.welmenix.goldust.myattention.AttentionActivity;
import com.welmenix.goldust.newsrecommend.AllProductsActivity;
import com.welmenix.goldust.offerbuy.BuyOfferListActivity;
import com.welmenix.goldust.recommendcompany.AllCompanyActivity;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.welmenix.goldust.search.SearchAllActivity;
import com.welmenix.goldust.supermarket.FiberSuperMarketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MianActivity: banner, entries, newest products, supplier pages, follows prompt, badge, search. */
public class HomePageTest extends SupplyTest {

    /**
     * Set by home() and read by next(), so next() only works after home().
     */
    private MianActivity main;

    /** Starts the app's main screen and waits for the home tab's reply. */
    private View home() {
        main = Robolectric.buildActivity(MianActivity.class).setup().get();
        // Read through a static field, which must point at the fragment of the activity just
        // built.
        View home = HomePageFragment.instance.getView();
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.newProduct)).getAdapter() != null);
        return home;
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Page i of a ConvenientBanner, built by its holder as the banner builds it. */
    private static View page(View banner, int i) {
        // Takes the banner's first child to be its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        PagerAdapter adapter = pager.getAdapter();
        // instantiateItem builds the page and its click handling the same way paging would,
        // without scrolling.
        return (View) adapter.instantiateItem(pager, i);
    }

    @Test
    public void bannerOpensTheMeetingPagesAndTheSupplier() {
        login(phone(), "secret1");
        View banner = home().findViewById(R.id.convenientBanner);
        page(banner, 0).performClick();
        Intent meeting = next();
        assertEquals(BannerXiangQongActivity.class.getName(), meeting.getComponent().getClassName());
        // Banner pages 0 and 1 open meeting pages of type 1 and type 2; page 2 opens supplier 1.
        assertEquals(GlobalBaseData.HOST + "/jxw/index.php/meeting/1", meeting.getStringExtra("url"));
        assertEquals("1", meeting.getStringExtra("type"));
        page(banner, 1).performClick();
        assertEquals("2", next().getStringExtra("type"));
        page(banner, 2).performClick();
        Intent supplier = next();
        assertEquals(SupplierDetailActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals("1", supplier.getStringExtra("id"));
    }

    @Test
    public void newestProductsAndSupplierPagesOpenTheirScreens() {
        // Three extra suppliers give the user list more than three entries, so the second supplier
        // page has rows.
        for (int k = 0; k < 3; k++) supplier(phone(), "首页纺织" + k + "有限公司");
        String sup = supplier(phone(), "首页棉纺有限公司");
        String pid = product(sup, "1", "首页新品棉纱", "精梳棉纱");
        String userid = login(phone(), "secret1").getUserid();
        View home = home();
        RecyclerView grid = home.findViewById(R.id.newProduct);
        // Grid item 0 is expected to be the product just created.
        grid.getChildAt(0).findViewById(R.id.rl).performClick();
        Intent product = next();
        assertEquals(NewProductsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(pid, product.getStringExtra("id"));

        List<HomeBean.DataEntity.UserlistEntity> users = new Gson().fromJson(
                call("pro/home_list", "userid", userid), HomeBean.class).getData().getUserlist();
        ListView rows = page(home.findViewById(R.id.company), 1).findViewById(R.id.provideSupplier);
        // Page 1 of the supplier pager shows users from index 3, at most three of them. For
        // example, 8 users give min(3, 5) = 3 rows and 4 users give 1. Its first row is
        // users.get(3).
        assertEquals(Math.min(3, users.size() - 3), rows(rows));
        rows.performItemClick(null, 0, 0);
        Intent supplier = next();
        assertEquals(SupplierDetailActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals(users.get(3).getId(), supplier.getStringExtra("id"));
    }

    @Test
    public void entriesOpenTheirScreensAndTheFollowsPromptShowsWithNoFollows() {
        login(phone(), "secret1");
        View home = home();
        // A new user follows nothing, so the follow prompt shows while the follows list and xiaoxi
        // are hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.setAttention).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.myattentionListview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.xiaoxi).getVisibility());
        // ids and opens are parallel arrays: clicking ids[k] must start opens[k]. Both
        // attention_ll and setAttention lead to AttentionActivity.
        int[] ids = {R.id.buyOffer_ll, R.id.superMarket, R.id.newProduct_ll, R.id.provideSupplier_ll, R.id.attention_ll,
                R.id.setAttention, R.id.ll_right, R.id.search_ll};
        Class<?>[] opens = {BuyOfferListActivity.class, FiberSuperMarketActivity.class, AllProductsActivity.class,
                AllCompanyActivity.class, AttentionActivity.class, AttentionActivity.class, MeMessageActivity.class,
                SearchAllActivity.class};
        for (int k = 0; k < ids.length; k++) {
            home.findViewById(ids[k]).performClick();
            // next() takes each intent off the queue, so every assertion sees only the intent from
            // its own click.
            assertEquals(opens[k].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void withoutLoginTheEntriesAskForItButSearchOpens() {
        View home = home();
        home.findViewById(R.id.newProduct_ll).performClick();
        // When logged out, the new-products entry shows the login toast and starts nothing, while
        // search still opens.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        home.findViewById(R.id.search_ll).performClick();
        assertEquals(SearchAllActivity.class.getName(), next().getComponent().getClassName());
    }
}
