/*
 * Checks that VendorDialog, shown under the tag "vendor", is restored after its activity is
 * recreated and still shows the category's t1 in dGAN. Recreate builds a new activity and fragment
 * manager, so the dialog is looked up again by tag rather than reused from the test.
 */
package com.priladex.plus.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CategoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The vendor sheet shows the category's texts, also when the system makes the screen again (a rotation). */
@RunWith(RobolectricTestRunner.class)
public class VendorDialogTest {

    @Test
    public void theSheetComesBackWithItsTextsWhenTheScreenIsMadeAgain() {
        CategoryInfo category = new CategoryInfo();
        category.t1 = "Get the app";
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // showNow commits at once, so the dialog already exists in the fragment manager when
        // recreate saves its state.
        new VendorDialog(category).showNow(screen.get().getSupportFragmentManager(), "vendor");

        screen.recreate();
        // Drains the main looper so that the restored dialog has its view before requireView is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        VendorDialog shown = (VendorDialog) screen.get().getSupportFragmentManager().findFragmentByTag("vendor");
        assertEquals("Get the app", ((TextView) shown.requireView().findViewById(R.id.dGAN)).getText().toString());
        // Runs the activity to destroyed by hand, because this test does not use
        // ScreenSupport.closeAll.
        screen.pause().stop().destroy();
    }
}
