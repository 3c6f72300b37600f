/*
 * Holds a movie's movieId, title, postUrl, rate and an int videofrom; only movieId has accessors,
 * and the rest are used as fields.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class MovieItem implements Serializable {
    public String movieId;
    public String title;
    public String postUrl;
    public String rate;
    public int videofrom;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }
}
