/*
 * Checks that PlayRecordAdapter2 rewrites the status text of a reused row each time it is bound.
 * One holder is created under a three-column staggered grid and bound to three records in turn,
 * and the same TextView is read after each bind. ScreenSupport starts the hosting activity, and
 * the @After method closes it.
 */
package com.priladex.plus.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.ui.ScreenSupport;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The record list's rows show each record's own status. */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordAdapter2Test {

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
    }

    /**
     * Every record gets quality HD, so the status texts can differ only through movieId, videofrom
     * and s_update.
     */
    private static PlayRecord record(String movieId, int videofrom, String update) {
        PlayRecord record = new PlayRecord();
        record.movieId = movieId;
        record.videofrom = videofrom;
        record.s_update = update;
        record.s_quality = "HD";
        return record;
    }

    @Test
    public void aReusedRowOfAnUpdatedSeriesShowsNoStatusOfTheRecordBefore() throws Exception {
        AppCompatActivity activity = ScreenSupport.start(AppCompatActivity.class, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        PlayRecordAdapter2 adapter = new PlayRecordAdapter2(activity, "1");
        adapter.setDatas(Arrays.asList(record("m1", 0, "1"), record("s1", 2, "1"), record("s2", 2, "2")));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        TextView status = holder.itemView.findViewById(R.id.dQNq);

        // Position 0 (videofrom 0) shows the quality after a leading space. Binding position 1
        // (videofrom 2) into the same holder must then clear that text.
        adapter.bindViewHolder(holder, 0);
        assertEquals(" HD", status.getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("", status.getText().toString());
        // Binding the movie again refills the text first, so the empty text after binding position
        // 2 (s_update "2") comes from that bind alone.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals("", status.getText().toString());
    }
}
