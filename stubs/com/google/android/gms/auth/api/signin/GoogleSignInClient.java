// Stand-in for the Google sign-in client (com.google.android.gms.auth.api.signin; an outside sign-in service).
// The sign-in intent opens SignInStandInActivity, which ends at once as cancelled; sign-out and revoke clear the
// account a test may have set.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInStandInActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.setTestAccount(null);
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.setTestAccount(null);
        return Tasks.forResult(null);
    }
}
