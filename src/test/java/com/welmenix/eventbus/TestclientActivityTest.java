/*
 * Robolectric test that taps tv1 on TestclientActivity and expects a toast with the
 * onEventMainThread prefix whose text contains return_code.
 */
package com.welmenix.eventbus;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

public class TestclientActivityTest extends AppTest {

    @Test
    public void theFaqReplyComesBackThroughEventBus() {
        TestclientActivity a = Robolectric.buildActivity(TestclientActivity.class).setup().get();
        a.findViewById(R.id.tv1).performClick();
        // The reply arrives asynchronously, so the main looper is idled until any toast exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onEventMainThread收到了消息："));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("return_code"));
    }
}
