/*
 * Follows and unfollows product categories for a logged-in user, and checks where a followed
 * category appears: AttentionActivity's two lists, the home tab's rows with their sub-categories,
 * MyAttentionActivity's tabs and MyAttentionAllActivity's products. A supplier and one product are
 * created before login so the follow pages have a product to list. server.store.follows is checked
 * to see each change reach the server.
 */
package com.welmenix.goldust.myattention;

import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.SupplyTest;
import com.welmenix.goldust.activity.MianActivity;
import com.welmenix.goldust.activity.MyAttentionAllActivity;
import com.welmenix.goldust.bean.ComPanytypeBean;
import com.welmenix.goldust.bean.ProListBean;
import com.welmenix.goldust.fragment.HomePageFragment;
import com.welmenix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Followed categories: AttentionActivity, the home tab's rows, MyAttentionActivity and MyAttentionAllActivity. */
public class AttentionTest extends SupplyTest {

    /** Taps the row of the category titled title in one of AttentionActivity's two lists. */
    private static void tap(ListView list, String title) {
        // Finds the row by its data item's title rather than by position, so it does not depend on
        // the order the server returns. The first match is clicked, and a missing title fails with
        // an AssertionError naming it.
        for (int k = 0; k < rows(list); k++)
            if (title.equals(((ComPanytypeBean.DataEntity) list.getAdapter().getItem(k)).getTitle())) {
                row(list, k).performClick();
                return;
            }
        throw new AssertionError("no row " + title);
    }

    private static String titleOf(ListView list, int k) {
        return ((ComPanytypeBean.DataEntity) list.getAdapter().getItem(k)).getTitle();
    }

    @Test
    public void followsACategoryAndTheHomeTabShowsItWithItsSubCategories() {
        String sup = supplier(phone(), "关注纺织有限公司");
        // The product sits in 普梳棉纱 under 棉纱, which the home row later shows as the second of three
        // sub-categories.
        String pid = product(sup, "1", "关注测试普梳纱", "普梳棉纱");
        String userid = login(phone(), "secret1").getUserid();
        ActivityController<MianActivity> mc = Robolectric.buildActivity(MianActivity.class).setup();
        View home = HomePageFragment.instance.getView();
        // The follow button appears only after the home fragment has loaded, so the test waits for
        // it before tapping.
        waitFor(() -> home.findViewById(R.id.setAttention).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.setAttention).performClick();
        Intent open = shadowOf(mc.get()).getNextStartedActivity();
        AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class, open).setup().get();
        ListView unfollowed = a.findViewById(R.id.unMyAttention), followed = a.findViewById(R.id.myAttention);
        // Three categories start unfollowed. Tapping 棉纱 moves it to the followed list and stores
        // one follow for this user.
        waitFor(() -> rows(unfollowed) == 3);
        tap(unfollowed, "棉纱");
        waitFor(() -> rows(followed) == 1);
        assertEquals("棉纱", titleOf(followed, 0));
        assertEquals(1, Store.where(server.store.follows, "userid", userid).size());

        a.finish();
        // The main activity is paused and resumed before the home tab's followed rows are read
        // again.
        mc.pause().resume();
        View home2 = HomePageFragment.instance.getView();
        ListView rows = home2.findViewById(R.id.myattentionListview);
        waitFor(() -> rows.getAdapter() != null && rows(rows) == 1);
        // settle runs before the sub-category RecyclerView's children are counted, so that its
        // rows are laid out.
        settle();
        View row = rows.getChildAt(0);
        assertEquals("棉纱", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        RecyclerView subs = row.findViewById(R.id.attention_recyclerView);
        assertEquals(3, subs.getChildCount());
        TextView sub = subs.getChildAt(1).findViewById(R.id.tv);
        assertEquals("普梳棉纱", sub.getText().toString());
        sub.performClick();

        // The sub-category list travels as Parcelable extras, as it would between processes.
        Parcel parcel = Parcel.obtain();
        shadowOf(mc.get()).getNextStartedActivity().writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 before CREATOR reads it; otherwise reading would
        // start after the written data.
        parcel.setDataPosition(0);
        Intent tabs = Intent.CREATOR.createFromParcel(parcel);
        MyAttentionActivity m = Robolectric.buildActivity(MyAttentionActivity.class, tabs).setup().get();
        TabLayout tl = m.findViewById(R.id.tl);
        assertEquals(3, tl.getTabCount());
        assertEquals("普梳棉纱", tl.getTabAt(1).getText().toString());
        // The tapped sub-category, index 1, is preselected, and the fragment at the same index of
        // fragmentList lists the supplier's product.
        assertEquals(1, ((ViewPager) m.findViewById(R.id.viewpager)).getCurrentItem());
        ListView products = ((AttentionFragment) m.fragmentList.get(1)).getView().findViewById(R.id.lv);
        waitFor(() -> rows(products) > 0);
        assertEquals(pid, ((ProListBean.DataEntity) products.getAdapter().getItem(0)).getId());

        // Tapping the category row itself opens MyAttentionAllActivity with the category title as
        // keyword, and that screen lists the same product.
        row.findViewById(R.id.attention_fl).performClick();
        Intent all = shadowOf(mc.get()).getNextStartedActivity();
        assertEquals("棉纱", all.getStringExtra("keyword"));
        MyAttentionAllActivity b = Robolectric.buildActivity(MyAttentionAllActivity.class, all).setup().get();
        ListView lv = b.findViewById(R.id.lv);
        waitFor(() -> rows(lv) > 0);
        assertEquals(pid, ((ProListBean.DataEntity) lv.getAdapter().getItem(0)).getId());
    }

    @Test
    public void unfollowsACategory() {
        String userid = login(phone(), "secret1").getUserid();
        // Follows category tid 1502 through the API before the screen opens; the followed list
        // then shows it as 化纤纱.
        call("pro/user_guanzhu", "userid", userid, "tid", "1502");
        AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        ListView followed = a.findViewById(R.id.myAttention);
        waitFor(() -> rows(followed) == 1);
        tap(followed, "化纤纱");
        // With nothing followed, hint_tv becomes visible and the store holds no follows for this
        // user.
        waitFor(() -> rows(followed) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hint_tv).getVisibility());
        assertTrue(Store.where(server.store.follows, "userid", userid).isEmpty());
    }
}
