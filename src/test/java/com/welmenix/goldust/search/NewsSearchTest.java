/*
 * Checks SearchActivity's news search. Hot keywords come from the server's keywords map under
 * "news". Tapping one, or typing a word and pressing the search icon, fills the result list, and
 * an empty result shows the no-data notice. Expected counts are worked out from server.store.news,
 * so the test follows whatever news the store holds.
 */
package com.welmenix.goldust.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Search_Bean;
import com.welmenix.goldust.html.NewsHtmlActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** News search (SearchActivity), opened from the search bar of a news page. */
public class NewsSearchTest extends AppTest {

    @Test
    public void aHotKeywordFindsNewsAndARowOpensTheArticle() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GridView hot = (GridView) a.findViewById(R.id.myNoScrolGridView);
        waitFor(() -> hot.getAdapter() != null);
        // The grid has one cell per stored news keyword in the store's order, which is why indexOf
        // gives the cell to tap.
        assertEquals(server.store.keywords.get("news").size(), rows(hot));
        int i = server.store.keywords.get("news").indexOf("交易会");
        assertEquals("交易会", ((TextView) row(hot, i).findViewById(R.id.tv_text)).getText());

        hot.performItemClick(null, i, i);
        ListView lv = (ListView) a.findViewById(R.id.listview);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_lv).getVisibility());
        int found = 0;
        // Counts the stored news whose title or content contains the keyword; the list shows at
        // most 8 of them, so 11 matches give 8 rows and 3 give 3.
        for (Map<String, Object> n : server.store.news) if (Store.s(n, "title").contains("交易会") || Store.s(n, "content").contains("交易会")) found++;
        assertEquals(Math.min(8, found), rows(lv));
        lv.performItemClick(null, 0, 0);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsHtmlActivity.class.getName(), article.getComponent().getClassName());
        // The article intent carries the newsid of row 0 and type "1".
        assertEquals(((Search_Bean.DataEntity) lv.getAdapter().getItem(0)).getNewsid(), article.getStringExtra("id"));
        assertEquals("1", article.getStringExtra("type"));
    }

    @Test
    public void aTypedKeywordWithoutMatchesShowsTheNotice() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.search_et)).setText("羊绒期货");
        a.findViewById(R.id.search_iv).performClick();
        // ll_lv becomes visible even when nothing matches; the adapter is then empty and tv_noData
        // is shown.
        waitFor(() -> a.findViewById(R.id.ll_lv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noData).getVisibility());
        assertEquals(0, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
