package com.priladex.plus.util;

/**
 * Stand-in for a hidden-string helper: decodes nothing, see {@link StringResolver}.
 */
public class ByteHelper {

    private static final ByteHelper INSTANCE = new ByteHelper();

    public static ByteHelper getInstance() {
        return INSTANCE;
    }

    public static ByteHelper texts() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringResolver.plain(data);
    }

    /** A second decoding step of a text: it stays as it is here. */
    public static String decode(String text) {
        return text == null ? "" : text;
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringResolver.plain(data);
    }

    public static String toKey(String text) {
        return text == null ? "" : text;
    }

    public String getString(int id) {
        return StringResolver.getInstance().getText(id);
    }

    public String get(int id) {
        return StringResolver.getInstance().getText(id);
    }
}
