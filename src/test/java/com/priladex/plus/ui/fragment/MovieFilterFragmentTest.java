/*
 * Hosts MovieFilterFragment against one canned page and waits for its movie. It then picks the
 * second country and checks that a reload runs, with dfLv shown and then gone. FilterState.COUNTRY
 * must change from "100" to "44", and only the picked option may carry the akq colour. FilterState
 * is static, so the test reads the fragment's choice from it directly.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static com.priladex.plus.ui.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.adapter.FilterState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filtered movie list: the filters come with the page, and a chosen filter reloads page one under it. */
@RunWith(RobolectricTestRunner.class)
public class MovieFilterFragmentTest {

    /**
     * The same answer serves the first load and the reload, so Film A must still be shown
     * afterwards; each group's first entry is the one expected selected on open.
     */
    private static final String PAGE = "{\"status\":200,\"data\":{\"filter\":{"
            + "\"type\":[{\"id\":\"100\",\"title\":\"All types\"},{\"id\":\"1\",\"title\":\"Movies\"}],"
            + "\"country\":[{\"id\":\"100\",\"title\":\"All regions\"},{\"id\":\"44\",\"title\":\"France\"}],"
            + "\"genre\":[{\"id\":\"100\",\"title\":\"All genres\"}],"
            + "\"orderby\":[{\"id\":\"1\",\"title\":\"Popular\"}],"
            + "\"pub\":[{\"id\":\"100\",\"title\":\"All years\"}]},"
            + "\"minfo\":[{\"id\":\"301\",\"title\":\"Film A\"}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    /**
     * Selection is seen only through text colour: an option counts as selected when its current
     * colour equals the akq resource colour.
     */
    private static boolean selected(TextView option) {
        return option.getCurrentTextColor() == ContextCompat.getColor(option.getContext(), R.color.akq);
    }

    @Test
    public void aChosenFilterReloadsThePageUnderItAndStaysMarked() throws Exception {
        server = new StubApi(folder.getRoot(), "default=" + PAGE);
        MovieFilterFragment fragment = host(MovieFilterFragment.newInstance(1, true, "Tab", "src"));
        View root = fragment.getView();
        await(() -> shown(root, "Film A") != null);
        assertNotNull(shown(root, "Film A"));
        // COUNTRY starts as 100, the id of the group's first option.
        assertEquals("100", FilterState.COUNTRY);
        assertEquals(true, selected(shown(root, "All regions")));

        // The option's grandparent is taken as the country list, which is scrolled so the option
        // wanted next is bound before it is looked up.
        RecyclerView countries = (RecyclerView) shown(root, "All regions").getParent().getParent();
        countries.scrollToPosition(1);
        shown(root, "France").performClick();
        // The view dfLv must be visible straight after the click, before the answer arrives, and
        // gone once it has been applied.
        assertEquals(View.VISIBLE, root.findViewById(R.id.dfLv).getVisibility());
        await(() -> root.findViewById(R.id.dfLv).getVisibility() == View.GONE);
        // Idles so the rebinding of the filter rows finishes before any colour is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("44", FilterState.COUNTRY);
        assertEquals(true, selected(shown(root, "France")));
        // Scrolls back so All regions is bound again and its colour can be checked as no longer
        // selected.
        countries.scrollToPosition(0);
        assertEquals(false, selected(shown(root, "All regions")));
        assertNotNull(shown(root, "Film A"));
    }
}
