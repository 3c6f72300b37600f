/*
 * Callback contract for taps in search-result lists: implementers receive the tapped
 * SearceAllSearchMovieDetail with positions, a bare position for itemClickMSeeall, and for
 * itemClickEPSNum also the episode, its season and the episode list it came from.
 */
package com.priladex.plus.util;

import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.SearchResultBean;

import java.util.List;

public interface ItemClickListener {
    void itemClick(SearchResultBean.SearceAllSearchMovieDetail bean, int postion);
    void itemClickMSeeall(int position);
    void itemClickHDorUP(SearchResultBean.SearceAllSearchMovieDetail bean, int postion, int position);
    void itemClickEPSNum(SearchResultBean.SearceAllSearchMovieDetail bean, EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodeData, int positionItem, int season, boolean isMoreThanOneSeason, List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> minorSeries);
}
