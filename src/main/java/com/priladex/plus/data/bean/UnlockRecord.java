/*
 * Pairs a short TV id with an unlock status string; the setters fill both fields, but only the
 * status has a getter.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class UnlockRecord implements Serializable {
    public String shortTvId;
    public String unlockStatusStr;

    public String getUnlockStatusStr() {
        return unlockStatusStr;
    }

    public void setShortTvId(String shortTvId) {
        this.shortTvId = shortTvId;
    }

    public void setUnlockStatusStr(String unlockStatusStr) {
        this.unlockStatusStr = unlockStatusStr;
    }
}
