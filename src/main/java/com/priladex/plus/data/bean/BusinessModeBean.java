/*
 * Mode settings answer: a status and a DataBean of per-tab objects plus prize_video_time and
 * search_union strings. tab5 and tab7 share Tab7Bean, which holds just a resolution, while tab9
 * reuses ConfigBean's Tab9Bean and tab1 wraps a list of TabItemBean with a message.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessModeBean implements Serializable {
    public int status;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        public Tab7Bean tab7;
        /**
         * Neither this nor search_union has a getter; both are read as fields.
         */
        public String prize_video_time;
        public String search_union;
        public Tab1Bean tab1;
        public Tab7Bean tab5;
        public ConfigBean.DataBean.Tab9Bean tab9;

        public Tab1Bean getTab1() {
            return tab1;
        }

        public Tab7Bean getTab5() {
            return tab5;
        }

        public Tab7Bean getTab7() {
            return tab7;
        }

        public ConfigBean.DataBean.Tab9Bean getTab9() {
            return tab9;
        }

        public static class Tab7Bean implements Serializable {
            public String resolution;
        }

        public static class Tab1Bean implements Serializable {
            public List<TabItemBean> data;
            public String msg;

            public List<TabItemBean> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
