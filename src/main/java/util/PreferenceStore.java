/*
 * Reads and writes one string, key "age", in the module's private SharedPreferences file "oads".
 * Each call fetches the preferences afresh through AppContextHolder, so that holder must already
 * have a context before any method here is used.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.AppContextHolder;

/**
 * Keeps the ad module's content preference (the choices of the preference dialog, "0" plus "1" for violence
 * and "2" for adult) in the module's SharedPreferences.
 */
public final class PreferenceStore {
    private static final String PREFS = "oads";
    private static final String KEY_PREFERENCE = "age";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored preference, or defValue when none was chosen yet. */
    public static String getValue(String defValue) {
        return prefs().getString(KEY_PREFERENCE, defValue);
    }

    public static void setPreference(String value) {
        // apply writes to disk in the background, but the in-memory value is visible to the next
        // getValue at once.
        prefs().edit().putString(KEY_PREFERENCE, value).apply();
    }

    /** The request value of a stored preference: the preference itself, "0" when it is empty. */
    public static String toValue(String stored) {
        // Only null and "" map to "0"; any other stored string, such as "12", is sent unchanged.
        return TextUtils.isEmpty(stored) ? "0" : stored;
    }
}
