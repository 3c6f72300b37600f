/*
 * Carries a data block of mixed int and string fields, a HeadLinkBean holding one link_3 string,
 * an AccountInfo named airplay and the s1 string list. DataBean2 stands apart, wrapping a single
 * link string that DataBean never references.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public HeadLinkBean head_link;
        /**
         * brand_ad, cmdbtn and k12 are the only int fields and default to 0 when not set.
         */
        public int brand_ad;
        public int cmdbtn;
        public int k12;
        /**
         * ad_play_sec and the other sec-suffixed fields are strings, so any numeric use needs
         * parsing first.
         */
        public String ad_play_sec;
        public String banner_ad_secs;
        public String c1;
        public String c4;
        public String i2;
        public String inter_screen_ad_secs;
        public String k17;
        public String k5;
        public String k8;
        public String l2;
        public String line_sw_sec;
        public String mbanner_secs;
        public String mreward;
        public String myd;
        public String play_lock_tlimit;
        public String playlist_reg;
        public String preload;
        public String tel1;
        public String whale_regular;
        public String xcd_availble;
        public AccountInfo airplay;
        public List<String> s1;
    }

    public static class DataBean2 implements Serializable {
        public String link;
    }

    public static class HeadLinkBean implements Serializable {
        public String link_3;
    }
}
