// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework; an outside casting service
// not served): no Cast device is found here. This is the cast context: its state is NO_DEVICES_AVAILABLE, told to each state listener added, on the
// main thread; with no session, volume keys are not its.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext instance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> stateListeners = new ArrayList<>();

    private CastContext() {
    }

    /**
     * The context is ignored and nothing can fail here; the SDK's call must run on the main thread
     * and needs the app's options provider.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(final CastStateListener listener) {
        if (listener == null) {
            return;
        }
        stateListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stateListeners.contains(listener)) {
                listener.onCastStateChanged(getCastState());
            }
        });
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    public boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        return false;
    }
}
