/*
 * Tab list response: conf holds Data2 groups, each an id and title with ChannelResponse.Data3
 * entries under g2; data holds ChartResponse.Data items, and dl a CategoryInfo.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabListResponse implements Serializable {
    public List<Data2> conf;
    /**
     * Declared as ArrayList, not List, so whatever fills it must supply an ArrayList.
     */
    public ArrayList<ChartResponse.Data> data;
    public CategoryInfo dl;

    public List<Data2> getConf() {
        return conf;
    }

    public ArrayList<ChartResponse.Data> getData() {
        return data;
    }

    public CategoryInfo getDl() {
        return dl;
    }

    public static class Data2 implements Serializable {
        public String id;
        public String title;
        public ArrayList<ChannelResponse.Data3> g2;

        public ArrayList<ChannelResponse.Data3> getG2() {
            return g2;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
