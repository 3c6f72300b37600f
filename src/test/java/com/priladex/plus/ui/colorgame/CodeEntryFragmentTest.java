/*
 * Checks the access-code page of the colour-game launcher. A wrong code keeps the launcher open; a
 * code matching the stored one opens the app's main HomeActivity and finishes the launcher. The
 * page's two links open the terms page and the colour game. Both tests start the launcher through
 * HomeActivityTest.startLauncher. Two classes named HomeActivity are in play, so the main one is
 * always written with its full package.
 */
package com.priladex.plus.ui.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.network.ApiUrls;

import butterknife.internal.DebounceReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeEntryFragmentTest {

    @Test
    public void acceptedCodeOpensTheMainShellAndAWrongOneDoesNothing() throws Exception {
        // commit writes synchronously, so the stored code is in place before the launcher reads
        // it.
        App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putString("access_code_1", "4711").commit();
        HomeActivity activity = HomeActivityTest.startLauncher();
        // Taking the first fragment relies on the code entry page coming first, matching the tab
        // order HomeActivityTest checks.
        CodeEntryFragment entry = (CodeEntryFragment) activity.getSupportFragmentManager().getFragments().get(0);

        entry.codeInput.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A leading space does not stop this input from matching the stored "4711".
        entry.codeInput.setText(" 4711");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.priladex.plus.ui.activity.HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the accepted code is kept: the shell it opens leaves review mode
        com.priladex.plus.ui.activity.HomeActivity shell =
                Robolectric.buildActivity(com.priladex.plus.ui.activity.HomeActivity.class, started).setup().get();
        // The shell has five pages, against the three the launcher's own pager holds.
        assertEquals(5, shell.viewPager.getAdapter().getCount());
    }

    @Test
    public void theLinksOpenTheTermsPageAndTheColourGame() throws Exception {
        // Reset because this test makes two clicks in a row with no time passing.
        DebounceReset.reset();
        HomeActivity activity = HomeActivityTest.startLauncher();

        activity.findViewById(R.id.dOQd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(ApiUrls.TERMS_URL, terms.getStringExtra(WebViewActivity.BUNDLE_URL));

        activity.findViewById(R.id.dOQs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
