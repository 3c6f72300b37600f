/*
 * A singleton whose decode returns StringResolver.plain of the data, ignoring the key, and whose
 * getString returns StringResolver's text for the id.
 */
package com.priladex.plus.util;

/**
 * Stand-in for a hidden-string helper: decodes nothing, see {@link StringResolver}.
 */
public class StringHelper {

    private static final StringHelper INSTANCE = new StringHelper();

    public static StringHelper getInstance() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringResolver.plain(data);
    }

    public String getString(int id) {
        return StringResolver.getInstance().getText(id);
    }
}
