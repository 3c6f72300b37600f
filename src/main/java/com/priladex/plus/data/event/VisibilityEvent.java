/*
 * Message object carrying one visible flag, set at construction.
 */
package com.priladex.plus.data.event;

public class VisibilityEvent {
    public boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
