/*
 * Static helpers for the ad request. buildQuery turns a map into a form-encoded string,
 * URL-encoding each key and value as UTF-8 and keeping pairs in the map's iteration order.
 */
package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The ad module's request encoding. The cipher is a stand-in that encrypts nothing: encrypt answers an empty
 * string, and the callers then send the plain parameters.
 */
public final class AdCrypto {
    private AdCrypto() {
    }

    /** Form-encodes the parameters as key=value pairs joined by '&'. */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair but the first. Example: {a=1, b="x y"} gives
            // "a=1&b=x+y"; an empty map gives "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public static String encrypt(byte[] data, String key) {
        return "";
    }

    private static String encode(String value) {
        // A null key or value becomes empty, so {k=null} gives "k=".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback to the raw value is not expected to
            // run.
            return value;
        }
    }
}
