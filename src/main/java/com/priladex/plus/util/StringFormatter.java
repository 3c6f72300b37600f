/*
 * Static text helpers built on String.format, code-point counting and the framework's WEB_URL
 * pattern. A format error is caught and the unformatted pattern returned, and null input gives an
 * empty string or list.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Text formatting that never throws: a format that does not fit its arguments is returned as is.
 */
public class StringFormatter {

    public static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        try {
            // Locale.US keeps digits and decimal separators fixed, e.g. %.1f of 2.5 gives "2.5"
            // and never "2,5".
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public static String formatString(String format, Object... args) {
        return format(format, args);
    }

    /** text cut to at most maxLength characters, with "…" when it was cut. */
    public static String format(Context context, String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // Counting code points keeps surrogate pairs such as emoji whole; a maxLength of 0 or less
        // turns cutting off, and a cut text is maxLength plus one characters long because of the
        // ellipsis.
        if (maxLength <= 0 || text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, maxLength)) + "\u2026";
    }

    /** The web addresses found in text, in order. */
    public static List<String> split(String text) {
        List<String> urls = new ArrayList<String>();
        if (TextUtils.isEmpty(text)) {
            return urls;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
