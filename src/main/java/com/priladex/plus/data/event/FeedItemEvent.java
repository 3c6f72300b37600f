/*
 * Message object carrying one ListItem, set at construction.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.ListItem;

public class FeedItemEvent {
    public ListItem item;

    public FeedItemEvent(ListItem item) {
        this.item = item;
    }
}
