/*
 * Checks that GridDialog, given a three-entry page list through the AppConfig singleton, shows
 * with an empty grid. The list lives in shared static config, so it is set before the dialog is
 * built, and tearDown nulls it before closing the started activities.
 */
package com.priladex.plus.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.ScreenSupport;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grid of shortcut pages: its items come from the configured pages. */
@RunWith(RobolectricTestRunner.class)
public class GridDialogTest {

    @After
    public void tearDown() throws Exception {
        AppConfig.getInstance().pages = null;
        ScreenSupport.closeAll();
    }

    @Test
    public void aShortPageListShowsAnEmptyGrid() {
        // With three configured pages, the grid's adapter is expected to hold zero items, not
        // three.
        AppConfig.getInstance().pages = Arrays.asList("a", "b", "c");
        GridDialog dialog = new GridDialog(ScreenSupport.start(AppCompatActivity.class, null), () -> { }, "1");
        dialog.show();

        assertTrue(dialog.isShowing());
        // The dialog's grid is looked up by dLGG once show() has inflated the dialog.
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.dLGG)).getAdapter().getItemCount());
    }
}
