/*
 * Drives the supply-management add screen under Robolectric against the stub server, then checks
 * what the server's product store holds and where the new product is listed. Each test makes a new
 * seller and opens the add screen from a supply-management tab: tab 1 gives a yarn form and tab 2
 * a raw-fibre form. It then fills fields through popups, the category screen, the composition
 * panel, photo pickers and image-and-text rows, and commits. The static helpers category and
 * confirmSuccess are package-visible so ChangeProductTest can reuse them on its edit screen.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.newsrecommend.AllProductsActivity;
import com.welmenix.goldust.search.SearchScreenActivity;
import com.welmenix.stub.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a yarn or raw-fibre product, with its pickers, photos and image-and-text rows. */
public class AddProductTest extends AppTest {

    /**
     * Gives each test fresh, empty files to hand to pickPhoto; JUnit deletes them after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** LeiBieActivity as the screen opened it: checks the categories it lists and taps one. */
    static void category(Activity a, String... titlesThenChoice) {
        // Replays the intent the opener last started, so LeiBieActivity is built with the same
        // extras; setup runs it up to resumed.
        LeiBieActivity l = Robolectric.buildActivity(LeiBieActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) l.findViewById(R.id.lv);
        // The last argument is the choice, so n titles are expected: for ("棉纱", "化纤纱", "混纺纱",
        // "化纤纱"), n is 3, rows 0 to 2 are checked and the tap goes to row 1.
        int n = titlesThenChoice.length - 1;
        waitFor(() -> rows(lv) == n);
        for (int k = 0; k < n; k++)
            assertEquals(titlesThenChoice[k], ((ComPanytypeBean.DataEntity) lv.getAdapter().getItem(k)).getTitle());
        // The choice is searched only among the listed titles, and the first match wins, so it
        // must be one of them.
        int choice = Arrays.asList(titlesThenChoice).subList(0, n).indexOf(titlesThenChoice[n]);
        lv.performItemClick(null, choice, choice);
        // The category screen must finish itself after the tap for the pick to count as returned
        // to its opener.
        assertTrue(l.isFinishing());
    }

