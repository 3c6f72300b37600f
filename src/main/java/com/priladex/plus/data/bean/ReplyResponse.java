/*
 * Response holder with an int status and a data part whose only field is an update_time string.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ReplyResponse implements Serializable {
    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String update_time;
    }
}
