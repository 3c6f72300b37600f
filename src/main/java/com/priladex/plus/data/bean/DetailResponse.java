/*
 * Detail answer: a status and a share bean with cflink, mflx_url and mflx_vid strings plus hd and
 * sd MovieDetailBean3 entries, either of which may be null.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class DetailResponse implements Serializable {
    public int status;
    public MovieTVSeriesMyflixerDetailShareBean2 data;

    public static class MovieTVSeriesMyflixerDetailShareBean2 implements Serializable {
        public String cflink;
        public String mflx_url;
        public String mflx_vid;
        public MovieDetailBean.MovieDetailBean3 hd;
        public MovieDetailBean.MovieDetailBean3 sd;
    }
}
