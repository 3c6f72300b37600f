/*
 * A serializable bean that holds one integer error code, which is 0 until setMyCode is called.
 */
package com.galrotix.oads.bean;

import java.io.Serializable;

/** Why an ad failed to load. */
public class WAdBeanError implements Serializable {
    private int myCode;

    public int getMyCode() {
        return myCode;
    }

    public void setMyCode(int myCode) {
        this.myCode = myCode;
    }
}
