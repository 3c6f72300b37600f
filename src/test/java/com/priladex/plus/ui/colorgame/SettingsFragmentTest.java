/*
 * Checks that each row of the settings page, item 1 of the home pager, starts the expected screen.
 * A tap idles the main looper and returns the next Intent the home activity started. The About and
 * Feedback Intents are followed into a FragmentHostActivity to see which fragment it hosts. The
 * rate Intent must be a VIEW action whose data ends with the package name, and the misc row must
 * target ToolGuideActivity.
 */
package com.priladex.plus.ui.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.ToolGuideActivity;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.ui.fragment.AboutFragment;
import com.priladex.plus.ui.fragment.FeedbackFragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static Intent tap(HomeActivity activity, android.view.View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the Intent off Robolectric's queue, so each tap's result is
        // read once and a later tap never sees an earlier one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Fragment shownPage(Intent intent) {
        // setup() takes the host through create, start, resume and visible; idling then lets
        // pending fragment transactions commit before the fragment list is read.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment only, so this assumes the host adds just the page the Intent
        // asked for.
        return host.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void rowsOpenAboutFeedbackTheStorePageAndTheGuide() throws Exception {
        HomeActivity activity = HomeActivityTest.startLauncher();
        SettingsFragment settings = (SettingsFragment) ((FragmentTabAdapter) activity.pager.getAdapter()).getItem(1);

        assertTrue(shownPage(tap(activity, settings.aboutLayout)) instanceof AboutFragment);
        assertTrue(shownPage(tap(activity, settings.feedbackLayout)) instanceof FeedbackFragment);

        Intent rate = tap(activity, settings.rateLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(activity.getPackageName()));

        assertEquals(ToolGuideActivity.class.getName(), tap(activity, settings.miscLayout).getComponent().getClassName());
    }
}
