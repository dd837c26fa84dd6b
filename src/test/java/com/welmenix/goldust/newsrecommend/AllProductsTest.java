/*
 * Creates one yarn and two raw-fibre products, two of them titled with 新品甲号, then checks the
 * newest-products screen. The keyword narrows the list to two rows, and row 1 of the type popup
 * (原料) narrows it to the single raw-fibre match. Clicking that row opens NewProductsActivity with
 * its id.
 */
package com.welmenix.goldust.newsrecommend;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The newest products (最新新品): keyword search, the all / raw fibre / yarn filter, a row opening the product. */
public class AllProductsTest extends SupplyTest {

    @Test
    public void searchesFiltersAndOpensAProduct() {
        String sup = supplier(phone(), "新品纺织有限公司");
        product(sup, "1", "新品甲号纱线", "精梳棉纱");
        String fibre = product(sup, "2", "新品甲号短纤", "涤纶短纤");
        product(sup, "2", "新品乙号短纤", "涤纶短纤");
        login(phone(), "secret1");
        AllProductsActivity a = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // The unfiltered list loads before the search, so the later counts come from the search
        // and filter.
        waitFor(() -> rows(list) > 0);

        search(a, "新品甲号");
        waitFor(() -> rows(list) == 2);

        a.findViewById(R.id.searchType).performClick();
        ListView types = a.mPopupWindow.getContentView().findViewById(R.id.lv);
        row(types, 1).performClick();
        // The keyword stays applied while the type changes, so the two filters combine and leave
        // one row.
        waitFor(() -> rows(list) == 1);
        assertEquals("原料", ((TextView) a.findViewById(R.id.searchType)).getText().toString());
        assertEquals(fibre, ((ProListBean.DataEntity) list.getAdapter().getItem(0)).getId());

        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fibre, open.getStringExtra("id"));
    }
}
