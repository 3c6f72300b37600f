/*
 * A singleton whose decode returns StringResolver.plain of the data, ignoring the key, and whose
 * getText returns StringResolver's text for the same id.
 */
package com.priladex.plus.util;

/**
 * Stand-in for a hidden-string helper: decodes nothing, see {@link StringResolver}.
 */
public class TextManager {

    private static final TextManager INSTANCE = new TextManager();

    public static TextManager getInstance() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringResolver.plain(data);
    }

    public String getText(int id) {
        return StringResolver.getInstance().getText(id);
    }
}
