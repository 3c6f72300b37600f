/*
 * Holds a flat message payload made of string fields, from ids and titles to links and push text.
 * Each field has a getter, a setter or both, and every accessor reads or writes the public field
 * directly with no checks, so null is stored and returned as given. Because all fields are public,
 * the accessors are only a convenience, and the fields can also change without them.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    public String flag;
    public String jobid;
    public String text;
    public String ctype;
    public String mid;
    public String mname;
    /**
     * TTid, TTname and TTeps keep their uppercase prefix in accessor names, as in getTTid and
     * setTTid.
     */
    public String TTid;
    public String TTname;
    public String TTeps;
    public String sid;
    public String eid;
    public String url;
    public String iptv;
    public String klink;
    public String apk;
    /**
     * fb_Id and fb_update_time are both strings, and no conversion of the update time happens
     * here.
     */
    public String fb_Id;
    public String fb_update_time;
    /**
     * poster, push_title and the five mG fields have getters but no setters, so they are filled
     * through the fields.
     */
    public String poster;
    public String push_title;
    public String mGlinkDn;
    public String mGapkPg;
    public String mGtitle1;
    public String mGtext1;
    public String mGtitle2;
    public String mGtext2;
    /**
     * pid, songname, type, push_type and word have setters but no getters, so they are read
     * through the fields.
     */
    public String pid;
    public String songname;
    public String type;
    public String push_type;
    public String word;

    public String getApk() {
        return apk;
    }

    public String getCtype() {
        return ctype;
    }

    public String getEid() {
        return eid;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public String getFb_update_time() {
        return fb_update_time;
    }

    public String getFlag() {
        return flag;
    }

    public String getIptv() {
        return iptv;
    }

    public String getJobid() {
        return jobid;
    }

    public String getKlink() {
        return klink;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getPoster() {
        return poster;
    }

    public String getPush_title() {
        return push_title;
    }

    public String getSid() {
        return sid;
    }

    public String getTTeps() {
        return TTeps;
    }

    public String getTTid() {
        return TTid;
    }

    public String getTTname() {
        return TTname;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getmGapkPg() {
        return mGapkPg;
    }

    public String getmGlinkDn() {
        return mGlinkDn;
    }

    public String getmGtext1() {
        return mGtext1;
    }

    public String getmGtext2() {
        return mGtext2;
    }

    public String getmGtitle1() {
        return mGtitle1;
    }

    public String getmGtitle2() {
        return mGtitle2;
    }

    /**
     * None of the setters returns this, so calls cannot be chained.
     */
    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setIptv(String iptv) {
        this.iptv = iptv;
    }

    public void setKlink(String klink) {
        this.klink = klink;
    }
}
