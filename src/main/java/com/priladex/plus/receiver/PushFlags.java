/*
 * Two constant flag strings, not instantiable, that the home screen compares against to skip
 * entries.
 */
package com.priladex.plus.receiver;

/**
 * Push flags that the home screen leaves out of the stored notice list.
 */
public final class PushFlags {
    public static final String EXCLUDED_FLAG_1 = "excluded_flag_1";
    public static final String EXCLUDED_FLAG_2 = "excluded_flag_2";

    private PushFlags() {
    }
}
