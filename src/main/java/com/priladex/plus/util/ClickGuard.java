package com.priladex.plus.util;

import android.os.SystemClock;

/**
 * Drops a click that comes too soon after the last accepted one.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    /** True when less than intervalMillis passed since the last accepted click; else this click is accepted. */
    public static synchronized boolean isDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isDoubleClick(MIN_INTERVAL);
    }

    public static boolean isRapidClick() {
        return isDoubleClick(MIN_INTERVAL);
    }
}
