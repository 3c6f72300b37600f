/*
 * Describes one content module: its keys and names, see-all values, display and data types, and a
 * list of Movies20Bean items. All accessors are getters over public fields. MovieDetailBean holds
 * lists of these as data_2 and data_3, and ListItemBean holds one as data.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ModuleBean implements Serializable {
    public String module_key;
    public String playlist_key;
    public String name;
    public String secname;
    public String seeall;
    public String seeall_value;
    public String info_type;
    public String display_type;
    public String data_type;
    /**
     * Reuses the Movies20Bean item type from MovieListResponse2, so the same item shape serves
     * both modules and list sections.
     */
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data;

    public String getData_type() {
        return data_type;
    }

    /**
     * Returns the list itself, so changes made through it alter this module.
     */
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getInfo_type() {
        return info_type;
    }

    public String getModule_key() {
        return module_key;
    }

    public String getName() {
        return name;
    }

    public String getPlaylist_key() {
        return playlist_key;
    }

    public String getSecname() {
        return secname;
    }

    public String getSeeall_value() {
        return seeall_value;
    }

    public String getSeeall() {
        return seeall;
    }
}
