/*
 * A single shared instance whose answer comes from UserManager alone; the context argument is not
 * used.
 */
package com.priladex.plus.util;

import android.content.Context;

import com.priladex.plus.core.user.UserManager;

/**
 * Whether a user is signed in, as {@link UserManager} keeps it.
 */
public class LoginManager2 {

    private static final LoginManager2 INSTANCE = new LoginManager2();

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn(Context context) {
        // The result is the same for any context, null included.
        return UserManager.isLoggedIn();
    }
}
