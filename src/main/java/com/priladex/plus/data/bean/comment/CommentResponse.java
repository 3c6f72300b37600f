/*
 * Response for a single comment: an int status and the Comment itself.
 */
package com.priladex.plus.data.bean.comment;

import java.io.Serializable;

public class CommentResponse implements Serializable {
    public int status;
    public Comment data;

    public Comment getData() {
        return data;
    }
}
