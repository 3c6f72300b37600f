/*
 * Checks that failed ad loads leave each screen working. A HistoryActivity banner ends with no
 * child views. A rewarded ad driven through ActivityStack never fires its load callback, reports
 * not ready and posts no unlock event on RxBus. InterstitialAdManager.show returns false and never
 * runs its close callback. Each test idles the main looper so that callbacks posted during
 * loading, including failure callbacks, run before the assertions.
 */
package com.priladex.plus.core.manager.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.priladex.plus.R;
import com.priladex.plus.ui.activity.HistoryActivity;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** The ad stand-ins fill no ad: each load ends in the failure path, and the screens go on without an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdFailureTest {

    @Test
    public void bannerThatFailsIsTakenOutAndTheScreenGoesOn() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ViewGroup banner = activity.findViewById(R.id.dEqv);
        // Runs queued main-looper work so the banner's load outcome is delivered before the child
        // count is checked. Without this step, a count of 0 could only mean that nothing had run
        // yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, banner.getChildCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardedAdThatFailsUnlocksNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> events = new ArrayList<>();
        // Subscribes before load so that events posted during load or show are captured. It
        // unsubscribes before the asserts so the shared RxBus instance stops adding to this list.
        Subscription subscription = RxBus.getInstance().toObservable().subscribe(events::add);
        // A one-element array lets the lambda set the flag, because a captured local must be
        // effectively final.
        final boolean[] loaded = new boolean[1];

        ActivityStack.getInstance().load(() -> loaded[0] = true, activity);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityStack.getInstance().show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        subscription.unsubscribe();
        // Readiness is read before removeActivity, so it reflects the state that load and show
        // left behind.
        boolean ready = ActivityStack.getInstance().isReady(activity);
        ActivityStack.getInstance().removeActivity(activity);

        assertFalse(loaded[0]);
        assertFalse(ready);
        assertFalse(events.contains(TextConstants.EVENT_UNLOCK_EPISODE_AD));
    }

    @Test
    public void interstitialThatFailsIsNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] closed = new boolean[1];

        InterstitialAdManager.getInstance().init(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(InterstitialAdManager.getInstance().show(activity, () -> closed[0] = true));
        assertFalse(closed[0]);
        // Runs after the asserts, so the singleton initialised above is released before the next
        // test.
        InterstitialAdManager.getInstance().release();
    }
}
