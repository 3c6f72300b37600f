// Stand-in for Google sign-in options (com.google.android.gms.auth.api.signin; an outside sign-in service):
// keeps what the app asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * Asks for nothing here; the SDK's default asks for the user ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null, null);

    final boolean email;
    final String idTokenClientId;
    final String serverAuthCodeClientId;

    private GoogleSignInOptions(boolean email, String idTokenClientId, String serverAuthCodeClientId) {
        this.email = email;
        this.idTokenClientId = idTokenClientId;
        this.serverAuthCodeClientId = serverAuthCodeClientId;
    }

    public static final class Builder {
        private boolean email;
        private String idTokenClientId;
        private String serverAuthCodeClientId;

        public Builder(GoogleSignInOptions base) {
            this.email = base.email;
            this.idTokenClientId = base.idTokenClientId;
            this.serverAuthCodeClientId = base.serverAuthCodeClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, idTokenClientId, serverAuthCodeClientId);
        }
    }
}
