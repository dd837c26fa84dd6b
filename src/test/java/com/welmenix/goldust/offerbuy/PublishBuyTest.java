/*
 * Walks the two-step publishing flow against the test server. The form is reached from
 * BuyManagerActivity's publish button and filled through text fields, popup lists, the category
 * screen, the composition panel and photo slots. The contact step then fills in the company's
 * contact details and sends the request. The success tests check the stored record field by field,
 * and the yarn test also finds the new request in the user's list and in the open-request list.
 * The other tests cover a composition that does not add up to 100%, a missing required field, and
 * a server refusal after the company name is cleared.
 */
package com.welmenix.goldust.offerbuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.adapter.BaseMaterialsAdapter;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a buy request: the form (PublishBuyOfferFiberActivity), the contact step (PublishNextActivity). */
public class PublishBuyTest extends BuyTest {

    /** The form opened from 我的求购's publish button, once its option lists have come. */
    private static PublishBuyOfferFiberActivity openForm() {
        // No extras are given; the publish button alone decides the form's mode.
        BuyManagerActivity manager = Robolectric.buildActivity(BuyManagerActivity.class).setup().get();
        manager.findViewById(R.id.fb_bt).performClick();
        Intent i = started(manager);
        // addORchange set to add marks this as a new request rather than an edit.
        assertEquals("add", i.getStringExtra("addORchange"));
        PublishBuyOfferFiberActivity form = Robolectric.buildActivity(PublishBuyOfferFiberActivity.class, i).setup().get();
        // All four option lists must have arrived before any field is touched.
        waitFor(() -> form.zhishuBean != null && form.qualityBean != null && form.timeBean != null && form.materialsllBean != null);
        return form;
    }

    /** Ticks a composition with its percentage in the panel's grid. */
    private static void composition(BaseMaterialsAdapter grid, String title, String percent) {
        // Each step builds a row with getView and no recycled view. The first row whose name
        // equals title is ticked and given the percent, and if no row matches, the test fails.
        for (int i = 0; i < grid.getCount(); i++) {
            View row = grid.getView(i, null, null);
            if (title.equals(((TextView) row.findViewById(R.id.materials_name_tv)).getText().toString())) {
                row.findViewById(R.id.materials_check_ll).performClick();
                ((EditText) row.findViewById(R.id.materials_num_et)).setText(percent);
                return;
            }
        }
        throw new AssertionError("no composition " + title);
    }

    @Test
    public void publishesAYarnRequestThatThenShowsInTheLists() throws Exception {
        Login_Bean.DataEntity u = companyUser(true);
        PublishBuyOfferFiberActivity form = openForm();
        type(form, R.id.yarnName, "精梳棉纱JC40");
        form.findViewById(R.id.yarnCountLL).performClick();
        // 其他 opens a dialog with a free text box instead of a fixed count, and the typed JC45S
        // becomes the count.
        pick("其他");
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(count).getView()).setText("JC45S");
        count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog buttons post their clicks to the main looper, so the queue must run before
        // yarnCount is read.
        idle();
        assertEquals("JC45S", text(form, R.id.yarnCount));
        form.findViewById(R.id.materialsLL).performClick();
        composition(form.materialsTypeAdapter, "棉", "60");
        // 60 + 40 = 100, so sure_tv accepts the composition.
        composition(form.materialsTypeAdapter, "涤纶", "40");
        form.findViewById(R.id.sure_tv).performClick();
        type(form, R.id.yarnNum, "5");
        form.findViewById(R.id.yarndanwei).performClick();
        pick("公斤");
        type(form, R.id.yarnPrice, "23000");
        chooseCategory(form, R.id.yarnTypell, "混纺纱");
        form.findViewById(R.id.yarnQualityLL).performClick();
        pick("优等品");
        type(form, R.id.yarnDateTime, "30天内");
        form.findViewById(R.id.yarnCanTimeLL).performClick();
        pick("15天");
        type(form, R.id.yarnContent, "长期采购，月需20吨");
        // The counter shows characters typed against a 200 limit: 长期采购，月需20吨 is 10 characters.
        assertEquals("10/200", text(form, R.id.yarnContentNum));
        // a photo from the picker in slot 1, one from the camera in the next free slot
        form.findViewById(R.id.iv_head1).performClick();
        pickPhoto(form, File.createTempFile("pick", ".jpg"));
        MediaScanner.install();
        form.findViewById(R.id.headimg).performClick();
        takePhoto(form);
        // iv_delete2 becoming visible shows that the camera photo took slot 2, the next free slot
        // after the picked one.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_delete2).getVisibility());

