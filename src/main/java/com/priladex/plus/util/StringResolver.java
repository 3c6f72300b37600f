/*
 * Every accessor returns one shared instance; all byte-array methods forward to plain and all id
 * methods forward to getText. The key arguments are never read, and transform only maps null to an
 * empty string. Because every alias leads to these two methods, changing plain or getText changes
 * every alias's result at once.
 */
package com.priladex.plus.util;

/**
 * Stand-in for the app's hidden-string helper. It decodes nothing: a byte-array string is written
 * plainly from its input (the hex digits of the data bytes, so an empty array gives ""), and a text
 * looked up by number is an empty string.
 */
public class StringResolver {

    private static final StringResolver INSTANCE = new StringResolver();

    /**
     * Lower-case digits, so the output of plain is always lower case.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static StringResolver getInstance() {
        return INSTANCE;
    }

    public static StringResolver get() {
        return INSTANCE;
    }

    public static StringResolver getResolver() {
        return INSTANCE;
    }

    public static StringResolver instance() {
        return INSTANCE;
    }

    /** The hex digits of data; the key is not used. */
    public static String plain(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The high nibble is masked after the shift because bytes are signed: -2 shifted right
            // by 4 is -1, masked to 15, so {10, -2} gives "0afe".
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return sb.toString();
    }

    public static String decode(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String resolve(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String resolveBytes(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String getStringBytes(byte[] data, byte[] key) {
        return plain(data);
    }

    public static String transform(String text) {
        // Text that is not null is returned unchanged.
        return text == null ? "" : text;
    }

    /** The text numbered id: empty in this stand-in. */
    public String getText(int id) {
        return "";
    }

    public String getString(int id) {
        return getText(id);
    }

    public String get(int id) {
        return getText(id);
    }

    public String text(int id) {
        return getText(id);
    }

    public String lookup(int id) {
        return getText(id);
    }

    public String resolve(int id) {
        return getText(id);
    }
}
