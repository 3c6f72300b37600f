/*
 * Each static method forwards its arguments unchanged to EventReporter.record, tagged with its own
 * name as the event key. The values travel as one varargs array, so their number, order and types
 * are whatever the caller supplies. The tags are string literals, so renaming a method leaves its
 * recorded key unchanged; if reports are matched by name, change the method name and its literal
 * together.
 */
package com.priladex.plus.util;

/**
 * Usage statistics of some screens, written like those of {@link EventReporter}.
 */
public class StatsTracker {

    public static void logChartEvent(Object... values) {
        // The literal is the key, not the method name at run time; a method copied from another
        // one keeps that one's tag until the literal is edited.
        EventReporter.record("logChartEvent", values);
    }

    public static void logRankItemClick(Object... values) {
        EventReporter.record("logRankItemClick", values);
    }

    public static void logTrendingEvent(Object... values) {
        EventReporter.record("logTrendingEvent", values);
    }

    public static void reportAppShare(Object... values) {
        EventReporter.record("reportAppShare", values);
    }

    public static void reportCodedEvent(Object... values) {
        EventReporter.record("reportCodedEvent", values);
    }

    public static void reportFourStringsWithNetworkState(Object... values) {
        EventReporter.record("reportFourStringsWithNetworkState", values);
    }

    public static void reportIntPairAlt(Object... values) {
        EventReporter.record("reportIntPairAlt", values);
    }

    public static void reportLimitEvent(Object... values) {
        EventReporter.record("reportLimitEvent", values);
    }

    public static void reportLoad(Object... values) {
        EventReporter.record("reportLoad", values);
    }

    public static void reportNumberedEvent(Object... values) {
        EventReporter.record("reportNumberedEvent", values);
    }

    public static void reportOctetEvent(Object... values) {
        EventReporter.record("reportOctetEvent", values);
    }

    public static void reportPairEvent(Object... values) {
        EventReporter.record("reportPairEvent", values);
    }

    public static void reportShare(Object... values) {
        EventReporter.record("reportShare", values);
    }

    public static void reportVersionEvent(Object... values) {
        EventReporter.record("reportVersionEvent", values);
    }

    public static void sendIptvStats(Object... values) {
        EventReporter.record("sendIptvStats", values);
    }

    public static void sendSearchStats(Object... values) {
        EventReporter.record("sendSearchStats", values);
    }
}
