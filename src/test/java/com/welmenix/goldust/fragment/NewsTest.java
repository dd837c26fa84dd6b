/*
 * Drives the news tab of the main screen against the stub server and checks what it shows and
 * opens. `newsTab` switches to the tab and finds its InfoFragment. `page` builds on it to reach
 * one category's article list after that list's first page has loaded. The tests read the expected
 * categories and articles from `server.store`, so the screen is always compared with the data the
 * server serves. One test removes categories from that shared store and puts them back in a
 * finally block, so later tests still see the full list.
 */
package com.welmenix.goldust.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.goldust.search.SearchActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news tab of the main screen: the categories as tabs, each with its page of articles. */
public class NewsTest extends AppTest {

    /** Switches the main screen to its news tab and returns the tab's view. */
    static View newsTab(MianActivity a) {
        ((RadioButton) a.findViewById(R.id.information)).performClick();
        // Settling after the click gives the tab switch time to attach the InfoFragment before the
        // fragment list is searched.
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoFragment) return f.getView();
        }
        // Reached only when no attached fragment is an InfoFragment, so a test fails here with a
        // clear message rather than later on a null view.
        throw new AssertionError("no news tab");
    }

    /** The list of the category page at this position, once its first page has arrived. */
    static ListView page(MianActivity a, int position) {
        ViewPager vp = (ViewPager) newsTab(a).findViewById(R.id.viewpager);
        // The pager gets its adapter only once the categories have arrived, so setting the current
        // item any earlier would act on an empty pager.
        waitFor(() -> vp.getAdapter() != null);
        vp.setCurrentItem(position);
        // The fragment that the pager's adapter returns for this position holds the category's
        // list as R.id.lv in its view.
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        ListView lv = (ListView) f.getView().findViewById(R.id.lv);
        // The list's adapter is set when the category's first page of articles has arrived, so a
        // non-null adapter means rows can be counted.
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    @Test
    public void showsTheCategoriesAsTabsWithTheirArticles() {
        MianActivity a = Robolectric.buildActivity(MianActivity.class).setup().get();
        TabLayout tl = (TabLayout) newsTab(a).findViewById(R.id.tl);
        List<Map<String, Object>> cats = server.store.newsCategories;
        // The tab count matches the category count only after the categories load; tab 1 is then
        // compared with the title of the second category.
        waitFor(() -> tl.getTabCount() == cats.size());
        assertEquals(Store.s(cats.get(1), "title"), tl.getTabAt(1).getText());

        ListView lv = page(a, 0);
        List<Map<String, Object>> news = Store.newestFirst(Store.where(server.store.news, "cid", cats.get(0).get("cid")));
        // Row 0 is the header that holds the banner and the search bar, so the article rows number
        // rows - 1. The first page holds at most 8 articles: 5 stored articles give 5 rows, 12
        // give 8.
        assertEquals(Math.min(8, news.size()), rows(lv) - 1);
        assertEquals(Store.s(news.get(0), "title"),
                ((TextView) row(lv, 1).findViewById(R.id.tv_title1)).getText());
        // Category 1 has banners: the banner shows, with its current page's title.
        View header = row(lv, 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_viewpager1).getVisibility());
        assertEquals("中国纱线采购交易会即将开幕", ((TextView) header.findViewById(R.id.viewpager_tv)).getText());
    }

    @Test
    public void aSingleCategoryShowsItsTitleInsteadOfTabs() {
        List<Map<String, Object>> cats = server.store.newsCategories;
        List<Map<String, Object>> all = new ArrayList<>(cats);
        // Clearing the sublist leaves only the first category in the store the server reads from;
        // the finally block refills it from the copy in `all`.
        cats.subList(1, cats.size()).clear();
        try {
            MianActivity a = Robolectric.buildActivity(MianActivity.class).setup().get();
            View tab = newsTab(a);
            waitFor(() -> ((TabLayout) tab.findViewById(R.id.tl)).getTabCount() == 1);
            // With a single tab the tab strip's container is gone, and for_one_tv shows that one
            // category's title instead.
            assertEquals(View.GONE, tab.findViewById(R.id.tablyout_ll).getVisibility());
            assertEquals(Store.s(all.get(0), "title"), ((TextView) tab.findViewById(R.id.for_one_tv)).getText());
        } finally {
            cats.clear();
            cats.addAll(all);
        }
    }

    @Test
    public void pullRefreshesAndTheBottomLoadsMore() throws Exception {
        Object cid = server.store.newsCategories.get(2).get("cid");
        // Nine added articles make the total for category 2 at least 9, so the first page is a
        // full 8 and loading more must add rows. With exactly 9 in all, the list grows to min(16,
        // 9) = 9 article rows.
        for (int i = 0; i < 9; i++) {
            server.store.insert(server.store.news, "cid", cid, "title", "政策解读第" + i + "期", "content", "要点", "type", "1");
        }
        MianActivity a = Robolectric.buildActivity(MianActivity.class).setup().get();
        ListView lv = page(a, 2);
        int total = Store.where(server.store.news, "cid", cid).size();
        assertEquals(8, rows(lv) - 1);
        // A category without banners shows none.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.ll_viewpager1).getVisibility());

        // Selecting the last row scrolls the list to its bottom. Idling the main looper runs that
        // scroll, and the scroll listener is then told the scroll came to rest, as the end of a
        // real fling would.
        lv.setSelection(rows(lv) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(lv) - 1 == Math.min(16, total));

        server.store.insert(server.store.news, "cid", cid, "title", "最新政策速递", "content", "速递", "type", "1");
        // The refresh drops the loaded pages and goes back to a first page of 8, newest first, so
        // the article inserted just before it lands in row 1.
        pullToRefresh((SwipeRefreshLayout) lv.getParent());
        waitFor(() -> rows(lv) - 1 == 8);
        assertEquals("最新政策速递", ((TextView) row(lv, 1).findViewById(R.id.tv_title1)).getText());
    }

    @Test
    public void aRowOpensTheArticleAndTheSearchBarOpensSearch() {
        MianActivity a = Robolectric.buildActivity(MianActivity.class).setup().get();
        ListView lv = page(a, 1);
        // Position 1 is the first article, because position 0 is the header; the started intent
        // must carry that newest article's id, title and type "1".
        lv.performItemClick(null, 1, 1);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsHtmlActivity.class.getName(), article.getComponent().getClassName());
        Map<String, Object> newest = Store.newestFirst(Store.where(server.store.news, "cid", server.store.newsCategories.get(1).get("cid"))).get(0);
        assertEquals(Store.s(newest, "id"), article.getStringExtra("id"));
        assertEquals(Store.s(newest, "title"), article.getStringExtra("title"));
        assertEquals("1", article.getStringExtra("type"));

        // The search bar sits in the header at row 0, so it is found there and not in an article
        // row.
        row(lv, 0).findViewById(R.id.search_ll).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
