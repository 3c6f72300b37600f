/*
 * Trailer response: data wraps a list of TrailerBean entries, each with a yid, name, cover and
 * browser_count. The getters return the fields as stored, so each is null until set.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrailerResponse implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<TrailerBean> trailer;

        public List<TrailerBean> getTrailer() {
            return trailer;
        }
    }

    public static class TrailerBean implements Serializable {
        public String yid;
        public String name;
        public String cover;
        /**
         * A plain int, so it reads 0 when never set.
         */
        public int browser_count;

        public int getBrowser_count() {
            return browser_count;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getYid() {
            return yid;
        }
    }
}
