/*
 * Drives the purchase page of the home pager under Robolectric. Tapping the monthly and lifetime
 * options must neither start an activity nor mark the app subscribed. The subscribe text may hide
 * only after the subscribed flag is set and the tab is shown again. That flag lives on the shared
 * AppConfig singleton, so teardown turns it back off for later tests.
 */
package com.priladex.plus.ui.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;

import butterknife.internal.DebounceReset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Before
    public void setUp() {
        // Runs before any tap, so the debounce state from an earlier test cannot make this test's
        // first click be ignored.
        DebounceReset.reset();
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().setSubscribed(false);
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so the assertions that follow see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyingAnOptionLeavesTheAppUnpaidAndOnlyASubscriptionHidesTheOffer() throws Exception {
        HomeActivity activity = HomeActivityTest.startLauncher();
        // Holds the adapter's item at index 2, which the third tab button is expected to show; the
        // same instance is read before and after the tab switches.
        PurchaseFragment purchase = (PurchaseFragment) ((FragmentTabAdapter) activity.pager.getAdapter()).getItem(2);
        tap(activity.tabButton3);

        tap(purchase.monthlyOption);
        tap(purchase.lifetimeOption);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppConfig.getInstance().isSubscribed());
        assertEquals(View.VISIBLE, purchase.subscribeText.getVisibility());

        // The flag is set directly, and the switch to tab 2 and back is when the page is expected
        // to read it again and hide the text.
        AppConfig.getInstance().setSubscribed(true);
        tap(activity.tabButton2);
        tap(activity.tabButton3);
        assertEquals(View.GONE, purchase.subscribeText.getVisibility());
    }
}
