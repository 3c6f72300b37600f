/*
 * Parameters for starting playback, filled through setters: a Context, movieId, watch_id and
 * season_id, a path, title and TVtitle, cover, ttsource, the ints showType and source, and
 * beanlist, a list of MovieTvDetailBean episodes. No setter checks its input, so unset fields stay
 * null or 0.
 */
package com.priladex.plus.data.event;

import android.content.Context;
import com.priladex.plus.data.bean.MovieTvDetailBean;
import java.util.List;

public class PlaybackRequest {
    public Context context;
    public String movieId;
    public String watch_id;
    public String season_id;
    public String path;
    public String title;
    public String TVtitle;
    public String cover;
    public String ttsource;
    public int showType;
    public int source;
    public List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist;

    /**
     * Named settitle in lower case, unlike its neighbours, so a call written as setTitle will not
     * compile.
     */
    public void settitle(String title) {
        this.title = title;
    }

    public void setBeanlist(List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist) {
        this.beanlist = beanlist;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }
}
