/*
 * Serves one canned channel, hosts ChannelListFragment and waits until its list adapter has a row.
 * It then checks that the title is shown, that the view dAWU is gone, and that clicking the row
 * starts ShortTvActivity. Hosted screens are closed and the server stopped after each test.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.clickRowOf;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.activity.ShortTvActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The short-drama channel list: loaded from the server, each row opens its short drama. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {

    /**
     * Gives StubApi a fresh directory per test, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        // Runs even when the test fails; server is still null if the test threw before creating
        // it, hence the check.
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void theShortDramasAreListedAndOpenTheirPlayer() throws Exception {
        // The single object in the data array is the only row the test expects.
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[{\"id\":\"s7\",\"title\":\"Rain Story\",\"desc\":\"80 episodes\"}]}");
        ChannelListFragment fragment = host(ChannelListFragment.newInstance(true, 3));
        RecyclerView list = fragment.getView().findViewById(R.id.dKci);
        // The answer arrives asynchronously, so await polls until the adapter reports a row
        // instead of asserting straight after hosting.
        await(() -> list.getAdapter().getItemCount() > 0);

        View title = shown(fragment.getView(), "Rain Story");
        assertNotNull(title);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.dAWU).getVisibility());
        // clickRowOf clicks the row that holds the title view; the resulting Intent is then read
        // from the hosting activity's shadow.
        clickRowOf(title);

        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ShortTvActivity.class.getName(), started.getComponent().getClassName());
    }
}

