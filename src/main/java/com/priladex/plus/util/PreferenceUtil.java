/*
 * Typed reads and writes against the app's default SharedPreferences. Every getX2, putX2 and
 * contains2 looks the preferences up from App.getAppContext(), so their Context argument plays no
 * part. Reads pass through read, which turns a ClassCastException from a key stored under another
 * type into the given default; writes use apply. The names without a 2 forward to the 2 variants.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.priladex.plus.base.App;

public class PreferenceUtil {

    /**
     * Clears whichever SharedPreferences instance is passed in; the context argument is unused,
     * and apply empties the in-memory map at once and the file later.
     */
    public static void clearPreferences(Context context, SharedPreferences default_prefs) {
        SharedPreferences.Editor editor = default_prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Lets read wrap any typed getter as a lambda, so one try/catch serves all five types.
     */
    private interface Stored<T> {
        T get();
    }

    /** The stored value, or defValue where the key holds another type (the stand-in decoder gives all hidden keys one name). */
    private static <T> T read(Stored<T> stored, T defValue) {
        // Only ClassCastException is caught; any other exception from the getter reaches the
        // caller.
        try {
            return stored.get();
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        // e.g. if key holds the int 1, getBoolean throws ClassCastException and defValue comes
        // back.
        return read(() -> defaultPreference.getBoolean(key, defValue), defValue);
    }

    public static float getFloat2(Context context, String key, float defValue) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        return read(() -> defaultPreference.getFloat(key, defValue), defValue);
    }

    public static int getInt2(Context context, String key, int defValue) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        return read(() -> defaultPreference.getInt(key, defValue), defValue);
    }

    public static long getLong2(Context context, String key, long defValue) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        return read(() -> defaultPreference.getLong(key, defValue), defValue);
    }

    public static String getString2(Context context, String key, String defValue) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        return read(() -> defaultPreference.getString(key, defValue), defValue);
    }

    /**
     * True for a key stored under any type, even one the typed getters would refuse.
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        return defaultPreference.contains(key);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        // Each put opens its own editor and applies at once, so several puts in a row become
        // separate queued writes.
        defaultPreference.edit().putBoolean(key, value).apply();
    }

    public static void putFloat2(Context context, String key, float value) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        defaultPreference.edit().putFloat(key, value).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        defaultPreference.edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        defaultPreference.edit().putLong(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(App
                .getAppContext());
        defaultPreference.edit().putString(key, value).apply();
    }

    // The same default preferences under the names most callers use.

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean2(context, key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getInt2(context, key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getLong2(context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getString2(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean2(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        putInt2(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        putLong2(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putString2(context, key, value);
    }
}
