/*
 * Checks that CategoryFilterFragment sends a new request when a category with an empty sub list is
 * tapped. StubApi answers every request with one default body that lists two categories. The test
 * waits for the Shorts label, records the request count, clicks and expects the count to grow.
 * tearDown closes the screen before stopping the server.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category filter of the explore page: a tapped category loads its movies. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFilterFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void aCategoryWithoutSubcategoriesLoadsItsMovies() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"conf\":["
                + "{\"id\":\"1\",\"title\":\"Action\",\"sub\":[{\"sid\":\"11\",\"title\":\"All\"}]},"
                + "{\"id\":\"2\",\"title\":\"Shorts\",\"sub\":[]}]}");
        View root = host(CategoryFilterFragment.newInstance(1, true, "Explore", "1")).getView();
        await(() -> shown(root, "Shorts") != null);
        // The count is taken after the first load, so requests made while opening are not credited
        // to the click.
        int before = server.requests();

        shown(root, "Shorts").performClick();

        await(() -> server.requests() > before);
        // server.log() is the failure message, so a failure prints what the server received.
        assertTrue(server.log(), server.requests() > before);
    }
}
