/*
 * Process-wide static settings, read once when the class loads. The hosts fall back along a chain:
 * backup host to API host, and API host to localhost. suggestionHost stays null unless its
 * property is set. All host fields are public and mutable, so a value assigned before a request is
 * the one that request uses.
 */
package com.priladex.plus.network;

import com.priladex.plus.BuildConfig;

import java.util.Arrays;

/**
 * Request settings: the API hosts, the distribution channel, the client flag, and the payload
 * encryption. The hosts come from the system properties "priladex.api.host" and
 * "priladex.backup.host", which point at this machine unless set otherwise; a launcher may also set
 * them before the first request. The payload encryption is a plain stand-in: it encrypts nothing and
 * returns a copy of the data.
 */
public class ShareContent2 {

    public static String defaultApiHost = System.getProperty("priladex.api.host", "http://localhost:8080/");

    /**
     * Initialized after defaultApiHost in textual order. An unset backup property therefore copies
     * the API host as resolved at load time; a later change to defaultApiHost does not follow.
     */
    public static String defaultBackupHost = System.getProperty("priladex.backup.host", defaultApiHost);

    /**
     * Where ApiService.searchSuggestions, the one absolute address of the API, is sent instead: the system property
     * "priladex.suggest.host"; null keeps its own address.
     */
    public static String suggestionHost = System.getProperty("priladex.suggest.host");

    /** The distribution channel of this build. */
    public static final String CHANNEL = BuildConfig.FLAVOR;

    /** Flag of this client sent with each request. */
    public static int clientFlag;

    /**
     * A null input gives an empty array. Any other input gives a new array with the same length
     * and content. Neither overload reads key.
     */
    public static byte[] encrypt(byte[] data, String key) {
        return data == null ? new byte[0] : Arrays.copyOf(data, data.length);
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        return data == null ? new byte[0] : Arrays.copyOf(data, data.length);
    }
}
