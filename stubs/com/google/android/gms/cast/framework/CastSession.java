// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework; an outside casting service
// not served): no Cast device is found here. This is a cast session; as no device is found, none is ever made.
package com.google.android.gms.cast.framework;

public class CastSession {
    private CastSession() {
    }
}
