/*
 * Channel types with no outer state: ChannelInfo is the full, mutable channel with its entry list,
 * m3u8 link and a select flag, and ChannelItem is a read-only subset of id, title, country, tvg_id
 * and mIptvType. Both nest statically, so they are created without a ChannelBean2 instance.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelBean2 implements Serializable {
    public static class ChannelInfo implements Serializable {
        public String id;
        public String title;
        public String country;
        public String tvg_id;
        public String desc;
        public String logo;
        public String mIptvType;
        /**
         * Holds entries of a name with start and end longs; getList returns this same list, not a
         * copy.
         */
        public List<ChannelSearchResult.DataDTO.ListDTO> list;
        /**
         * False until setSelect; isSelect is its only reader besides the field.
         */
        public boolean select;
        /**
         * m3u8, desc and logo have setters but no getters here, so readers take the fields
         * directly.
         */
        public String m3u8;

        public String getCountry() {
            return country;
        }

        public String getId() {
            return id;
        }

        public List<ChannelSearchResult.DataDTO.ListDTO> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        public String getmIptvType() {
            return mIptvType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the reference given, so later changes to that list show here; passing null clears
         * it.
         */
        public void setList(List<ChannelSearchResult.DataDTO.ListDTO> list) {
            this.list = list;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTvg_id(String tvg_id) {
            this.tvg_id = tvg_id;
        }
    }

    /**
     * Carries the same five identity fields as ChannelInfo without list, link or selection data,
     * and has no setters.
     */
    public static class ChannelItem implements Serializable {
        public String id;
        public String title;
        public String country;
        public String tvg_id;
        public String mIptvType;

        public String getCountry() {
            return country;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTvg_id() {
            return tvg_id;
        }

        public String getmIptvType() {
            return mIptvType;
        }
    }
}
