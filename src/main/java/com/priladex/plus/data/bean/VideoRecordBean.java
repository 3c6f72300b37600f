/*
 * Plain holder of a movie id, its title and an int videofrom.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class VideoRecordBean implements Serializable {
    public String movieId;
    public String title;
    public int videofrom;
}
