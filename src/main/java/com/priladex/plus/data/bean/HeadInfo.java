/*
 * Holds a single contentLength as a long, so values beyond int range fit.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HeadInfo implements Serializable {
    public long contentLength;
}
