/*
 * Exercises the company-information screen and its two editors against the stub server. The screen
 * has three tabs: profile, licence certificate and contacts. company seeds a full profile through
 * userinfo/userinfoedit. openOwn reaches the screen as company management does, while a lookOrEdit
 * intent shows another user's company read-only. Tabs one and three are read through the static
 * instance fields of their fragments; the certificate fragment is found by scanning the fragment
 * manager. After each save, the tests compare the tab the screen shows again with the server's
 * user record.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.stub.Store;
import com.welmenix.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company information (userinfo/userinfo_post) in its three tabs, and its editors (userinfo/userinfoedit). */
public class CompanyInfoTest extends AppTest {

    /** A complete company profile with its contacts, put in through userinfo/userinfoedit. */
    private static void company(String userid, String name, String contact, String licence) {
        // licence goes into img: with "" the certificate tab has no approval text and offers an
        // upload, while "licence.jpg" makes it show the approved text.
        call("userinfo/userinfoedit", "userid", userid, "img", licence, "gongsi", name, "zcd", "江苏无锡", "zczb", "500万元",
                "frdb", "李强", "qygm", "50-100人", "qyfl", "纱线生产企业", "zycp", "棉纱", "qywz", "www.example.org",
                "qyjj", "专业纺纱", "zycgcp", "涤纶纱", "ncgsl", "800吨", "lxr", contact, "bmzw", "销售部",
                "dianhua", "0510-0000000", "chuanzhen", "0510-0000001", "shouji", "13900000000",
                "youxiang", "sales@example.org", "qq", "20000", "dizhi", "无锡市", "youbian", "214000");
    }

    /** Opens the company information as the member centre's company management does (no extras). */
    private static CompanyInfoActivity openOwn() {
        CompanyManagerActivity m = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        m.findViewById(R.id.manager3).performClick();
        // The intent started by the manager3 button carries no extras, so the screen shows the
        // logged-in user's own company.
        return Robolectric.buildActivity(CompanyInfoActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    private static CompanyCertificateFragment certificateTab(CompanyInfoActivity a) {
        // Keeps the last certificate fragment found, or null if none has been added yet.
        CompanyCertificateFragment last = null;
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (f instanceof CompanyCertificateFragment) last = (CompanyCertificateFragment) f;
        return last;
    }

    @Test
    public void showsOnesOwnCompanyInTheThreeTabs() {
        Login_Bean.DataEntity me = login("13930000101", "secret");
        company(me.getUserid(), "无锡华纺纱业有限公司", "周敏", "");
        CompanyInfoActivity a = openOwn();
        waitFor(() -> "无锡华纺纱业有限公司".equals(CompanyProfileFragment.instance.comName.getText().toString()));
        assertEquals("纱线生产企业", CompanyProfileFragment.instance.comType.getText().toString());
        // On one's own company the header button is visible and reads 编辑.
        assertEquals(View.VISIBLE, a.ll_right.getVisibility());
        assertEquals("编辑", a.tv_right.getText().toString());

        a.findViewById(R.id.tv2).performClick();
        waitFor(() -> certificateTab(a).bean != null);
        // The certificate tab's image view is visible even when the seeded licence is empty.
        assertEquals(View.VISIBLE, certificateTab(a).iv.getVisibility());

        a.findViewById(R.id.tv3).performClick();
        waitFor(() -> "周敏".equals(CompanyConnectFragment.instance.comPeople.getText().toString()));
        assertEquals("sales@example.org", CompanyConnectFragment.instance.comEmail.getText().toString());
        assertEquals("编辑", a.tv_right.getText().toString());

        a.findViewById(R.id.tv2).performClick();
        // Running pending transactions before counting makes the check see the switch back to tab
        // two, which must reuse the one certificate fragment.
        a.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompanyCertificateFragment).count());
    }

