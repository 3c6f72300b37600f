/*
 * Checks that HistoryFragment's refresh drops rows for history deleted from the database. One
 * PlayHistoryItem is saved through DownloadManager3, the page is hosted and waited on until its
 * list holds that item. The table is then emptied directly through DatabaseHolder, and onRefresh
 * is called by hand with the page's SmartRefreshLayout.
 */
package com.priladex.plus.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The short-drama history page shows the watched dramas, and none once the history is empty. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
    }

    @Test
    public void refreshingAnEmptiedHistoryShowsNoOldDramas() throws Exception {
        PlayHistoryItem item = new PlayHistoryItem();
        item.shortTvId = "s1";
        item.title = "Drama";
        DownloadManager3.getInstance().savePlayHistory(item);
        HistoryFragment history = ScreenSupport.host(HistoryFragment.newInstance(true));
        RecyclerView list = history.getView().findViewById(R.id.dKci);
        StubApi.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Deleting through the database rather than DownloadManager3 means only the refresh can
        // make the page notice.
        DatabaseHolder.getDatabase().deleteAll(PlayHistoryItem.class);
        history.onRefresh((SmartRefreshLayout) history.getView().findViewById(R.id.dfnL));
        View empty = history.getView().findViewById(R.id.dAWU);
        // The empty view dAWU turning visible marks the end of the reload. The adapter must then
        // hold zero items, not the old drama.
        StubApi.await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
