/*
 * Message object carrying a posted comment as a ListItem, together with an int position.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.ListItem;

public class CommentPostedEvent {
    public int position;
    public ListItem comment;

    public CommentPostedEvent(int position, ListItem comment) {
        this.position = position;
        this.comment = comment;
    }
}
