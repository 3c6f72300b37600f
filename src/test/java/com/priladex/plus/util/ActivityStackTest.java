/*
 * Checks ActivityStack's static registry: two live activities are registered, one is removed
 * again, and finishAll must finish only the one still registered.
 */
package com.priladex.plus.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void finishAllFinishesOnlyTheActivitiesStillOnTheStack() {
        ActivityController<Activity> kept = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> removed = Robolectric.buildActivity(Activity.class).setup();
        ActivityStack.addActivity(kept.get());
        ActivityStack.addActivity(removed.get());
        // Removal before finishAll is the case under test; the removed activity is expected to
        // stay unfinished.
        ActivityStack.removeActivity(removed.get());

        ActivityStack.finishAll();

        assertTrue(kept.get().isFinishing());
        assertFalse(removed.get().isFinishing());
    }
}
