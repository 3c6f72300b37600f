/*
 * Starts MovieListActivity through ScreenSupport against a local StubApi and checks its retry
 * after an empty list and its back handling. close shuts every started screen and then the stub,
 * and skips the stub when a test failed before creating it.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.network.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.DebounceReset;

/** A movie list screen. */
@RunWith(RobolectricTestRunner.class)
public class MovieListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void moviesLoadedOnRetryAfterAnEmptyListAreShown() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"movies_info\":[]}}");
        MovieListActivity screen = ScreenSupport.start(MovieListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.dAcD);
        // An empty movies_info list hides the RecyclerView; waiting for that ensures the first
        // load has finished before the answer is changed.
        await(() -> list.getVisibility() == View.GONE);
        // The replacement answer holds one movie, so the retry must end with exactly one row.
        server.answer(0, "{\"status\":200,\"data\":{\"movies_info\":[{\"id\":\"7\",\"title\":\"A film\"}]}}");

        // The debounce is reset right before clicking dgiE so the retry click is not swallowed.
        DebounceReset.reset();
        screen.findViewById(R.id.dgiE).performClick();
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void backWithTheSearchFieldShownLeavesTheScreen() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"movies_info\":[]}}");
        MovieListActivity screen = ScreenSupport.start(MovieListActivity.class, null);

        DebounceReset.reset();
        // Back is pressed right after start, and the screen must begin finishing rather than only
        // consume the press.
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
    }
}
