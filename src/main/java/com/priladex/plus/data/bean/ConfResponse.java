/*
 * Answer with a bgcover string, a conf list of ConfBean groups and a data list of movie-list
 * entries. Each ConfBean has an id, a title and a sub list of SubBean pairs of sid and title.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfResponse implements Serializable {
    public String bgcover;
    public List<ConfBean> conf;
    /**
     * Typed as ArrayList, as is ConfBean.sub, so only ArrayList values or subclasses fit; getData
     * returns this list itself.
     */
    public ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data;

    public String getBgcover() {
        return bgcover;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public static class ConfBean implements Serializable {
        public String id;
        public String title;
        public ArrayList<SubBean> sub;

        public String getId() {
            return id;
        }

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public String getTitle() {
            return title;
        }

        public static class SubBean implements Serializable {
            public String sid;
            public String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