    @Test
    public void showsAnotherCompanyToLookAt() {
        Login_Bean.DataEntity other = login("13930000102", "secret");
        company(other.getUserid(), "常州恒丰化纤有限公司", "陈晨", "licence.jpg");
        login("13930000103", "secret");
        // lookOrEdit "1" with another user's id opens that company for viewing, so the header
        // button is hidden.
        Intent look = new Intent().putExtra("lookOrEdit", "1").putExtra("id", other.getUserid());
        CompanyInfoActivity a = Robolectric.buildActivity(CompanyInfoActivity.class, look).setup().get();
        waitFor(() -> "常州恒丰化纤有限公司".equals(CompanyProfileFragment.instance.comName.getText().toString()));
        assertEquals(View.GONE, a.ll_right.getVisibility());

        a.findViewById(R.id.tv2).performClick();
        waitFor(() -> "此企业已经通过工商营业执照认证".equals(certificateTab(a).tonguo.getText().toString()));

        a.findViewById(R.id.tv3).performClick();
        waitFor(() -> "陈晨".equals(CompanyConnectFragment.instance.comPeople.getText().toString()));
    }

    @Test
    public void editsTheProfileAndTabOneShowsIt() throws Exception {
        Login_Bean.DataEntity me = login("13930000104", "secret");
        CompanyInfoActivity a = openOwn();
        waitFor(() -> CompanyProfileFragment.instance.bean != null);
        a.tv_right.performClick();
        EditCompanyConnectActivity e = Robolectric.buildActivity(EditCompanyConnectActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The editor loads the profile and three pick lists asynchronously; all four must be
        // present before its pickers are used.
        waitFor(() -> e.bean != null && e.comTypeBean != null && e.MainProBean != null && e.NianCaiGou != null);
        e.comName.setText("南通中棉纺织有限公司");
        e.comLocation.setText("江苏南通");
        e.comMomey.setText("2000万元");
        e.comDB.setText("顾伟");
        e.comSize.setText("100-500人");
        e.comMainPurchases.setText("精梳棉纱");
        e.comProNum.setText("3000吨");
        e.comAddress.setText("www.example.net");
        e.ComContent.setText("以采购棉纱为主");
        e.comTypeLL.performClick();
        assertTrue(e.mPopupWindow.isShowing());
        // tap picks the list row whose pick_tv reads the given text in the popup that comTypeLL
        // opened.
        tap(e.mPopupWindow.getContentView().findViewById(R.id.lv), R.id.pick_tv, "纱线采购企业");
        e.nianCaiGouLl.performClick();
        assertTrue(e.mPopupWindow.isShowing());
        tap(e.mPopupWindow.getContentView().findViewById(R.id.lv), R.id.pick_tv, "2000-5000吨");
        e.comMainProLL.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Main products are a multi-select grid; two taps select two entries.
        tap(d.findViewById(R.id.gridView), R.id.select_tv, "棉纱");
        tap(d.findViewById(R.id.gridView), R.id.select_tv, "混纺纱");
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button confirms the grid choice, and each pick is followed by a full-width
        // semicolon.
        assertEquals("棉纱；混纺纱；", e.comMainPro.getText().toString());
        e.compImg.performClick();
        choosePhoto(e);
        // After a picture is chosen, the link text changes to 查看图片.
        assertEquals("查看图片", e.lookImgView.getText().toString());

        e.tvRight.performClick();
        waitFor(e::isFinishing);
        CompanyProfileFragment tab = CompanyProfileFragment.instance;
        waitFor(() -> "南通中棉纺织有限公司".equals(tab.comName.getText().toString()));
        assertEquals("纱线采购企业", tab.comType.getText().toString());
        assertEquals("棉纱；混纺纱；", tab.comMainPro.getText().toString());
        assertEquals("精梳棉纱", tab.comBuyPro.getText().toString());
        assertEquals("3000吨", tab.comNum.getText().toString());
        Map<String, Object> u = server.store.user(me.getUserid());
        // The yearly-purchase pick is stored as ncgl, and the chosen picture is stored as an
        // uploaded logo URL.
        assertEquals("2000-5000吨", Store.s(u, "ncgl"));
        assertTrue(uploaded(Store.s(u, "logo")));
        // The profile tab then loads the logo URL through Glide into its image.
        waitFor(() -> showsADownloadedImage(tab.image));
    }

    @Test
    public void reopeningTheProfileEditorKeepsWhatWasSaved() {
        Login_Bean.DataEntity me = login("13930000108", "secret");
        company(me.getUserid(), "苏州锦绣纺织有限公司", "钱芳", "licence.jpg");
        CompanyInfoActivity a = openOwn();
        waitFor(() -> CompanyProfileFragment.instance.bean != null);
        a.tv_right.performClick();
        EditCompanyConnectActivity e = Robolectric.buildActivity(EditCompanyConnectActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> e.bean != null);
        // Once a company name exists, the editor locks the name field.
        assertFalse(e.comName.isEnabled());
        e.comAddress.setText("www.example.com.cn");
        e.tvRight.performClick();
        waitFor(e::isFinishing);
        CompanyProfileFragment tab = CompanyProfileFragment.instance;
        waitFor(() -> "www.example.com.cn".equals(tab.comAddress.getText().toString()));
        assertEquals("苏州锦绣纺织有限公司", tab.comName.getText().toString());
        // Saving with only the website changed leaves the seeded purchase product and quantity in
        // place.
        assertEquals("涤纶纱", tab.comBuyPro.getText().toString());
        assertEquals("800吨", tab.comNum.getText().toString());
    }

    @Test
    public void theProfileEditorBearsFailedLoadsAndKeepsARefusedSave() {
        Login_Bean.DataEntity me = login("13930000109", "secret");
        company(me.getUserid(), "绍兴东升纺织有限公司", "何军", "");
        Map<String, Object> account = server.store.user(me.getUserid());
        // With the account missing and pro/typelist failing, the editor's loads fail. The test
        // still waits for bean and MainProBean, so the screen must set both even on failure.
        server.store.users.remove(account);
        StubServer.Endpoint lists = server.endpoints.put("pro/typelist", r -> StubServer.fail("服务器繁忙"));
        EditCompanyConnectActivity failed;
        try {
            failed = Robolectric.buildActivity(EditCompanyConnectActivity.class).setup().get();
            waitFor(() -> failed.bean != null && failed.MainProBean != null);
        } finally {
            server.endpoints.put("pro/typelist", lists);
            server.store.users.add(account);
        }
        failed.comMainProLL.performClick();
        // With the type list failed, the main-product dialog has no grid.
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gridView));
        failed.tvRight.performClick();
        // The failed load left the name empty, so saving is refused with a toast.
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());

        EditCompanyConnectActivity e = Robolectric.buildActivity(EditCompanyConnectActivity.class).setup().get();
        waitFor(() -> "绍兴东升纺织有限公司".equals(e.comName.getText().toString()));
        // Removing the account only after the load makes the save itself fail. The editor stays
        // open with the typed website kept, and the account is restored afterwards.
        server.store.users.remove(account);
        e.comAddress.setText("www.example.com");
        e.tvRight.performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(e.isFinishing());
        assertEquals("www.example.com", e.comAddress.getText().toString());
        server.store.users.add(account);
    }

    @Test
    public void editsTheContactsAndTabThreeShowsThem() {
        login("13930000105", "secret");
        CompanyInfoActivity a = openOwn();
        a.findViewById(R.id.tv3).performClick();
        waitFor(() -> CompanyConnectFragment.instance.bean != null);
        a.tv_right.performClick();
        EditCompanyMessageActivity e = Robolectric.buildActivity(EditCompanyMessageActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // settle lets the editor's own loading finish, so it cannot overwrite the fields filled
        // next.
        settle();
        contacts(e, "13900001234", "buy@example.com");
        e.tvRight.performClick();
        waitFor(e::isFinishing);
        CompanyConnectFragment tab = CompanyConnectFragment.instance;
        waitFor(() -> "吴刚".equals(tab.comPeople.getText().toString()));
        assertEquals("采购部经理", tab.comDerpart.getText().toString());
        assertEquals("13900001234", tab.comTel.getText().toString());
        assertEquals("buy@example.com", tab.comEmail.getText().toString());
        assertEquals("南京市鼓楼区", tab.comAddress.getText().toString());
        assertEquals("210000", tab.comCode.getText().toString());
    }

    @Test
    public void theContactEditorRefusesABadMobileOrEmail() {
        Login_Bean.DataEntity me = login("13930000106", "secret");
        EditCompanyMessageActivity e = Robolectric.buildActivity(EditCompanyMessageActivity.class).setup().get();
        // "1390000123" has ten digits and is refused as a mobile number; "buy@example" has no dot
        // after the @ and is refused as an email.
        contacts(e, "1390000123", "buy@example.com");
        e.tvRight.performClick();
        assertEquals("手机格式错误", ShadowToast.getTextOfLatestToast());
        contacts(e, "13900001234", "buy@example");
        e.tvRight.performClick();
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refused save reached the server, so lxr is still empty.
        assertEquals("", Store.s(server.store.user(me.getUserid()), "lxr"));
    }

    @Test
    public void uploadsALicencePhotoAndTabTwoShowsIt() throws Exception {
        Login_Bean.DataEntity me = login("13930000107", "secret");
        company(me.getUserid(), "嘉兴新纤纺织有限公司", "孙丽", "");
        CompanyInfoActivity a = openOwn();
        a.findViewById(R.id.tv2).performClick();
        waitFor(() -> certificateTab(a).bean != null);
        // Without a licence, the header button reads 上传 and is shown.
        assertEquals("上传", a.tv_right.getText().toString());
        assertEquals(View.VISIBLE, a.tv_right.getVisibility());
        assertEquals("", certificateTab(a).tonguo.getText().toString());
        a.tv_right.performClick();
        choosePhoto(a);
        // Store.first reads the first stored licence; the test waits until the upload has stored
        // one.
        waitFor(() -> !Store.first(server.store.user(me.getUserid()).get("rzxximg")).isEmpty());
        String licence = Store.first(server.store.user(me.getUserid()).get("rzxximg"));
        assertTrue(uploaded(licence));
        waitFor(() -> certificateTab(a).bean.getData().getRzxxarr().contains(licence));
        waitFor(() -> showsADownloadedImage(certificateTab(a).iv));
        assertEquals("此企业已经通过工商营业执照认证", certificateTab(a).tonguo.getText().toString());
        // Once the licence is approved, the upload button is hidden.
        assertEquals(View.GONE, a.tv_right.getVisibility());
    }

    /** Answers the photo picker that the screen opened with one picture. */
    private static void choosePhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The screen must have opened PhotoPickerActivity for a result; the reply returns one file
        // path under SELECTED_PHOTOS with RESULT_OK.
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // picture fills a temp file with image data; deleteOnExit removes it when the JVM ends.
        File f = picture(File.createTempFile("photo", ".png"));
        f.deleteOnExit();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(f.getPath()))));
    }

    /** True when Glide has put a downloaded picture (perhaps fading in over the placeholder) into the view. */
    private static boolean showsADownloadedImage(ImageView v) {
        Drawable d = v.getDrawable();
        // During a fade-in the view holds a TransitionDrawable whose layer 1 is the incoming
        // picture, so that layer is checked instead of the placeholder.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        return d instanceof GlideDrawable;
    }

    /** True when the URL is a file that the server stored from an upload. */
    private static boolean uploaded(String url) {
        String prefix = server.host() + "/jxw/upload/";
        // A URL counts as uploaded only if it starts with the server's upload prefix and the file
        // named by the rest exists under uploadDir with non-zero length.
        return url.startsWith(prefix) && new File(server.uploadDir, url.substring(prefix.length())).length() > 0;
    }

    /**
     * Fills every contact field with fixed values except mobile and email, which the tests vary;
     * QQ is left blank.
     */
    private static void contacts(EditCompanyMessageActivity e, String mobile, String email) {
        e.comPeople.setText("吴刚");
        e.comDepartment.setText("采购部经理");
        e.comPhone.setText("025-0000000");
        e.comFAX.setText("025-0000001");
        e.comTel.setText(mobile);
        e.comEmail.setText(email);
        e.comQQ.setText("");
        e.comLocation.setText("南京市鼓楼区");
        e.comAddress.setText("210000");
    }
}
