package com.priladex.plus.util;

/**
 * Preference keys, each under its own name.
 */
public class Constants {

    public static final String KEY_SHOW_POP = "KEY_SHOW_POP";
}
