/*
 * Holds a watched item's identity, display text and playback progress.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HistoryItem implements Serializable {
    public String movieId;
    public String title;
    public String postUrl;
    public String rate;
    public String quality;
    public String text;
    public int videofrom;
    /**
     * playProgress is an int while totalPlayProgress is a long, so arithmetic that mixes them
     * widens to long.
     */
    public int playProgress;
    public long totalPlayProgress;

    public String getText() {
        return text;
    }
}
