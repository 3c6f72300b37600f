/*
 * Turns cast lifecycle callbacks into counter increments on the AppConfig singleton. The static
 * deviceCasting flag records whether the current device cast has already been counted: a start
 * callback counts only when the flag is false, and either end callback clears it. The context
 * parameters are not read.
 */
package com.priladex.plus.util.chromecast;

import android.content.Context;

import com.priladex.plus.core.manager.config.AppConfig;

/**
 * Counts the casts that the free plan limits (AppConfig.castLimit): one per cast to another app, and one per
 * cast to a device, where a device cast lasts from its start until it is stopped or its session ends, so that
 * a session that resumes is not counted again.
 */
public final class CastHelper {
    private static boolean deviceCasting;

    private CastHelper() {
    }

    /** A Chromecast session of the given type has started. */
    public static void onSessionStarted(Context context, int type) {
        startDeviceCast(type);
    }

    /** A cast to a DLNA/other device of the given type has started playing. */
    public static void onDeviceCastSuccess(Context context, int type) {
        startDeviceCast(type);
    }

    /** The video of the given type was handed to another app. */
    public static void onExternalCast(Context context, int type) {
        // Casts handed to other apps bypass the flag, so every call increments the count.
        AppConfig.getInstance().incrementAppCastCount(type);
    }

    public static void onSessionEnded(Context context) {
        deviceCasting = false;
    }

    public static void onCastStopped(Context context) {
        deviceCasting = false;
    }

    /**
     * Synchronized so two start callbacks arriving together count once; for instance, a session
     * start followed by a device success with no end between them increments only on the first
     * call.
     */
    private static synchronized void startDeviceCast(int type) {
        if (!deviceCasting) {
            deviceCasting = true;
            AppConfig.getInstance().incrementDeviceCastCount(type);
        }
    }
}
