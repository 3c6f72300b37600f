// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework; an outside casting service
// not served): no Cast device is found here. This is the listener of the cast state.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int state);
}
