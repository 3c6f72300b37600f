/*
 * Chart answer: a list of Data rows, each with id, title, cover, flag and aid strings read through
 * getters. The list and its rows are returned as stored, so a missing part reads as null.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChartResponse implements Serializable {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String flag;
        public String aid;

        public String getAid() {
            return aid;
        }

        public String getCover() {
            return cover;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
