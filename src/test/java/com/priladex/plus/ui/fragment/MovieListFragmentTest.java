/*
 * Hosts MovieListFragment against StubApi, and loaded() waits until either rows or the view dgiE
 * appear, so one helper serves success and failure. A clicked row must start HostActivity with the
 * movie's id among its extras, and the page built from that Intent must show the title. A 500
 * answer must leave the list empty with dgiE visible. A failing refresh after a good load must end
 * in RefreshState.None.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.clickRowOf;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.activity.HostActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The paged movie list of a home tab (its load is shown by HomeTabFragmentTest): a movie opens its page, a failure offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class MovieListFragmentTest {

    /**
     * Two movies, ids 101 and 102; the click test picks the second, so an id found in the extras
     * cannot come from the first row.
     */
    private static final String MOVIES = "{\"status\":200,\"data\":{\"minfo\":["
            + "{\"id\":\"101\",\"title\":\"First\",\"m_type_2\":\"\"},{\"id\":\"102\",\"title\":\"Second\",\"m_type_2\":\"\"}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    private static MovieListFragment loaded() throws Exception {
        MovieListFragment fragment = host(MovieListFragment.newInstance("list", true, "Tab", null));
        RecyclerView list = fragment.getView().findViewById(R.id.dKci);
        // Waits on either outcome, so the failure tests do not sit waiting for rows that never
        // come.
        await(() -> list.getAdapter().getItemCount() > 0 || fragment.getView().findViewById(R.id.dgiE).getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void aClickedMovieOpensItsPage() throws Exception {
        server = new StubApi(folder.getRoot(), "default=" + MOVIES);
        MovieListFragment fragment = loaded();

        clickRowOf(shown(fragment.getView(), "Second"));

        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
        // The extra's key is not fixed: any extra whose value equals "102" passes.
        assertTrue(started.getExtras().keySet().stream().anyMatch(k -> "102".equals(started.getExtras().get(k))));
        // Builds the started page from the Intent to check that it shows the clicked title, then
        // takes it down to destroy so it does not outlive the test.
        ActivityController<HostActivity> page = Robolectric.buildActivity(HostActivity.class, started).setup();
        assertEquals("Second", ((TextView) page.get().findViewById(R.id.dmma)).getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void aFailedAnswerOffersARetry() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":500,\"msg\":\"down\"}");

        View root = loaded().getView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.dgiE).getVisibility());
        // A failed first load must leave no rows behind.
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.dKci)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        // Two answers separated by a newline: the test expects the first request to get the movie
        // list and the refresh to get the 500.
        server = new StubApi(folder.getRoot(), "default=" + MOVIES + "\n{\"status\":500,\"msg\":\"down\"}");
        View root = loaded().getView();
        SmartRefreshLayout refresh = root.findViewById(R.id.dfnL);

        // autoRefresh starts a refresh as if pulled; since the first load succeeded, only the
        // failed refresh can make dgiE visible.
        refresh.autoRefresh();
        await(() -> root.findViewById(R.id.dgiE).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.dgiE).getVisibility());
        // State None means the refresh was finished rather than left running.
        assertEquals(RefreshState.None, refresh.getState());
    }
}
