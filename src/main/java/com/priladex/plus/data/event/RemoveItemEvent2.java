/*
 * Message object with one int position, set directly as a field.
 */
package com.priladex.plus.data.event;

public class RemoveItemEvent2 {
    public int position;
}
