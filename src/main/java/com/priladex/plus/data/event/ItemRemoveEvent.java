/*
 * Message object with the ints position, type and pageType, set directly as fields.
 */
package com.priladex.plus.data.event;

public class ItemRemoveEvent {
    public int position;
    public int type;
    public int pageType;
}
