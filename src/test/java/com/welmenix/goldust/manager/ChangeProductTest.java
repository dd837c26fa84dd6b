/*
 * Seeds a product straight through the userinfo/pro_add endpoint, opens it from the seller's
 * supply-management list on the edit screen, changes it and checks the stored record by its id.
 * The seeded product has photo and image-and-text slots pointing at upload URLs. The tests pin
 * down which slots a change replaces, which it keeps and which it clears. A final reload through
 * the same intent shows whether the saved values come back into the form. Category choice and the
 * success dialog come from AddProductTest's helpers.
 */
package com.welmenix.goldust.manager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.stub.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.welmenix.goldust.manager.AddProductTest.category;
import static com.welmenix.goldust.manager.AddProductTest.confirmSuccess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a product of supply management: loaded from the server, changed and saved. */
public class ChangeProductTest extends AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String url(String name) {
        // Builds URLs under the stub server's upload path, so seeded values and expected values
        // compare equal.
        return server.host() + "/jxw/upload/" + name;
    }

    /** A product with two photos and two image-and-text rows, put in through pro_add. */
    private static String product(String userid, String type, String title) {
        String reply = call("userinfo/pro_add", "userid", userid, "type", type, "title", title, "leibie", "棉纱",
                "fenlei", "棉纱", "zhisu", "32S", "wstzl", "一等品", "chengfen", "棉100% ;", "guige", "1.5D",
                "jiage", "20000", "num", "300公斤", "photo1", url("p1.png"), "photo2", url("p2.png"),
                "img1", url("i1.png"), "content1", "说明一", "img2", url("i2.png"), "content2", "说明二");
        // Keeps only the digits after "proid": in the raw reply; if the pattern does not match,
        // replaceAll leaves the whole reply as the returned id.
        return reply.replaceAll(".*\"proid\":(\\d+).*", "$1");
    }

    /** The edit screen as the row's edit button of the tab opens it, with the product loaded. */
    private static ChangeProductActivity openEdit(int tab, String title) {
        SupplyManagerActivity m = SupplyManagerTest.open();
        ListView l = SupplyManagerTest.list(SupplyManagerTest.showTab(m, tab));
        // The new seller owns only the seeded product, so the tab must show exactly one row before
        // its edit button is pressed.
        waitFor(() -> rows(l) == 1);
        row(l, 0).findViewById(R.id.edit).performClick();
        // The edit intent is read from the application's record of started activities, not from
        // the supply-management activity.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tab 1 holds yarn, whose name is in yarnName; tab 2 holds raw fibre, whose name is in
        // fiberName.
        return load(edit, tab == 1 ? R.id.yarnName : R.id.fiberName, title);
    }

    private static ChangeProductActivity load(Intent edit, int nameId, String title) {
        ChangeProductActivity a = Robolectric.buildActivity(ChangeProductActivity.class, edit).setup().get();
        // Loading counts as done when the name field shows the title and the quality list has
        // arrived.
        waitFor(() -> title.equals(text(a, nameId)) && a.qualityBean != null);
        return a;
    }

    private static View row(ChangeProductActivity a, int k) {
        return ((ViewGroup) a.findViewById(R.id.imgAndtext)).getChildAt(k);
    }

    private static Map<String, Object> stored(String id) {
        return Store.find(server.store.products, id);
    }

    @Test
    public void editsAYarnProductAndTheSavedValuesShowOnReload() throws Exception {
        String id = product(SupplyManagerTest.newSeller(), "1", "要改的纱");
        ChangeProductActivity a = openEdit(1, "要改的纱");
        assertEquals("修改供应", text(a, R.id.title_center));
        // The seeded num "300公斤" is split into the number field and the unit field.
        assertEquals("300|公斤|棉纱|一等品", String.join("|", text(a, R.id.yarnNum), text(a, R.id.yarndanwei),
                text(a, R.id.yarnType), text(a, R.id.yarnQuality)));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.imgAndtext)).getChildCount());

        type(a, R.id.yarnName, "改过的纱");
        type(a, R.id.yarnPrice, "19500");
        a.findViewById(R.id.yarndanwei).performClick();
        // Picking another unit here is why the stored num later reads 300吨 while the number stays
        // 300.
        SupplyManagerTest.popup(0);
        a.findViewById(R.id.yarnTypell).performClick();
        category(a, "棉纱", "化纤纱", "混纺纱", "混纺纱");
        a.findViewById(R.id.yarnQualityLL).performClick();
        SupplyManagerTest.popup(2);
        a.findViewById(R.id.iv_head2).performClick();
        pickPhoto(a, tmp.newFile("second.png"));
        // iv_head2 takes the place of p2 and iv_head3 fills an empty slot. The stored photos
        // become p1 plus two uploads, three in all, and p2 is gone.
        a.findViewById(R.id.iv_head3).performClick();
        pickPhoto(a, tmp.newFile("third.png"));
        ((EditText) row(a, 0).findViewById(R.id.content_et)).setText("新的说明");
        // A third row is added after the two seeded ones, so it is row index 2.
        a.findViewById(R.id.add).performClick();
        row(a, 2).findViewById(R.id.addImg).performClick();
        pickPhoto(a, tmp.newFile("row.png"));
        ((EditText) row(a, 2).findViewById(R.id.content_et)).setText("第三条");
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("修改成功");
        assertTrue(a.isFinishing());

        Map<String, Object> p = stored(id);
        assertEquals("改过的纱|19500|300吨|混纺纱|合格品", String.join("|", Store.s(p, "title"), Store.s(p, "jiage"),
                Store.s(p, "num"), Store.s(p, "leibie"), Store.s(p, "wstzl")));
        List<?> photo = (List<?>) p.get("photo");
        assertEquals(3, photo.size());
        assertEquals(url("p1.png"), photo.get(0));
        assertTrue(!photo.contains(url("p2.png")));
        List<?> img = (List<?>) p.get("img");
        // Rows whose picture was not touched keep their server URLs in place, and the new row's
        // upload comes third.
        assertEquals(Arrays.asList(url("i1.png"), url("i2.png")), img.subList(0, 2));
        assertEquals(3, img.size());
        assertEquals(Arrays.asList("新的说明", "说明二", "第三条"), p.get("content"));

        // Reopening with the same intent reloads the product from the server, so the form must
        // show the saved unit, price, category, quality and three rows.
        ChangeProductActivity again = load(a.getIntent(), R.id.yarnName, "改过的纱");
        assertEquals("300|吨|19500|混纺纱|合格品", String.join("|", text(again, R.id.yarnNum), text(again, R.id.yarndanwei),
                text(again, R.id.yarnPrice), text(again, R.id.yarnType), text(again, R.id.yarnQuality)));
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.imgAndtext)).getChildCount());
    }

    @Test
    public void aRawFibreProductWithPhotosIsSaved() {
        String id = product(SupplyManagerTest.newSeller(), "2", "要改的棉花");
        ChangeProductActivity a = openEdit(2, "要改的棉花");
        assertEquals("原料", text(a, R.id.product_type));
        type(a, R.id.fiberGuiGe, "2.0D");
        a.findViewById(R.id.fiberProTypeLL).performClick();
        category(a, "棉花", "化纤短纤", "毛麻", "化纤短纤");
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("修改成功");
        Map<String, Object> p = stored(id);
        // Only guige and fenlei were changed; num keeps its seeded value, and both seeded photos
        // stay.
        assertEquals("2.0D|化纤短纤|300公斤", String.join("|", Store.s(p, "guige"), Store.s(p, "fenlei"), Store.s(p, "num")));
        assertEquals(2, ((List<?>) p.get("photo")).size());
    }

    @Test
    public void aCameraPhotoTakesAFreeSlotAndTheServerPhotosStay() throws Exception {
        String id = product(SupplyManagerTest.newSeller(), "1", "拍照的纱");
        ChangeProductActivity a = openEdit(1, "拍照的纱");
        MediaScanner.install();
        a.findViewById(R.id.headimg).performClick();
        takePhoto(a);
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("修改成功");
        List<?> photo = (List<?>) stored(id).get("photo");
        // The camera photo goes to the first free slot after the two seeded photos, which keep
        // their order.
        assertEquals(Arrays.asList(url("p1.png"), url("p2.png")), photo.subList(0, 2));
        assertEquals(3, photo.size());
    }

    @Test
    public void removedPicturesGoAndTheOtherRowsKeepTheirs() {
        String id = product(SupplyManagerTest.newSeller(), "1", "去掉图片的纱");
        ChangeProductActivity a = openEdit(1, "去掉图片的纱");
        // iv_delete1 removes the first photo, and delete_iv on row 0 clears only that row's
        // picture.
        a.findViewById(R.id.iv_delete1).performClick();
        row(a, 0).findViewById(R.id.delete_iv).performClick();
        a.findViewById(R.id.commit).performClick();
        confirmSuccess("修改成功");
        Map<String, Object> p = stored(id);
        assertEquals(Arrays.asList(url("p2.png")), p.get("photo"));
        // The cleared row keeps an empty entry in img, so img still lines up one-to-one with
        // content, whose text is unchanged.
        assertEquals(Arrays.asList("", url("i2.png")), p.get("img"));
        assertEquals(Arrays.asList("说明一", "说明二"), p.get("content"));
    }
}
