/*
 * Message object holding a single boolean field, set directly.
 */
package com.priladex.plus.data.event;

public class ModeChangeEvent {
    public boolean a;
}
