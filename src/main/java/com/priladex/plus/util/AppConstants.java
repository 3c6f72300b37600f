package com.priladex.plus.util;

/**
 * Preference keys, hidden like those of {@link TextConstants}.
 */
public class AppConstants {

    public static final String ALLOW_DOWNLOAD = StringResolver.decode(new byte[]{}, new byte[]{});

    public static final String ALLOW_DOWNLOAD_BETA = StringResolver.decode(new byte[]{}, new byte[]{});

    public static final String PRICE_DIALOG_SHOWN_TIME = StringResolver.decode(new byte[]{}, new byte[]{});
}
