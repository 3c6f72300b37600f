/*
 * Checks the VIP price screen with billing test hooks in three cases: nothing on sale, the weekly
 * plan on sale, and a purchase already held. reset clears those hooks, the app's saved purchase
 * and its subscription flag, both before and after every test. SubscriptionActivityTest shares
 * reset and weeklyPlanOnSale. start builds the screen and idles the main looper so that work
 * posted during setup has run before any view is checked.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.d;
import com.android.billingclient.api.p;
import com.android.billingclient.api.r;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.util.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The VIP price screen against the unpaid billing stand-in: what it shows, a purchase attempt, a purchase held. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the held-purchase test starts a server; the others run with this left null.
     */
    private StubApi api;

    @Before
    public void setUp() {
        // Resetting before each test as well keeps state left by another test class from leaking
        // in.
        reset();
    }

    @After
    public void tearDown() {
        if (api != null) api.stop();
        reset();
    }

    /** Puts the billing stand-in and the app's purchase state back: nothing on sale, nothing held, not subscribed. */
    static void reset() {
        d.setTestProducts(null);
        d.setTestPurchases(null);
        // Clears the app's own record, which the tests read back through getActivePurchase and
        // isVip.
        AccountManager.savePurchases(null);
        AppConfig.getInstance().setSubscribed(false);
    }

    private static VipPurchaseActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPurchaseActivity.class);
        VipPurchaseActivity activity = Robolectric.buildActivity(VipPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The store sells the weekly plan, at $1.99. */
    static void weeklyPlanOnSale() {
        // "P1W" is the ISO-8601 period of one week. "$1.99" is the price both this test and
        // SubscriptionActivityTest expect on screen.
        p.e offer = new p.e("offer-1", Collections.singletonList(new p.b("P1W", "$1.99", 1)));
        d.setTestProducts(Collections.singletonList(new p(ApiUrls.weekProductId, "subs", Collections.singletonList(offer))));
    }

    @Test
    public void unpaidStoreShowsNoPlansAndNoMembership() {
        VipPurchaseActivity activity = start();

        // With no products, the error layout shows instead of the product content.
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.productContentLayout.getVisibility());
        assertFalse(AppConfig.getInstance().isVip());
        assertNull(AccountManager.getInstance().getActivePurchase());
    }

    @Test
    public void plansOnSaleShowButPurchaseEndsUnavailable() {
        weeklyPlanOnSale();
        VipPurchaseActivity activity = start();
        assertEquals(View.VISIBLE, activity.productContentLayout.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());

        // A one-element array lets the anonymous callback hand its result out, since a local the
        // callback captures must be effectively final.
        final PriceBean.Data[] prices = new PriceBean.Data[1];
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {
                prices[0] = (PriceBean.Data) data;
            }
        });
        // prices[0] is read only after idling, because the callback is expected to run once the
        // main looper does; if it has not run, the next line throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        PriceBean.PriceData week = prices[0].getWeek();
        assertEquals("$1.99", week.getPrice());
        assertNotNull(week.getProductDetails());

        // The purchase is started with an empty string and a null last argument. After idling, the
        // checks below expect neither membership nor an active purchase.
        BillingManager.getInstance().startPurchase(activity, "", week, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppConfig.getInstance().isVip());
        assertNull(AccountManager.getInstance().getActivePurchase());
    }

    @Test
    public void heldPurchaseMakesTheAccountAMember() throws Exception {
        api = new StubApi(tmp.getRoot(), "default={\"status\":200,\"data\":[{\"value\":1,\"val\":0,\"logout\":0,\"pid\":\"plan\"}]}");
        // Unlike the subscription test, this purchase has an empty product id, and the server
        // answers with "value" 1.
        d.setTestPurchases(Collections.singletonList(new r("", "token-1", 1000L, true, "{}")));
        start();
        // Starting the screen alone does not grant membership; membership is expected only after
        // the refresh event.
        assertFalse(AppConfig.getInstance().isVip());

        RxBus.getInstance().post(new RefreshEvent());

        // Posting RefreshEvent starts the check, and its result is awaited because it does not
        // arrive on the posting call.
        StubApi.await(() -> AppConfig.getInstance().isVip());
        assertTrue(AppConfig.getInstance().isVip());
        assertEquals("token-1", AccountManager.getInstance().getActivePurchase().i());
    }
}
