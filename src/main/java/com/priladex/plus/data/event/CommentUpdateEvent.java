/*
 * Message object carrying one int count, set at construction.
 */
package com.priladex.plus.data.event;

public class CommentUpdateEvent {
    public int count;

    public CommentUpdateEvent(int count) {
        this.count = count;
    }
}
