/*
 * Checks that DownloadManager4 passes queued downloads to the download service one after another.
 * An item queued while another is being checked waits for it, and an item whose address fails
 * still reaches the service and lets the next one through. Each test clears the shared singleton
 * and serves answers from a StubApi in a temporary folder. It then counts the service starts that
 * Robolectric records for the application.
 */
package com.priladex.plus.dservice.mservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The queue of downloads to start again: each item's address is checked, then its download goes to the service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager4Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The manager is a singleton held in a static field. Clearing it gives each test a fresh
        // queue rather than one still busy from an earlier test.
        ReflectionHelpers.setStaticField(DownloadManager4.class, "instance", null);
        // Every request gets an empty JSON object as its answer, so the checks in these tests get
        // nothing from the server.
        api = new StubApi(folder.getRoot(), "default={}");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private DownloadItem item(String id, String url) {
        DownloadItem item = new DownloadItem();
        item.tvId = id;
        item.downUrl = url;
        item.path = folder.getRoot() + "/" + id + ".mp4";
        return item;
    }

    /** Waits until the service has been started count times (or 15 s), and gives the starts. */
    private List<Intent> awaitStarts(int count) throws Exception {
        StubApi.await(() -> {
            // The loop drains Robolectric's started-service queue into the shared list, so starts
            // taken in an earlier wait stay counted. The second awaitStarts(2) in the dead-address
            // test depends on the start the first wait already took.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) started.add(i);
            return started.size() >= count;
        });
        return started;
    }

    @Test
    public void anItemEnqueuedWhileAnotherIsCheckedStartsAfterIt() throws Exception {
        DownloadManager4.getInstance().enqueue(item("1", api.url() + "one.mp4"));
        DownloadManager4.getInstance().enqueue(item("2", api.url() + "two.mp4"));

        assertEquals(2, awaitStarts(2).size());
    }

    @Test
    public void aDeadAddressWhoseNewAddressTheServerDoesNotGiveStillStartsAndFreesTheQueue() throws Exception {
        // StubApi does not serve this address, so its check fails. Waiting for its start before
        // queuing the second item shows that the failure still ends in a start and does not hold
        // the queue.
        DownloadManager4.getInstance().enqueue(item("1", "http://127.0.0.1:1/one.mp4"));
        awaitStarts(1);
        DownloadManager4.getInstance().enqueue(item("2", api.url() + "two.mp4"));

        assertEquals(2, awaitStarts(2).size());
    }
}
