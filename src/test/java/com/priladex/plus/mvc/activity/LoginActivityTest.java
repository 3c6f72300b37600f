/*
 * Drives LoginActivity under Robolectric against answers from StubApi and checks what each answer
 * leads to. It covers a kept user, an account-not-found dialog, a marked password field, a toast,
 * local checks that send nothing, the country picker's search, and the two-step forgotten-password
 * flow. Every screen opens through open(), which waits for the country-code request sent on
 * opening and then runs the main looper. Tests end signed out so UserManager's stored user does
 * not leak between them.
 */
package com.priladex.plus.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.dialogs.AccountNotFoundDialog;
import com.priladex.plus.ui.dialogs.LoadingDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with e-mail and password on LoginActivity, and a forgotten password, against the stand-in server; a phone
 * sign-in without a country code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        // api is null when a test has already stopped it, as the wrong-password test does.
        if (api != null) {
            api.stop();
        }
        // UserManager keeps the signed-in user across tests, so it is cleared after each one.
        UserManager.logout(true);
    }

    private LoginActivity open() throws Exception {
        // Signing out first means every screen opens signed out, whatever ran before.
        UserManager.logout(true);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The screen asks for the country codes as it opens: wait for that request.
        api.awaitRequests(1);
        // Runs the main-thread work queued by the country-code answer, so the screen has handled
        // it before any field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private LoginActivity signIn(String email, String password) throws Exception {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.dhZW)).setText(email);
        ((EditText) activity.findViewById(R.id.dibv)).setText(password);
        // The two fields take the e-mail and the password, and this click sends the sign-in. Its
        // answer arrives later, so callers wait with StubApi.await.
        activity.findViewById(R.id.dhqv).performClick();
        return activity;
    }

    @Test
    public void aGoodSignInKeepsTheUserAndClosesTheScreen() throws Exception {
        // Sign-in and the user-info request both reach "/": one answer serves both.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"ok\",\"data\":{\"uid\":\"u42\","
                + "\"user_name\":\"Ann\",\"email\":\"ann@example.com\",\"msync\":\"1\"}}");

        LoginActivity activity = signIn("ann@example.com", "secret1");
        // The screen finishes only after the sign-in and user-info answers are handled, which
        // makes finishing the end point of the wait.
        StubApi.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        assertEquals("u42", UserManager.getToken());
        // The answer carries no logtype, so the "2" asserted here is set by the sign-in on the
        // client side.
        assertEquals("2", UserManager.getUserInfo().logtype);
        // The user info must also be written to the user_account preferences, not only held in
        // memory.
        String saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_account", Context.MODE_PRIVATE).getString("user_info", "");
        assertTrue(saved, saved.contains("ann@example.com"));
    }

    @Test
    public void anUnknownAccountShowsTheAccountNotFoundDialogAndStaysSignedOut() throws Exception {
        // The screen treats status 502 on sign-in as an unknown account.
        api = new StubApi(folder.getRoot(), "default={\"status\":502,\"msg\":\"no account\"}");

        LoginActivity activity = signIn("nobody@example.com", "secret1");
        StubApi.await(() -> ShadowDialog.getLatestDialog() instanceof AccountNotFoundDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof AccountNotFoundDialog);
        assertTrue(dialog.isShowing());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());

        // Confirming opens sign-up.
        dialog.findViewById(R.id.dHli).performClick();
        // Confirming the dialog starts RegisterActivity from the login screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordMarksThePasswordAndNoServerShowsAToast() throws Exception {
        // The screen treats status 503 as a wrong password.
        api = new StubApi(folder.getRoot(), "default={\"status\":503,\"msg\":\"wrong password\"}");
        LoginActivity activity = signIn("ann@example.com", "secret1");
        TextView pwdError = activity.findViewById(R.id.dizD);
        // Fields are marked wrong by this colour, so the tests compare text colours rather than
        // texts.
        int errorColor = activity.getResources().getColor(R.color.acM);
        StubApi.await(() -> pwdError.getCurrentTextColor() == errorColor);
        assertEquals(errorColor, pwdError.getCurrentTextColor());

        // The second click finds no server. api is set to null so tearDown does not stop it a
        // second time.
        api.stop();
        api = null;
        activity.findViewById(R.id.dhqv).performClick();
        StubApi.await(() -> ShadowToast.shownToastCount() > 0);

        // Exactly one toast is expected: the wrong password showed none, since the marked field
        // was its only sign.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBadEmailOrAnEmptyPasswordSendsNoSignIn() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"uid\":\"u42\"}}");
        // The e-mail check runs before any request. Its mark is asserted right after the click,
        // with no wait.
        LoginActivity activity = signIn("not-an-email", "secret1");
        // This log is compared at the end. An unchanged log means neither click sent a request.
        String logBefore = api.log();
        int errorColor = activity.getResources().getColor(R.color.acM);
        TextView emailError = activity.findViewById(R.id.dlsv);
        TextView pwdError = activity.findViewById(R.id.dizD);
        assertEquals(errorColor, emailError.getCurrentTextColor());
        // Only the e-mail is marked at this point; the password passed its check.
        assertTrue(pwdError.getCurrentTextColor() != errorColor);

        ((EditText) activity.findViewById(R.id.dhZW)).setText("ann@example.com");
        ((EditText) activity.findViewById(R.id.dibv)).setText("");
        activity.findViewById(R.id.dhqv).performClick();
        // A condition that is never true makes await run its full time, giving any late request
        // the chance to reach the log.
        StubApi.await(() -> false);

        assertEquals(errorColor, pwdError.getCurrentTextColor());
        assertEquals(logBefore, api.log());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhoneSignInWithoutACountryCodeSendsNothing() throws Exception {
        // the country codes don't come, so none is picked
        api = new StubApi(folder.getRoot(), "default={\"status\":500,\"msg\":\"down\"}");
        LoginActivity activity = open();
        // This click brings up the phone form whose two fields are filled next.
        activity.findViewById(R.id.dfwQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.drRn)).setText("5550001");
        ((EditText) activity.findViewById(R.id.dOdc)).setText("secret1");

        activity.findViewById(R.id.dhqv).performClick();

        // No LoadingDialog means the sign-in never started, since no country code could be picked.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }

    @Test
    public void theCountryPickerFindsACountryByItsWholeName() throws Exception {
        // The answer's data is a list of country rows. The two names share their first letters, so
        // a search on a start alone would keep both.
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[[\"1\",\"Germany\",\"DE\",\"+49\"],"
                + "[\"2\",\"Georgia\",\"GE\",\"+995\"]]}");
        LoginActivity activity = open();
        activity.findViewById(R.id.dfwQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the country picker as a popup window, whose content view is read below.
        activity.findViewById(R.id.dBgS).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) picker.findViewById(R.id.dAcj)).setText("Germany");
        // Typing the whole name leaves one of the two rows.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.dKci)).getAdapter().getItemCount());
    }

    @Test
    public void aForgottenPasswordHasTheCodeMailedBeforeTheResetPageOpens() throws Exception {
        // the country codes, then the code request refused (its message is shown), then the code request accepted
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":[]}\n{\"status\":500,\"msg\":\"busy\"}\n"
                + "{\"status\":200,\"msg\":\"sent\"}");
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.dhZW)).setText("ann@example.com");

        // Requests 2 and 3 are the two code requests, because request 1 was the country codes sent
        // on opening.
        for (int request = 2; request <= 3; request++) {
            activity.findViewById(R.id.dIQF).performClick();
            // The code request is sent only once the dialog opened by the click is confirmed.
            ShadowDialog.getLatestDialog().findViewById(R.id.dHli).performClick();
            api.awaitRequests(request);
            // awaitRequests returns when the request arrives, before its answer is handled. The
            // sleep gives the answer time to be posted, and idle() then runs it.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            if (request == 2) {
                // The refused request shows the server's message as a toast and opens no page.
                assertEquals("busy", ShadowToast.getTextOfLatestToast());
            }
        }

        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("ann@example.com", reset.getStringExtra(ResetPasswordActivity.EMAIL_ACCOUNT));
        // Only one reset page was started, so the refused request started none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
