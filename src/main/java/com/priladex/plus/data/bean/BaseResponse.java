/*
 * Smallest answer shape: an int status and a msg string, with no accessors.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int status;
    public String msg;
}
