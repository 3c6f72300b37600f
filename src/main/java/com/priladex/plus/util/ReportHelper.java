/*
 * Each method forwards its values unchanged to EventReporter.record, under an event name equal to
 * its own method name.
 */
package com.priladex.plus.util;

/**
 * Usage statistics of some screens, written like those of {@link EventReporter}.
 */
public class ReportHelper {

    public static void reportIptvPoint(Object... values) {
        EventReporter.record("reportIptvPoint", values);
    }

    public static void reportSearchClick(Object... values) {
        EventReporter.record("reportSearchClick", values);
    }

    public static void reportSearchResult(Object... values) {
        EventReporter.record("reportSearchResult", values);
    }
}
