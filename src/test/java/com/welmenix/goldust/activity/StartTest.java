/*
 * Follows the app from its launcher screens: the three guide pages of WelcomeActivity, the checks
 * and links of LoginActivity, and the home, news and buy tabs of MianActivity. Each test builds
 * the next activity from the intent the previous one started, using next to check its class, and
 * seeds data through the stub server's endpoints before the screen loads. texts gathers the
 * visible text of a view tree, so assertions can find a title wherever it is drawn.
 */
package com.welmenix.goldust.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Observations_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.welmenix.goldust.offerbuy.BuyManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start from the launcher: guide pages, log-in, and the main screen's tabs drawn from the stub server
 * (the member-centre tab: fragment.PersonalFragmentTest).
 */
public class StartTest extends AppTest {

    /** The texts that a view shows, its children's included. */
    static String texts(View v) {
        // A hidden view contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each visible TextView adds its text followed by a newline, empty texts included.
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The guide pages paged to the last one, whose button is then tapped. */
    private static WelcomeActivity throughTheGuide() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = w.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first page the go button is INVISIBLE; paging to index 2 checks the third
        // indicator and shows the button.
        assertEquals(View.INVISIBLE, w.findViewById(R.id.go_bt).getVisibility());
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) ((RadioGroup) w.findViewById(R.id.guanggao_radioGroup)).getChildAt(2)).isChecked());
        assertEquals(View.VISIBLE, w.findViewById(R.id.go_bt).getVisibility());
        w.findViewById(R.id.go_bt).performClick();
        return w;
    }

    @Test
    public void guideLeadsToLoginWhichRefusesAWrongPasswordThenOpensTheMainScreen() {
        register("13906000001", "pass-6001", "小六");
        // Without a saved login, the guide's button leads to LoginActivity.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, next(throughTheGuide(), LoginActivity.class)).setup().get();
        type(l, R.id.username, "13906000001");
        type(l, R.id.password, "wrong");
        l.findViewById(R.id.button).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.isFinishing());
        // A failed login leaves no saved user and keeps the screen open.
        assertNull(MethodTools.getSharePreference(l));

        type(l, R.id.password, "pass-6001");
        l.findViewById(R.id.button).performClick();
        waitFor(l::isFinishing);
        // A successful login saves the user with the phone and finishes the screen, which starts
        // MianActivity on the home tab.
        assertEquals("13906000001", MethodTools.getSharePreference(l).getTel());
        MianActivity m = Robolectric.buildActivity(MianActivity.class, next(l, MianActivity.class)).setup().get();
        assertTrue(((RadioButton) m.findViewById(R.id.homepage)).isChecked());
    }

    @Test
    public void withASavedLoginTheGuideOpensTheMainScreen() {
        login("13906000002", "pass-6002");
        // With a saved login, the same button skips LoginActivity.
        next(throughTheGuide(), MianActivity.class);
    }

    @Test
    public void loginRefusesAPhoneThatIsNotElevenDigitsAndLinksToRegisterAndReset() {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(l, R.id.username, "1390600");
        type(l, R.id.password, "x");
        l.findViewById(R.id.button).performClick();
        // The seven-digit phone is rejected with a toast that is checked at once, before any
        // request.
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        l.findViewById(R.id.register).performClick();
        next(l, RegisterActivity.class);
        l.findViewById(R.id.forget_pwd).performClick();
        next(l, ForgetPasswordActivity.class);
    }

    @Test
    public void homeTabShowsBannersNewestProductsSuppliersFollowsAndUnread() {
        // other is logged in first only to get an id; the second login makes me the saved user
        // whose home tab is drawn.
        String other = login("13906000004", "pass-6004").getUserid();
        String me = login("13906000003", "pass-6003").getUserid();
        // The regex keeps the digits after "proid": in the reply, so {"proid":42,...} gives 42.
        String proid = call("userinfo/pro_add", "userid", me, "type", "1", "title", "精梳棉纱32S首页")
                .replaceAll(".*\"proid\":(\\d+).*", "$1");
        // Following tid 1501 gives the follows list one entry, so setAttention is hidden.
        call("pro/user_guanzhu", "userid", me, "tid", "1501");
        // The feedback from other on my product makes an unread message, which shows the xiaoxi
        // badge.
        call("userinfo/pro_feedback", "userid", other, "proid", proid, "name", "老赵", "title", "请报价");

        MianActivity m = Robolectric.buildActivity(MianActivity.class).setup().get();
        RecyclerView newProduct = m.findViewById(R.id.newProduct);
        waitFor(() -> newProduct.getAdapter() != null);
        // ll_view holds one child for each banner in the store.
        assertEquals(server.store.banners.size(), ((ViewGroup) m.findViewById(R.id.ll_view)).getChildCount());
        assertTrue(texts(newProduct).contains("精梳棉纱32S首页"));
        assertTrue(texts(m.findViewById(R.id.company)).contains("主营产品："));
        assertEquals(View.VISIBLE, m.findViewById(R.id.myattentionListview).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.setAttention).getVisibility());
        assertEquals(1, ((ListView) m.findViewById(R.id.myattentionListview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, m.findViewById(R.id.xiaoxi).getVisibility());
    }

    @Test
    public void newsTabShowsTheCategoriesAndTheFirstOnesArticles() {
        MianActivity m = Robolectric.buildActivity(MianActivity.class).setup().get();
        m.findViewById(R.id.information).performClick();
        // The news tab's views exist only after its fragment is attached, so the wait first checks
        // that tl is there.
        waitFor(() -> m.findViewById(R.id.tl) != null && ((TabLayout) m.findViewById(R.id.tl)).getTabCount() == 3);
        TabLayout tabs = m.findViewById(R.id.tl);
        assertEquals("行业资讯", tabs.getTabAt(0).getText());
        assertEquals("政策法规", tabs.getTabAt(2).getText());
        ListView first = m.findViewById(R.id.lv);
        // The first category's list holds a leading non-article row plus its three articles.
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 1 + 3);
        assertEquals("纺织行业一季度运行情况", ((Observations_Bean.DataEntity.NewslistEntity) first.getAdapter().getItem(1)).getTitle());
        assertEquals("中国纱线采购交易会将于下月开幕", ((Observations_Bean.DataEntity.NewslistEntity) first.getAdapter().getItem(3)).getTitle());
    }

    @Test
    public void buyTabOpensMyBuyRequestsWhenLoggedInAndOnlyToastsWhenNot() {
        MianActivity out = Robolectric.buildActivity(MianActivity.class).setup().get();
        out.findViewById(R.id.askToBuy).performClick();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(out).getNextStartedActivity());
        // Waiting for a shown fragment and then finding the first tab still selected shows that
        // the tap did not switch tabs.
        waitFor(() -> out.getSupportFragmentManager().getFragments().stream().anyMatch(f -> !f.isHidden()));
        assertTrue(((RadioButton) ((RadioGroup) out.findViewById(R.id.select)).getChildAt(0)).isChecked());

        String me = login("13906000006", "pass-6006").getUserid();
        call("userinfo/userinfoedit", "userid", me, "img", "licence.jpg", "gongsi", "六号纺织", "zcd", "江苏无锡", "zczb", "500万元",
                "frdb", "周六", "qygm", "50-100人", "qyfl", "贸易企业", "zycp", "棉纱", "qywz", "www.example.com");
        call("userinfo/buy_add", "userid", me, "type", "1", "title", "求购精梳棉纱40S");
        // A fresh MianActivity is built after the login, so it reads the saved user.
        MianActivity m = Robolectric.buildActivity(MianActivity.class).setup().get();
        m.findViewById(R.id.askToBuy).performClick();
        BuyManagerActivity b = Robolectric.buildActivity(BuyManagerActivity.class, next(m, BuyManagerActivity.class)).setup().get();
        // The request list loads over HTTP, so the wait polls the list's texts for the new title.
        waitFor(() -> texts(b.findViewById(R.id.listview)).contains("求购精梳棉纱40S"));
    }
}
