/*
 * Robolectric tests of MovieDetailActivity2, opened through IntentLauncher.openPlayer for movie
 * 55. openShown starts a StubApi whose default answer carries the movie detail and builds the
 * activity from the launched intent. It then waits until dCTb shows the description, so both tests
 * start from a loaded page. The second test sets the seek bar, closes the page, and checks that
 * DownloadManager3 kept a play record with the bar's values.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.util.IntentLauncher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The movie detail page: it asks the server for the movie it was opened with and shows what comes back; closing it keeps
 * how far the movie was watched.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivity2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        // Each test starts the server in openShown, so stopping it here also covers a test that
        // fails partway through.
        if (server != null) server.stop();
    }

    /** Opens the detail of movie 55 as the app does and waits until the server's detail is shown. */
    private ActivityController<MovieDetailActivity2> openShown() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"id\":\"55\",\"title\":\"Night\",\"description\":\"A long night.\","
                + "\"pub_date\":\"2020\",\"tags\":\"Drama\",\"source_link\":\"\"}}");

        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IntentLauncher.openPlayer(from, "Night", "55");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<MovieDetailActivity2> controller = Robolectric.buildActivity(MovieDetailActivity2.class, intent).setup();
        TextView description = controller.get().findViewById(R.id.dCTb);
        // contentEquals compares the shown CharSequence directly. The wait ends only once the
        // server's description is in place.
        StubApi.await(() -> "A long night.".contentEquals(description.getText()));
        return controller;
    }

    @Test
    public void theDetailComesFromTheServerAndIsShown() throws Exception {
        ActivityController<MovieDetailActivity2> controller = openShown();
        TextView description = controller.get().findViewById(R.id.dCTb);

        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("A long night.", description.getText().toString());
        // Closes the page here so the player and activity are released before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void closingThePageKeepsHowFarTheMovieWasWatched() throws Exception {
        ActivityController<MovieDetailActivity2> controller = openShown();
        // where the player's position updates leave the bar
        SeekBar bar = controller.get().findViewById(R.id.dEGQ);
        // A progress of 1200 out of a max of 5400. The record must keep exactly these two values.
        bar.setMax(5400);
        bar.setProgress(1200);

        controller.pause().stop().destroy();
        // The record may not be stored yet when destroy returns, so the test waits for it.
        StubApi.await(() -> DownloadManager3.getInstance().getPlayRecord("55") != null);

        PlayRecord record = DownloadManager3.getInstance().getPlayRecord("55");
        assertEquals(1200, record.playProgress);
        assertEquals(5400, record.totalPlayProgress);
    }
}
