/*
 * Server answer with status, msg and a DataBean holding a record's id and its create and update
 * times, all as strings.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ApiResponse2 implements Serializable {
    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String create_time;
        public String update_time;
    }
}
