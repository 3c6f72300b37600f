/*
 * Message object with an int type; the empty constructor leaves it at 0.
 */
package com.priladex.plus.data.event;

public class RefreshEvent {
    public int type;

    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        this.type = type;
    }
}
