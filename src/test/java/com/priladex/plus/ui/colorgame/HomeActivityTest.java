/*
 * Checks the colour-game launcher that the manifest names as the entry point. It covers the
 * launcher's three pages and tab buttons, the notice dialog shown at start, and what agreeing or
 * exiting does to later starts. It also checks that the enter-app event on RxBus opens
 * DeepLinkActivity only once a stored flag is set, and that the router passes the link's data and
 * extras to the main HomeActivity and finishes. startLauncher is shared with
 * CodeEntryFragmentTest. setUp resets the debounce state because clicks follow one another with no
 * time passing.
 */
package com.priladex.plus.ui.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.ui.activity.DeepLinkActivity;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.ui.dialogs.NoticeDialog;

import butterknife.internal.DebounceReset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        DebounceReset.reset();
    }

    /** Starts the manifest's launcher the way the host does. */
    @SuppressWarnings("unchecked")
    static HomeActivity startLauncher() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent and the class it resolves to come from the package manager, so the
        // test follows whatever the manifest names rather than a fixed class. The final cast fails
        // if that class is not this HomeActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeActivity) activity;
    }

    @Test
    public void launcherComesUpWithAppPagesTabsAndNotice() throws Exception {
        HomeActivity activity = startLauncher();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        PagerAdapter adapter = activity.pager.getAdapter();
        // Three pages, in the order the tab buttons follow: code entry, settings, purchase.
        assertEquals(3, adapter.getCount());
        FragmentTabAdapter tabs = (FragmentTabAdapter) adapter;
        assertTrue(tabs.getItem(0) instanceof CodeEntryFragment);
        assertTrue(tabs.getItem(1) instanceof SettingsFragment);
        assertTrue(tabs.getItem(2) instanceof PurchaseFragment);

        // The buttons are tapped from last to first, so each tap moves the pager to a new
        // position.
        activity.tabButton3.performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        activity.tabButton2.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        activity.tabButton1.performClick();
        assertEquals(0, activity.pager.getCurrentItem());

        // getLatestDialog returns the last dialog shown, and the notice is expected to be up right
        // after start.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
        assertTrue(notice.isShowing());
    }

    @Test
    public void agreedNoticeIsNotShownOnTheNextStart() throws Exception {
        startLauncher();
        Dialog notice = ShadowDialog.getLatestDialog();
        // R.id.ddxP is the button expected to agree. The choice is remembered, as the second start
        // below shows no dialog.
        notice.findViewById(R.id.ddxP).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());

        // Clearing the recorded dialogs first makes the null check apply to the new start only.
        ShadowDialog.reset();
        startLauncher();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitOnTheNoticeFinishesTheLauncher() throws Exception {
        HomeActivity activity = startLauncher();
        Dialog notice = ShadowDialog.getLatestDialog();
        // R.id.dbnd is the button expected to exit. Unlike agreeing, it is not remembered, so the
        // notice shows again on the next start.
        notice.findViewById(R.id.dbnd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(notice.isShowing());
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        startLauncher();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    @Test
    public void enterAppEventOpensTheDeepLinkRouterOnlyWhenTheFeatureIsOn() throws Exception {
        HomeActivity off = startLauncher();
        // With the flag not yet set, the event starts nothing and the launcher stays open.
        RxBus.getDefault().post(TextConstants.EVENT_ENTER_APP);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(off).getNextStartedActivity());
        assertFalse(off.isFinishing());

        // The same activity, still held as off, gets the flag under TextConstants.encodedString31
        // and then receives the event again.
        PreferenceUtil.putBoolean2(off, TextConstants.encodedString31, true);
        RxBus.getDefault().post(TextConstants.EVENT_ENTER_APP);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toRouter = shadowOf(off).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), toRouter.getComponent().getClassName());
        assertTrue(off.isFinishing());

        // The intent the launcher started is given a link and an extra, to show the router passes
        // both on unchanged.
        toRouter.setData(Uri.parse("app://movie/42")).putExtra("from", "link");
        DeepLinkActivity router = Robolectric.buildActivity(DeepLinkActivity.class, toRouter).setup().get();
        // No idle comes before this read, because the router is expected to start its target
        // during setup.
        Intent toHome = shadowOf(router).getNextStartedActivity();
        assertEquals(com.priladex.plus.ui.activity.HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(Uri.parse("app://movie/42"), toHome.getData());
        assertEquals("link", toHome.getStringExtra("from"));
        assertTrue(router.isFinishing());
    }
}
