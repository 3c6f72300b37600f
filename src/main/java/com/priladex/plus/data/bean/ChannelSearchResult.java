/*
 * Channel search answer: a data list of DataDTO, each with id, title, channelDes, tvg_id, logo, an
 * m3u8 link and a list of ListDTO entries.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelSearchResult implements Serializable {
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        public String id;
        public String title;
        public String channelDes;
        public String tvg_id;
        public String logo;
        public String m3u8;
        public List<ListDTO> list;

        public String getChannelDes() {
            return channelDes;
        }

        public String getId() {
            return id;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public String getLogo() {
            return logo;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getTitle() {
            return title;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        /**
         * Each entry has a name and long start and end values; only name has a getter. Nothing
         * here checks that start comes before end.
         */
        public static class ListDTO implements Serializable {
            public String name;
            public long start;
            public long end;

            public String getName() {
                return name;
            }
        }
    }
}
