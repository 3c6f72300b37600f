/*
 * Checks that a TabbedChartFragment whose view is torn down and built again, by a detach and then
 * an attach, still has one pager page and one tab for each chart given to newInstance. The stub
 * server is set up with a status-200 default reply whose data is empty. The @After method closes
 * the hosted screens and stops the server if one was made.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A chart category page (TabbedChartFragment): one tab for each of its charts. */
@RunWith(RobolectricTestRunner.class)
public class TabbedChartFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void aPageWhoseViewIsMadeAgainKeepsOneTabForEachChart() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{}}");
        // Two charts are built, each with its sid and title set to the same word, so both the
        // pager count and the tab count must come out as exactly 2.
        ArrayList<ConfResponse.ConfBean.SubBean> charts = new ArrayList<>();
        for (String title : new String[]{"Top", "New"}) {
            ConfResponse.ConfBean.SubBean chart = new ConfResponse.ConfBean.SubBean();
            chart.sid = title;
            chart.title = title;
            charts.add(chart);
        }
        TabbedChartFragment fragment = host(TabbedChartFragment.newInstance("1", "Charts", "p", "c", "Top", true, null, charts));
        FragmentManager manager = fragment.getParentFragmentManager();

        // commitNow runs each transaction at once, so the view is destroyed and created anew
        // before the hint is set and the counts are read. A rebuild that added the tabs twice, or
        // not at all, fails the checks.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        // the pager marks the page visible when it is selected again
        fragment.setUserVisibleHint(true);

        assertEquals(2, ((ViewPager) fragment.getView().findViewById(R.id.dLCJ)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) fragment.getView().findViewById(R.id.dgpT)).getTabCount());
    }
}
