/*
 * Message object carrying one text string, set at construction.
 */
package com.priladex.plus.data.event;

public class BackNoticeEvent {
    public String text;

    public BackNoticeEvent(String text) {
        this.text = text;
    }
}
