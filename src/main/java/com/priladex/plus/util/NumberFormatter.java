/*
 * Picks the plain, thousands or millions form by magnitude, and drops a trailing .0.
 */
package com.priladex.plus.util;

import java.util.Locale;

/**
 * A count in short form: 999, 1.2K, 3.4M.
 */
public class NumberFormatter {

    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Locale.US fixes the decimal point, which trim relies on: 1234 gives 1.2K, and 1000
            // gives 1.0, trimmed to 1K.
            return trim(String.format(Locale.US, "%.1f", count / 1000.0)) + "K";
        }
        return trim(String.format(Locale.US, "%.1f", count / 1000000.0)) + "M";
    }

    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
