/*
 * Covers the result lists reached from a search: SearchScreenActivity for products and
 * SearchScreenActivity1 for suppliers, plus the ScreenActivity filter page and its area, category
 * and yarn-count pickers. Fixtures are created through the server's API before each screen opens.
 * Every picker is built by open from the intent its parent started, takes its choice by a tap and
 * then finishes. ScreenActivity shows a choice only after it pauses and resumes, and the result
 * list is expected to reload once it resumes after the filter page's back button.
 */
package com.welmenix.goldust.search;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.CompListBean;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.bean.ProvincialCity;
import com.welmenix.goldust.commonactivity.NewProductsActivity;
import com.welmenix.goldust.manager.LeiBieActivity;
import com.welmenix.goldust.recommendcompany.SupplierDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product and supplier result lists (SearchScreenActivity, SearchScreenActivity1) and their filter screens. */
public class SearchScreenTest extends AppTest {

    /** Logs in as a new supplier whose company profile is saved through userinfo/userinfoedit; returns its userid. */
    private static String supplier(String phone, String gongsi, String zcd, String qyfl) {
        String id = login(phone, "secret1").getUserid();
        // zcd holds the area and qyfl the company kind, which the supplier filters later match;
        // zycp is filled with the company name as well.
        call("userinfo/userinfoedit", "userid", id, "gongsi", gongsi, "zcd", zcd, "qyfl", qyfl, "zycp", gongsi);
        return id;
    }

    private static void product(String userid, String title, String leibie, String zhisu) {
        // Adds a type "1" product with a category (leibie) and a yarn count (zhisu); its title is
        // what the keyword search matches.
        call("userinfo/pro_add", "userid", userid, "type", "1", "title", title, "leibie", leibie, "zhisu", zhisu);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Asserts that the activity started by from is the expected screen, then builds that
        // screen from the same intent so its extras arrive as in the app.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(ListView list, int position) {
        // Result rows are ProListBean entries; returns the title at position.
        return ((ProListBean.DataEntity) list.getItemAtPosition(position)).getTitle();
    }

