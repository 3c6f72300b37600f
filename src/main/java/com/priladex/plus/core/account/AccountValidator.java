/*
 * Static checks without state that return booleans and never throw on null. isEmail trims the text
 * before matching it, while isValidPassword checks every character exactly as typed.
 */
package com.priladex.plus.core.account;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what users type when they sign up or sign in.
 */
public class AccountValidator {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static final int MIN_PASSWORD = 6;
    private static final int MAX_PASSWORD = 20;

    /** An e-mail address of the form name@domain.tld. */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    /** A password of 6 to 20 characters without spaces. */
    public static boolean isValidPassword(String password) {
        // Length is counted in UTF-16 units: "abc12" (5) fails and "abc123" (6) passes. Any space,
        // tab or newline also fails.
        if (password == null || password.length() < MIN_PASSWORD || password.length() > MAX_PASSWORD) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
