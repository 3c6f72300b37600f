/*
 * Forwards subscription show and click events with their values to EventReporter.record, tagged
 * with each method's name as a literal string.
 */
package com.priladex.plus.util;

/**
 * Usage statistics of some screens, written like those of {@link EventReporter}.
 */
public class StatsUtils {

    public static void logSubscriptionClick(Object... values) {
        EventReporter.record("logSubscriptionClick", values);
    }

    public static void logSubscriptionShow(Object... values) {
        EventReporter.record("logSubscriptionShow", values);
    }
}
