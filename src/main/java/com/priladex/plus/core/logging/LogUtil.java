/*
 * Sends messages to the Android log under one shared tag at debug, info or error level, and only
 * when the build's LOG_ENABLED flag is set; log is another name for debug.
 */
package com.priladex.plus.core.logging;

import android.util.Log;

import com.priladex.plus.BuildConfig;

/**
 * The app's log, written only when logging is on in the build.
 */
public class LogUtil {

    /** Tag of the log lines, also used to tag requests. */
    public static String tag = "priladex";

    public static void log(String message) {
        debug(message);
    }

    public static void debug(String message) {
        if (BuildConfig.LOG_ENABLED) {
            // String.valueOf makes a null message print as the text "null".
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
