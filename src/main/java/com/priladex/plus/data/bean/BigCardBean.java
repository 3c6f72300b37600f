/*
 * One entry of the banner's gi_lst: id, s_id, e_id, fid, title, type and guide_img strings.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class BigCardBean implements Serializable {
    public String id;
    public String s_id;
    public String e_id;
    public String fid;
    public String title;
    public String type;
    public String guide_img;

    public String getE_id() {
        return e_id;
    }

    public String getGuide_img() {
        return guide_img;
    }

    public String getId() {
        return id;
    }

    public String getS_id() {
        return s_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * fid is the only field with a setter and it has no getter; the rest are read-only through
     * getters.
     */
    public void setFid(String fid) {
        this.fid = fid;
    }
}
