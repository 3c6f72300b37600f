/*
 * Response holder whose data part carries one int status.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class UserStatusResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public int status;
    }
}
