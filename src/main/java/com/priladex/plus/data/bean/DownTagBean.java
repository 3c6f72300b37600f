/*
 * Wraps a single long downTagId, 0 until set.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class DownTagBean implements Serializable {
    public long downTagId;
}
