/*
 * Checks that a rating given through the server reaches the company-ratings list opened from
 * company management. The setup runs the chain the list needs through server calls: a buyer with a
 * company profile posts a request, a seller quotes on it, and the buyer accepts the quote and
 * rates the seller. The screen is then opened from the intent that manager4 starts, and its one
 * row is checked for the rater's company, the text and the stars.
 */
package com.welmenix.goldust.offerbuy;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Login_Bean;
import com.welmenix.goldust.manager.CompanyManagerActivity;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ratings that the user's company received (userinfo/my_pingjia_list), from company management. */
public class CompanyEvaluateTest extends AppTest {

    @Test
    public void listsTheRatingsTheCompanyReceived() {
        Login_Bean.DataEntity buyer = login("13930000601", "secret");
        call("userinfo/userinfoedit", "userid", buyer.getUserid(), "img", "licence.jpg", "gongsi", "杭州锦华服饰有限公司", "zcd", "浙江杭州",
                "zczb", "300万元", "frdb", "何平", "qygm", "50-100人", "qyfl", "纱线采购企业", "zycp", "棉纱",
                "qywz", "www.example.com");
        String bid = new Gson().fromJson(call("userinfo/buy_add", "userid", buyer.getUserid(), "type", "1",
                "title", "求购32S棉纱"), JsonObject.class).get("bid").getAsString();
        Login_Bean.DataEntity seller = login("13930000602", "secret");
        call("userinfo/buy_baojia", "userid", seller.getUserid(), "bid", bid, "jiage", "23000元/吨", "title", "现货");
        // Only one quote exists on this bid, so the first stored quote is the seller's, and its id
        // is the jid the acceptance needs.
        String jid = Store.s(Store.where(server.store.quotes, "bid", bid).get(0), "id");
        call("userinfo/buy_bao_jieshou", "userid", buyer.getUserid(), "bid", bid, "jid", jid);
        // xingji 8 is given here; the list below shows it as stars.
        call("userinfo/buy_bao_pingjia", "userid", buyer.getUserid(), "uid", seller.getUserid(),
                "title", "发货及时，质量稳定", "xingji", "8");

        // The last login was the seller's, so the management screen and the ratings list act for
        // the account that received the rating.
        CompanyManagerActivity m = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        m.findViewById(R.id.manager4).performClick();
        CompanyEvaluateActivity a = Robolectric.buildActivity(CompanyEvaluateActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("杭州锦华服饰有限公司", ((TextView) row.findViewById(R.id.eva_gongsi_tv)).getText().toString());
        assertEquals("发货及时，质量稳定", ((TextView) row.findViewById(R.id.eva_content_tv)).getText().toString());
        // The stored xingji 8 shows as 4 stars, half the stored value (8 / 2 = 4), compared within
        // 0.01.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.eva_ratingBar)).getRating(), 0.01f);
    }
}
