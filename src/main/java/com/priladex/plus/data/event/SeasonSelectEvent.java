/*
 * Message object carrying a TvDetailBean season entry (title and id) and an int source.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.TvDetailBean;

public class SeasonSelectEvent {
    public TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season;
    public int source;

    public SeasonSelectEvent(TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season, int source) {
        this.season = season;
        this.source = source;
    }
}
