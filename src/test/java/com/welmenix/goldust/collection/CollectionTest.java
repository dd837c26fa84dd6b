/*
 * Tests the favourites screen and its three pages of news, products and companies. favourites()
 * reaches the screen as a user would, through the main activity's member tab and its collection
 * entry. page() takes the ListView of one ViewPager fragment and waits until it shows a given
 * number of rows. Each test logs in and seeds favourites with userinfo/shoucan_add calls before
 * opening the screen. The tests then check row text, the activity and id extra a row click starts,
 * and that the delete control removes both the row and the stored favourite.
 */
package com.welmenix.goldust.collection;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My favourites (CollectionListActivity): news, products and companies, each page from userinfo/shoucan_list. */
public class CollectionTest extends AppTest {

    /** Opens the favourites from the member centre. */
    static CollectionListActivity favourites() {
        // Each call builds a new main activity, so a test that calls favourites() twice gets two
        // separate screens.
        MianActivity main = Robolectric.buildActivity(MianActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.me)).performClick();
        // settle() runs between the tab click and the lookup of my_collection, a view belonging to
        // the member tab.
        settle();
        main.findViewById(R.id.my_collection).performClick();
        // The intent the entry starts is replayed into a fresh CollectionListActivity, so the
        // screen gets the same extras the app sends.
        Intent i = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CollectionListActivity.class, i).setup().get();
    }

    /** The list of page i (0 news, 1 products, 2 companies) once it shows n rows. */
    static ListView page(CollectionListActivity a, int i, int n) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
        // This needs getItem(i) to return a fragment whose view already exists. Otherwise
        // getView() is null and the lookup throws.
        ListView lv = (ListView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.lv);
        // Waits until an adapter is set and exactly n rows show. Passing n = 0 after a delete
        // waits for the row to disappear.
        waitFor(() -> lv.getAdapter() != null && rows(lv) == n);
        return lv;
    }

    @Test
    public void newsFavouritesOpenTheArticleAndSwipeDeleteRemovesThem() {
        String userid = login("13908000031", "pw123456").getUserid();
        call("userinfo/shoucan_add", "userid", userid, "newsid", "5");
        CollectionListActivity a = favourites();
        ListView lv = page(a, 0, 1);
        assertEquals("涤纶短纤市场观望情绪浓厚", ((TextView) row(lv, 0).findViewById(R.id.tv_title1)).getText());
        // A null view and id 0 are passed; the check depends only on position 0 reaching the item
        // listener.
        lv.performItemClick(null, 0, 0);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsHtmlActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5", article.getStringExtra("id"));

        // On the news page the delete control is bianji; the product and company pages use
        // tv_delete.
        row(lv, 0).findViewById(R.id.bianji).performClick();
        page(a, 0, 0);
        // Both the list and the stub store must lose the favourite.
        assertEquals(0, Store.where(server.store.favourites, "userid", userid).size());
    }

    @Test
    public void aReusedRowDeletesTheItemItNowShows() {
        String userid = login("13908000034", "pw123456").getUserid();
        call("userinfo/shoucan_add", "userid", userid, "newsid", "5");
        call("userinfo/shoucan_add", "userid", userid, "newsid", "3");
        ListView lv = page(favourites(), 0, 2);
        // The list hands the row built for position 0 back for position 1, as it does when rows scroll.
        View reused = lv.getAdapter().getView(1, row(lv, 0), lv);
        // The reused view must now show position 1's title, which is news 5. The expectations
        // place news 3 at position 0.
        assertEquals("涤纶短纤市场观望情绪浓厚", ((TextView) reused.findViewById(R.id.tv_title1)).getText());
        // Deleting through the reused view must remove the item at position 1. That leaves news
        // 3's title in row 0; a listener still tied to position 0 would delete the wrong
        // favourite.
        reused.findViewById(R.id.bianji).performClick();
        waitFor(() -> rows(lv) == 1);
        assertEquals("纺织行业一季度运行情况", ((TextView) row(lv, 0).findViewById(R.id.tv_title1)).getText());
    }

    @Test
    public void productAndCompanyFavouritesOpenTheirPagesAndDelete() {
        // The seller account is registered only when the store has no user with this phone.
        Map<String, Object> seller = server.store.userByTel("13908000032");
        if (seller == null) {
            register("13908000032", "pw123456", "卖家");
            seller = server.store.userByTel("13908000032");
        }
        // Gives the seller a company name, which the company page's row shows in tv_company.
        call("userinfo/userinfoedit", "userid", Store.s(seller, "id"), "gongsi", "萧山恒通纱线厂", "zycp", "涤纶纱");
        // The product is written straight into the stub store rather than through the API; its id
        // is read back with Store.s.
        Map<String, Object> product = server.store.addProduct("userid", seller.get("id"), "type", "1", "title", "涤纶纱150D",
                "jiage", "9800", "guige", "150D/48F");
        String userid = login("13908000033", "pw123456").getUserid();
        call("userinfo/shoucan_add", "userid", userid, "proid", Store.s(product, "id"));
        call("userinfo/shoucan_add", "userid", userid, "uid", Store.s(seller, "id"));
        CollectionListActivity a = favourites();

        ListView products = page(a, 1, 1);
        // The product row puts a label before the title, so the expected text includes it.
        assertEquals("品名：涤纶纱150D", ((TextView) row(products, 0).findViewById(R.id.tv_title)).getText());
        products.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Store.s(product, "id"), i.getStringExtra("id"));
        row(products, 0).findViewById(R.id.tv_delete).performClick();
        page(a, 1, 0);

        ListView companies = page(a, 2, 1);
        assertEquals("萧山恒通纱线厂", ((TextView) row(companies, 0).findViewById(R.id.tv_company)).getText());
        companies.performItemClick(null, 0, 0);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Store.s(seller, "id"), i.getStringExtra("id"));
        row(companies, 0).findViewById(R.id.tv_delete).performClick();
        page(a, 2, 0);
        // After both deletes this user has no favourites left in the store.
        assertEquals(0, Store.where(server.store.favourites, "userid", userid).size());
    }
}
