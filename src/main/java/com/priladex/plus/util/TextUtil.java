/*
 * A singleton whose decode returns StringResolver.plain of the data, ignoring the key, and whose
 * getText returns StringResolver's text for the id.
 */
package com.priladex.plus.util;

/**
 * Stand-in for a hidden-string helper: decodes nothing, see {@link StringResolver}.
 */
public class TextUtil {

    private static final TextUtil INSTANCE = new TextUtil();

    public static TextUtil getInstance() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringResolver.plain(data);
    }

    public String getText(int id) {
        return StringResolver.getInstance().getText(id);
    }
}
