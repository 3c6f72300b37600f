/*
 * A generic holder that has getters only. code, msg and data start as 0, null and null, and the
 * caller chooses the type of data.
 */
package com.galrotix.oads.api;

/** The ad server's answer: a code, a message and the data. */
public class BaseHttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
