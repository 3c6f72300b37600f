/*
 * Caches the user's profile and login in static fields, loaded once per process from a private
 * SharedPreferences file holding them as JSON, and load() runs before every read. Saving writes
 * both back, logout clears them, and every predicate such as subscribed, family or bound status
 * reads fields of the cached UserInfo and requires a non-empty uid. Sync and invite settings go
 * straight to preferences, while navigation values live only in memory.
 */
package com.priladex.plus.core.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.mvc.model.UserInfo;

/**
 * The signed-in user: the login and profile saved at sign-in, kept in preferences until logout.
 */
public class UserManager {

    /**
     * Renaming the file or any key loses the values already saved on devices.
     */
    private static final String PREFS = "user_account";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN = "login_info";
    private static final String KEY_SYNC = "history_sync";
    private static final String KEY_INVITE_CODE = "invite_code";

    private static UserInfo userInfo;
    private static LoginResponse login;
    /**
     * logout sets it too, so the cleared fields are not refilled from preferences afterwards.
     */
    private static boolean loaded;

    /**
     * Kept in memory only and never persisted, so they reset to defaults with each new process.
     */
    private static int status;
    private static int refreshState;
    private static int searchEntry;
    private static boolean fromToolGuide;

    private static SharedPreferences prefs() {
        // Requires App.getAppContext() to be non-null, so nothing here may run before the
        // application context exists.
        return App.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized void load() {
        if (loaded) {
            return;
        }
        // Marked first, so a parse that throws leaves the fields unset and is not retried in this
        // process.
        loaded = true;
        SharedPreferences sp = prefs();
        userInfo = JsonParser.fromJson(sp.getString(KEY_USER, null), UserInfo.class);
        login = JsonParser.fromJson(sp.getString(KEY_LOGIN, null), LoginResponse.class);
    }

    /** Saves the login and profile of a user who has just signed in. */
    public static synchronized void saveUser(LoginResponse loginResponse, UserInfo info) {
        // load() first so that a null loginResponse keeps the stored login instead of writing null
        // over it.
        load();
        if (loginResponse != null) {
            login = loginResponse;
        }
        // Unlike the login, a null profile is taken as is, and putString with null removes the
        // key, so the user then counts as signed out.
        userInfo = info;
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString(KEY_USER, info == null ? null : JsonParser.toJson(info));
        editor.putString(KEY_LOGIN, login == null ? null : JsonParser.toJson(login));
        // apply writes in the background; the static fields are already updated, so reads right
        // after see the new user.
        editor.apply();
    }

    /** Saves an updated profile; a null login keeps the saved one. */
    public static void saveUserInfo(LoginResponse loginResponse, UserInfo info) {
        saveUser(loginResponse, info);
    }

    public static synchronized void logout(boolean clearAll) {
        userInfo = null;
        login = null;
        loaded = true;
        // clearAll also drops the sync flag; the invite code is kept either way.
        SharedPreferences.Editor editor = prefs().edit().remove(KEY_USER).remove(KEY_LOGIN);
        if (clearAll) {
            editor.remove(KEY_SYNC);
        }
        editor.apply();
    }

    public static void setLoggedOut(boolean loggedOut) {
        if (loggedOut) {
            logout(false);
        }
    }

    /** Signs the user out when the server says the session has ended ("1"). */
    public static void setLogout(String logout) {
        // Only "1" from a signed-in user triggers it; any other value, including null, changes
        // nothing.
        if (TextUtils.equals(logout, "1") && isLoggedIn()) {
            logout(false);
        }
    }

    public static void saveLogout(String logout) {
        setLogout(logout);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isLoggedIn() {
        load();
        // Signed in means a profile with a non-empty uid; a stored profile without one counts as
        // signed out.
        return userInfo != null && !TextUtils.isEmpty(userInfo.uid);
    }

    /** The signed-in user's profile; an empty one (no uid) while nobody is signed in. */
    public static UserInfo getUserInfo() {
        load();
        // The fresh UserInfo is not stored, so changes made to it are lost.
        return userInfo != null ? userInfo : new UserInfo();
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static String getUserId() {
        UserInfo info = getUserInfo();
        return info.uid == null ? "" : info.uid;
    }

    /** The account id the server issued at sign-in, which requests send as the user token. */
    public static String getToken() {
        load();
        // Prefers the uid in the login reply, then the profile's uid, then ""; e.g. an empty login
        // uid with profile uid "42" gives "42".
        if (login != null && login.data != null && !TextUtils.isEmpty(login.data.uid)) {
            return login.data.uid;
        }
        return userInfo == null || userInfo.uid == null ? "" : userInfo.uid;
    }

    public static boolean isSubscribed() {
        UserInfo info = getUserInfo();
        // Only sub equal to "1" counts; "0", null or any other value is not subscribed.
        return isLoggedIn() && TextUtils.equals(info.sub, "1");
    }

    public static boolean hasActiveSubscription() {
        return isSubscribed();
    }

    public static boolean isVip() {
        return isSubscribed();
    }

    /** A subscription product is on the account but the subscription is not active. */
    public static boolean hasSubError() {
        UserInfo info = getUserInfo();
        // Example: pid "x" with sub "0" gives true; no pid, or sub "1", gives false.
        return isLoggedIn() && !TextUtils.isEmpty(info.pid) && !TextUtils.equals(info.sub, "1");
    }

    /** The account has an e-mail address or a phone number. */
    public static boolean isAccountBound() {
        UserInfo info = getUserInfo();
        return isLoggedIn() && (!TextUtils.isEmpty(info.email) || !TextUtils.isEmpty(info.phone));
    }

    public static boolean isParentAccount() {
        UserInfo info = getUserInfo();
        return isLoggedIn() && TextUtils.equals(info.master, "1");
    }

    public static boolean isFamilyOwner() {
        UserInfo info = getUserInfo();
        // An owner needs master "1" and a non-empty fid, while a member has a fid but master other
        // than "1", so the two never both hold.
        return isParentAccount() && !TextUtils.isEmpty(info.fid);
    }

    public static boolean isFamilyMember() {
        UserInfo info = getUserInfo();
        return isLoggedIn() && !TextUtils.isEmpty(info.fid) && !TextUtils.equals(info.master, "1");
    }

    // Whether the watch history of the account is synced.

    private static void setSync(boolean on) {
        // apply persists in the background; the wrappers below only choose true or false.
        prefs().edit().putBoolean(KEY_SYNC, on).apply();
    }


    public static void onSyncOff() {
        setSync(false);
    }

    public static void onSyncOn() {
        setSync(true);
    }

    public static void onSyncZero() {
        setSync(false);
    }

    public static void onSyncOne() {
        setSync(true);
    }

    public static void setSyncOff() {
        setSync(false);
    }

    public static void setSyncOn() {
        setSync(true);
    }

    public static void disableSync() {
        setSync(false);
    }

    public static void enableSync() {
        setSync(true);
    }

    public static void pullSync() {
        setSync(false);
    }

    public static void pushSync() {
        setSync(true);
    }

    // Navigation state of the session.

    public static void updateStatus(int newStatus) {
        status = newStatus;
    }

    public static void setRefreshState(int state) {
        refreshState = state;
    }

    public static void setSearchEntry(int entry) {
        searchEntry = entry;
    }

    public static void setFromToolGuide(boolean fromGuide) {
        fromToolGuide = fromGuide;
    }

    public static void setInviteCode(String code) {
        // Empty or null codes are ignored, so a saved code is never cleared here.
        if (!TextUtils.isEmpty(code)) {
            prefs().edit().putString(KEY_INVITE_CODE, code).apply();
        }
    }
}
