package com.priladex.plus.util;

/**
 * Events posted on the {@link RxBus}, hidden like the keys of {@link TextConstants}.
 */
public class EventKeys {

    public static final String FEEDBACK_REPLIED = StringResolver.decode(new byte[]{}, new byte[]{});
}
