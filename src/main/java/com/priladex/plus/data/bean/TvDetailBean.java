/*
 * Series detail response: data holds the title, cover, text fields, casts and the ssn_list
 * seasons; data_3 holds ModuleBean entries, and mt a CategoryData.
 * MovieTVSeriesMyflixerDetailBean4 is the season entry, a title and an id, which SeasonItem and
 * SeasonSelectEvent carry.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class TvDetailBean implements Serializable {
    public MovieTVSeriesMyflixerDetailBean2 data;
    public List<ModuleBean> data_3;
    public Mt mt;

    public static class MovieTVSeriesMyflixerDetailBean2 implements Serializable {
        public List<MovieTVSeriesMyflixerDetailBean4> ssn_list;
        public String title;
        public String cover;
        public String country;
        public String description;
        public String logout;
        public String pub_date;
        public String rate;
        public String stars;
        public String tags;
        public List<MovieTVSeriesMyflixerDetailBean3> casts;
    }

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {
        public String star_name;
        public String cover;
    }

    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
        public String title;
        public String id;
    }

    public static class Mt implements Serializable {
        public CategoryData cldata;
    }
}
