/*
 * Checks the watch history against records written through DownloadManager3 as the player writes
 * them. HistoryActivity shows the movie records, newest watch first and one row per movie, plus
 * the short-drama history. Movie records are deleted one at a time from a dialog, short dramas one
 * at a time or all at once. EntitlePromptFragment's record list deletes the chosen records, closes
 * when none is left, and shows more than a hundred records. DownloadManager3 is the state shared
 * by the writes, the screens and the assertions.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.HistoryItem;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.fragment.EntitlePromptFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The history screen shows the movies the player stored, the last watched first, and deletes one; the record list
 * deletes the chosen records.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
    }

    private static void watch(String movieId, String title, int progress) throws InterruptedException {
        // Passes kind 0 for a plain watched movie.
        watch(movieId, title, progress, 0);
    }

    /** Stores a watched movie as the player does (the detail page stores its movies as kind 3). */
    private static void watch(String movieId, String title, int progress, int kind) throws InterruptedException {
        HistoryItem item = new HistoryItem();
        item.movieId = movieId;
        item.title = title;
        item.playProgress = progress;
        item.totalPlayProgress = 100;
        item.videofrom = kind;
        DownloadManager3.getInstance().saveHistory(item, true, false, "0");
        // Keeps successive saves apart in time, which the last-watched-first order asserted below
        // relies on.
        Thread.sleep(5);
    }

    /** The title the list's adapter shows at a position. */
    @SuppressWarnings("unchecked")
    private static String title(RecyclerView list, int index) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Uses the position's own view type, and binds into a new holder so any position can be
        // read without layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(index));
        adapter.bindViewHolder(holder, index);
        return ((TextView) holder.itemView.findViewById(R.id.dKyc)).getText().toString();
    }

    @Test
    public void watchedMoviesAreShownLastWatchedFirstAndOneIsDeleted() throws Exception {
        watch("m1", "First", 10);
        watch("m2", "Second", 20);
        // m1 is watched again after m2. It must be listed once and first, with its later progress
        // of 30.
        watch("m1", "First", 30);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView movies = activity.findViewById(R.id.dfZF);
        // The list fills after opening, so the test waits for a first item.
        StubApi.await(() -> movies.getAdapter().getItemCount() > 0);
        ScreenSupport.layOut(movies);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.dgjl).getVisibility());
        assertEquals(2, movies.getAdapter().getItemCount());
        assertEquals("First", title(movies, 0));
        assertEquals("Second", title(movies, 1));
        // The stored record keeps the latest progress, 30, and not the first value, 10.
        assertEquals(30, DownloadManager3.getInstance().getPlayRecord("m1").playProgress);

        // the dialog's close button closes it and deletes nothing
        movies.getChildAt(0).findViewById(R.id.dbmU).performClick();
        // The first row's delete button opens a dialog. It is closed here without confirming.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dcoU).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Both records are still stored after the dialog is closed.
        assertEquals(2, DownloadManager3.getInstance().getPlayRecords().size());

        movies.getChildAt(0).findViewById(R.id.dbmU).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // isShown checks that the confirm button is visible in the shown dialog, not just present
        // in it.
        assertTrue(dialog.findViewById(R.id.dmKO).isShown());
        dialog.findViewById(R.id.dmKO).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out again so the list's children match the adapter after the removal.
        ScreenSupport.layOut(movies);

        assertEquals(1, movies.getAdapter().getItemCount());
        assertEquals("Second", title(movies, 0));
        // The record is gone from storage too, not only from the list.
        assertNull(DownloadManager3.getInstance().getPlayRecord("m1"));
        assertEquals(1, DownloadManager3.getInstance().getPlayRecords().size());
    }

    private static void watchShort(String shortTvId, String title) {
        PlayHistoryItem item = new PlayHistoryItem();
        item.shortTvId = shortTvId;
        item.title = title;
        // Short-drama history is stored apart from the movie records and read back with
        // getPlayHistory.
        DownloadManager3.getInstance().savePlayHistory(item);
    }

    @Test
    public void shortDramasAreDeletedOneByOneAndAllAtOnce() throws Exception {
        watchShort("s1", "First");
        watchShort("s2", "Second");
        watchShort("s3", "Third");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView shorts = activity.findViewById(R.id.dixp);
        // Waits until all three short dramas are listed.
        StubApi.await(() -> shorts.getAdapter().getItemCount() == 3);
        ScreenSupport.layOut(shorts);

        shorts.getChildAt(0).findViewById(R.id.dbmU).performClick();
        // Confirms deleting the first short drama, which leaves 2 in both the list and storage.
        ShadowDialog.getLatestDialog().findViewById(R.id.dmKO).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shorts.getAdapter().getItemCount());
        assertEquals(2, DownloadManager3.getInstance().getPlayHistory().size());

        // This click and the dialog button clicked after it clear the whole short-drama history.
        activity.findViewById(R.id.dCbz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dpqk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DownloadManager3.getInstance().getPlayHistory().isEmpty());
    }

    @Test
    public void theRecordListDeletesTheChosenRecordsAndClosesWhenNoneIsLeft() throws Exception {
        watch("m1", "First", 10);
        // Stored as kind 3, as the detail page stores its movies. The record list still shows both
        // records, so two rows are expected.
        watch("m2", "Second", 20, 3);
        // MovieHistoryActivity shows it directly, and its select button turns selecting on
        EntitlePromptFragment records = ScreenSupport.host(EntitlePromptFragment.newInstance("1"));
        RecyclerView list = records.getView().findViewById(R.id.dKci);
        StubApi.await(() -> list.getAdapter().getItemCount() == 2);

        // Turns selecting on before the rows are chosen.
        records.setSelect(true);
        records.getView().findViewById(R.id.dICE).performClick();
        // The two clicks choose the records and delete them. With none left, the host screen
        // finishes.
        records.getView().findViewById(R.id.dBre).performClick();
        // The wait ends once the host activity finishes, which happens only after the deletion.
        StubApi.await(() -> records.requireActivity().isFinishing());

        assertTrue(DownloadManager3.getInstance().getPlayRecords().isEmpty());
        assertTrue(records.requireActivity().isFinishing());
    }

    @Test
    public void theRecordListShowsAllOfMoreThanAHundredRecords() throws Exception {
        // 101 records, one more than the hundred that the test name sets as the bound.
        for (int i = 0; i < 101; i++) {
            watch("m" + i, "Movie " + i, 10);
        }
        EntitlePromptFragment records = ScreenSupport.host(EntitlePromptFragment.newInstance("1"));
        RecyclerView list = records.getView().findViewById(R.id.dKci);
        // The list fills after opening, so the test waits for all 101 rows.
        StubApi.await(() -> list.getAdapter().getItemCount() == 101);

        assertEquals(101, list.getAdapter().getItemCount());
    }
}
