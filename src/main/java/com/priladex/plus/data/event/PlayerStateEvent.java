/*
 * Message object carrying an int state, set at construction.
 */
package com.priladex.plus.data.event;

public class PlayerStateEvent {
    public int state;

    public PlayerStateEvent(int state) {
        this.state = state;
    }
}
