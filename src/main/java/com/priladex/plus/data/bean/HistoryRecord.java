/*
 * Keeps playback progress for one movieId as an int current value and a long total.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class HistoryRecord implements Serializable {
    public String movieId;
    public int playProgress;
    public long totalPlayProgress;
}
