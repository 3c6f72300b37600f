/*
 * Stores a favorite's movieId, title, postUrl and an integer videofrom.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class FavoriteEntry implements Serializable {
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
}
