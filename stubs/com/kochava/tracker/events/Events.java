// Stand-in for Kochava's events (com.kochava.tracker.events; an outside attribution service): keeps the event
// names sent in this process; nothing leaves the device.
package com.kochava.tracker.events;

import java.util.ArrayList;
import java.util.List;

public final class Events {
    private static final Events INSTANCE = new Events();

    private final List<String> sent = new ArrayList<>();

    private Events() {
    }

    public static Events getInstance() {
        return INSTANCE;
    }

    public synchronized void send(String eventName) {
        sent.add(eventName);
    }
}