        form.findViewById(R.id.next).performClick();
        Intent toNext = shadowOf(form).getNextStartedActivity();
        PublishNextActivity next = Robolectric.buildActivity(PublishNextActivity.class, toNext).setup().get();
        // 李经理 and 0512-1234567 come from the profile that companyUser saved; the wait covers that
        // profile arriving from the server.
        waitFor(() -> "李经理".equals(text(next, R.id.people)));
        assertEquals("0512-1234567", text(next, R.id.phone));
        // The phone is overwritten so the stored tel can be traced to this field.
        type(next, R.id.phone, "13912345678");
        next.findViewById(R.id.sure_tv).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "发布成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes both the contact step and the form behind it.
        waitFor(() -> next.isFinishing() && form.isFinishing());

        Map<String, Object> b = Store.where(server.store.buys, "userid", u.getUserid()).get(0);
        assertEquals("1", b.get("type"));
        assertEquals("JC45S", b.get("zhisu"));
        // The composition is stored as one string, with name, percent and " ;" for each ticked
        // entry in ticking order: 棉60% ; then 涤纶40% ;.
        assertEquals("棉60% ;涤纶40% ;", b.get("chengfen"));
        // The typed 5 and the picked unit 公斤 are joined into one num value.
        assertEquals("5公斤", b.get("num"));
        assertEquals("混纺纱", b.get("leibie"));
        assertEquals("优等品", b.get("wstzl"));
        assertEquals("15天", b.get("youxian"));
        assertEquals("13912345678", b.get("tel"));
        // One photo was picked and one was taken, so two are stored.
        assertEquals(2, ((List<?>) b.get("photo")).size());

