/*
 * Search result response: data holds most results as SearceAllSearchMovieDetail lists, plus a
 * ZInfo block, related words, MatchGroup groups and CastInfo lists for casts and topics. ZInfo
 * adds getters; the detail class exposes fields only.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public ZInfo z_info;
        public List<SearceAllSearchMovieDetail> mtt_list;
        public List<SearceAllSearchMovieDetail> more;
        public List<SearceAllSearchMovieDetail> rltd_like;
        public List<SearceAllSearchMovieDetail> rltd_cast;
        public List<String> rltd_word;
        /**
         * mat_list holds MatchGroup objects here, while SearchDisplayItem.mat_list holds
         * SearceAllSearchMovieDetail items, so the two lists cannot be assigned to each other
         * directly.
         */
        public List<MatchGroup> mat_list;
        public List<CastInfo> cast_list;
        public List<CastInfo> topic_list;
    }

    public static class ZInfo implements Serializable {
        public String link;
        public String name;
        public String bg;
        public String img;

        public String getBg() {
            return bg;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }

    public static class SearceAllSearchMovieDetail implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String board;
        public String country;
        public String dub;
        public String gif;
        public String new_flag;
        public String pub_date;
        public String quality;
        public String rate;
        public String ss_eps;
        public String ssn_id;
        public String stars;
        public String tags;
        /**
         * data_type, best and medit are the only int fields; every other scalar, rate and stars
         * included, is a string and needs parsing before any numeric use.
         */
        public int data_type;
        public int best;
        public int medit;
        /**
         * Episodes reuse EpisodeListBean2's episode type, the same type EpisodeSelectedEvent
         * carries.
         */
        public List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }
}
