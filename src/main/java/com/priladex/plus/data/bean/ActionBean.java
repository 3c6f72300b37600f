/*
 * Models a push answer and the notices stored from it: ActionBean wraps a PushData, whose push
 * list holds DataBean entries. DataBean extends PushBean.DataBean, so nearly all its accessors
 * read and write inherited fields; it adds only commentReadStatus and select, and its @Table
 * annotation lets the ORM keep entries in the notice table. Nothing here checks for null, so a
 * missing data or push value reaches callers as null.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.Table;
import java.io.Serializable;
import java.util.List;

public class ActionBean implements Serializable {
    /**
     * Stays null when the answer has no data; getData returns it unchecked.
     */
    public PushData data;

    public PushData getData() {
        return data;
    }

    public static class PushData implements Serializable {
        /**
         * May be null; getPush returns this list itself, not a copy, so changes made through it
         * show in this bean.
         */
        public List<DataBean> push;

        public List<DataBean> getPush() {
            return push;
        }
    }

    /** A stored notice: the fields of a push message, plus its read state and selection. */
    @Table("notice")
    public static class DataBean extends PushBean.DataBean {
        /**
         * Declared here, not inherited; it starts at 0 and changes only through
         * setCommentReadStatus or direct field writes.
         */
        public int commentReadStatus;
        /**
         * False until setSelect(true); it has no getter, so readers use the field.
         */
        public boolean select;

        public String getA_type() {
            return a_type;
        }

        public int getCommentReadStatus() {
            return commentReadStatus;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getJobid() {
            return jobid;
        }

        public String getMid() {
            return mid;
        }

        public String getMname() {
            return mname;
        }

        public String getRoot_id() {
            return root_id;
        }

        public String getSid() {
            return sid;
        }

        public String getTTid() {
            return TTid;
        }

        public String getTTname() {
            return TTname;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getUname() {
            return uname;
        }

        public int getUnread() {
            return unread;
        }

        public String getUrl() {
            return url;
        }

        public String getV_id() {
            return v_id;
        }

        public void setCommentReadStatus(int commentReadStatus) {
            this.commentReadStatus = commentReadStatus;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        /**
         * push_time is an inherited int; this class writes it but offers no getter for it.
         */
        public void setPush_time(int push_time) {
            this.push_time = push_time;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setTTid(String TTid) {
            this.TTid = TTid;
        }

        public void setTTname(String TTname) {
            this.TTname = TTname;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
