/*
 * Drives FiberSuperMarketActivity against data seeded through the SupplyTest helpers: one supplier
 * with two products whose names both contain the search keyword, then a logged-in search that
 * should leave only the fibre product in the grid. A tap on that single cell should start
 * NewProductsActivity with the product's id. The grid must hold rows before the search, and must
 * show exactly one row after it, before any cell is read or clicked.
 */
package com.welmenix.goldust.supermarket;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.commonactivity.NewProductsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The raw-fibre market (原料超市): only raw fibre, searched by keyword, a cell opening the product. */
public class FiberSuperMarketTest extends SupplyTest {

    @Test
    public void searchesRawFibreOnlyAndOpensAProduct() {
        String sup = supplier(phone(), "超市纺织有限公司");
        // Both names contain 超市丙号, so the keyword alone matches both products; the single expected
        // row therefore depends on the market dropping this yarn product.
        product(sup, "1", "超市丙号纱线", "精梳棉纱");
        String fibre = product(sup, "2", "超市丙号短纤", "涤纶短纤");
        login(phone(), "secret1");
        FiberSuperMarketActivity a = Robolectric.buildActivity(FiberSuperMarketActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridView);
        // Waits for the first load to fill the grid, so the later row count reflects the search
        // and not the initial list.
        waitFor(() -> rows(grid) > 0);

        ((TextView) a.findViewById(R.id.search_et)).setText("超市丙号");
        a.findViewById(R.id.searchTrue).performClick();
        waitFor(() -> rows(grid) == 1);
        settle();
        assertEquals(fibre, ((ProListBean.DataEntity) grid.getAdapter().getItem(0)).getId());
        // The cell's description view shows the name after the 品名： label.
        assertEquals("品名：超市丙号短纤", ((TextView) grid.getChildAt(0).findViewById(R.id.description)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Robolectric records the started intent here instead of launching the activity, so its
        // target and extras can be checked.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fibre, open.getStringExtra("id"));
    }
}
