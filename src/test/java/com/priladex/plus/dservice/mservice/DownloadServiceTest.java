/*
 * Runs whole downloads through DownloadManager3 and DownloadService against a StubApi server. Its
 * /151/ route returns the movie's detail JSON with an hd link, and its /files/v.mp4 route returns
 * a 50000-byte body. addDownload stores the bean and waits for the manager to start the service.
 * runService then builds and starts that service by hand, because Robolectric only records started
 * services, and polls the database until downStatus reaches 8, 500 or 16. The tests cover a
 * complete download, a leftover part file that must be replaced, and a link the server does not
 * serve.
 */
package com.priladex.plus.dservice.mservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.network.StubApi;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A movie download as the app runs it: the download manager stores it and asks the server for its address, the
 * download service fetches the file from that address and stores the outcome in the record.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubApi server;
    private byte[] video;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Uses a patterned body rather than a zero-filled one, so a truncated, shifted or mixed
        // file fails assertArrayEquals. For example, index 37 gives 259, which is stored as the
        // byte 3.
        video = new byte[50000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 7);
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the video under /files/v.mp4; the movie's detail answer gives the address under linkPath. */
    private void serve(String linkPath) throws Exception {
        // Both routes start empty. answer(0, …) and answer(1, …) fill them in route order
        // afterwards, because the detail JSON needs server.url(), which exists only once the
        // server does.
        server = new StubApi(folder.getRoot(), "/151/={}", "/files/v.mp4=");
        // linkPath is appended directly to server.url(), so callers pass it without a leading
        // slash, for example files/v.mp4.
        server.answer(0, "{\"status\":200,\"data\":{\"hd\":{\"link\":\"" + server.url() + linkPath + "\"}}}");
        server.answer(1, video);
    }

    private static DownloadItemBean stored(String movieId) {
        ArrayList<DownloadItemBean> list = DatabaseHolder.getDatabase()
                .query(QueryBuilder.create(DownloadItemBean.class).whereIn("mid", movieId));
        // Returns null while no row exists, which the polling in runService treats as not
        // finished.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds the movie's download and waits until the download manager hands it to the service. */
    private Intent addDownload(String movieId) throws Exception {
        DownloadItemBean bean = new DownloadItemBean();
        bean.setMovie_id(movieId);
        bean.setFileName("Title");
        bean.setVideoType("mp4");
        DownloadManager3.getInstance().addDownload(bean, app);
        // Peeks instead of taking, so the intent stays queued for the getNextStartedService call
        // below.
        StubApi.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the download was not handed to the service", intent);
        return intent;
    }

    private DownloadItemBean runService(Intent intent, String movieId) throws Exception {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, using the intent the
        // manager built.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        StubApi.await(() -> {
            DownloadItemBean bean = stored(movieId);
            // The wait ends on any of the three statuses the tests treat as end states; each test
            // then asserts which one was reached.
            return bean != null && (bean.downStatus == 8 || bean.downStatus == 500 || bean.downStatus == 16);
        });
        return stored(movieId);
    }

    @Test
    public void aMovieIsDownloadedIntoItsFileAndStoredFinished() throws Exception {
        serve("files/v.mp4");

        DownloadItemBean record = runService(addDownload("m1"), "m1");

        assertEquals(8, record.getDownStatus());
        assertEquals(DownloadManager3.TYPE_DONE, record.type);
        assertArrayEquals(video, Files.readAllBytes(new File(record.getAddress()).toPath()));
        // A finished download must leave no file with PART_SUFFIX beside the completed one.
        assertFalse(new File(record.getAddress() + DownloadTask.PART_SUFFIX).exists());
    }

    @Test
    public void aStalePartFileIsReplacedWhenTheServerSendsTheWholeFile() throws Exception {
        serve("files/v.mp4");
        Intent intent = addDownload("m2");
        DownloadTask task = (DownloadTask) intent.getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        // Writes unrelated text into the task's download file before the service runs. The byte
        // comparison below then shows the file was replaced, not resumed or appended to.
        Files.write(new File(task.getDownloadFilePath()).toPath(), "left from an earlier run".getBytes(StandardCharsets.UTF_8));

        DownloadItemBean record = runService(intent, "m2");

        assertEquals(8, record.getDownStatus());
        assertArrayEquals(video, Files.readAllBytes(new File(record.getAddress()).toPath()));
    }

    @Test
    public void aDownloadThatTheServerRefusesEndsFailed() throws Exception {
        serve("files/missing.mp4");

        DownloadItemBean record = runService(addDownload("m3"), "m3");

        // The detail answer points at a path with no route, so the file request fails. The status
        // becomes 500, type stays TYPE_DOWNLOADING, and no file exists at the record's address.
        assertEquals(500, record.getDownStatus());
        assertEquals(DownloadManager3.TYPE_DOWNLOADING, record.type);
        assertFalse(new File(record.getAddress()).exists());
    }
}
