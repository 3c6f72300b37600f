/*
 * Forwards a preference read to PreferenceStore.getPreference and returns the result as an Object,
 * so callers cast it to the type of their default.
 */
package com.priladex.plus.util;

import android.content.Context;

/**
 * Reads a preference of the type of its default, as {@link PreferenceStore} keeps it.
 */
public class SpUtil {

    public static Object get(Context context, String key, Object defaultValue) {
        return PreferenceStore.getPreference(context, key, defaultValue);
    }
}
