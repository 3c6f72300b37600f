// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin; an outside sign-in service): no account
// is signed in unless a test's own call to setTestAccount sets one; reading the result of a sign-in gives that
// account, or fails with SIGN_IN_CANCELLED (12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** For tests only: the account signed in (null for none). */
    public static synchronized void setTestAccount(GoogleSignInAccount testAccount) {
        account = testAccount;
    }

    /**
     * The options are ignored, so no ID token or server auth code is asked for; the SDK's client
     * signs in with them.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (account != null) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "no account signed in"));
    }
}
