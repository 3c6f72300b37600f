/*
 * Drives ResetPasswordActivity, opened with an e-mail in EMAIL_ACCOUNT, by filling in code,
 * password and repeat and tapping dNFK, against a StubApi server that counts requests. An accepted
 * answer must finish the screen after exactly one request. Mismatched passwords, a five-character
 * password or an empty code must send nothing. A 504 answer must empty the code field.
 */
package com.priladex.plus.mvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting a new password with the e-mailed code on ResetPasswordActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    /**
     * Builds the screen with EMAIL_ACCOUNT set, matching the reset intent that LoginActivityTest
     * expects the forgot-password flow to start.
     */
    private ResetPasswordActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(ResetPasswordActivity.EMAIL_ACCOUNT, "ann@example.com");
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    private static void fill(ResetPasswordActivity activity, String code, String password, String again) {
        ((EditText) activity.findViewById(R.id.dbOX)).setText(code);
        ((EditText) activity.findViewById(R.id.dibv)).setText(password);
        ((EditText) activity.findViewById(R.id.dLQX)).setText(again);
        // Taps submit on every call, so each call to fill is one separate attempt.
        activity.findViewById(R.id.dNFK).performClick();
    }

    @Test
    public void anAcceptedResetClosesTheScreen() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"ok\"}");
        ResetPasswordActivity activity = open();

        fill(activity, "123456", "secret1", "secret1");
        api.awaitRequests(1);
        // Waits out await's full time after the first request, so a second request would still be
        // counted; the assert expects exactly 1.
        StubApi.await(() -> false);
        // idleFor moves the main-looper clock forward one second, so work delayed by up to that
        // long runs before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, api.requests());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchedOrShortPasswordsSendNothing() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200,\"msg\":\"ok\"}");
        ResetPasswordActivity activity = open();

        fill(activity, "123456", "secret1", "secret2");
        // Both fields match, but abc12 has only five characters, and the test expects no request.
        fill(activity, "123456", "abc12", "abc12");
        fill(activity, "", "secret1", "secret1");
        // Gives any request time to be sent before the count is read; all three attempts together
        // must leave the count at 0.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, api.requests());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongCodeClearsTheCode() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":504,\"msg\":\"wrong code\"}");
        ResetPasswordActivity activity = open();

        fill(activity, "000000", "secret1", "secret1");
        EditText code = activity.findViewById(R.id.dbOX);
        // A 504 answer is expected to empty the code field, so this polls on the field's length to
        // wait for that.
        StubApi.await(() -> code.length() == 0);

        assertEquals(0, code.length());
        assertFalse(activity.isFinishing());
    }
}
