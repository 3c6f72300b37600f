/*
 * Serves only as a wrapper for the nested HistoryItem, which holds a title and a cover.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {
    public static class HistoryItem implements Serializable {
        public String title;
        public String cover;
    }
}
