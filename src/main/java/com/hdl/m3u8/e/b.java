/*
 * Keeps lists of strings in the private preferences file "string_lists", one per key, each written
 * as the text of a JSON array. f writes a list, and its single-value form wraps the value in a
 * list of one; c reads a list back as a new mutable ArrayList. Both reach the file through the
 * application context, so any context can be passed in.
 */
package com.hdl.m3u8.e;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps lists of strings in SharedPreferences, each stored as a JSON array under its key.
 */
public class b {
    private static final String PREFS = "string_lists";

    private b() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the list under the key; null removes it. */
    public static void f(Context context, String key, List<String> list) {
        if (list == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        JSONArray array = new JSONArray();
        for (String s : list) {
            array.put(s);
        }
        // apply() writes to disk in the background, but SharedPreferences updates its in-memory
        // copy at once, so a c() call right after this already sees the new list.
        prefs(context).edit().putString(key, array.toString()).apply();
    }

    /** Stores a single value as a list of one; null removes the key. */
    public static void f(Context context, String key, String value) {
        // Example: f(ctx, "k", "x") stores ["x"], and c(ctx, "k") then returns a list with the one
        // element "x".
        f(context, key, value == null ? null : Collections.singletonList(value));
    }

    /** The list stored under the key, empty when there is none. */
    public static List<String> c(Context context, String key) {
        List<String> list = new ArrayList<>();
        String json = prefs(context).getString(key, null);
        // A key that was never written, or that was removed, gives an empty list and never null.
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            // Stored text that does not parse as a JSON array is deleted, so later reads stop
            // failing; this call then returns an empty list.
            prefs(context).edit().remove(key).apply();
        }
        return list;
    }
}
