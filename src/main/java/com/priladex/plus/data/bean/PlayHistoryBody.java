/*
 * Serializable wrapper around a list of history id strings, read and written through one getter
 * and setter pair.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class PlayHistoryBody implements Serializable {
    public List<String> historyIds;

    public List<String> getHistoryIds() {
        return historyIds;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setHistoryIds(List<String> historyIds) {
        this.historyIds = historyIds;
    }
}
