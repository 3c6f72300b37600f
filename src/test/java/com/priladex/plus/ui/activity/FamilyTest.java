/*
 * Robolectric tests of the family screens, each run against a StubApi built over a temporary
 * folder and given canned JSON answers. Before each test a family owner (uid u42, master "1", fid
 * "f1") is saved through UserManager. After each test the stub is stopped and the user logged out,
 * so no signed-in state or open server reaches the next test. Each test drives an activity through
 * its views, waits with StubApi.await for the server round trips, then checks views, dialogs and
 * request counts.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.dialogs.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebounceReset;

/** The family screens of a signed-in family owner: the member list (after a refresh of the user info) and adding one. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by tests that need a server and null otherwise, which is why tearDown checks it
     * before stopping.
     */
    private StubApi api;

    @Before
    public void signIn() throws Exception {
        // Runs before anything is clicked, so click debounce state left by an earlier test cannot
        // swallow this test's first click.
        DebounceReset.reset();
        LoginResponse login = new LoginResponse();
        login.data = new LoginResponse.DataBean();
        login.data.uid = "u42";
        UserInfo user = new UserInfo();
        user.uid = "u42";
        user.user_name = "Ann";
        user.master = "1";
        user.fid = "f1";
        UserManager.saveUser(login, user);
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        UserManager.logout(true);
    }

    @Test
    public void theMemberListLoadsAfterTheUserInfoIsRefreshed() throws Exception {
        // Both requests reach "/": the user info answers the first, the member list the second.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"uid\":\"u42\",\"user_name\":\"Ann B\","
                + "\"master\":\"1\",\"fid\":\"f1\",\"sub\":\"1\"}}\n"
                + "{\"status\":200,\"remain\":3,\"data\":[{\"uid\":\"u42\",\"name\":\"Ann\",\"mail\":\"a@example.com\","
                + "\"master\":\"1\"},{\"uid\":\"u43\",\"name\":\"Bob\",\"mail\":\"b@example.com\",\"master\":\"0\"}]}");
        FamilyMembersActivity activity = Robolectric.buildActivity(FamilyMembersActivity.class).setup().get();
        // Both conditions are needed: the second request can be counted before its answer is
        // drawn, and dfLv being hidden is taken as the end of loading.
        StubApi.await(() -> api.requests() >= 2 && activity.findViewById(R.id.dfLv).getVisibility() == View.GONE);

        // The first answer renamed the user from Ann to Ann B, so this passes only if the
        // refreshed info replaced the user saved in signIn.
        assertEquals("Ann B", UserManager.getUserInfo().user_name);
        assertTrue(UserManager.isVip());
        RecyclerView list = activity.findViewById(R.id.dcNy);
        // Two rows, one per entry in the second answer's data array: Ann, the owner, and Bob.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dGyS).getVisibility());
        // The title ends with the server's remain value, so remain 3 gives "(3)".
        assertTrue(((TextView) activity.findViewById(R.id.dQIb)).getText().toString().endsWith("(3)"));
    }

    @Test
    public void anAddedMemberShowsTheServerMessage() throws Exception {
        // One default answer serves the add request, and its msg is the text the dialog must show.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"invited\"}");
        AddMemberActivity activity = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.dNQU)).setText("bob@example.com");
        activity.findViewById(R.id.dKqc).performClick();
        // The dialog appears only after the server answers, so the test waits for it instead of
        // idling once.
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof MessageDialog);
        assertEquals("invited", ((TextView) dialog.findViewById(R.id.dqoy)).getText().toString());
    }

    @Test
    public void onlyAnEmailOrAPhoneNumberIsSent() throws Exception {
        // Status 301 with an empty msg is the answer whose handling the last assertions check.
        api = new StubApi(folder.getRoot(), "default={\"status\":301,\"msg\":\"\"}");
        AddMemberActivity activity = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.dNQU);
        View add = activity.findViewById(R.id.dKqc);

        // The accepted +12345678 below has one plus sign and eight digits, while these are a word,
        // a plus with seven digits, two plus signs, and fourteen digits with no plus. Each must
        // leave the dlsv error view visible.
        for (String bad : new String[]{"bob", "+1234567", "+1+2345678", "12345678901234"}) {
            input.setText(bad);
            add.performClick();
            // Runs the click's posted work before the visibility check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(bad, View.VISIBLE, activity.findViewById(R.id.dlsv).getVisibility());
        }
        // Gives any request that a refused input might have started time to reach the stub, before
        // checking that none did.
        Thread.sleep(300);
        assertEquals(0, api.requests());

        input.setText("+12345678");
        add.performClick();
        api.awaitRequests(1);
        // The field empties only after the answer is handled, so the request count alone is not
        // enough to wait on.
        StubApi.await(() -> input.length() == 0);
        assertEquals(View.GONE, activity.findViewById(R.id.dlsv).getVisibility());
        assertEquals(1, api.requests());
        // 301 clears the field.
        assertEquals(0, input.length());
        // A 301 answer leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
