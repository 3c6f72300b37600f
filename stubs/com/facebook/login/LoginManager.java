// Stand-in for the Facebook SDK's login (com.facebook.login; an outside sign-in service): no account can sign
// in here, so each login attempt ends, on the main thread, in onCancel of the callback registered for it.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // posted, so that a callback registered right after this call still hears the answer
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * Does nothing here; the SDK's logOut clears the current access token and profile.
     */
    public void logOut() {
    }
}