    @Test
    public void listsTheProductsOfTheKeywordEightAPage() {
        String seller = supplier("13912000011", "十二号甲纺织", "浙江绍兴", "纱线生产企业");
        // Ten products are added, with titles ending 1 to 10.
        for (int k = 1; k <= 10; k++) product(seller, "十二号精梳纱" + k, "精梳棉纱", "32S");
        SearchScreenActivity a = Robolectric.buildActivity(SearchScreenActivity.class,
                new Intent().putExtra("keyword", "十二号精梳纱")).setup().get();
        final ListView list = a.findViewById(R.id.listView);
        // The first page holds 8 rows, newest first, so product 10 is on top.
        waitFor(() -> rows(list) == 8);
        assertEquals("十二号精梳纱10", title(list, 0));

        // Selecting row 7 and then reporting an idle scroll through the list's own listener, read
        // by reflection, loads the next page: 2 more rows make 10, ending with product 1.
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list) == 10);
        assertEquals("十二号精梳纱1", title(list, 9));

        // Pull to refresh reloads from the first page, so the list drops back to 8 rows.
        pullToRefresh((SwipeRefreshLayout) a.findViewById(R.id.id_swipe_ly));
        waitFor(() -> rows(list) == 8);

        tap(list, 2);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), open.getComponent().getClassName());
        // Tapping row 2 opens NewProductsActivity with that row's product id.
        assertEquals(((ProListBean.DataEntity) list.getItemAtPosition(2)).getId(), open.getStringExtra("id"));
    }

    @Test
    public void filtersTheProductsByAreaCategoryAndYarnCount() {
        String shaoxing = supplier("13912000012", "十二号乙纺织", "浙江绍兴", "纱线生产企业");
        product(shaoxing, "十三号纱一", "精梳棉纱", "32S");
        product(shaoxing, "十三号纱二", "精梳棉纱", "40S");
        product(shaoxing, "十三号纱三", "涤纶纱", "32S");
        product(supplier("13912000013", "十二号丙纺织", "江苏苏州", "纱线生产企业"), "十三号纱四", "精梳棉纱", "32S");
        ActivityController<SearchScreenActivity> results = Robolectric.buildActivity(SearchScreenActivity.class,
                new Intent().putExtra("keyword", "十三号纱")).setup();
        final ListView list = results.get().findViewById(R.id.listView);
        // All four products match the keyword before any filter is set.
        waitFor(() -> rows(list) == 4);

        results.get().findViewById(R.id.screen).performClick();
        // The results are paused while the filter page is open; their later resume is where the
        // new filters are expected to apply.
        results.pause();
        Intent toFilters = shadowOf(results.get()).getNextStartedActivity();
        // Type "1" marks the product filters; the supplier filters instead hide the yarn-count
        // row.
        assertEquals("1", toFilters.getStringExtra("type"));
        ActivityController<ScreenActivity> filters = Robolectric.buildActivity(ScreenActivity.class, toFilters).setup();
        ScreenActivity f = filters.get();
        assertEquals("不限", text(f, R.id.area_tv));

        f.findViewById(R.id.area_rl).performClick();
        ScreenDetailAreaActivity area = open(f, ScreenDetailAreaActivity.class);
        final AdapterView<?> hotCities = area.findViewById(R.id.favoriteCity);
        waitFor(() -> hotCities.getAdapter() != null);
        // Hot city 0 is picked, shown later as 绍兴, and the area picker finishes itself.
        tap(hotCities, 0);
        assertTrue(area.isFinishing());

        f.findViewById(R.id.category_rl).performClick();
        LeiBieActivity category = open(f, LeiBieActivity.class);
        final ListView categories = category.findViewById(R.id.lv);
        // Three categories load; row 0 is the one shown later as 棉纱.
        waitFor(() -> rows(categories) == 3);
        tap(categories, 0);

        f.findViewById(R.id.property_rl).performClick();
        ScreenDetailPropertyActivity property = open(f, ScreenDetailPropertyActivity.class);
        final ListView counts = property.findViewById(R.id.expandableListView);
        // The yarn-count list shows 7 rows; row 3 is the one shown later as 32S.
        waitFor(() -> rows(counts) == 7);
        tap(counts, 3);

        // Pausing and resuming makes ScreenActivity show the three picks.
        filters.pause().resume();
        assertEquals("绍兴", text(f, R.id.area_tv));
        assertEquals("棉纱", text(f, R.id.category_tv));
        assertEquals("32S", text(f, R.id.property_tv));
        f.findViewById(R.id.back).performClick();
        results.resume();
        // All three filters apply: 纱四 is in Suzhou, 纱三 has another category and 纱二 is 40S, which
        // leaves only 纱一.
        waitFor(() -> rows(list) == 1);
        assertEquals("十三号纱一", title(list, 0));
    }

    @Test
    public void theAreaScreenOffersHotCitiesProvincesAndTheCurrentCity() {
        login("13912000014", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions are granted and the network provider enabled so that the area
        // screen can receive a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<SearchScreenActivity> results = Robolectric.buildActivity(SearchScreenActivity.class,
                new Intent().putExtra("keyword", "")).setup();
        results.get().findViewById(R.id.screen).performClick();
        ActivityController<ScreenActivity> filters = Robolectric.buildActivity(ScreenActivity.class,
                shadowOf(results.get()).getNextStartedActivity()).setup();
        filters.get().findViewById(R.id.area_rl).performClick();
        ScreenDetailAreaActivity area = open(filters.get(), ScreenDetailAreaActivity.class);

        // The network fix arrives after the screen opens; the location stand-in's Geocoder names its city.
        Address here = new Address(Locale.CHINA);
        here.setLocality("绍兴");
        // The Geocoder is read from the area screen's mLocationClient, so that its reverse lookup
        // returns this address.
        shadowOf(ReflectionHelpers.<Geocoder>getField(area.mLocationClient, "geocoder"))
                .setFromLocation(Collections.singletonList(here));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.0);
        fix.setLongitude(120.6);
        shadowOf(locations).simulateLocation(fix);
        final AdapterView<?> hot = area.findViewById(R.id.favoriteCity), centres = area.findViewById(R.id.center_city);
        waitFor(() -> hot.getAdapter() != null && centres.getAdapter() != null);
        assertEquals("绍兴", text(area, R.id.currentCity));
        // Both the hot-city grid and the central-city grid hold six entries.
        assertEquals(6, hot.getCount());
        assertEquals(6, centres.getCount());

        ExpandableListView provinces = area.findViewById(R.id.expandableListView);
        ExpandableListAdapter cities = provinces.getExpandableListAdapter();
        // There are 34 province groups; the loop finds Jiangsu by name rather than relying on its
        // index.
        assertEquals(34, cities.getGroupCount());
        int jiangsu = 0;
        while (!"江苏省".equals(((ProvincialCity.CitylistEntity) cities.getGroup(jiangsu)).getP())) jiangsu++;
        provinces.expandGroup(jiangsu);
        // The group must be expanded before getFlatListPosition can turn child 4 of Jiangsu, shown
        // later as 苏州, into the flat position that performItemClick needs.
        int suzhou = provinces.getFlatListPosition(ExpandableListView.getPackedPositionForChild(jiangsu, 4));
        provinces.performItemClick(cities.getChildView(jiangsu, 4, false, null, provinces), suzhou, 4);
        assertTrue(area.isFinishing());
        filters.pause().resume();
        // The picked city, not the located one, is what the filter page then shows.
        assertEquals("苏州", text(filters.get(), R.id.area_tv));
    }

    @Test
    public void listsTheSuppliersOfTheKeywordFilteredByAreaAndCategory() {
        String wanted = supplier("13912000015", "十四号甲纱业", "浙江绍兴", "纱线生产企业");
        supplier("13912000016", "十四号乙纱业", "浙江绍兴", "贸易企业");
        supplier("13912000017", "十四号丙纱业", "江苏苏州", "纱线生产企业");
        ActivityController<SearchScreenActivity1> results = Robolectric.buildActivity(SearchScreenActivity1.class,
                new Intent().putExtra("keyword", "十四号")).setup();
        final ListView list = results.get().findViewById(R.id.listView);
        // All three suppliers match the keyword; tapping row 0 opens that supplier's page with its
        // id.
        waitFor(() -> rows(list) == 3);
        tap(list, 0);
        Intent open = shadowOf(results.get()).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((CompListBean.DataEntity) list.getItemAtPosition(0)).getId(), open.getStringExtra("id"));

        results.get().findViewById(R.id.screen).performClick();
        results.pause();
        ActivityController<ScreenActivity> filters = Robolectric.buildActivity(ScreenActivity.class,
                shadowOf(results.get()).getNextStartedActivity()).setup();
        ScreenActivity f = filters.get();
        // The supplier filters hide the yarn-count row.
        assertEquals(View.GONE, f.findViewById(R.id.property_rl).getVisibility());
        f.findViewById(R.id.area_rl).performClick();
        ScreenDetailAreaActivity area = open(f, ScreenDetailAreaActivity.class);
        final AdapterView<?> hotCities = area.findViewById(R.id.favoriteCity);
        waitFor(() -> hotCities.getAdapter() != null);
        tap(hotCities, 0);
        f.findViewById(R.id.category_rl).performClick();
        ScreenDetailPropertyActivity1 category = open(f, ScreenDetailPropertyActivity1.class);
        final ListView kinds = category.findViewById(R.id.expandableListView);
        // Four company kinds load; row 1 is 纱线生产企业.
        waitFor(() -> rows(kinds) == 4);
        tap(kinds, 1);

        filters.pause().resume();
        assertEquals("绍兴", text(f, R.id.area_tv));
        assertEquals("纱线生产企业", text(f, R.id.category_tv));
        f.findViewById(R.id.back).performClick();
        results.resume();
        // Shaoxing plus yarn producer rule out 乙 (a trading company) and 丙 (in Suzhou), which
        // leaves only the wanted supplier.
        waitFor(() -> rows(list) == 1);
        assertEquals(wanted, ((CompListBean.DataEntity) list.getItemAtPosition(0)).getId());
    }
}
