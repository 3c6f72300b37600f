/*
 * Robolectric tests of the subscription state shown on the shell's VIP page, the fifth page,
 * reached through HomeActivityTest's helpers. Store purchases are given through d.setTestPurchases
 * and server answers through a StubApi. After each test, VipPurchaseActivityTest.reset and
 * ScreenSupport.closeAll clear what the test set up. Each test opens the page, then checks
 * AppConfig.isSubscribed, the active purchase in AccountManager, and which of dsbS (not
 * subscribed) and dbzr (subscribed) is visible.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.d;
import com.android.billingclient.api.r;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.billing.SubscriptionBilling;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * At start the home screen asks the store for the subscriptions held and the server for the app's configuration; the
 * VIP page shows the member state, sells through the store and restores a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSubscriptionStateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Created only by the tests that talk to the server; tearDown stops it when it is set.
     */
    private StubApi api;

    @After
    public void tearDown() throws Exception {
        if (api != null) api.stop();
        VipPurchaseActivityTest.reset();
        ScreenSupport.closeAll();
    }

    /** The VIP page of the shell past its code gate. */
    private static View vipPage() {
        // Passes the code gate first, because without it the shell has no pages. Index 4 is the
        // page that the dcSE tab shows.
        HomeActivity activity = HomeActivityTest.startAccepted();
        HomeActivityTest.click(activity, R.id.dcSE);
        return ((FragmentTabAdapter) activity.viewPager.getAdapter()).getItem(4).getView();
    }

    @Test
    public void withTheUnpaidStoreTheVipPageSaysNotSubscribed() {
        View page = vipPage();

        // No test purchases were given, so nothing is active and the page shows dsbS.
        assertFalse(AppConfig.getInstance().isSubscribed());
        assertNull(AccountManager.getInstance().getActivePurchase());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dsbS).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dbzr).getVisibility());
    }

    @Test
    public void aSubscriptionHeldInTheStoreMakesTheAppSubscribed() {
        d.setTestPurchases(Collections.singletonList(new r("", "token-1", 1000L, true, "{}")));

        View page = vipPage();

        assertTrue(AppConfig.getInstance().isSubscribed());
        // The active purchase's i() gives back the token the test purchase carried.
        assertEquals("token-1", AccountManager.getInstance().getActivePurchase().i());
        assertEquals(View.GONE, page.findViewById(R.id.dsbS).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dbzr).getVisibility());
    }

    @Test
    public void withTheConfigABuyGoesThroughTheStoreAndEndsUnpaid() throws Exception {
        // A config answer with googlePayType and webPayType. The page waits for it before showing
        // djBd.
        api = new StubApi(tmp.getRoot(), "default={\"status\":200,\"data\":{\"googlePayType\":\"1\",\"webPayType\":\"2\"}}");
        VipPurchaseActivityTest.weeklyPlanOnSale();
        // the app's billing client, with a listener that keeps what the store answers each purchase flow
        SubscriptionBilling.getInstance();
        final List<Integer> flows = new ArrayList<>();
        // The private static billingClient field is replaced by reflection, so every purchase flow
        // the page starts reports its result code into flows.
        Field client = SubscriptionBilling.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(null, d.i(App.getAppContext()).c((result, list) -> flows.add(result.b())).b().a());

        View page = vipPage();
        StubApi.await(() -> page.findViewById(R.id.djBd).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.douj).performClick(); // the weekly plan, the one on sale
        // Idles one second of looper time, so work delayed by the plan click has run before buy
        // (dPbX) is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.dPbX).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one flow ran, ending with code 4, and the app stays unsubscribed.
        assertEquals(Collections.singletonList(4), flows); // the store answered "item unavailable"
        assertFalse(AppConfig.getInstance().isSubscribed());
        assertNull(AccountManager.getInstance().getActivePurchase());
    }

    @Test
    public void aRestoredPurchaseThatTheServerConfirmsShowsThePageSubscribed() throws Exception {
        api = new StubApi(tmp.getRoot(), "default=" + memberStatus(0));
        View page = vipPage();
        // Waits for the first status request, answered with value 0, so the page starts out not
        // subscribed.
        StubApi.await(() -> api.requests() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.dsbS).getVisibility());

        // bought elsewhere: the store now holds it and the server confirms it on the restore (pull to refresh)
        d.setTestPurchases(Collections.singletonList(new r("", "token-1", 1000L, true, "{}")));
        // Replaces the default answer with one carrying value 1, so the refresh below gets the
        // confirmed status.
        api.answer(0, memberStatus(1));
        ((SmartRefreshLayout) page.findViewById(R.id.dNsz)).autoRefresh();
        // Two seconds of looper time let the refresh's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        StubApi.await(() -> AppConfig.getInstance().isSubscribed() && page.findViewById(R.id.dsbS).getVisibility() == View.GONE);
        assertTrue(AppConfig.getInstance().isSubscribed());
        assertEquals(View.GONE, page.findViewById(R.id.dsbS).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dbzr).getVisibility());
    }

    private static String memberStatus(int value) {
        // A member status body with one entry: value 0 is the unsubscribed answer and value 1 the
        // confirmed one.
        return "{\"status\":200,\"data\":[{\"value\":" + value + ",\"val\":0,\"logout\":0}]}";
    }
}
