/*
 * Carries a movie detail reply made of a status code, the main record in data, and two ModuleBean
 * lists, data_2 and data_3. MovieDetailBean2 holds the record's text fields and two
 * MovieDetailBean3 entries, hd and sd, each a link string with a size string.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieDetailBean implements Serializable {
    public int status;
    public MovieDetailBean2 data;
    public List<ModuleBean> data_2;
    public List<ModuleBean> data_3;

    public static class MovieDetailBean2 implements Serializable {
        public String title;
        public String cover;
        public String rate;
        public String quality;
        public MovieDetailBean3 hd;
        public MovieDetailBean3 sd;
        public String id;
        public String country;
        public String description;
        /**
         * logout, like and unlike are strings here, whereas MemberStatusBean.Data keeps logout as
         * an int.
         */
        public String logout;
        public String pub_date;
        public String source_link;
        public String tags;
        public String board;
        public String board_id_1;
        public String board_id_2;
        public String like;
        public String unlike;
    }

    public static class MovieDetailBean3 implements Serializable {
        public String link;
        /**
         * size is a string, so numeric use requires parsing.
         */
        public String size;
    }
}
