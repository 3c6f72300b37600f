/*
 * Checks the notice list screens in Robolectric. One test reads a notice stored in the local
 * database; the other reads two notices served by StubApi. In both, tapping a row must start a
 * given activity. The tap helper waits for a title to appear, clicks its row and reports which
 * screen the click started, so each test only sets data, opens the screen and compares class
 * names. Only the second test creates a server, and stopServer stops it after whichever test made
 * one.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.clickRowOf;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.receiver.FlagCodes;
import com.priladex.plus.util.IntentLauncher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import butterknife.internal.DebounceReset;

/** The message boxes: they open out of edit mode, and a tapped notice opens what it names (and is marked read). */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null in the test that needs no HTTP answers, which is why stopServer checks it first.
     */
    private StubApi server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Taps the row showing the title and names the screen that the tap started. */
    private static String tap(Activity activity, String title) throws Exception {
        // Returns the started class name, or null when the tap started nothing. The title is
        // awaited because rows may fill in after setup returns. The debounce state is reset before
        // every click so a second tap in the same test is not dropped. The main looper is idled so
        // the click's posted work runs before the started intent is read.
        View root = activity.getWindow().getDecorView();
        await(() -> shown(root, title) != null);
        DebounceReset.reset();
        clickRowOf(shown(root, title));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void aTappedPushNoticeOpensItsMovieAndIsMarkedRead() throws Exception {
        ActionBean.DataBean notice = new ActionBean.DataBean();
        notice.id = "n1";
        notice.jobid = "j1";
        notice.flag = FlagCodes.FLAG_PLAY_MOVIE;
        notice.mid = "m1";
        notice.mname = "Film";
        notice.title = "Tonight's film";
        // toBlocking().first() blocks until the save completes, so the row exists before the
        // screen reads the database.
        DatabaseRepository.getInstance().saveDataBeans(Collections.singletonList(notice)).toBlocking().first();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.openStartPage(caller);
        // The box is built from whatever intent openStartPage started, the way it opens in the
        // app.
        Activity box = Robolectric.buildActivity(NoticeListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals(View.GONE, box.findViewById(R.id.dQXi).getVisibility());
        assertEquals(HostActivity.class.getName(), tap(box, "Tonight's film"));
        // The unread value is polled rather than read at once, because the update after a tap may
        // not finish before tap returns. get(0) relies on this notice being the only one stored.
        await(() -> DatabaseRepository.getInstance().getDataBeans().toBlocking().first().get(0).getUnread() == 1);
        assertEquals(1, DatabaseRepository.getInstance().getDataBeans().toBlocking().first().get(0).getUnread());
    }

    @Test
    public void movieAndSeriesNoticesOpenTheMovieAndTheSeries() throws Exception {
        // Both notices come in one default answer. "a_type" 1 carries a v_id and is expected to
        // open HostActivity; "a_type" 2 carries a tid and is expected to open MovieDetailActivity.
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"list\":["
                + "{\"id\":\"n1\",\"a_type\":\"1\",\"v_id\":\"m1\",\"title\":\"A film\",\"date\":\"100\"},"
                + "{\"id\":\"n2\",\"a_type\":\"2\",\"tid\":\"t1\",\"title\":\"A series\",\"date\":\"99\"}]}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeListActivity2.startActivity(caller, "1");
        Activity box = Robolectric.buildActivity(NoticeListActivity2.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals(View.GONE, box.findViewById(R.id.dgXt).getVisibility());
        assertEquals(HostActivity.class.getName(), tap(box, "A film"));
        assertEquals(MovieDetailActivity.class.getName(), tap(box, "A series"));
    }
}
