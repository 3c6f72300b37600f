/*
 * Static front for account checks: each method passes straight through to the matching UserManager
 * call, so this class keeps no state of its own and its answers change whenever UserManager's do.
 */
package com.priladex.plus.core.user;

import com.priladex.plus.mvc.model.UserInfo;

/**
 * The account state of the signed-in user, as kept by {@link UserManager}.
 */
public class UserStatus {

    public static boolean isLoggedIn() {
        return UserManager.isLoggedIn();
    }

    public static UserInfo getUserInfo() {
        return UserManager.getUserInfo();
    }

    public static boolean isFamilyOwner() {
        return UserManager.isFamilyOwner();
    }

    /** The account belongs to a family as a member. */
    public static boolean hasChildStatus() {
        return UserManager.isFamilyMember();
    }
}
