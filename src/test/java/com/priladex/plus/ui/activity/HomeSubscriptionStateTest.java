package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.d;
import com.android.billingclient.api.r;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** At start the home screen asks the store for the subscriptions held; the VIP page shows the member state. */
@RunWith(RobolectricTestRunner.class)
public class HomeSubscriptionStateTest {

    @Before
    public void setUp() {
        // the code gate, passed as AppConfig.checkInput stores an accepted code
        App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putBoolean("code_accepted_1", true).commit();
    }

    @After
    public void tearDown() {
        d.setTestPurchases(null);
        AccountManager.savePurchases(null);
        AppConfig.getInstance().setSubscribed(false);
    }

    private static View vipPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.dcSE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentTabAdapter) activity.viewPager.getAdapter()).getItem(4).getView();
    }

    @Test
    public void withTheUnpaidStoreTheVipPageSaysNotSubscribed() {
        View page = vipPage();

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
        assertEquals("token-1", AccountManager.getInstance().getActivePurchase().i());
        assertEquals(View.GONE, page.findViewById(R.id.dsbS).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dbzr).getVisibility());
    }
}
