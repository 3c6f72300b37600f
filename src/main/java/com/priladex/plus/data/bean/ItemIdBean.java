/*
 * Ties an mID to a text and a long insertTime. All three fields have setters, but only mID has a
 * getter.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ItemIdBean implements Serializable {
    public String mID;
    public String text;
    public long insertTime;

    public String getmID() {
        return mID;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }
}
