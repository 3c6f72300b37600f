/*
 * Pure pass-through to UserManager, so it shares the same cached state, and getUser never returns
 * null.
 */
package com.priladex.plus.core.user;

import com.priladex.plus.mvc.model.UserInfo;

/**
 * The signed-in user, as kept by {@link UserManager}.
 */
public class UserSession {

    public static boolean isLoggedIn() {
        return UserManager.isLoggedIn();
    }

    public static UserInfo getUser() {
        return UserManager.getUserInfo();
    }
}
