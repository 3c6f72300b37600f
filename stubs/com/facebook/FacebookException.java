// Stand-in for the Facebook SDK's error (com.facebook; an outside sign-in and share service).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
