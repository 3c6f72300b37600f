package com.priladex.plus.util;

/** A click with a number: a type, a state or a position, as the caller defines. */
public interface ClickCallback {
    void onClick(int type);
}
