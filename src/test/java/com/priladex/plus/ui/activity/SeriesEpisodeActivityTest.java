/*
 * Opens SeriesEpisodeActivity with the intent built by its own startMyActivity, against a StubApi
 * that answers every request with status 404 and no data. The test checks that the screen ends its
 * loading view and offers retry.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.network.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The episode list of a series. */
@RunWith(RobolectricTestRunner.class)
public class SeriesEpisodeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void anAnswerWithoutDataEndsTheSpinnerAndShowsRetry() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":404}");
        Activity caller = ScreenSupport.start(Activity.class, null);
        // startMyActivity is called on a plain activity so that its started intent, carrying the
        // series arguments, can be captured and passed to ScreenSupport.start.
        SeriesEpisodeActivity.startMyActivity(caller, "7", "A series", 1, "7");
        SeriesEpisodeActivity screen = ScreenSupport.start(SeriesEpisodeActivity.class, shadowOf(caller).getNextStartedActivity());
        View retry = screen.findViewById(R.id.dgiE);
        // The wait ends once the missing data has been handled; retry visible and dDTr gone is the
        // state the screen must settle in.
        await(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.dDTr).getVisibility());
    }
}
