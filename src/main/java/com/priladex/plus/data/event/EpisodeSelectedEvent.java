/*
 * Message object for a chosen episode: the EpisodeListBean2 episode, its list, the season id and
 * title, and an int position. The list reference is stored as given, so later changes to that list
 * show through the event.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.EpisodeListBean2;
import java.util.List;

public class EpisodeSelectedEvent {
    public EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode;
    public List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> list;
    public String seasonId;
    public String seasonTitle;
    public int position;

    public EpisodeSelectedEvent(EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode, List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> list, String seasonId, String seasonTitle, int position) {
        this.episode = episode;
        this.list = list;
        this.seasonId = seasonId;
        this.seasonTitle = seasonTitle;
        this.position = position;
    }
}
