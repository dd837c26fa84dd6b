/*
 * Exercises supplier browsing with fixtures from SupplyTest: supplier creates a company and
 * returns its id, and product adds goods to it. Tests search the all-suppliers list by keyword and
 * by a type picked from a popup, then open a supplier page and check its fields, product grid,
 * collect toggle, dial and share intents, and the company info screen in view mode. The collect
 * state is followed through star, which reads back which icon the page is showing.
 */
package com.welmenix.goldust.recommendcompany;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.bean.CompListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.manager.CompanyInfoActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All suppliers (AllCompanyActivity) and a supplier's page (SupplierDetailActivity). */
public class SupplierTest extends SupplyTest {

    /**
     * Returns the resource id the favourite icon's drawable was created from, so R.mipmap.shoucang
     * (not collected) and R.mipmap.collection (collected) can be told apart.
     */
    private static int star(SupplierDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.shoucang_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchesSuppliersByKeywordAndTypeAndOpensOne() {
        product(supplier(phone(), "戊号纱线有限公司"), "1", "戊号纱", "精梳棉纱");
        String fibre = supplier(phone(), "戊号化纤有限公司");
        product(fibre, "2", "戊号短纤", "涤纶短纤");
        login(phone(), "secret1");
        AllCompanyActivity a = Robolectric.buildActivity(AllCompanyActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // Waits for the first load before searching, so that the later row counts come from the
        // keyword result and not from the initial list.
        waitFor(() -> rows(list) > 0);

        search(a, "戊号");
        waitFor(() -> rows(list) == 2);
        // Opens the type popup; picking its row 1 narrows the two keyword matches to the fibre
        // supplier alone.
        a.findViewById(R.id.searchType).performClick();
        ListView types = a.mPopupWindow.getContentView().findViewById(R.id.lv);
        row(types, 1).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals(fibre, ((CompListBean.DataEntity) list.getAdapter().getItem(0)).getId());

        // Clicking a row starts SupplierDetailActivity with that row's company id as the "id"
        // extra.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fibre, open.getStringExtra("id"));
    }

    @Test
    public void showsTheSupplierAndItsProducts() {
        String phone = phone();
        String sup = supplier(phone, "己号纺织有限公司");
        String pid = product(sup, "1", "己号精梳纱", "精梳棉纱");
        login(phone(), "secret1");
        SupplierDetailActivity a = Robolectric.buildActivity(SupplierDetailActivity.class,
                new Intent().putExtra("id", sup)).setup().get();
        GridView grid = a.findViewById(R.id.gridView);
        waitFor(() -> rows(grid) == 1);
        assertEquals("己号纺织有限公司", text(a, R.id.compamyName));
        assertEquals("浙江绍兴", text(a, R.id.comAddress_tv));
        // The displayed number is "0575-" plus the phone with its first three digits dropped by
        // substring(3).
        assertEquals("0575-" + phone.substring(3), text(a, R.id.comPhone_tv));

        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pid, open.getStringExtra("id"));
    }

    @Test
    public void collectsAndUncollectsAndTheStarFollows() {
        String sup = supplier(phone(), "庚号纺织有限公司");
        String userid = login(phone(), "secret1").getUserid();
        SupplierDetailActivity a = Robolectric.buildActivity(SupplierDetailActivity.class,
                new Intent().putExtra("id", sup)).setup().get();
        // Waiting for the company name means the detail reply, including the initial collect
        // state, has been applied before the star is read.
        waitFor(() -> text(a, R.id.compamyName).length() > 0);
        assertEquals(R.mipmap.shoucang, star(a));
        a.findViewById(R.id.shoucang_ll).performClick();
        waitFor(() -> star(a) == R.mipmap.collection);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Collecting stores exactly one favourite pairing this userid with the supplier as uid.
        assertEquals(1, Store.where(server.store.favourites, "userid", userid, "uid", sup).size());

        // A fresh page must show the collected star on load, so the state comes from the server
        // and not from the first page's view; clicking again removes the stored favourite.
        SupplierDetailActivity again = Robolectric.buildActivity(SupplierDetailActivity.class,
                new Intent().putExtra("id", sup)).setup().get();
        waitFor(() -> text(again, R.id.compamyName).length() > 0);
        assertEquals(R.mipmap.collection, star(again));
        again.findViewById(R.id.shoucang_ll).performClick();
        waitFor(() -> star(again) == R.mipmap.shoucang);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.where(server.store.favourites, "userid", userid, "uid", sup).isEmpty());
    }

    @Test
    public void dialsOpensTheCompanyInfoAndShares() {
        String phone = phone();
        String sup = supplier(phone, "辛号纺织有限公司");
        login(phone(), "secret1");
        SupplierDetailActivity a = Robolectric.buildActivity(SupplierDetailActivity.class,
                new Intent().putExtra("id", sup)).setup().get();
        waitFor(() -> text(a, R.id.compamyName).length() > 0);
        // The contact button starts ACTION_DIAL with the same 0575 number the page shows.
        a.findViewById(R.id.contectMe).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0575-" + phone.substring(3), dial.getDataString());

        a.findViewById(R.id.ll_right).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT; its text begins with the
        // company name, a newline, and the intro line.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("辛号纺织有限公司\n辛号纺织有限公司简介"));

        a.findViewById(R.id.company).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        // lookOrEdit "1" opens CompanyInfoActivity for viewing, and in that mode its ll_right
        // action is hidden.
        assertEquals("1", info.getStringExtra("lookOrEdit"));
        CompanyInfoActivity c = Robolectric.buildActivity(CompanyInfoActivity.class, info).setup().get();
        waitFor(() -> "辛号纺织有限公司".equals(text(c, R.id.comName)));
        assertEquals(android.view.View.GONE, c.findViewById(R.id.ll_right).getVisibility());
    }
}
