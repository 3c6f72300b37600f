/*
 * Static helpers built on the context App supplies. Resource lookups, dp conversion and keyboard
 * control need that context; the price helpers only parse text. formatPrice chains
 * getCurrencySymbol and parsePrice, so the two must agree on which characters are separators.
 * Several methods are aliases that only call another one.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.priladex.plus.base.App;

import java.util.Locale;

/**
 * Resources and small helpers on the application context: strings, colours, drawables, sizes,
 * the soft keyboard, prices and speeds.
 */
public class ResourceUtils {

    public static Context getContext() {
        return App.getContext();
    }

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String resolveString(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat gives the same colour and drawable lookup on old and new API levels.
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int dp2px(Context context, float dp) {
        // A null context falls back to the app context. The int cast cuts toward zero, so 1.5 dp
        // at density 1.0 gives 1.
        Context c = context == null ? getContext() : context;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first because showSoftInput only opens the keyboard for the view that has
        // input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view of the window will do. Flag 0 hides the
            // keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** A download speed in bytes per second as text, e.g. "512B/s", "1.5KB/s", "2.3MB/s". */
    public static String formatSpeed(long bytesPerSecond) {
        // Uses steps of 1024: 1536 gives "1.5KB/s", and 1023 stays "1023B/s".
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024f);
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024f * 1024f));
    }

    public static String formatString(String format, String arg) {
        return StringFormatter.format(format, arg);
    }

    /** The number in a price text such as "$4.99" or "1.234,50 €"; 0 when it has none. */
    public static double parsePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        // Index in digits of the last '.' or ',' seen. Separators before the first digit are
        // skipped, so a leading one never counts.
        int lastSeparator = -1;
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if ((c == '.' || c == ',') && digits.length() > 0) {
                lastSeparator = digits.length();
                // Every separator is stored as '.' until it is known which one, if any, is the
                // decimal point.
                digits.append('.');
            }
        }
        String text = digits.toString();
        if (text.isEmpty()) {
            return 0;
        }
        // Only the last separator is a decimal point, and only with at most two digits after it.
        if (lastSeparator >= 0 && text.length() - lastSeparator - 1 > 2) {
            lastSeparator = -1;
        }
        // Example: "1.234,50 €" collects "1.234.50" with the last separator at 5. Two digits
        // follow it, so it stays and the result is 1234.5. "$1,234" drops its separator and gives
        // 1234.
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // All other dots are thousands separators and are left out.
            if (c != '.' || i == lastSeparator) {
                number.append(c);
            }
        }
        try {
            return Double.parseDouble(number.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The currency part of a price text, e.g. "$" of "$4.99" or "€" of "4,99 €". */
    public static String getCurrencySymbol(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        StringBuilder symbol = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            // Every character that is not a digit, separator or whitespace is kept, so "US$ 4.99"
            // gives "US$", and letters anywhere in the text end up in the symbol.
            if (!Character.isDigit(c) && c != '.' && c != ',' && !Character.isWhitespace(c)) {
                symbol.append(c);
            }
        }
        return symbol.toString();
    }

    /** A price text with two decimals, keeping its currency symbol in front. */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        // The symbol always goes in front and the number uses Locale.US, so "1.234,50 €" becomes
        // "€1234.50".
        return getCurrencySymbol(price) + String.format(Locale.US, "%.2f", parsePrice(price));
    }
}
