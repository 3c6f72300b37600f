/*
 * Checks that DownloadListActivity lists only the finished downloads of the season it is opened
 * with, and that tapping one opens MovieDetailActivity. Rows are written straight into the
 * database through DatabaseHolder. The screen is opened with the intent that startMyActivity
 * builds, and its list is laid out so that rows can be read and clicked.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The downloaded episodes of one season: only the finished episodes of that season are listed, and a tapped one plays. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {

    /**
     * Writes one download row directly. Type 6 gets downStatus 8 and any other type gets 300, so
     * an episode of type 3 is stored with status 300.
     */
    private static void store(String tvId, String listId, String title, int type) {
        DownloadItem item = new DownloadItem();
        item.tvId = tvId;
        item.list_id = listId;
        item.title = title;
        item.type = type;
        item.downStatus = type == 6 ? 8 : 300;
        item.address = "/nowhere/" + tvId;
        DatabaseHolder.getDatabase().insert(item);
    }

    @Test
    public void theFinishedEpisodesOfTheSeasonAreListedAndATappedOnePlays() {
        store("e1@@s1@@m9", "m9@@s1", "Episode 1", 6);
        store("e2@@s1@@m9", "m9@@s1", "Episode 2", 6);
        // Episode 3 has the season's list_id but is of type 3, so it is left out.
        store("e3@@s1@@m9", "m9@@s1", "Episode 3", 3);
        // This row has the other season's list_id and must not appear.
        store("e1@@s2@@m9", "m9@@s2", "Other season", 6);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Called from a plain activity only to capture the intent that startMyActivity builds,
        // which then opens the real screen.
        DownloadListActivity.startMyActivity(from, "Show", "m9@@s1", 0);
        Intent intent = shadowOf(from).getNextStartedActivity();

        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.dKci);
        // layOut creates the child views, so getChildAt finds rows to read and click.
        ScreenSupport.layOut(list);

        // Two rows remain of the four stored: episodes 1 and 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Episode 1", ((TextView) list.getChildAt(0).findViewById(R.id.dlqH)).getText().toString());
        assertEquals("Episode 2", ((TextView) list.getChildAt(1).findViewById(R.id.dlqH)).getText().toString());

        // a tapped episode plays on the series player page
        list.getChildAt(0).performClick();
        // The tap must start MovieDetailActivity.
        assertEquals(MovieDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