        // in the user's list (tab 1) and among the open requests
        BuyManagerActivity manager = Robolectric.buildActivity(BuyManagerActivity.class).setup().get();
        ListView mine = (ListView) manager.findViewById(R.id.listview);
        // This user has only this request, so it is row 0 of their list.
        waitFor(() -> find(mine, "精梳棉纱JC40") == 0);
        View row = row(mine, 0);
        assertEquals("求购中", ((TextView) row.findViewById(R.id.status)).getText().toString());
        BuyOfferListActivity all = Robolectric.buildActivity(BuyOfferListActivity.class).setup().get();
        ListView lv = (ListView) all.findViewById(R.id.lv);
        waitFor(() -> find(lv, "精梳棉纱JC40") > 0);
        // find skips Integer items and items without a matching title, so the row is located by
        // title rather than assumed to be at a fixed position.
        View r = lv.getAdapter().getView(find(lv, "精梳棉纱JC40"), null, lv);
        // The summary joins the count and the composition string behind the labels 支数： and 原料成分：.
        assertEquals("支数：JC45S 原料成分：棉60% ;涤纶40% ;", ((TextView) r.findViewById(R.id.more)).getText().toString());
        assertEquals("长期采购，月需20吨", ((TextView) r.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void publishesARawFibreRequest() throws Exception {
        Login_Bean.DataEntity u = companyUser(true);
        PublishBuyOfferFiberActivity form = openForm();
        form.findViewById(R.id.productBigLL).performClick();
        // Choosing 原料 switches the form to the fibre section, and the request is stored with type
        // 2.
        pick("原料");
        assertEquals(View.VISIBLE, form.findViewById(R.id.fiber_ll).getVisibility());
        type(form, R.id.fiberName, "新疆长绒棉");
        chooseCategory(form, R.id.fiberProTypeLL, "棉花");
        type(form, R.id.fibeiGuiGe, "137级");
        type(form, R.id.fiberNum, "80");
        type(form, R.id.dateTime_tvF, "下月");
        form.findViewById(R.id.fiberCanTimeLL).performClick();
        pick("30天");
        type(form, R.id.fiberContent, "要求马克隆值B级");
        form.findViewById(R.id.next).performClick();
        PublishNextActivity next = Robolectric.buildActivity(PublishNextActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> "李经理".equals(text(next, R.id.people)));
        next.findViewById(R.id.sure_tv).performClick();
        // No success dialog is clicked here, so the test waits on the store until the record
        // appears.
        waitFor(() -> !Store.where(server.store.buys, "userid", u.getUserid()).isEmpty());
        Map<String, Object> b = Store.where(server.store.buys, "userid", u.getUserid()).get(0);
        assertEquals("2", b.get("type"));
        assertEquals("棉花", b.get("leibie"));
        assertEquals("137级", b.get("guige"));
        // The typed 80 is stored as 80吨; no unit was picked in this flow.
        assertEquals("80吨", b.get("num"));
        assertEquals("下月", b.get("jiaohuoqi"));
        assertEquals("30天", b.get("youxian"));
    }

    @Test
    public void compositionMustAddUpToAHundredPercent() {
        companyUser(true);
        PublishBuyOfferFiberActivity form = openForm();
        form.findViewById(R.id.materialsLL).performClick();
        // 60 + 30 = 90, short of 100.
        composition(form.materialsTypeAdapter, "棉", "60");
        composition(form.materialsTypeAdapter, "麻", "30");
        form.checkiv.performClick();
        form.findViewById(R.id.sure_tv).performClick();
        // The refusal keeps the panel visible and leaves yarnMaterials empty.
        assertEquals("成份比例不是100%", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.materials).getVisibility());
        assertEquals("", text(form, R.id.yarnMaterials));
    }

    @Test
    public void theFormAsksForTheRequiredFields() {
        companyUser(true);
        PublishBuyOfferFiberActivity form = openForm();
        type(form, R.id.yarnName, "棉纱");
        // Only the name is filled, and the first check to fail is the count. The toast names 支数,
        // and no next screen is started.
        form.findViewById(R.id.next).performClick();
        assertEquals("支数不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theServersRefusalIsShownAndTheContactStepStays() {
        Login_Bean.DataEntity u = companyUser(true);
        PublishBuyOfferFiberActivity form = openForm();
        type(form, R.id.yarnName, "棉纱");
        form.findViewById(R.id.yarnCountLL).performClick();
        // Name, count, category and time limit are enough to pass the form's checks and reach the
        // contact step.
        pick("32S");
        chooseCategory(form, R.id.yarnTypell, "棉纱");
        form.findViewById(R.id.yarnCanTimeLL).performClick();
        pick("7天");
        form.findViewById(R.id.next).performClick();
        PublishNextActivity next = Robolectric.buildActivity(PublishNextActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> "李经理".equals(text(next, R.id.people)));
        // The profile is cleared on the server after the contact step has loaded it, so the screen
        // still shows complete data while the server refuses.
        call("userinfo/userinfoedit", "userid", u.getUserid(), "gongsi", "");
        next.findViewById(R.id.sure_tv).performClick();
        waitFor(() -> "企业信息未完善，不能发布求购".equals(ShadowToast.getTextOfLatestToast()));
        // On the refusal the contact step stays open and no record is stored for the user.
        assertTrue(!next.isFinishing() && Store.where(server.store.buys, "userid", u.getUserid()).isEmpty());
    }
}
