// Stand-in for the Facebook SDK's access token (com.facebook; an outside sign-in service). No account signs in
// here, so none is made by the stand-ins.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
