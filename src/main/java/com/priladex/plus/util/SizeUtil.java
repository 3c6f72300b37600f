/*
 * Formats the float with two decimals in Locale.US and appends the unit, e.g. ("MB", 1.5f) gives
 * "1.50MB".
 */
package com.priladex.plus.util;

import java.util.Locale;

/**
 * A size with two decimals followed by its unit.
 */
public class SizeUtil {

    public static String formatSize(String unit, float size) {
        return String.format(Locale.US, "%.2f", size) + (unit == null ? "" : unit);
    }
}
