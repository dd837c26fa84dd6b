/*
 * Checks that each of the four company-management rows starts the screen at the same index of
 * screens, and that this screen stays open once built. A user logs in first. For each row, the
 * class name of the started intent is compared before the target is built from that intent.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.content.Intent;

import com.welmenix.goldust.AppTest;
import com.welmenix.goldust.R;
import com.welmenix.goldust.offerbuy.BuyManagerActivity;
import com.welmenix.goldust.offerbuy.CompanyEvaluateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The company-management menu that the member-centre tab opens. */
public class CompanyManagerActivityTest extends AppTest {

    @Test
    public void itsFourEntriesOpenTheirScreens() {
        login("13909000021", "pass-9021");
        CompanyManagerActivity a = Robolectric.buildActivity(CompanyManagerActivity.class).setup().get();
        int[] entries = {R.id.manager1, R.id.manager2, R.id.manager3, R.id.manager4};
        Class<?>[] screens = {BuyManagerActivity.class, SupplyManagerActivity.class, CompanyInfoActivity.class,
                CompanyEvaluateActivity.class};
        for (int k = 0; k < entries.length; k++) {
            a.findViewById(entries[k]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
            // asSubclass narrows the Class<?> element so buildActivity accepts it, and the menu's
            // own intent is passed so the screen gets whatever extras the row put in it.
            Activity opened = Robolectric.buildActivity(screens[k].asSubclass(Activity.class), i).setup().get();
            settle();
            assertFalse(opened.isFinishing());
        }
    }
}
