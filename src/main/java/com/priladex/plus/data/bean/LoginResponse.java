/*
 * Carries a login reply: a status code, msg, and a data block with uid, fid, master, pid, appname,
 * iconlink, fav_plid strings and an int val.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String uid;
        public String fid;
        public String master;
        public String pid;
        public String appname;
        public String iconlink;
        public String fav_plid;
        public int val;
    }
}
