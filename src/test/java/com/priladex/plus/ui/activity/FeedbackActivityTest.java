/*
 * A Robolectric test of the feedback screen against a StubApi that answers code 200 to every
 * request. It checks that the submit view is enabled only while the input has text. It also checks
 * that a click sends a POST and finishes the activity with RESULT_OK.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback screen sends what the user wrote to the server and closes with OK; it can't send an empty text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void writtenFeedbackIsSentAndTheScreenClosesWithOk() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"code\":200}");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.dqdn);
        TextView submit = activity.findViewById(R.id.dFEa);
        // With nothing written, submit starts disabled.
        assertFalse(submit.isEnabled());

        input.setText("The sound is late");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Runs the click's posted work first. The POST itself is then awaited, since it reaches
        // the stub through the network rather than the looper.
        shadowOf(Looper.getMainLooper()).idle();
        StubApi.await(() -> api.log().contains("POST"));

        // Both the finish and the OK result follow from the 200 answer.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(api.log(), api.log().contains("POST /"));

        // Clearing the text disables submit again, even though the activity is already finishing.
        input.setText("");
        assertFalse(submit.isEnabled());
    }
}
