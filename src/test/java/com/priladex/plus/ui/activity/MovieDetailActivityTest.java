/*
 * Opens MovieDetailActivity from the intent that IntentLauncher.playEpisode starts, against a
 * local StubApi. The stub has a series-detail answer with two seasons, another path answer, and a
 * default two-episode list, and its numbered answers give each episode a playable link on the stub
 * itself. open waits until the player has an address. Each test then clicks through the page and
 * uses StubApi.await on the stub's log, the player or the started service. tearDown drives the
 * activity to destroy before stopping the stub.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.ui.ScreenSupport.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.StringResolver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The series player page, opened at an episode: it loads the series and the season's episodes, plays the episode's
 * address, moves on to the next one, shows another season picked from its list, and queues an episode from its
 * download list.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;
    private ActivityController<MovieDetailActivity> controller;
    private MovieDetailActivity activity;

    @Before
    public void open() throws Exception {
        // Answers are keyed by path, with default for the rest; the two seasons feed the season
        // test, and the two default episodes feed the next-episode and download tests.
        server = new StubApi(folder.getRoot(),
                "/202/={\"data\":{\"title\":\"Harbour\",\"description\":\"Ships come in.\",\"pub_date\":\"2021\","
                        + "\"tags\":\"Drama\",\"ssn_list\":[{\"id\":\"s1\",\"title\":\"Season 1\"},{\"id\":\"s2\",\"title\":\"Season 2\"}]}}",
                "/151/={}\n{}",
                "default={\"status\":200,\"data\":{\"eps_list\":[{\"id\":\"e1\",\"title\":\"Arrival\",\"eps_num\":\"1\"},"
                        + "{\"id\":\"e2\",\"title\":\"Storm\",\"eps_num\":\"2\"}]}}");
        // The link answers point at the stub's own files path, so both the playing address and a
        // queued task's url can be compared with server.url().
        server.answer(1, "{\"status\":200,\"data\":{\"hd\":{\"link\":\"" + server.url() + "files/e1.mp4\"}}}");
        server.answer(2, "{\"status\":200,\"data\":{\"hd\":{\"link\":\"" + server.url() + "files/e2.mp4\"}}}");
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // as a search result opens an episode of season 1
        IntentLauncher.playEpisode(from, "tv9", "s1", "e1", 4, 2, "Harbour", 3, "", "", false);
        // The intent playEpisode started is captured and used to build the activity, so the page
        // receives the same extras as when opened from a search result.
        Intent intent = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup();
        activity = controller.get();
        // Setup returns only once the player holds an address, so each test starts with the first
        // episode playing.
        StubApi.await(() -> playing(activity) != null);
    }

    @After
    public void tearDown() throws Exception {
        // The activity is taken through pause, stop and destroy before the stub stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The comment lists asked for (15 bytes: the episode lists' requests are shorter). */
    private int commentRequests() {
        // Splitting with limit -1 keeps trailing empty pieces, so a match at the very end of the
        // log still counts; a log holding the pattern twice splits into three pieces, giving 2.
        return server.log().split("POST / \\(15 bytes\\)", -1).length - 1;
    }

    @Test
    public void theEpisodePlaysAndNextMovesToTheNextOne() throws Exception {
        assertEquals(server.url() + "files/e1.mp4", String.valueOf(playing(activity)));
        assertEquals("Arrival", text(R.id.dLRn));
        assertEquals("Harbour", text(R.id.dmma));
        assertEquals("Ships come in.", text(R.id.dfgm));

        // Passing the log as the message shows every request if the count is wrong; the first
        // episode's comment list must have been requested exactly once.
        assertEquals(server.log(), 1, commentRequests());
        activity.findViewById(R.id.dIbN).performClick();
        // The wait needs both the e2 address and the new comment request, since the assertions
        // below check both.
        StubApi.await(() -> String.valueOf(playing(activity)).endsWith("e2.mp4") && commentRequests() > 1);

        assertEquals(server.url() + "files/e2.mp4", String.valueOf(playing(activity)));
        assertEquals("Storm", text(R.id.dLRn));
        // Two comment requests in all means one per episode shown, with none repeated for the
        // first.
        assertEquals(server.log(), 2, commentRequests());
    }

    @Test
    public void anotherSeasonPickedFromTheListReplacesTheEpisodesAndAddsNoRows() throws Exception {
        RecyclerView list = activity.findViewById(R.id.daos);
        // The row count before switching is compared at the end, to show that the new season's
        // episodes replaced the old ones instead of being appended.
        int rows = list.getAdapter().getItemCount();

        ScreenSupport.shown(list, "Season 1").performClick();
        // The season list opens as a popup window, found as the application's latest one.
        PopupWindow seasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) seasons.getContentView().findViewById(R.id.dmHb)).performItemClick(null, 1, 1);
        StubApi.await(() -> ScreenSupport.shown(list, "Season 2") != null);

        assertNotNull(ScreenSupport.shown(list, "Season 2"));
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void anEpisodeQueuedFromTheDownloadListReachesTheDownloadService() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();

        activity.findViewById(R.id.dCUl).performClick();
        // dCUl opens the download list as a fragment in dAsd; the two waits cover the fragment's
        // creation and then the arrival of its two rows from the default answer.
        StubApi.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.dAsd) != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.dAsd).getView().findViewById(R.id.dKci);
        StubApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // layOut gives the RecyclerView its child rows so getChildAt can reach them; child 1 is
        // the second episode, e2.
        ScreenSupport.layOut(list);
        list.getChildAt(1).performClick();
        StubApi.await(() -> shadowOf(app).peekNextStartedService() != null);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the episode was not handed to the download service", started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadTask task = (DownloadTask) started.getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        // movieId joins the episode, season and series ids with @@: e2 from the tapped row, and s1
        // and tv9 from the playEpisode call.
        assertEquals("e2@@s1@@tv9", task.movieId);
        // The url is the e2 link from the stub's numbered answer.
        assertEquals(server.url() + "files/e2.mp4", task.url);
    }
}
