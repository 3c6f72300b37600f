/*
 * Static forwards to ResourceUtils: every method returns exactly what the ResourceUtils method of
 * the same name returns for the same argument, and adds no checks, caching or formatting of its
 * own.
 */
package com.priladex.plus.util;

import android.content.Context;

/**
 * The application context and its resources, as {@link ResourceUtils} gives them.
 */
public class DisplayUtils {

    public static Context getContext() {
        return ResourceUtils.getContext();
    }

    public static Context getAppContext() {
        return ResourceUtils.getAppContext();
    }

    public static String getPackageName() {
        return ResourceUtils.getPackageName();
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static int getColor(int resId) {
        return ResourceUtils.getColor(resId);
    }

    /**
     * The text of the rate, units and rounding included, comes from ResourceUtils alone.
     */
    public static String formatSpeed(long bytesPerSecond) {
        return ResourceUtils.formatSpeed(bytesPerSecond);
    }
}
