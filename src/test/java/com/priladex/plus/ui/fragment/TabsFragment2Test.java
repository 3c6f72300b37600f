/*
 * Checks that TabsFragment2 still has exactly two pager pages and two tabs in its TabLayout after
 * a detach and reattach rebuild its view. Unlike the chart test, it sets no visible hint, so the
 * counts must come from the rebuilt view alone. The stub server's default reply carries empty
 * data.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The explore page (TabsFragment2): its two tabs, the filtered movies and the categories. */
@RunWith(RobolectricTestRunner.class)
public class TabsFragment2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void aPageWhoseViewIsMadeAgainKeepsItsTwoTabs() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{}}");
        TabsFragment2 fragment = host(TabsFragment2.newInstance(true, "1"));
        FragmentManager manager = fragment.getParentFragmentManager();

        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();

        // Both views are looked up through getView(), which after the reattach returns the newly
        // built view.
        assertEquals(2, ((ViewPager) fragment.getView().findViewById(R.id.dLCJ)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) fragment.getView().findViewById(R.id.dgpT)).getTabCount());
    }
}
