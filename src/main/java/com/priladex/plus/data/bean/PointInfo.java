/*
 * Serializable flag holder whose single boolean is read through the bean-style isHasPoint getter.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class PointInfo implements Serializable {
    public boolean hasPoint;

    public boolean isHasPoint() {
        return hasPoint;
    }
}
