/*
 * Message object carrying an int type, set at construction.
 */
package com.priladex.plus.data.event;

public class PlaybackEvent {
    public int type;

    public PlaybackEvent(int type) {
        this.type = type;
    }
}
