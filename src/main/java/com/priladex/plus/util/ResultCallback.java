package com.priladex.plus.util;

/**
 * Callback receiving a result object.
 */
public interface ResultCallback {
    public void onResult(Object result);
}
