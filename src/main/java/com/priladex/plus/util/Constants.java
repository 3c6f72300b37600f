package com.priladex.plus.util;

/**
 * Preference keys, hidden like those of {@link TextConstants}.
 */
public class Constants {

    public static final String KEY_SHOW_POP = StringResolver.decode(new byte[]{}, new byte[]{});
}
