/*
 * Plain data: a status plus a DataBean of strings, arrays, lists, counts and flags, with Tab9Bean
 * nested for BusinessModeBean's tab9; it holds no logic.
 */
package com.priladex.plus.data.bean;

import com.priladex.plus.core.manager.config.AppConfig;

import java.io.Serializable;
import java.util.List;

/** The app's configuration (network/ApiRequests.fetchHomeConfig): the values AppConfig takes, under its names. */
public class ConfigBean implements Serializable {
    public int status;
    public DataBean data;

    /** A value the answer lacks keeps the default given here. */
    public static class DataBean implements Serializable {
        public String channelId;
        // the pay type of the store's billing (the report codes give "1" for it, "2" for the web)
        public String googlePayType = "1";
        public String webPayType = "2";
        public String promoUrl;
        public String recruitUrl;
        public String defaultResolution;
        public String[] supportUrls;
        public String[] hiddenProducts;
        public List<String> groupLinks;
        public List<String> pages;
        public List<HomeBannerBean.DataBean2> homeBanners;
        public AppConfig.GuideConfig guideConfig;
        public AppConfig.GuideConfig promoConfig;
        public CategoryInfo promoApp;
        /**
         * Typed as Object, so its shape depends on what the parser puts there; users must check
         * the type before casting.
         */
        public Object exitPromo;
        /**
         * Without an initializer these ints start at 0 and the booleans below at false; no range
         * is enforced here.
         */
        public int castLimit;
        public int shareLimit;
        public int playerType;
        public int unlockAdType;
        public int vipStatus;
        public boolean vipEnabled;
        public boolean disableAutoSize;

        /**
         * Four strings, HLS and three resolution values; BusinessModeBean.DataBean.tab9 uses this
         * type.
         */
        public static class Tab9Bean implements Serializable {
            public String HLS;
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
        }
    }
}
