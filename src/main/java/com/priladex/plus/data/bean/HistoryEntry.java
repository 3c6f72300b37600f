/*
 * Stores a history entry's movieId, title, postUrl and rate as strings.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HistoryEntry implements Serializable {
    public String movieId;
    public String title;
    public String postUrl;
    public String rate;
}
