/*
 * Passes millisecond timestamps unchanged to DateUtil's date and time formatters, so the patterns
 * and time zone are DateUtil's.
 */
package com.priladex.plus.util;

/**
 * Dates and times of day as text, as {@link DateUtil} writes them.
 */
public class TimeUtils {

    public static String formatDate(long millis) {
        return DateUtil.formatDate(millis);
    }

    public static String formatTime(long millis) {
        return DateUtil.formatTime(millis);
    }
}
