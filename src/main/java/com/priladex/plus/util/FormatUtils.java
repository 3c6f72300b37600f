/*
 * Passes a format and its arguments straight to StringFormatter and returns its text.
 */
package com.priladex.plus.util;

/**
 * Text formatting, as {@link StringFormatter} does it.
 */
public class FormatUtils {

    public static String format(String format, Object... args) {
        return StringFormatter.format(format, args);
    }
}
