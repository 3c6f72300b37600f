/*
 * Splits a count of seconds into hours, minutes and seconds by division and remainder, clamping
 * negative input to 0; e.g. 3725 gives "1:02:05" and 65 gives "01:05".
 */
package com.priladex.plus.util;

import java.util.Locale;

/**
 * A duration in seconds as a clock: "mm:ss", or "h:mm:ss" from one hour.
 */
public class TimeFormatter {

    public static String format(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatTime(long seconds) {
        return format(seconds);
    }
}
