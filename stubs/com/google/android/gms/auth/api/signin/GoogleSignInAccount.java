// Stand-in for a Google account (com.google.android.gms.auth.api.signin; an outside sign-in service). No account
// is signed in here; only a test's own call (GoogleSignIn.setTestAccount) makes one.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    /**
     * idToken and serverAuthCode have no getters here, unlike the SDK's getIdToken and
     * getServerAuthCode.
     */
    private final String idToken;
    private final String serverAuthCode;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl, String idToken, String serverAuthCode) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
