/*
 * Keeps one Google Sign-In client tied to a single Activity, cached in a static field and rebuilt
 * whenever getInstance receives a different activity. The client is set up at construction to
 * request the email, an ID token and a server auth code, both for ApiUrls.serverClientId. A caller
 * starts the flow with startSignIn, gets the result in that activity's onActivityResult, and
 * passes the returned Intent to getAccountFromIntent, which yields null on failure. signOut also
 * revokes access and clears the cached helper, so the next getInstance builds a fresh client.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Intent;

import com.priladex.plus.network.ApiUrls;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSignInHelper {
    private static GoogleSignInHelper instance;
    private final Activity activity;
    private GoogleSignInClient signInClient;

    private GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        configureSignIn();
    }

    private void configureSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(ApiUrls.serverClientId)
                .requestServerAuthCode(ApiUrls.serverClientId)
                .build();
        signInClient = GoogleSignIn.getClient(activity, options);
    }

    private GoogleSignInAccount getAccountFromTask(Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows the ApiException a failed sign-in ended with, and that case
            // becomes null.
            return task.getResult(ApiException.class);
        } catch (ApiException e) {
            return null;
        }
    }

    public static GoogleSignInHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            synchronized (GoogleSignInHelper.class) {
                // Checked again under the lock so two threads asking for the same new activity
                // build one helper; a null activity returns null whenever no helper for it exists,
                // and any cached helper is left in place.
                if (instance == null || instance.activity != activity) {
                    if (activity == null) {
                        return null;
                    }
                    instance = new GoogleSignInHelper(activity);
                }
            }
        }
        return instance;
    }

    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    private void revokeAndReset() {
        signInClient.revokeAccess()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
        // Cleared at once, without waiting for the revoke to finish, so the next getInstance
        // creates a new client.
        instance = null;
    }

    public GoogleSignInAccount getAccountFromIntent(Intent data) {
        return getAccountFromTask(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    public void startSignIn(int requestCode) {
        Intent intent = signInClient.getSignInIntent();
        activity.startActivityForResult(intent, requestCode);
    }

    public void signOut() {
        signInClient.signOut()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
        // Revocation is started right after sign-out is requested, and neither task is awaited.
        revokeAndReset();
    }
}
