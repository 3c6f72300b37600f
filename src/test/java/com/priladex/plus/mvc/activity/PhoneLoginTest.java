/*
 * Walks phone sign-in across two screens against a StubApi server that answers every request in
 * turn. PhoneCodeActivity loads country codes, takes a number, requests a code and starts
 * VerifyPhoneActivity. The test builds VerifyPhoneActivity from that intent, enters a code and
 * submits it. A correct code signs the user in with the token and phone from the answers and opens
 * TextInputDialog; a 504 answer makes dDDj visible and leaves the user signed out. setUp calls
 * DebounceReset.reset() and logs out, and tearDown logs out again.
 */
package com.priladex.plus.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.dialogs.TextInputDialog;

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

/** Signing in with a phone number: PhoneCodeActivity asks for a code, VerifyPhoneActivity sends it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * A single country row, returned as the first answer to the country-code request made when
     * PhoneCodeActivity opens.
     */
    private static final String COUNTRIES = "{\"status\":200,\"data\":[[\"1\",\"United States\",\"US\",\"+1\"]]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @Before
    public void setUp() throws Exception {
        DebounceReset.reset();
        UserManager.logout(true);
    }

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        UserManager.logout(true);
    }

    private PhoneCodeActivity askForCode() throws Exception {
        PhoneCodeActivity activity = Robolectric.buildActivity(PhoneCodeActivity.class).setup().get();
        // Waits for the country-code request before typing, then idles so its answer is applied to
        // the screen.
        api.awaitRequests(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.drRn)).setText("5550001");
        // Tapping dLSR sends the code request, which is answered by the second entry in the queue.
        activity.findViewById(R.id.dLSR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aCodeSentAndEnteredSignsTheUserIn() throws Exception {
        // Country codes, code sent, sign-in, user info: all reach "/", answered in turn.
        api = new StubApi(folder.getRoot(), "default=" + COUNTRIES + "\n{\"status\":200}\n"
                + "{\"status\":200,\"data\":{\"uid\":\"p9\"}}\n"
                + "{\"status\":200,\"data\":{\"uid\":\"p9\",\"user_name\":\"Pat\",\"phone\":\"+15550001\"}}");
        PhoneCodeActivity phone = askForCode();
        StubApi.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());

        // Building VerifyPhoneActivity from the captured intent passes along whatever extras
        // PhoneCodeActivity put in it.
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.dNIS)).setText("4321");
        verify.findViewById(R.id.dDfp).performClick();
        // Waits for TextInputDialog to appear before checking the sign-in state and the stored
        // user info.
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof TextInputDialog);

        assertTrue(UserManager.isLoggedIn());
        assertEquals("p9", UserManager.getToken());
        assertEquals("+15550001", UserManager.getUserInfo().phone);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(nameDialog), nameDialog instanceof TextInputDialog);
        // Taps dHhw on the dialog, then idles so VerifyPhoneActivity can finish before the check.
        nameDialog.findViewById(R.id.dHhw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStaysSignedOut() throws Exception {
        // The third answer, 504 with msg wrong, is the reply to the code check.
        api = new StubApi(folder.getRoot(), "default=" + COUNTRIES + "\n{\"status\":200}\n{\"status\":504,\"msg\":\"wrong\"}");
        PhoneCodeActivity phone = askForCode();
        StubApi.await(() -> shadowOf(phone).peekNextStartedActivity() != null);

        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class,
                shadowOf(phone).getNextStartedActivity()).setup().get();
        ((EditText) verify.findViewById(R.id.dNIS)).setText("0000");
        verify.findViewById(R.id.dDfp).performClick();
        View error = verify.findViewById(R.id.dDDj);
        // Polls until dDDj is visible, which is the screen's response to the 504.
        StubApi.await(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(verify.isFinishing());
    }
}
