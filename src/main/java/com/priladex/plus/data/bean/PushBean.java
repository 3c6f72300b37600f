/*
 * Serializable push message wrapper. Its nested DataBean, not the outer class, is the LiteOrm
 * entity stored in the push_message table, keyed by a caller-set id. Besides its text fields it
 * holds an int push_time and an int unread, and only push_time has a getter.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class PushBean implements Serializable {
    @Table("push_message")
    public static class DataBean implements Serializable {
        /**
         * BY_MYSELF leaves key generation to the caller, so id must be set before storing, and two
         * messages with the same id map to one row.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        public String id;
        public String a_type;
        public String content;
        public String date;
        public String flag;
        public String jobid;
        public String mid;
        public String mname;
        public String root_id;
        public String sid;
        public String TTid;
        public String TTname;
        public String tid;
        public String title;
        public String uname;
        public String url;
        public String v_id;
        public int push_time;
        public int unread;

        public int getPush_time() {
            return push_time;
        }
    }
}
