/*
 * Defines string event codes, each value being the lowercase form of its constant name. As
 * compile-time constants they are inlined into calling classes, so changing a value requires those
 * callers to be recompiled.
 */
package com.priladex.plus.data.bean;

public class EventCodes {
    public static final String REFRESH_MYLOCAL = "refresh_mylocal";
    public static final String REFRESH_SCAN = "refresh_scan";
    public static final String SWITCH_TO_SEARCH = "switch_to_search";
    public static final String TIME_SLEEP_TIME_START = "time_sleep_time_start";
    public static final String PURCHASES_CHANGED = "purchases_changed";
    public static final String SUBSCRIPTION_CHANGED = "subscription_changed";
    public static final String ACCOUNT_CHANGED = "account_changed";
}
