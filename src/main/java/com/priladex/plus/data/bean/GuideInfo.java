/*
 * Holds one guide entry's cid, title, klink, cover and gtype strings. Only getters are provided,
 * but the fields are public and can still be written directly; MovieListResponse2 holds one of
 * these as eig.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class GuideInfo implements Serializable {
    public String cid;
    public String title;
    public String klink;
    public String cover;
    public String gtype;

    public String getCid() {
        return cid;
    }

    public String getCover() {
        return cover;
    }

    public String getGtype() {
        return gtype;
    }

    public String getKlink() {
        return klink;
    }

    public String getTitle() {
        return title;
    }
}
