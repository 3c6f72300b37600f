/*
 * Drives the home shell through Robolectric: each test may store the accepted-code flag, builds
 * HomeActivity, idles the main looper, and then inspects its ViewPager pages, tab clicks, requests
 * to a local StubApi, or its storage gauge. The helpers acceptCode, start and click are used in a
 * fixed order. The flag must be written before start builds the activity, and every click is
 * followed by a looper idle so that page switches and fragment creation finish before any
 * assertion. The last test skips the flag and checks that the shell shows its examine layout with
 * no pages.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Resets Butter Knife's click debounce so that a click from an earlier test cannot cause
        // this test's first click to be ignored.
        DebounceReset.reset();
    }

    /** The shell's gate passed: a code accepted on the entry screen, as AppConfig.checkInput stores it. */
    static void acceptCode() {
        // commit writes synchronously, so the flag is stored before start() builds the activity
        // that reads it.
        App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putBoolean("code_accepted_1", true).commit();
    }

    /** The shell past its gate. */
    static HomeActivity startAccepted() {
        acceptCode();
        return start();
    }

    private static HomeActivity start() {
        // setup() runs create, start, postCreate and resume and makes the window visible; the idle
        // then runs whatever those callbacks posted to the main looper.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the pager switch, and any fragment it creates, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withAnAcceptedCodeTheShellShowsItsFivePagesAndItsTabsSwitchThem() {
        HomeActivity activity = startAccepted();

        FragmentTabAdapter pages = (FragmentTabAdapter) activity.viewPager.getAdapter();
        assertEquals(5, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HomeTabFragment);
        assertTrue(pages.getItem(1) instanceof MainTabFragment);
        assertTrue(pages.getItem(2) instanceof TabsFragment2);
        assertTrue(pages.getItem(3) instanceof MineFragment);
        assertTrue(pages.getItem(4) instanceof SubscriptionFragment);

        int[] tabs = {R.id.dkQg, R.id.dEvb, R.id.dmtY, R.id.dnsO, R.id.dcSE};
        // Walking from the last tab to the first makes every click move the pager, ending at index
        // 0; index 0 is already current at start, so clicking it first would prove nothing.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(activity, tabs[i]);
            assertEquals(i, activity.viewPager.getCurrentItem());
            // A non-null view shows that the selected page has actually been created, not only
            // selected.
            assertNotNull(pages.getItem(i).getView());
        }
    }

    @Test
    public void aStoredDeepLinkWithATimeThatIsNoNumberLetsTheShellOpen() {
        acceptCode();
        // The stored link's query carries a value that is not a number; the assertion below only
        // needs setup to finish with five pages, so a parse failure that aborted startup would
        // fail it.
        PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_DEEPLINK_URL, "app://open?=soon");

        HomeActivity activity = start();

        assertEquals(5, activity.viewPager.getAdapter().getCount());
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPageLoadsOnceWhenItIsShown() throws Exception {
        // The default answer carries two items, which is the row count the feed must end with.
        StubApi server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":["
                + "{\"id\":\"1\",\"title\":\"Drama One\"},{\"id\":\"2\",\"title\":\"Drama Two\"}]}");
        try {
            HomeActivity activity = startAccepted();
            MainTabFragment dramas = (MainTabFragment) ((FragmentTabAdapter) activity.viewPager.getAdapter()).getItem(1);
            // A null value before the click proves that the feed checked below is created by
            // showing the tab, not at startup.
            assertNull(dramas.forYouFragment);

            // shown, the short-drama page builds its pager; the feed, that pager's first page, loads itself once
            click(activity, R.id.dEvb);
            RecyclerView feed = dramas.forYouFragment.getView().findViewById(R.id.dKpU);
            StubApi.await(() -> feed.getAdapter().getItemCount() > 0);
            // The extra second and the idle give a repeated load time to arrive, so a second fetch
            // could still change the count before it is compared with 2.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, feed.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void afterStoringItsPushTokenTheShellStillSendsItsRequestsToTheServer() throws Exception {
        StubApi api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{}}");
        try {
            acceptCode();
            // the shell as the entry screen opens it once the code is accepted
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            IntentLauncher.openMainWithBundle(caller, null, null);
            // The intent the launcher started is captured and used to build HomeActivity, so the
            // shell gets exactly the extras the entry path gives it.
            Intent intent = shadowOf(caller).getNextStartedActivity();
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // its push-topic step has stored the device's token, under a key of its own
            assertFalse(TextUtils.isEmpty(PreferenceUtil.getString(activity, TextConstants.KEY_FCM_TOKEN, "")));
            // The API host must still be the stub's address after the token step, so the requests
            // counted below reach this stub.
            assertEquals(api.url(), HttpHelper.getApiHost());
            // This records the request count before the tab click; the await then waits until
            // loading the drama tab adds at least one request.
            int before = api.requests();
            click(activity, R.id.dEvb);
            StubApi.await(() -> api.requests() > before);
            assertTrue(api.requests() > before);
        } finally {
            api.stop();
        }
    }

    @Test
    public void theMinePageShowsHowFullTheStorageIs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 4096-byte blocks: 57.22 GB, of which 9.54 GB free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15_000_000, 2_500_000, 2_500_000);
        HomeActivity activity = startAccepted();

        click(activity, R.id.dnsO);

        ProgressBar bar = ((FragmentTabAdapter) activity.viewPager.getAdapter()).getItem(3).getView().findViewById(R.id.dGoH);
        // Used share: (15,000,000 − 2,500,000) / 15,000,000 = 12,500,000 / 15,000,000 ≈ 83.3 %,
        // which the bar shows as 83.
        assertEquals(83, bar.getProgress());
    }

    @Test
    public void withoutTheGateTheShellStaysInReviewMode() {
        // Movie mode is switched off and no accepted code is stored, so nothing lets the shell
        // past its gate.
        AppConfig.getInstance().setMovieMode(false);
        HomeActivity activity = start();

        assertEquals(0, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.examineLayout.getVisibility());
        assertEquals(View.GONE, activity.normalContainer.getVisibility());
    }
}
