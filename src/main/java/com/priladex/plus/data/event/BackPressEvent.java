/*
 * Message object carrying an int type, set at construction.
 */
package com.priladex.plus.data.event;

public class BackPressEvent {
    public int type;

    public BackPressEvent(int type) {
        this.type = type;
    }
}
