/*
 * Pairs an int mtype and a season_title with a CategoryData, a ModuleBean, and an episode list
 * typed from EpisodeListBean2.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListItemBean implements Serializable {
    public int mtype;
    public String season_title;
    public CategoryData cldata;
    public ModuleBean data;
    public List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
}
