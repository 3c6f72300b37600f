/*
 * Robolectric tests of HostActivity, the movie player page, opened with the intent that an
 * IntentLauncher call records on a blank caller activity. One test lets a StubApi answer the /151/
 * address request, then checks which link the player gets and that the player fetches it. The
 * other stores a finished download in the database and checks that its file is played and /151/ is
 * never asked. tearDown takes the controller through pause, stop and destroy before stopping the
 * stub.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.ui.ScreenSupport.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.TextConstants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The movie player page: it plays the movie's downloaded file, else the address the server gives for it. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;
    /**
     * Kept so that tearDown can take the page through the rest of its lifecycle.
     */
    private ActivityController<HostActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    /** Opens the page with the intent that the caller's launch gave, as the app does. */
    private HostActivity open(AppCompatActivity from) {
        // The intent the launch left on the caller, so the page sees the extras the app's own
        // launcher put in.
        Intent intent = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(HostActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void aMovieFromAListPlaysTheAddressTheServerGives() throws Exception {
        // A placeholder for /151/. The real answer embeds server.url(), which is known only once
        // the stub exists, and it replaces the placeholder next.
        server = new StubApi(folder.getRoot(), "/151/={}");
        // no HD link: the SD link comes before the stream link
        server.answer(0, "{\"status\":200,\"data\":{\"sd\":{\"link\":\"" + server.url() + "files/night.mp4\"},"
                + "\"cflink\":\"" + server.url() + "files/night.m3u8\"}}");
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Opens movie 55, titled Night, the way a list opens it.
        IntentLauncher.openMovieDetail(from, "55", "Night", 1, 19, "", "", false);
        HostActivity activity = open(from);
        StubApi.await(() -> playing(activity) != null);

        // With an sd link and a cflink but no hd link, the sd link is the one played.
        assertEquals(server.url() + "files/night.mp4", String.valueOf(playing(activity)));
        assertTrue(((StyledPlayerView) activity.findViewById(R.id.ddKX)).getPlayer().getPlayWhenReady());
        // Two requests: the address request, and the player's own fetch of night.mp4, which the
        // log must show.
        server.awaitRequests(2);
        assertTrue(server.log(), server.log().contains("/files/night.mp4"));
    }

    @Test
    public void aFinishedDownloadPlaysFromItsFileWithoutAskingTheServer() throws Exception {
        server = new StubApi(folder.getRoot(), "default={}");
        File file = folder.newFile("night.mp4");
        DownloadItemBean bean = new DownloadItemBean();
        bean.setMovie_id("55");
        bean.title = "Night";
        bean.type = DownloadManager3.TYPE_DONE;
        // Marks the download finished, with type TYPE_DONE, downStatus 8, and an address pointing
        // at the empty file in the folder.
        bean.downStatus = 8;
        bean.address = file.getPath();
        DatabaseHolder.getDatabase().insert(bean);
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceUtil.putBoolean2(from, TextConstants.encodedString31, true);

        // as the downloads list opens a finished movie
        IntentLauncher.playMovieIfAllowed(from, "55", "Night", 1, 2, "", "", false);
        HostActivity activity = open(from);
        StubApi.await(() -> playing(activity) != null);

        // The player is given a file URI for the stored address.
        assertEquals(Uri.fromFile(file), playing(activity));
        assertFalse(server.log(), server.log().contains("/151/"));
    }
}
