/*
 * Covers SearchAllActivity, reached from the home tab's search bar: paged hot keywords for each
 * search type, the type popup, the history of typed keywords, and the login check before a search.
 * A search of the default type starts SearchScreenActivity, and the supplier type starts
 * SearchScreenActivity1, each with the keyword as an extra. The history test builds the activity
 * twice, so the second instance must read the history kept by the first.
 */
package com.welmenix.goldust.search;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.bean.HotBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** SearchAllActivity, opened from the home tab's search bar: hot keywords, the history, and where a search goes. */
public class SearchAllTest extends AppTest {

    /**
     * Grid items are HotBean entries; returns the title of the cell at position.
     */
    private static String hot(GridView grid, int position) {
        return ((HotBean.DataEntity) grid.getItemAtPosition(position)).getTitle();
    }

    /**
     * Returns the intent the search started, or null when none was started, as when nobody is
     * logged in.
     */
    private static Intent searchFor(SearchAllActivity a, String keyword) {
        search(a, keyword);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheHotKeywordsOfEachTypeNineAtATime() {
        login("13912000001", "secret1");
        MianActivity main = Robolectric.buildActivity(MianActivity.class).setup().get();
        main.findViewById(R.id.search_ll).performClick();
        SearchAllActivity a = Robolectric.buildActivity(SearchAllActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final GridView grid = a.findViewById(R.id.myNoScrolGridView);
        waitFor(() -> grid.getAdapter() != null);
        // Hot keywords come nine to a page: the change button moves to a second page of 3, and the
        // next press wraps back to the first page.
        assertEquals(9, grid.getCount());
        assertEquals("精梳棉纱", hot(grid, 0));
        a.findViewById(R.id.change).performClick();
        assertEquals(3, grid.getCount());
        assertEquals("紧密纺棉纱", hot(grid, 0));
        a.findViewById(R.id.change).performClick();
        assertEquals("精梳棉纱", hot(grid, 0));

        a.findViewById(R.id.screen_ll).performClick();
        ListView choices = a.mPopupWindow.getContentView().findViewById(R.id.lv);
        // Popup row 1 selects the supplier type; the label changes at once, but its hot keywords
        // load asynchronously, hence the wait on the first cell.
        row(choices, 1).performClick();
        assertEquals("供应商", ((TextView) a.findViewById(R.id.type)).getText().toString());
        waitFor(() -> "纺织".equals(hot(grid, 0)));
        // The supplier type has 5 hot keywords on one page; tapping cell 1 searches it in
        // SearchScreenActivity1.
        assertEquals(5, grid.getCount());
        tap(grid, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchScreenActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("棉纺", next.getStringExtra("keyword"));
    }

    @Test
    public void keepsTheTypedKeywordsShowsNineSearchesOneAgainAndClearsThem() {
        login("13912000002", "secret1");
        SearchAllActivity a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        // Ten searches run in turn, with keywords ending A to J.
        for (int k = 1; k <= 10; k++) {
            Intent next = searchFor(a, "纱线" + (char) ('A' + k - 1));
            assertEquals(SearchScreenActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("纱线" + (char) ('A' + k - 1), next.getStringExtra("keyword"));
        }

        a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        GridView history = a.findViewById(R.id.searchHistory);
        // The history keeps the nine most recent keywords in search order: after ten searches A is
        // dropped, so B comes first and J last.
        assertEquals(9, history.getCount());
        assertEquals("纱线B", history.getItemAtPosition(0));
        assertEquals("纱线J", history.getItemAtPosition(8));
        // Tapping history position 2 searches its keyword, D, again.
        tap(history, 2);
        assertEquals("纱线D", shadowOf(a).getNextStartedActivity().getStringExtra("keyword"));

        // Clearing the history shows a toast, hides the grid and shows the noHistory notice.
        a.findViewById(R.id.cleanHistory_tv).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.noHistory).getVisibility());
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void asksToLogInBeforeSearching() {
        SearchAllActivity a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        // Without a login no activity is started, and a toast asks the user to log in.
        assertNull(searchFor(a, "棉纱"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
