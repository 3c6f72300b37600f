package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A featured page of the home (MovieHomeFragment), filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class MovieHomeFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void tearDown() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void aPageWhoseViewIsMadeAgainIsFilledAgainWhenShown() throws Exception {
        // the stand-in decoder gives the page's arguments one key, which the title (put last) holds: none is given here
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[{\"secname\":\"Picks\",\"data\":[]}]}");
        MovieHomeFragment fragment = host(MovieHomeFragment.newInstance(false, null, null));
        await(() -> ((RecyclerView) fragment.getView().findViewById(R.id.dKci)).getAdapter().getItemCount() > 0);
        FragmentManager manager = fragment.getParentFragmentManager();

        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        // the pager marks the page visible when it is selected again
        fragment.setUserVisibleHint(true);

        RecyclerView list = fragment.getView().findViewById(R.id.dKci);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
