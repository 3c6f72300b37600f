/*
 * Exercises CollectionFragment in two modes. COLLECTION is filled through
 * DownloadManager3.toggleFavorite. REMINDME is filled through toggleCollection, with a StubApi
 * answering the page's request for each item's state. Items are stored in the shared
 * DownloadManager3 singleton before the fragment is hosted, and toggling the same movieId again
 * removes it.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.layOut;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved-videos page shows what the save button stored, the last saved first; saving a video again takes it out. */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    /**
     * Stores or removes one favorite through toggleFavorite with the flags true and false. The 5
     * ms sleep keeps each save at least 5 ms after the one before, which the newest-first
     * assertions rely on.
     */
    private static boolean toggle(String movieId, String title) throws InterruptedException {
        LocalVideoBean bean = new LocalVideoBean();
        bean.movieId = movieId;
        bean.title = title;
        boolean changed = DownloadManager3.getInstance().toggleFavorite(App.getContext(), bean, true, false);
        Thread.sleep(5);
        return changed;
    }

    /**
     * Reads the dKyc title of a laid-out child by child index, so callers must lay the list out
     * first and stay within the visible children.
     */
    private static String title(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.dKyc)).getText().toString();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() throws Exception {
        closeAll();
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void savedVideosAreShownLastSavedFirstAndSavingAgainRemovesOne() throws Exception {
        // Trace: m1, m2 and m3 are saved, then toggling m1 again removes it. That leaves m3
        // (Third) before m2 (Second), and isFavorite("m1") false.
        toggle("m1", "First");
        toggle("m2", "Second");
        toggle("m3", "Third");
        toggle("m1", "First");

        RecyclerView list = host(CollectionFragment.newInstance(CollectionFragment.COLLECTION)).getView().findViewById(R.id.dAcD);
        // layOut measures and lays out the list so that getChildAt returns rows.
        layOut(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Third", title(list, 0));
        assertEquals("Second", title(list, 1));
        assertEquals(false, DownloadManager3.getInstance().isFavorite("m1"));
    }

    /**
     * The trailers page lists the collected trailers only, the last collected first (a trailer collected again after
     * it was taken out comes first), with the update state the server sends for each.
     */
    @Test
    public void collectedTrailersAreShownWithTheirStateFromTheServer() throws Exception {
        // The stand-in decoder gives every hidden key the same (empty) name: the answer is shaped to that.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"\":{\"t13\":{\"\":\"2\"},\"t23\":{\"\":\"2\"}}}");
        // Trace: t13 and t23 are collected, then s1 (videofrom 2). Then t13 is taken out and
        // collected again, making it the newest. s1 is not on this page, so the rows are Trailer
        // one, then Trailer two.
        collect("t13", "Trailer one", 3);
        collect("t23", "Trailer two", 3);
        collect("s1", "A series", 2);
        collect("t13", "Trailer one", 3);
        collect("t13", "Trailer one", 3);

        RecyclerView list = host(CollectionFragment.newInstance(CollectionFragment.REMINDME)).getView().findViewById(R.id.dAcD);
        // The list fills asynchronously after the page's request returns, so the test waits before
        // laying it out.
        StubApi.await(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Trailer one", title(list, 0));
        assertEquals("Trailer two", title(list, 1));
        // The first row's status reads " 2", the value the server sends for t13, after a leading
        // space.
        assertEquals(" 2", ((TextView) list.getChildAt(0).findViewById(R.id.dQNq)).getText().toString());
    }

    @Test
    public void theLastTrailerTakenOutLeavesThePageWhenItShowsAgain() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"\":{\"t13\":{\"\":\"2\"}}}");
        // Collects t13 once and lets the page show it, then takes it out while the page is open.
        collect("t13", "Trailer one", 3);
        CollectionFragment page = host(CollectionFragment.newInstance(CollectionFragment.REMINDME));
        RecyclerView list = page.getView().findViewById(R.id.dAcD);
        StubApi.await(() -> list.getAdapter().getItemCount() > 0);

        collect("t13", "Trailer one", 3);
        FragmentManager manager = page.getParentFragmentManager();
        // Capping the fragment at STARTED and then at RESUMED pauses and resumes it. That is the
        // showing again after which the list must be empty.
        manager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
        manager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();

        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Collects or removes one item through toggleCollection with the flags true and false. Here
     * videofrom 3 marks the trailers and 2 marks the series that the trailers page leaves out. The
     * 5 ms sleep spaces consecutive changes apart in time.
     */
    private static void collect(String movieId, String title, int from) throws InterruptedException {
        CollectionItem item = new CollectionItem();
        item.movieId = movieId;
        item.title = title;
        item.videofrom = from;
        DownloadManager3.getInstance().toggleCollection(item, true, false);
        Thread.sleep(5);
    }
}
