/*
 * Delegates to UserManager.getUserInfo and substitutes a fresh UserInfo for null, so callers never
 * need a null check.
 */
package com.priladex.plus.core.remote;

import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.mvc.model.UserInfo;

/**
 * The account settings the server sent for the signed-in user; empty when nobody is signed in.
 */
public class ConfigManager {

    public static UserInfo getConfig() {
        UserInfo info = UserManager.getUserInfo();
        return info == null ? new UserInfo() : info;
    }
}
