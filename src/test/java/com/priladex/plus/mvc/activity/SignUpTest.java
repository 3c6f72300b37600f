/*
 * Drives sign-up under Robolectric against answers from StubApi. RegisterActivity checks the
 * fields, asks for a code and starts SignUpVerifyActivity with the intent it builds; the verify
 * screen is then opened from that intent, sends the code and signs the user in. Other tests cover
 * a lost Google sign-in dialog, a short password, a taken address and a wrong code. Every test
 * starts and ends signed out, and the click debounce is reset first.
 */
package com.priladex.plus.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.dialogs.AccountExistsDialog;
import com.priladex.plus.ui.dialogs.TextInputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebounceReset;

/**
 * Signing up with e-mail: RegisterActivity asks for a code, SignUpVerifyActivity sends it and signs the user in. Google
 * sign-in from the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @Before
    public void setUp() throws Exception {
        // Resets the click debounce, so this test's first click is not dropped because of a click
        // made in an earlier test.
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

    @Test
    public void googleSignInOpensFromTheScreenThatAsksAndACancelEndsItsLoadingDialog() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[]}");
        // a sign-up screen opened and closed before this one
        Robolectric.buildActivity(RegisterActivity.class).setup().pause().stop().destroy();
        // A second RegisterActivity, opened after the first was destroyed. The Google sign-in must
        // start from this live screen, not from the one that is gone.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // The click shows a loading dialog and starts the Google sign-in for a result.
        register.findViewById(R.id.deuE).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowActivity.IntentForResult signIn = shadowOf(register).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // A cancelled result with no data must still dismiss the loading dialog.
        shadowOf(register).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);

        assertFalse(loading.isShowing());
    }

    private RegisterActivity askForCode(String email, String password) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The screen asks for the country codes as it opens: wait for that request.
        api.awaitRequests(1);
        // Runs the handling of the country-code answer before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) register.findViewById(R.id.dhZW)).setText(email);
        ((EditText) register.findViewById(R.id.dibv)).setText(password);
        // This click sends the code request. Its answer arrives later, so callers wait for its
        // effect.
        register.findViewById(R.id.dpYo).performClick();
        return register;
    }

    @Test
    public void aCodeSentAndEnteredSignsTheNewUserIn() throws Exception {
        // The code request, the sign-up and the user-info request all reach "/": one answer serves them.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u7\","
                + "\"user_name\":\"New\",\"email\":\"new@example.com\"}}");
        RegisterActivity register = askForCode("new@example.com", "secret1");
        // peekNextStartedActivity looks without taking, so getNextStartedActivity below still gets
        // the intent.
        StubApi.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignUpVerifyActivity.class.getName(), next.getComponent().getClassName());

        // The verify screen is built from the intent the register screen started, so it gets
        // whatever that screen put in.
        SignUpVerifyActivity verify = Robolectric.buildActivity(SignUpVerifyActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.dbOX)).setText("123456");
        verify.findViewById(R.id.dluD).performClick();
        // The name dialog appears after the sign-up and user-info answers, so it marks the end of
        // the requests.
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof TextInputDialog);

        assertTrue(UserManager.isLoggedIn());
        assertEquals("u7", UserManager.getToken());
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(nameDialog), nameDialog instanceof TextInputDialog);
        // Closing the name dialog must finish both the verify screen and the register screen under
        // it.
        nameDialog.findViewById(R.id.dHhw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verify.isFinishing());
        assertTrue(register.isFinishing());
    }

    @Test
    public void aNewUserWithoutANameGetsAnEmptyNameBox() throws Exception {
        // The answer gives only a uid, with no user name.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u8\"}}");
        RegisterActivity register = askForCode("new@example.com", "secret1");
        StubApi.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        SignUpVerifyActivity verify = Robolectric.buildActivity(SignUpVerifyActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        ((EditText) verify.findViewById(R.id.dbOX)).setText("123456");
        verify.findViewById(R.id.dluD).performClick();
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof TextInputDialog);

        Dialog nameDialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(nameDialog), nameDialog instanceof TextInputDialog && nameDialog.isShowing());
        // Without a user name in the answer, the name box holds an empty text.
        assertEquals("", ((EditText) nameDialog.findViewById(R.id.dQQt)).getText().toString());
    }

    @Test
    public void aShortPasswordSendsNoCodeRequest() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{}}");
        // A five-character password fails the local check before any request, unlike the
        // six-character one used elsewhere.
        RegisterActivity register = askForCode("new@example.com", "abc12");
        String logBefore = api.log();
        // This wait runs its full time, so a late code request would have reached the log.
        StubApi.await(() -> false);

        TextView pwdError = register.findViewById(R.id.dizD);
        assertEquals(register.getResources().getColor(R.color.acM), pwdError.getCurrentTextColor());
        assertEquals(logBefore, api.log());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void anAddressAlreadySignedUpShowsTheAccountExistsDialog() throws Exception {
        // On sign-up, the same status 502 that meant an unknown account on sign-in means the
        // address is already taken.
        api = new StubApi(folder.getRoot(), "default={\"status\":502,\"msg\":\"exists\",\"data\":{\"appname\":\"A\"}}");
        RegisterActivity register = askForCode("ann@example.com", "secret1");
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof AccountExistsDialog);

        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof AccountExistsDialog);
        // The taken address starts no verify screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeKeepsTheUserSignedOutOnTheCodeScreen() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":504,\"msg\":\"wrong code\"}");
        // Opened directly with only the e-mail extra, without going through RegisterActivity.
        SignUpVerifyActivity verify = Robolectric.buildActivity(SignUpVerifyActivity.class,
                new Intent().putExtra(SignUpVerifyActivity.EMAIL_ACCOUNT, "new@example.com")).setup().get();
        EditText code = verify.findViewById(R.id.dbOX);
        code.setText("000000");
        verify.findViewById(R.id.dluD).performClick();
        // The screen clears the code box on a wrong code, so its empty length shows the answer was
        // handled.
        StubApi.await(() -> code.length() == 0);

        assertEquals(0, code.length());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(verify.isFinishing());
    }
}
