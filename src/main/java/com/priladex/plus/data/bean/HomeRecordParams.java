/*
 * Bundles yMid, yMids and a String-to-Long map behind plain getters and setters.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HomeRecordParams implements Serializable {
    public String yMid;
    public String yMids;
    /**
     * The values are boxed Longs, so a missing key or a stored null throws NullPointerException
     * when unboxed into a long.
     */
    public HashMap<String,Long> hashMap;

    /**
     * Returns the map itself, so callers share and can mutate it.
     */
    public HashMap<String,Long> getHashMap() {
        return hashMap;
    }

    public String getyMids() {
        return yMids;
    }

    public String getyMid() {
        return yMid;
    }

    public void setHashMap(HashMap<String,Long> hashMap) {
        this.hashMap = hashMap;
    }

    public void setyMids(String yMids) {
        this.yMids = yMids;
    }

    public void setyMid(String yMid) {
        this.yMid = yMid;
    }
}
