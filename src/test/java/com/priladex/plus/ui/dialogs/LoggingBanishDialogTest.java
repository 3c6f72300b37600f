/*
 * Checks that LoggingBanishDialog hides its shortcut list when AppConfig lists only three pages.
 * The pages field is shared static state, so it is set before construction and reset to null in
 * tearDown.
 */
package com.priladex.plus.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.ScreenSupport;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit dialog: its shortcut list comes from the configured pages. */
@RunWith(RobolectricTestRunner.class)
public class LoggingBanishDialogTest {

    @After
    public void tearDown() throws Exception {
        AppConfig.getInstance().pages = null;
        ScreenSupport.closeAll();
    }

    @Test
    public void aShortPageListShowsNoShortcuts() {
        AppConfig.getInstance().pages = Arrays.asList("a", "b", "c");
        LoggingBanishDialog dialog = new LoggingBanishDialog(ScreenSupport.start(AppCompatActivity.class, null), true);
        dialog.show();

        assertTrue(dialog.isShowing());
        // The list found by dLGG must be GONE rather than shown empty, even though the dialog
        // itself is showing.
        assertEquals(View.GONE, dialog.findViewById(R.id.dLGG).getVisibility());
    }
}
