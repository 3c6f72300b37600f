// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework; an outside casting service
// not served): no Cast device is found here. This is the cast states.
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;

    private CastState() {
    }
}
