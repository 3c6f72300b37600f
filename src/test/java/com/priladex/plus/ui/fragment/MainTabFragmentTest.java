/*
 * Checks that MainTabFragment, hosted with a boolean argument set to true and then marked visible,
 * builds a pager of three pages with a three-tab TabLayout. The server answers every request with
 * an empty data list. The fragment gets its arguments from a Bundle built by hand rather than from
 * a factory method.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.util.StringResolver;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The short-drama page: its pager of three pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void aPageThatLoadsItselfBuildsItsPagerOnceWhenShown() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[]}");
        // the factory's two argument keys are hidden, so here they meet and the source overwrites forceLoad
        MainTabFragment fragment = new MainTabFragment();
        Bundle forceLoad = new Bundle();
        forceLoad.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), true);
        fragment.setArguments(forceLoad);
        // The arguments must be set before host, because the fragment reads them while it is being
        // created.
        host(fragment);
        // The hint comes after host, so the fragment already has its view when it is told it is
        // visible.
        fragment.setUserVisibleHint(true);

        // Both counts are read after hosting and the hint have both run, so they show the pager as
        // left by the two steps together.
        assertEquals(3, ((TabLayout) fragment.getView().findViewById(R.id.dPHH)).getTabCount());
        assertEquals(3, ((ViewPager) fragment.getView().findViewById(R.id.dLCJ)).getAdapter().getCount());
    }
}