    /** Waits for the success dialog with this message and confirms it. */
    static void confirmSuccess(String message) {
        // Polls until the newest dialog is showing and its message equals the text; String.valueOf
        // turns the CharSequence message into a comparable string.
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive click posted, so the isFinishing
        // checks that follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add screen as the given tab of supply management opens it, with its type lists loaded. */
    private static AddProductActivity openAdd(SupplyManagerActivity m, int tab) {
        SupplyManagerTest.showTab(m, tab).findViewById(R.id.add_tv).performClick();
        AddProductActivity a = Robolectric.buildActivity(AddProductActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // The three type lists arrive asynchronously; waiting until all three are non-null keeps
        // the pickers used afterwards from running on empty lists.
        waitFor(() -> a.zhishuBean != null && a.qualityBean != null && a.materialsllBean != null);
        return a;
    }

    private static Map<String, Object> stored(String title) {
        // Exactly one stored product must carry the title, so a duplicate submit or a lost one
        // both fail here.
        List<Map<String, Object>> l = Store.where(server.store.products, "title", title);
        assertEquals(1, l.size());
        return l.get(0);
    }

    /** Ticks a component of the composition panel and gives its percentage. */
    private static void component(AddProductActivity a, int position, String percent) {
        // getView with a null convertView inflates a new row for that position; the tick and the
        // typed percentage go to that row's views.
        View row = a.materialsTypeAdapter.getView(position, null, null);
        row.findViewById(R.id.materials_check_ll).performClick();
        ((EditText) row.findViewById(R.id.materials_num_et)).setText(percent);
    }

    @Test
    public void publishesAYarnProductThatShowsInTheListAmongTheNewestAndInSearch() throws Exception {
        SupplyManagerTest.newSeller();
        SupplyManagerActivity m = SupplyManagerTest.open();
        AddProductActivity a = openAdd(m, 1);
        assertEquals("纱线", text(a, R.id.product_type));
        type(a, R.id.yarnName, "新上精梳纱");
        a.findViewById(R.id.yarnCountLL).performClick();
        SupplyManagerTest.popup(3);
        a.findViewById(R.id.yarnTypell).performClick();
        category(a, "棉纱", "化纤纱", "混纺纱", "化纤纱");
        a.findViewById(R.id.yarnQualityLL).performClick();
        SupplyManagerTest.popup(1);
        a.findViewById(R.id.materialsLL).performClick();
        component(a, 0, "60");
        component(a, 1, "40");
        // 60 + 40 makes 100, so confirming closes the composition panel, unlike the 90 case
        // further down.
        a.findViewById(R.id.sure_tv).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.materials).getVisibility());
        type(a, R.id.yarnNum, "5");
        a.findViewById(R.id.yarndanwei).performClick();
        SupplyManagerTest.popup(1);
        type(a, R.id.yarnPrice, "21000");
        a.findViewById(R.id.iv_head1).performClick();
        pickPhoto(a, tmp.newFile("front.png"));
        // The second pick into the same slot takes the place of the first, so together with the
        // camera photo the stored photo list ends with two entries.
        a.findViewById(R.id.iv_head1).performClick();
        pickPhoto(a, tmp.newFile("front2.png"));
        MediaScanner.install();
        a.findViewById(R.id.headimg).performClick();
        takePhoto(a);
        // The form starts with one image-and-text row, which gets a picture and a caption here.
        View row = ((ViewGroup) a.findViewById(R.id.imgAndtext)).getChildAt(0);
        row.findViewById(R.id.addImg).performClick();
        pickPhoto(a, tmp.newFile("detail.png"));
        ((EditText) row.findViewById(R.id.content_et)).setText("纱线条干均匀");
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("添加成功");
        assertTrue(a.isFinishing());

        Map<String, Object> p = stored("新上精梳纱");
        // One string joins seven stored fields. num joins the typed 5 with the unit picked from
        // the yarndanwei popup, and chengfen holds each ticked component with its percentage.
        assertEquals("1|32S|化纤纱|一等品|棉60% ;涤纶40% ;|5公斤|21000", String.join("|", Store.s(p, "type"), Store.s(p, "zhisu"),
                Store.s(p, "leibie"), Store.s(p, "wstzl"), Store.s(p, "chengfen"), Store.s(p, "num"), Store.s(p, "jiage")));
        assertEquals(2, ((List<?>) p.get("photo")).size());
        assertEquals(Arrays.asList("纱线条干均匀"), p.get("content"));
        assertEquals(1, ((List<?>) p.get("img")).size());

        // After a pull-to-refresh, the seller's yarn tab lists exactly this one product.
        ListView mine = SupplyManagerTest.list(SupplyManagerTest.tab(m, 1));
        SupplyManagerTest.pullToRefresh(m, 1);
        waitFor(() -> rows(mine) == 1);
        AllProductsActivity newest = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        ListView nl = (ListView) newest.findViewById(R.id.listView);
        waitFor(() -> rows(nl) > 0);
        // The newest-products list must put the new product first.
        assertEquals("新上精梳纱", ((ProListBean.DataEntity) nl.getAdapter().getItem(0)).getTitle());
        SearchScreenActivity found = Robolectric.buildActivity(SearchScreenActivity.class,
                new Intent().putExtra("keyword", "精梳纱")).setup().get();
        ListView fl = (ListView) found.findViewById(R.id.listView);
        waitFor(() -> rows(fl) > 0);
        assertEquals("新上精梳纱", ((ProListBean.DataEntity) fl.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void publishesARawFibreProduct() {
        SupplyManagerTest.newSeller();
        AddProductActivity a = openAdd(SupplyManagerTest.open(), 2);
        assertEquals("原料", text(a, R.id.product_type));
        type(a, R.id.fiberName, "新疆长绒棉");
        a.findViewById(R.id.fiberProTypeLL).performClick();
        category(a, "棉花", "化纤短纤", "毛麻", "棉花");
        type(a, R.id.fiberGuiGe, "137级");
        type(a, R.id.fiberNum, "8");
        type(a, R.id.fiberPrice, "15800");
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("添加成功");
        Map<String, Object> p = stored("新疆长绒棉");
        assertEquals("2|棉花|棉花|137级|8吨|15800", String.join("|", Store.s(p, "type"), Store.s(p, "leibie"),
                Store.s(p, "fenlei"), Store.s(p, "guige"), Store.s(p, "num"), Store.s(p, "jiage")));
    }

    @Test
    public void aCountNotInTheListIsTypedIn() {
        SupplyManagerTest.newSeller();
        AddProductActivity a = openAdd(SupplyManagerTest.open(), 1);
        a.findViewById(R.id.yarnCountLL).performClick();
        // Entry 6 does not pick a count; it opens a dialog whose edit text takes a typed count.
        SupplyManagerTest.popup(6);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("80S");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80S", text(a, R.id.yarnCount));
    }

    @Test
    public void aCompositionThatDoesNotAddUpToAHundredIsRefused() {
        SupplyManagerTest.newSeller();
        AddProductActivity a = openAdd(SupplyManagerTest.open(), 1);
        a.findViewById(R.id.materialsLL).performClick();
        component(a, 0, "60");
        component(a, 1, "30");
        a.findViewById(R.id.sure_tv).performClick();
        // 60 + 30 = 90, so the panel stays open with a toast and yarnMaterials stays empty.
        assertEquals("成份比例不是100%", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.materials).getVisibility());
        assertEquals("", text(a, R.id.yarnMaterials));
    }

    @Test
    public void aYarnWithoutCategoryIsNotSentAndRowsStopAtFive() {
        SupplyManagerTest.newSeller();
        AddProductActivity a = openAdd(SupplyManagerTest.open(), 1);
        type(a, R.id.yarnName, "没有类别的纱");
        a.findViewById(R.id.yarnCountLL).performClick();
        SupplyManagerTest.popup(0);
        a.findViewById(R.id.commit).performClick();
        // settle lets any request the commit might start finish before the store is checked to
        // hold nothing under this title.
        settle();
        assertEquals("所属类别不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.where(server.store.products, "title", "没有类别的纱").isEmpty());

        // The form already has one row, so four clicks bring it to five and the fifth click only
        // shows the limit toast.
        for (int k = 0; k < 5; k++) a.findViewById(R.id.add).performClick();
        assertEquals("最多添加五条", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.imgAndtext)).getChildCount());
    }
}
