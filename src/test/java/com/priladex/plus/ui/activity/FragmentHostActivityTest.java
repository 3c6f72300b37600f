/*
 * Checks that FragmentHostActivity resumes its page's fragment exactly once for each of its own
 * resumes. The test swaps the class behind SettingsPage.ABOUT for a fragment that counts resumes
 * in a static field, and opens the host on that page. Afterwards it puts AboutFragment back,
 * because the page table is shared by every test in the run.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.priladex.plus.ui.fragment.AboutFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings host shows the page's fragment, which lives through the host's own life. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    /** A page that counts its resumes. */
    public static class CountingFragment extends Fragment {
        /**
         * Static because the host creates the fragment instance itself. The test sets it to 0
         * before counting.
         */
        static int resumes;

        @Override
        public void onResume() {
            super.onResume();
            resumes++;
        }
    }

    @After
    public void restore() {
        // SettingsPage entries are shared across tests, so the swap is undone even when an
        // assertion fails.
        SettingsPage.ABOUT.setClz(AboutFragment.class);
    }

    @Test
    public void thePageResumesOnceEachTimeTheHostResumes() {
        SettingsPage.ABOUT.setClz(CountingFragment.class);
        CountingFragment.resumes = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.ABOUT.getValue());

        ActivityController<FragmentHostActivity> host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        // setup() takes the host through one resume, so exactly one resume is counted. A count of
        // 2 here would mean the fragment was resumed twice.
        assertEquals(1, CountingFragment.resumes);

        host.pause().resume();
        // One pause and resume of the host must add exactly one resume.
        assertEquals(2, CountingFragment.resumes);
        // Ends the host's life so its fragment does not outlive the test.
        host.pause().stop().destroy();
    }
}
