/*
 * Holds an episode list nested under data, where each entry pairs a DownloadItemBean with id,
 * title and eps_num strings.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class EpisodeListBean2 implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }

    /**
     * ListItemBean reuses this entry type for its own eps_list.
     */
    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {
        public DownloadItemBean itemBean;
        public String id;
        public String title;
        public String eps_num;
    }
}
