/*
 * Pairs one season entry of TvDetailBean with a flag for whether it is playing.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class SeasonItem implements Serializable {
    public TvDetailBean.MovieTVSeriesMyflixerDetailBean4 num;
    public boolean isPlaying;
}
