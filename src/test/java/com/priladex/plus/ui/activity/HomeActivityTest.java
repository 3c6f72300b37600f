package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.HttpHelper;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.ui.fragment.HomeTabFragment;
import com.priladex.plus.ui.fragment.MainTabFragment;
import com.priladex.plus.ui.fragment.MineFragment;
import com.priladex.plus.ui.fragment.SubscriptionFragment;
import com.priladex.plus.ui.fragment.TabsFragment2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.TextConstants;

import butterknife.internal.DebounceReset;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubApi api;

    @Before
    public void setUp() {
        DebounceReset.reset();
    }

    @After
    public void tearDown() {
        if (api != null) api.stop();
    }

    private static void acceptCode() {
        // the gate: a code accepted on the entry screen, as AppConfig.checkInput stores it
        App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putBoolean("code_accepted_1", true).commit();
    }

    private static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withAnAcceptedCodeTheShellShowsItsFivePagesAndItsTabsSwitchThem() {
        acceptCode();
        HomeActivity activity = start();

        FragmentTabAdapter pages = (FragmentTabAdapter) activity.viewPager.getAdapter();
        assertEquals(5, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HomeTabFragment);
        assertTrue(pages.getItem(1) instanceof MainTabFragment);
        assertTrue(pages.getItem(2) instanceof TabsFragment2);
        assertTrue(pages.getItem(3) instanceof MineFragment);
        assertTrue(pages.getItem(4) instanceof SubscriptionFragment);

        int[] tabs = {R.id.dkQg, R.id.dEvb, R.id.dmtY, R.id.dnsO, R.id.dcSE};
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(activity, tabs[i]);
            assertEquals(i, activity.viewPager.getCurrentItem());
            assertNotNull(pages.getItem(i).getView());
        }
    }

    @Test
    public void withoutTheGateTheShellStaysInReviewMode() {
        AppConfig.getInstance().setMovieMode(false);
        HomeActivity activity = start();

        assertEquals(0, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.examineLayout.getVisibility());
        assertEquals(View.GONE, activity.normalContainer.getVisibility());
    }

    @Test
    public void afterStoringItsPushTokenTheShellStillSendsItsRequestsToTheServer() throws Exception {
        api = new StubApi(tmp.getRoot(), "default={\"status\":200,\"data\":{}}");
        acceptCode();
        // the shell as the entry screen opens it once the code is accepted
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.openMainWithBundle(caller, null, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // its push-topic step has stored the device's token, under a key of its own
        assertFalse(TextUtils.isEmpty(PreferenceUtil.getString(activity, TextConstants.KEY_FCM_TOKEN, "")));
        assertEquals(api.url(), HttpHelper.getApiHost());
        int before = api.requests();
        click(activity, R.id.dEvb);
        StubApi.await(() -> api.requests() > before);
        assertTrue(api.requests() > before);
    }
}
