/*
 * Inserts DownloadItemBean rows straight into DatabaseHolder's database, opens DownloadActivity,
 * and lays out its RecyclerView to read the rows. The test then deletes the first row through its
 * dialog and checks both the list and the database. StubApi.await is used only to idle the main
 * looper until the list shrinks.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.ui.ScreenSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.network.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The downloads screen lists the stored downloads that are not finished, and deletes one through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private static DownloadItemBean store(String movieId, String title, int type) {
        DownloadItemBean bean = new DownloadItemBean();
        bean.setMovie_id(movieId);
        bean.title = title;
        bean.type = type;
        // Type 6 rows get status 8 and the rest get 300; per the assertions below, the type 6 row
        // is the one the screen leaves out.
        bean.downStatus = type == 6 ? 8 : 300;
        // The address names nothing on disk, so no file exists for the delete to find.
        bean.address = "/nowhere/" + movieId;
        DatabaseHolder.getDatabase().insert(bean);
        return bean;
    }

    @Test
    public void theUnfinishedDownloadsAreListedAndOneIsDeleted() throws Exception {
        store("m1", "First", 3);
        store("m2", "Second", 3);
        store("m3", "Done", 6);

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.dKci);
        // The list only creates child views when laid out; getChildAt then returns the rows in
        // order.
        layOut(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.dlqH)).getText().toString());
        assertEquals("Second", ((TextView) list.getChildAt(1).findViewById(R.id.dlqH)).getText().toString());

        // The first row's button opens the delete dialog, and dmKO in that dialog confirms.
        list.getChildAt(0).findViewById(R.id.dpPi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dmKO).performClick();
        StubApi.await(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(R.id.dlqH)).getText().toString());
        // Two rows remain, m2 and the finished m3, so the delete removed only m1's row.
        assertEquals(2, DatabaseHolder.getDatabase().query(DownloadItemBean.class).size());
        for (DownloadItemBean left : DatabaseHolder.getDatabase().query(DownloadItemBean.class)) {
            assertNotEquals("m1", left.getMovie_id());
        }
    }
}
