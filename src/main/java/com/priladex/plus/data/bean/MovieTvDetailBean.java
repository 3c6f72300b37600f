/*
 * Empty serializable holder with an equally empty nested serializable class, so both exist only as
 * types and carry no data.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class MovieTvDetailBean implements Serializable {
    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
    }
}
