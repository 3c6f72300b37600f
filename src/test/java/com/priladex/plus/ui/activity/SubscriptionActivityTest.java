/*
 * Checks the subscription page, with StubApi answering every request and billing test products and
 * purchases set through VipPurchaseActivityTest's helpers. The page must first show the weekly
 * plan at its store price, then hide it after a refresh once the held purchase is confirmed.
 * tearDown stops the server and calls VipPurchaseActivityTest.reset, because the purchase state
 * these calls set is static and would otherwise reach the next test.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.d;
import com.android.billingclient.api.r;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.core.service.billing.AccountManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The subscription page: the store's price of a plan, and a plan the account already holds is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        if (api != null) api.stop();
        VipPurchaseActivityTest.reset();
    }

    @Test
    public void showsThePlanPriceAndHidesThePlanHeldOnceVerified() throws Exception {
        // Every request gets this one answer, with "value" 0.
        api = new StubApi(tmp.getRoot(), "default={\"status\":200,\"data\":[{\"value\":0,\"val\":0,\"logout\":0}]}");
        VipPurchaseActivityTest.weeklyPlanOnSale();
        // The product id is the weekly plan's, so the held purchase matches the plan on sale.
        // "token-1" is the string the last assertion expects from the active purchase.
        d.setTestPurchases(Collections.singletonList(new r(ApiUrls.weekProductId, "token-1", 1000L, true, "{}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$1.99", activity.weekPriceText.getText().toString());
        assertEquals(View.VISIBLE, activity.weekLayout.getVisibility());

        // autoRefresh starts the pull-to-refresh, and idling two seconds lets its delayed work
        // run. The hidden layout is still awaited, since the check it triggers may finish later.
        activity.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        StubApi.await(() -> activity.weekLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.weekLayout.getVisibility());
        assertEquals("token-1", AccountManager.getInstance().getActivePurchase().i());
    }
}
