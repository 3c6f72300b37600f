package com.priladex.plus.util;

/**
 * Events posted on the {@link RxBus}, each under its own name.
 */
public class EventKeys {

    public static final String FEEDBACK_REPLIED = "FEEDBACK_REPLIED";
}
