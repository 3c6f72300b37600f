/*
 * Message object with one int frequency, set directly.
 */
package com.priladex.plus.data.event;

public class RecallEvent {
    public int frequency;
}
