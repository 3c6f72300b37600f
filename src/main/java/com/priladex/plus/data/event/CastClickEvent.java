/*
 * Message object carrying the clicked movie, a MovieListResponse2 Movies20Bean, set at
 * construction.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.MovieListResponse2;

public class CastClickEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie;

    public CastClickEvent(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        this.movie = movie;
    }
}
