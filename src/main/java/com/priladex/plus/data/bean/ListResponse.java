/*
 * Carries a counts block under data and a list of DataBean2 entries under data_2. DataBean holds
 * two int counts, cnts and cur_cnts, which default to 0, and Data declares no fields.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListResponse implements Serializable {
    public DataBean data;
    public List<DataBean2> data_2;

    /**
     * Returns the list itself, so changes made through it show up in this response.
     */
    public List<DataBean2> getData_2() {
        return data_2;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int cnts;
        public int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }
    }

    public static class Data implements Serializable {
    }

    /**
     * Holds type, color, text and text15 strings; text15 has no accessors and is reached only
     * through the field.
     */
    public static class DataBean2 implements Serializable {
        public String type;
        public String color;
        public String text;
        public String text15;

        /**
         * Only type has a getter, so color and text are set through setters but read through the
         * fields.
         */
        public String getType() {
            return type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
