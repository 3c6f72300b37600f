package com.priladex.plus.util;

import android.content.Context;

import com.priladex.plus.base.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates and times of day as text, in the device's time zone.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm";
    private static final String TIMESTAMP = "yyyy-MM-dd HH:mm:ss";
    private static final String PREFS = "date_util";
    private static final String KEY_LAST_DAY = "last_day";

    /** The date of millis, as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date(millis));
    }

    /** The time of day of millis, as "HH:mm". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date(millis));
    }

    /** millis as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(TIMESTAMP, Locale.US).format(new Date(millis));
    }

    /** Whole days from the first "yyyy-MM-dd" date to the second; 0 when either cannot be read. */
    public static int daysBetween(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        try {
            long start = format.parse(from).getTime();
            long end = format.parse(to).getTime();
            return (int) Math.round((end - start) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** True the first time it is asked on each calendar day. */
    public static boolean isNewDay() {
        String today = formatDate(System.currentTimeMillis());
        android.content.SharedPreferences sp = App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (today.equals(sp.getString(KEY_LAST_DAY, null))) {
            return false;
        }
        sp.edit().putString(KEY_LAST_DAY, today).apply();
        return true;
    }
}
