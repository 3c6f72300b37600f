/*
 * Checks HomeTabFragment against three StubApi answers: a full answer with two tabs and one movie,
 * a status-500 answer, and a status-200 answer without data. Each test hosts a fresh fragment,
 * waits for a visible result, then checks the tabs and movie title, or the dgiE retry view.
 * tearDown closes the screen before stopping the server.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home: its tabs come from the server, the first tab loads its movies; a failed answer offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void theHomeShowsTheServersTabsAndTheFirstTabsMovies() throws Exception {
        // One answer serves the home (its tabs) and the tab's page (its movies): every post reaches "/".
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"\":{},\"data\":{\"flag\":\"10\",\"flex\":["
                + "{\"id\":\"1\",\"title\":\"Movies\",\"dp_type\":\"10\",\"api\":\"a\"},"
                + "{\"id\":\"2\",\"title\":\"Series\",\"dp_type\":\"10\",\"api\":\"b\"}],"
                + "\"minfo\":[{\"id\":\"101\",\"title\":\"First\"}]}}");
        HomeTabFragment fragment = host(HomeTabFragment.newInstance(true));
        View root = fragment.getView();
        TabLayout tabs = root.findViewById(R.id.dgpT);

        // The wait is on the movie title First, which needs both the tabs and the first tab's page
        // to have loaded.
        await(() -> shown(root, "First") != null);

        // Tabs follow the order of flex: Movies first, then Series.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Movies", tabs.getTabAt(0).getText().toString());
        assertEquals("Series", tabs.getTabAt(1).getText().toString());
        assertNotNull(shown(root, "First"));
        // Once content is shown, dfgn is expected to be GONE.
        assertEquals(View.GONE, root.findViewById(R.id.dfgn).getVisibility());
    }

    @Test
    public void aFailedAnswerOffersARetry() throws Exception {
        // Status 500 must bring up the retry view and leave dfLv GONE.
        server = new StubApi(folder.getRoot(), "default={\"status\":500,\"msg\":\"down\"}");
        HomeTabFragment fragment = host(HomeTabFragment.newInstance(true));
        View retry = fragment.getView().findViewById(R.id.dgiE);

        await(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.dfLv).getVisibility());
    }

    @Test
    public void anAnswerWithoutDataOffersARetry() throws Exception {
        // Status 200 without a data field must also bring up the retry view, like a failed answer.
        server = new StubApi(folder.getRoot(), "default={\"status\":200}");
        HomeTabFragment fragment = host(HomeTabFragment.newInstance(true));
        View retry = fragment.getView().findViewById(R.id.dgiE);

        await(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, retry.getVisibility());
    }
}
