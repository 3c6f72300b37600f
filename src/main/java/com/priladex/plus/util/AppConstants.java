/*
 * Two string constants whose values equal their own names; the class holds nothing else.
 */
package com.priladex.plus.util;

/**
 * Preference keys, each under its own name.
 */
public class AppConstants {

    public static final String ALLOW_DOWNLOAD = "ALLOW_DOWNLOAD";

    public static final String ALLOW_DOWNLOAD_BETA = "ALLOW_DOWNLOAD_BETA";
}
