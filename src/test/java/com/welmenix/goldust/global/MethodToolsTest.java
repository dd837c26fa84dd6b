/*
 * Unit tests for MethodTools under Robolectric without the stub server. One test covers the saved
 * login through its save, read and clear calls. The other builds a real SwipeRefreshLayout and
 * ListView, wires them with SwipeRefreshUtil, and fires the listeners it installed, so both
 * callbacks are seen to arrive in order.
 */
package com.welmenix.goldust.global;

import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welmenix.goldust.bean.Login_Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The saved login (the app's login check) and the pull-to-refresh / load-at-bottom wiring that every list uses. */
@RunWith(RobolectricTestRunner.class)
public class MethodToolsTest {

    @Test
    public void savedLoginIsNullUntilSavedAndAfterLogout() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(MethodTools.getSharePreference(app));
        Login_Bean bean = new Gson().fromJson("{\"return_code\":0,\"data\":{\"userid\":\"7\",\"username\":\"小王\"}}", Login_Bean.class);
        // The password is saved as its md5 digest.
        MethodTools.setSharePreference(app, bean, MethodTools.md5("secret"));
        assertEquals("7", MethodTools.getSharePreference(app).getUserid());
        // A later refresh of the user info passes "" and keeps the login.
        MethodTools.setSharePreference(app, bean, "");
        assertEquals("小王", MethodTools.getSharePreference(app).getUsername());
        MethodTools.clearSharePreference(app);
        assertNull(MethodTools.getSharePreference(app));
    }

    @Test
    public void swipeRefreshUtilCallsRefreshAndLoadAtTheBottom() {
        final List<String> calls = new ArrayList<>();
        SwipeRefreshLayout layout = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                new String[]{"a", "b"}));
        // Measuring and laying out gives the list real child views, and 2 rows fit in an 800-pixel
        // height, so the last row is visible and a list at rest counts as being at the bottom.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        MethodTools.SwipeRefreshUtil(layout, list, new MethodTools.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoad() {
                calls.add("load");
            }
        });
        // The listeners SwipeRefreshUtil installed sit in the private fields mListener and
        // mOnScrollListener. Calling them through reflection stands in for a pull and for a scroll
        // coming to rest.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The refresh callback must fire on the pull and the load callback on the idle scroll, in
        // that order.
        assertEquals("[refresh, load]", calls.toString());
    }
}
