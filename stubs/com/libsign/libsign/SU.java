// Stand-in for com.libsign.libsign.SU, the request-signing library (outside code that can't be had). It signs
// nothing: ig() answers an empty signature and ig2() gives its input back as the key.
package com.libsign.libsign;

public final class SU {
    private SU() {
    }

    public static String ig() {
        return "";
    }

    public static String ig2(String payload) {
        return payload;
    }
}
