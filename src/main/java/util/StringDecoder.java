/*
 * Static utility with no instances. decode is the identity function, so callers get back exactly
 * what they pass, null included.
 */
package util;

/**
 * Stand-in for the ad module's hidden-string decoder: it decodes nothing and gives its input back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
