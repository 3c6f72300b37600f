/*
 * Drives the search screen in Robolectric against StubApi, which answers every request with two
 * results and answers /sg/ requests with suggestion bodies. startServer runs before each test, and
 * stopServer takes the opened activity through pause, stop and destroy before stopping the server.
 * resultOf and resultsShown find the result fragment nested in the search fragment and tell
 * whether its list has rows. lastSearched reads the last entry of the stored search history. Tests
 * type into the edit box, fire the IME search action and await these helpers.
 */
package com.priladex.plus.ui.activity;

import static com.priladex.plus.network.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.HistoryItem;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.fragment.SearchFragment3;
import com.priladex.plus.ui.fragment.SearchResultFragment2;
import com.priladex.plus.util.IntentLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The search screen: typing shows the server's suggestions; a typed word is searched on the server, its results listed,
 * and the word kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivity3Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @Before
    public void startServer() throws Exception {
        // The default body holds two items, the count the results list must show. The /sg/ entry
        // holds two bodies, one per line: the first has an empty results array, the second has two
        // keys.
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[{\"id\":\"1\",\"title\":\"News One\",\"m3u8\":\"u1\"},"
                + "{\"id\":\"2\",\"title\":\"News Two\",\"m3u8\":\"u2\"}]}",
                "/sg/={\"gossip\":{\"results\":[]}}\n{\"gossip\":{\"results\":[{\"key\":\"news today\"},{\"key\":\"news live\"}]}}");
    }

    /**
     * Set by open or by the opened-with-a-word test; null means there is no activity to tear down.
     */
    private ActivityController<SearchActivity3> controller;

    @After
    public void stopServer() {
        // The activity is taken down before the server stops, so its lifecycle calls still have a
        // server behind them.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private SearchActivity3 open() {
        controller = Robolectric.buildActivity(SearchActivity3.class).setup();
        return controller.get();
    }

    private static boolean resultsShown(SearchActivity3 activity) {
        // Each step can be missing while the search runs (no result fragment yet, or its view not
        // created). The checks short-circuit so await can poll this without a
        // NullPointerException.
        SearchResultFragment2 result = resultOf(activity);
        return result != null && result.getView() != null
                && ((RecyclerView) result.getView().findViewById(R.id.dAcD)).getAdapter().getItemCount() > 0;
    }

    private static String lastSearched() {
        // With an empty history, size() - 1 is -1 and get throws, so callers read it only after a
        // search has been made.
        List<HistoryItem> history = DownloadManager3.getInstance().getSearchHistory();
        return history.get(history.size() - 1).getText();
    }

    private static SearchResultFragment2 resultOf(SearchActivity3 activity) {
        // The search fragment lives in container R.id.dMUY, and the result fragment is one of its
        // children rather than a fragment of the activity itself.
        SearchFragment3 search = (SearchFragment3) activity.getSupportFragmentManager().findFragmentById(R.id.dMUY);
        for (Fragment child : search.getChildFragmentManager().getFragments()) {
            if (child instanceof SearchResultFragment2) return (SearchResultFragment2) child;
        }
        return null;
    }

    @Test
    public void aTypedWordIsSearchedListedAndKeptInTheHistory() throws Exception {
        SearchActivity3 activity = open();
        EditText edit = activity.findViewById(R.id.dlPN);

        edit.setText("news");
        // Calling onEditorAction directly runs the editor-action listener the keyboard's search
        // key would run, with no keyboard needed.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> resultsShown(activity));

        RecyclerView results = resultOf(activity).getView().findViewById(R.id.dAcD);
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("news", lastSearched());
    }

    @Test
    public void typingShowsTheWordAndTheServersSuggestions() throws Exception {
        SearchActivity3 activity = open();
        EditText edit = activity.findViewById(R.id.dlPN);

        // the first letter brings the suggestions up (the server has none for it), the next ones ask for them
        edit.setText("n");
        // Lets the work posted for the first letter finish before the rest of the word is
        // appended.
        shadowOf(Looper.getMainLooper()).idle();
        edit.append("ews");
        RecyclerView suggestions = activity.findViewById(R.id.djjF);
        // Waits up to 1500 × 10 ms, that is 15 seconds, for the request for "news" to appear in
        // the server log. The trailing space in the matched text keeps a longer query such as
        // "newsy" from matching.
        for (int i = 0; i < 1500 && !server.log().contains("GET /sg/?output=json&nresults=10&command=news "); i++) {
            Thread.sleep(10);
        }
        // the answer waits for the main thread, as on a device
        Thread.sleep(500);
        // Zero rows here shows the answer has not been applied while the main looper stays
        // unidled.
        assertEquals(0, suggestions.getAdapter().getItemCount());
        await(() -> suggestions.getAdapter().getItemCount() > 0);

        // Three rows: the two keys of the second /sg/ body plus one more, which the test's name
        // takes to be the typed word.
        assertEquals(3, suggestions.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyBoxSearchesTheWordTheScreenWasOpenedWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // openSearchResults records its intent on the application's shadow, and the activity is
        // then built from that intent.
        IntentLauncher.openSearchResults(app, 0, "storm");
        controller = Robolectric.buildActivity(SearchActivity3.class, shadowOf(app).getNextStartedActivity()).setup();
        SearchActivity3 activity = controller.get();
        EditText edit = activity.findViewById(R.id.dlPN);
        // The opening word appears only as the hint and the box itself is empty, so the search
        // below must fall back to the hint.
        assertEquals("storm", edit.getHint().toString());

        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> resultsShown(activity));

        assertTrue(resultsShown(activity));
        assertEquals("storm", lastSearched());
    }

    @Test
    public void theHistoryShowsEachWordOnceTheLatestFirstAndIsCleared() throws Exception {
        DownloadManager3.getInstance().addHistory("old");
        DownloadManager3.getInstance().addHistory("new");
        DownloadManager3.getInstance().addHistory("old");
        SearchActivity3 activity = open();
        // Idled so that any work posted during setup has run before the history tags are counted.
        shadowOf(Looper.getMainLooper()).idle();
        View section = activity.findViewById(R.id.dbrz);
        ViewGroup tags = activity.findViewById(R.id.dFHL);
        assertEquals(View.VISIBLE, section.getVisibility());
        // Three additions give two tags. The repeated word shows once, and at the front ahead of
        // "new", because it was added last.
        assertEquals(2, tags.getChildCount());
        assertEquals("old", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("new", ((TextView) tags.getChildAt(1)).getText().toString());

        // R.id.drAq is the control the test expects to clear the history and hide its section.
        activity.findViewById(R.id.drAq).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DownloadManager3.getInstance().getSearchHistory().isEmpty());
        assertEquals(View.GONE, section.getVisibility());
    }
}
