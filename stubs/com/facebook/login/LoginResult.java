// Stand-in for the Facebook SDK's login result (com.facebook.login; an outside sign-in service). No login
// succeeds here, so none is made by the stand-ins.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
