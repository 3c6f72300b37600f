/*
 * Sends two intents to RedPointReceiver and checks the count stored through PreferenceUtil and the
 * events posted to RxBus's default bus, which a subscription collects. The bus is shared by the
 * whole app, so the subscription is dropped in finally even when an assertion fails.
 */
package com.priladex.plus.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** The unread-point broadcast: its count is stored for the home screen, which is told to show it again. */
@RunWith(RobolectricTestRunner.class)
public class RedPointReceiverTest {

    @Test
    public void theCountIsStoredAndTheHomeScreenIsToldAndABroadcastWithoutCountKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> events = new ArrayList<>();
        Subscription subscription = RxBus.getDefault().toObservable().subscribe(events::add);
        try {
            new RedPointReceiver().onReceive(app, new Intent(RedPointReceiver.ACTION).putExtra(RedPointReceiver.EXTRA_COUNT, 5));
            // The -1 default tells a missing value apart from a stored one.
            assertEquals(5, PreferenceUtil.getInt(app, TextConstants.KEY_RED_POINT, -1));
            // Only the last event is checked, as other parts of the app may post to the same bus.
            assertEquals(EventCodes.REFRESH_SCAN, events.get(events.size() - 1));

            events.clear();
            // No EXTRA_COUNT here: the stored 5 must survive, and exactly one event must still be
            // posted.
            new RedPointReceiver().onReceive(app, new Intent(RedPointReceiver.ACTION));
            assertEquals(5, PreferenceUtil.getInt(app, TextConstants.KEY_RED_POINT, -1));
            assertEquals(1, events.size());
        } finally {
            subscription.unsubscribe();
        }
    }
}
