/*
 * Holds a single text string together with its getter.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HistoryItem2 implements Serializable {
    public String text;

    public String getText() {
        return text;
    }
}
