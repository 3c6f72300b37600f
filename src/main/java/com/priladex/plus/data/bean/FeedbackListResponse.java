/*
 * Holds a status code and a list of FeedbackEntity rows.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackListResponse implements Serializable {
    public int status;
    public List<FeedbackEntity> data;
}
