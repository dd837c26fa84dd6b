/*
 * Drives the edit screen of a buy request against the test server. A yarn request with two photo
 * URLs is put in through the server, and the form is opened by id, edited and saved. The stored
 * record is then checked and read back in a fresh form. A second case deletes the request on the
 * server between loading and saving, so the save meets a refusal. Both cases rely on open()
 * waiting until both buyDetailBean and timeBean have arrived before any field is read or clicked.
 */
package com.welmenix.goldust.offerbuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 修改求购 (ChangeBuyActivity): the request loaded into the form, edited and saved with its photos. */
public class ChangeBuyTest extends BuyTest {

    /** A yarn request of 5公斤 with two pictures on the server. */
    private static String yarnRequest(String userid) {
        // num is stored as the single string 5公斤, which the form shows split into the number 5 and
        // the unit 公斤. The image URLs sit under the test server's upload path, so a kept photo can
        // later be compared by its full URL.
        return request(userid, "精梳棉纱", "fenlei", "棉纱", "zhisu", "32S", "chengfen", "棉100% ;", "num", "5公斤",
                "jiage", "20000", "wstzl", "一等品", "jiaohuoqi", "月底", "jianjie", "常年采购",
                "img1", server.host() + "/jxw/upload/old1.jpg", "img2", server.host() + "/jxw/upload/old2.jpg");
    }

    /** The edit form of request id as the detail screen's menu opens it, once the request and the lists have come. */
    private static ChangeBuyActivity open(String id) {
        // The id extra is the only input the screen gets; the waitFor below keeps the test from
        // touching fields before both asynchronous loads have filled them.
        ChangeBuyActivity a = Robolectric.buildActivity(ChangeBuyActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> a.buyDetailBean != null && a.timeBean != null);
        return a;
    }

    @Test
    public void editsTheRequestKeepingAndAddingPhotos() throws Exception {
        // Removes picture 1 and fills slot 3 with a new file, so the saved photo list should hold
        // the surviving old2.jpg first, then one newly uploaded URL, two entries in all.
        Login_Bean.DataEntity u = companyUser(true);
        String id = yarnRequest(u.getUserid());
        ChangeBuyActivity a = open(id);
        assertEquals("精梳棉纱", text(a, R.id.yarnName));
        assertEquals("5", text(a, R.id.yarnNum));
        assertEquals("公斤", text(a, R.id.yarndanwei));
        assertEquals("棉纱", text(a, R.id.yarnType));
        // 15天 is the youxian value that request() in BuyTest always puts in.
        assertEquals("15天", text(a, R.id.yarnCanTime));

        type(a, R.id.yarnName, "精梳棉纱（加急）");
        type(a, R.id.yarnPrice, "21000");
        chooseCategory(a, R.id.yarnTypell, "混纺纱");
        a.findViewById(R.id.yarnCanTimeLL).performClick();
        pick("30天");
        // Deleting slot 1 drops old1.jpg, and the empty slot 3 takes the picked file.
        a.findViewById(R.id.iv_delete1).performClick();
        a.findViewById(R.id.iv_head3).performClick();
        pickPhoto(a, File.createTempFile("pick", ".jpg"));
        a.findViewById(R.id.next).performClick();
        AlertDialog done = shownDialog();
        assertEquals("修改成功", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);

        Map<String, Object> b = Store.find(server.store.buys, id);
        assertEquals("21000", b.get("jiage"));
        // The number and unit were not touched, so the form joins them back into the same 5公斤.
        assertEquals("5公斤", b.get("num"));
        assertEquals("混纺纱", b.get("leibie"));
        List<?> photo = (List<?>) b.get("photo");
        assertEquals(2, photo.size());
        // The kept photo comes first; the upload's file name is chosen by the server, so only its
        // prefix is checked.
        assertEquals(server.host() + "/jxw/upload/old2.jpg", photo.get(0));
        assertTrue(String.valueOf(photo.get(1)).startsWith(server.host() + "/jxw/upload/"));

        // Reopening reads every field back from the server, so the new title and the 30天 limit are
        // shown to be saved, not just kept on screen.
        ChangeBuyActivity again = open(id);
        assertEquals(Arrays.asList("精梳棉纱（加急）", "21000", "混纺纱", "30天", "5", "公斤"), Arrays.asList(text(again, R.id.yarnName),
                text(again, R.id.yarnPrice), text(again, R.id.yarnType), text(again, R.id.yarnCanTime), text(again, R.id.yarnNum),
                text(again, R.id.yarndanwei)));
        assertEquals(photo, again.buyDetailBean.getData().getPhoto());
    }

    @Test
    public void aRefusalIsShownAndTheFormStays() {
        Login_Bean.DataEntity u = companyUser(true);
        String id = yarnRequest(u.getUserid());
        ChangeBuyActivity a = open(id);
        // The request is deleted after the form has loaded, so the form still holds its data while
        // the server no longer has the record.
        call("pro/buy_del", "userid", u.getUserid(), "bid", id);
        a.findViewById(R.id.next).performClick();
        // The toast carries the server's message, and the screen is not finished on a refusal.
        waitFor(() -> "求购信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
