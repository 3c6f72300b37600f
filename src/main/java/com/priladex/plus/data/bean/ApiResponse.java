/*
 * Bare server answer: an int status and a msg, read through getMsg.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    public int status;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
