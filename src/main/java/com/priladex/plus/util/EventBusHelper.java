/*
 * A single shared instance whose post hands the event to EventBus.getDefault(), where subscribers
 * registered on that default bus receive it.
 */
package com.priladex.plus.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events on the default EventBus.
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
