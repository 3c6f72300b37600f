/*
 * Drives MovieCommentFragment against a StubApi that answers every request with one JSON body. It
 * checks the CommentAdapter's datas, the rendered rows and the server's request count. Index 0 of
 * datas is not a comment, so comments c1 and c2 sit at 1 and 2. Sign-in goes through
 * UserManager.saveUser, and tearDown logs out, closes screens and stops the server. Menu actions
 * click a row's more view, then the first item of the latest AlertDialog.
 */
package com.priladex.plus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.adapter.CommentAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The comments of a video: loaded from the server and shown, a reply posted, and the row menu's delete and report. */
@RunWith(RobolectricTestRunner.class)
public class MovieCommentFragmentTest {
    /** The server's answer: the comment list, with extra fields of data for answers read as another shape. */
    private static String answer(String extra) {
        // Delegates with no replies, so both comments have empty reply arrays.
        return answer(extra, "");
    }

    /** The same, the first comment carrying the given replies. */
    private static String answer(String extra, String replies) {
        // extra goes right after data's opening brace and before len, so a non-empty extra must
        // end with a comma. replies goes inside c1's reply array, and len 2 matches the two
        // listData entries.
        return "{\"status\":200,\"data\":{" + extra + "\"len\":\"2\",\"word\":[],\"listData\":["
                + "{\"id\":\"c1\",\"uid\":\"u1\",\"uname\":\"Alice\",\"content\":\"Great film\",\"date\":\"1700000000\",\"likes\":\"3\",\"reply\":[" + replies + "]},"
                + "{\"id\":\"c2\",\"uid\":\"u2\",\"uname\":\"Bob\",\"content\":\"Too long\",\"date\":\"1700000100\",\"likes\":\"0\",\"reply\":[]}]}}";
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubApi api;
    private FragmentActivity activity;
    private MovieCommentFragment fragment;

    @After
    public void tearDown() throws Exception {
        ScreenSupport.closeAll();
        if (api != null) api.stop();
        UserManager.logout(true);
    }

    /**
     * Saves a user with the given uid. The tests sign in with a comment's or reply's uid to make
     * that entry their own.
     */
    private static void signIn(String uid) {
        UserInfo info = new UserInfo();
        info.uid = uid;
        info.user_name = "Me";
        UserManager.saveUser(null, info);
    }

    private CommentAdapter open() throws Exception {
        return open(answer(""));
    }

    private CommentAdapter open(String json) throws Exception {
        // The server starts before hosting so every request of the fragment reaches it. Waiting
        // for three entries means the two comments have been added after index 0.
        api = new StubApi(tmp.getRoot(), "default=" + json);
        fragment = ScreenSupport.host(MovieCommentFragment.newInstance("t1"));
        activity = fragment.requireActivity();
        fragment.setWatchID("s1", "v1");
        CommentAdapter adapter = (CommentAdapter) fragment.recyclerView.getAdapter();
        StubApi.await(() -> adapter.datas.size() >= 3);
        assertTrue(adapter.datas.size() >= 3);
        return adapter;
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns holders only for laid-out rows, so the list is
        // laid out first; a row off screen would give null.
        ScreenSupport.layOut(fragment.recyclerView);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a "more" menu of the row and picks its one entry (delete for one's own entry, report otherwise). */
    private void pickMenuEntry(int position) {
        pickMenuEntry(position, R.id.dlqM);
    }

    private void pickMenuEntry(int position, int moreButton) {
        row(position).findViewById(moreButton).performClick();
        // The first idle lets the menu dialog appear, and the second lets the picked entry's
        // action run.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsLoadFromTheServerAndShow() throws Exception {
        CommentAdapter adapter = open();

        // Order follows listData: c1 at index 1 and c2 at index 2, with author names shown in
        // dodQ.
        assertEquals("c1", adapter.datas.get(1).getId());
        assertEquals("c2", adapter.datas.get(2).getId());
        assertEquals("Alice", ((TextView) row(1).findViewById(R.id.dodQ)).getText().toString());
        assertEquals("Bob", ((TextView) row(2).findViewById(R.id.dodQ)).getText().toString());
    }

    @Test
    public void aFailedCommentRequestTakesItsLoadingDialogAway() throws Exception {
        // Builds its own server and fragment instead of calling open(), which waits for comments
        // that a status-500 answer never delivers.
        api = new StubApi(tmp.getRoot(), "default={\"status\":500,\"msg\":\"down\"}");
        fragment = ScreenSupport.host(MovieCommentFragment.newInstance("t1"));
        fragment.setWatchID("s1", "v1");
        // The latest dialog right after setWatchID is the loading dialog, which must close once
        // the failed answer comes back.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        StubApi.await(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
    }

    /** Types a reply to the first comment in its input sheet and sends it. */
    private void sendReply(String text) {
        // dOIF on the first comment's row opens the input sheet, found by the tag "input" after
        // the looper is drained.
        row(1).findViewById(R.id.dOIF).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment input = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("input");
        View sheet = input.getView();
        ((EditText) sheet.findViewById(R.id.dQQt)).setText(text);
        sheet.findViewById(R.id.dpqk).performClick();
    }

    @Test
    public void replyTypedInTheInputIsPostedAndShown() throws Exception {
        signIn("u9");
        // the same answer is read as the posted reply: its id, author and text
        CommentAdapter adapter = open(answer("\"id\":\"r1\",\"uid\":\"u9\",\"uname\":\"Me\",\"content\":\"Agreed\","));
        // Read after the load, so exactly one extra request is expected: the reply post.
        int before = api.requests();

        sendReply("Agreed");

        ListItem comment = adapter.datas.get(1);
        // The reply is added asynchronously from the answer, so the test waits for c1's reply list
        // to hold one entry with content Agreed.
        StubApi.await(() -> comment.getReply().size() == 1);
        assertEquals(1, comment.getReply().size());
        assertEquals(before + 1, api.requests());
        assertEquals("Agreed", comment.getReply().get(0).getContent());
    }

    @Test
    public void replyIsNotSentWhileSignedOut() throws Exception {
        // Nobody is signed in here, because tearDown logs out after each test.
        CommentAdapter adapter = open();
        int before = api.requests();

        sendReply("Agreed");
        shadowOf(Looper.getMainLooper()).idle();
        // There is no event to wait for, so a short sleep gives any request time to reach the
        // server before counting.
        Thread.sleep(200);

        assertEquals(before, api.requests());
        assertTrue(adapter.datas.get(1).getReply().isEmpty());
    }

    @Test
    public void ownCommentIsDeletedFromTheMenu() throws Exception {
        signIn("u1");
        CommentAdapter adapter = open();
        int before = api.requests();

        // Signed in as u1, the author of c1, so the entry is delete. Confirming with dHli removes
        // c1 at once, moving c2 to index 1, and one request follows.
        pickMenuEntry(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dHli).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("c2", adapter.datas.get(1).getId());
        StubApi.await(() -> api.requests() == before + 1);
        assertEquals(before + 1, api.requests());
    }

    @Test
    public void ownReplyIsDeletedFromItsMenuAndTheCommentStays() throws Exception {
        signIn("u9");
        CommentAdapter adapter = open(answer("", "{\"id\":\"r0\",\"uid\":\"u9\",\"uname\":\"Me\",\"content\":\"Me too\"}"));
        int before = api.requests();

        // dNkL is the more view of reply r0 by u9. Deleting it leaves c1 in place with an empty
        // reply list and sends one request.
        pickMenuEntry(1, R.id.dNkL);
        ShadowDialog.getLatestDialog().findViewById(R.id.dHli).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("c1", adapter.datas.get(1).getId());
        assertTrue(adapter.datas.get(1).getReply().isEmpty());
        StubApi.await(() -> api.requests() == before + 1);
        assertEquals(before + 1, api.requests());
    }

    @Test
    public void othersCommentIsReportedFromTheMenu() throws Exception {
        signIn("u1");
        CommentAdapter adapter = open();
        int before = api.requests();

        // Signed in as u1, row 2 holds Bob's c2, so the entry is report, which opens a PopupWindow
        // rather than a dialog. diOq is clicked, dCLn gets the text and dEUW sends it. The popup
        // must close, one request must go out, and c2 must stay.
        pickMenuEntry(2);
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = report.getContentView();
        form.findViewById(R.id.diOq).performClick();
        ((EditText) form.findViewById(R.id.dCLn)).setText("Spoilers");
        form.findViewById(R.id.dEUW).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(report.isShowing());
        StubApi.await(() -> api.requests() == before + 1);
        assertEquals(before + 1, api.requests());
        assertEquals("c2", adapter.datas.get(2).getId());
    }
}
