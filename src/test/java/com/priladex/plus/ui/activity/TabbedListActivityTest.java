/*
 * Starts TabbedListActivity against a StubApi whose answer succeeds but has empty conf, data and
 * dl. The test checks that an empty tab set still counts as a loaded screen and not as an error.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.network.StubApi.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabbed list screen. */
@RunWith(RobolectricTestRunner.class)
public class TabbedListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void anAnswerWithNoTabsShowsTheScreenNotTheRetryButton() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"conf\":[],\"data\":[],\"dl\":{}}");
        TabbedListActivity screen = ScreenSupport.start(TabbedListActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.dLCJ);
        // The pager gets its adapter once the answer has been handled, so the visibility checks
        // below run after loading.
        await(() -> pager.getAdapter() != null);

        assertEquals(View.GONE, screen.findViewById(R.id.dfgn).getVisibility());
        // dgiE is the retry button on these screens; it must stay hidden because an empty but
        // successful answer is not a failure.
        assertEquals(View.GONE, screen.findViewById(R.id.dgiE).getVisibility());
    }
}
